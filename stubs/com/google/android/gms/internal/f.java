// Stand-in for the Play services state object whose int fields the steps f$g and f$h mix.
package com.google.android.gms.internal;

class f {
    int gA, gB, gC, gD, gE, gF, gG, gH, gI, gJ, gK, gL, gM, gN, gO, gP;
    int gQ, gR, gS, gT, gU, gV, gW, gX, gY, gZ, gj, gk, gl, gm, gn, go;
    int gp, gq, gr, gs, gt, gu, gv, gw, gx, gy, gz, hA, hB, hC, hD, hE;
    int hF, hG, hH, hI, hJ, hK, hL, hM, hN, hP, hQ, hR, hS, hT, hU, hW;
    int hX, hY, hZ, ha, hb, hc, hd, he, hf, hg, hh, hi, hj, hk, hl, hm;
    int hn, ho, hp, hq, hr, hs, ht, hu, hv, hw, hx, hy, hz, iA, iB, iC;
    int iD, iE, iF, iG, iH, iI, iJ, iK, iL, iM, iN, iO, iP, iQ, iR, iS;
    int iT, iU, iV, iW, iX, iY, iZ, ia, ib, ic, id, ie, if__2, ig, ih, ii;
    int ij, ik, il, im, in, ip, iq, ir, is, it, iu, iv, iw, ix, iy, iz;
    int ja, jc, jd, je, jf, jg, jh, ji, jk, jl, jm, jn, jo, jp, jq, jr;
}
