/*
 * Rewrites a large set of integral fields on the outer f object in place, as one long fixed
 * sequence of AND, OR, XOR and complement operations. Control runs straight through with no
 * branches, loops or calls, so every call performs identical steps and its outcome depends only on
 * the field values present on entry. Fields play two roles: some are lasting state that absorbs a
 * computed value by XOR, while others are reused as scratch and are overwritten and reread within
 * a few statements. Later statements read values that earlier ones just stored, so the statement
 * order is part of the behaviour, and the fields left on exit become the starting point for the
 * next call on the same outer object.
 */
package com.google.android.gms.internal;

/**
 * Holds no state of its own: every read and write in b goes through the outer reference, so two
 * f$h objects built over the same f act on the same fields, and calling b on either advances that
 * shared state.
 */
final class f$h implements f$a {
    /**
     * Final, so it always refers to the object given to the constructor; b dereferences it in
     * every statement, so constructing with a null outer would make the first statement of b throw
     * NullPointerException.
     */
    final f jX;

    /**
     * Must be given the f whose fields b is to mix; nothing here copies those fields, so b's
     * effects are seen directly by the outer object and by anything else holding it.
     */
    f$h(f outer) {
        jX = outer;
    }

    // Mixes the outer object's state fields in place; the arguments are not used.
    @Override
    public final void b(byte[] input, byte[] extra) {
        // Every statement only combines values with AND, OR, XOR and complement (x ^ -1 flips
        // every bit, the same as ~x), so there is no carry between bit positions: bit k of each
        // result depends only on bit k of the inputs. Worked example on four low bits: hy = 1100,
        // gR = 1010 and iS = 0001 give hy & ~gR = 0100, then XOR iS = 0101.
        this.jX.hy = (this.jX.hy & (this.jX.gR ^ -1)) ^ this.jX.iS;
        // The OR and XOR that follow complete hy before it is folded into hv and then hc; moving
        // them after the fold would change what hv and hc receive.
        this.jX.hy |= this.jX.ik;
        this.jX.hy ^= this.jX.hA;
        // XOR-into-field steps like this one are how results reach lasting state: hv absorbs hy,
        // and the new hv is then folded into hc. XOR is self-inverse, so applying the same fold
        // twice would cancel the contribution.
        this.jX.hv ^= this.jX.hy;
        this.jX.hc ^= this.jX.hv;
        // it is rebuilt from its own previous value by OR gl, XOR hZ, OR gR, XOR jf; wherever gR
        // is 1 the OR forces a 1, so in those bits it ends as the complement of jf. ib then
        // absorbs it, is masked by gt and offset by iU before ha takes the result.
        this.jX.it |= this.jX.gl;
        this.jX.it ^= this.jX.hZ;
        this.jX.it |= this.jX.gR;
        this.jX.it ^= this.jX.jf;
        this.jX.ib ^= this.jX.it;
        // Masking with gt clears every bit of ib where gt is 0, so in those positions ib becomes
        // exactly iU after the next XOR and ha receives iU there.
        this.jX.ib &= this.jX.gt;
        this.jX.ib ^= this.jX.iU;
        this.jX.ha ^= this.jX.ib;
        // The old hJ is used only here, passing iv into gN; the next statement overwrites hJ with
        // gN & gj. gN is then the main input for the long stretch that follows, so this pair must
        // run before any of those reads.
        this.jX.hJ ^= this.jX.iv;
        this.jX.gN ^= this.jX.hJ;
        // From here hJ, iv, ib, iU, it, jf and hZ serve as short-lived values derived from gN, gj,
        // ht and hl; their values on entry to this point are lost, which is why the statements
        // above that read them have to come first.
        this.jX.hJ = this.jX.gN & this.jX.gj;
        this.jX.iv = this.jX.ht & (this.jX.hJ ^ -1);
        // ib and iU start from the same value ht & hJ; iU is then turned into hl AND NOT that
        // value, so with hl = 1, ht = 1 and hJ = 0 the result is ib = 0 and iU = 1.
        this.jX.ib = this.jX.ht & this.jX.hJ;
        this.jX.iU = this.jX.ht & this.jX.hJ;
        this.jX.iU = this.jX.hl & (this.jX.iU ^ -1);
        this.jX.it = this.jX.hl & this.jX.hJ;
        // Neither ht nor jf changes before jf is reassigned below, so hZ, hv, hy and the new jf
        // all begin as the same value ht AND NOT jf; only hv and hy are modified right away.
        this.jX.jf = this.jX.gj & (this.jX.hJ ^ -1);
        this.jX.hZ = this.jX.ht & (this.jX.jf ^ -1);
        this.jX.hv = this.jX.ht & (this.jX.jf ^ -1);
        this.jX.hv ^= this.jX.gN;
        this.jX.hy = this.jX.ht & (this.jX.jf ^ -1);
        this.jX.hy ^= this.jX.hJ;
        this.jX.hy |= this.jX.hl;
        // The right side is evaluated before the store, so jf is rebuilt from its own previous
        // value in one statement, giving ht AND NOT (gj AND NOT hJ).
        this.jX.jf = this.jX.ht & (this.jX.jf ^ -1);
        // hA and iS form a pair: hA is built from gN, jn, jq and gV, iS is computed separately and
        // XORed with that hA, and only then is hA rebuilt from jn, hq and gV; moving the rebuild
        // before the XOR would give iS a different value.
        this.jX.hA = this.jX.gN | this.jX.jn;
        this.jX.hA ^= this.jX.jq;
        this.jX.hA ^= this.jX.gV;
        this.jX.iS = this.jX.in & (this.jX.gN ^ -1);
        this.jX.iS &= this.jX.gV;
        this.jX.iS ^= this.jX.jq;
        // Bits set in gp are cleared from iS before the XOR with hA, so in those bit positions iS
        // ends up equal to hA.
        this.jX.iS &= this.jX.gp ^ -1;
        this.jX.iS ^= this.jX.hA;
        this.jX.hA = this.jX.jn & (this.jX.gN ^ -1);
        this.jX.hA ^= this.jX.hq;
        this.jX.hA &= this.jX.gV;
        // ic = gN | gj feeds hS, iq, jp and iv before being replaced by iv ^ hl; the jp made from
        // it is not touched again until it is XORed with jn much further down.
        this.jX.ic = this.jX.gN | this.jX.gj;
        this.jX.hS = this.jX.ht & (this.jX.ic ^ -1);
        this.jX.hS ^= this.jX.ic;
        // hl AND NOT (...) keeps only bits where hl is 1 and the inner term is 0; with hl = 1, ht
        // = 0 and ic = 1, ht & ~ic = 0, XOR ic = 1, so hS = 1 & ~1 = 0.
        this.jX.hS = this.jX.hl & (this.jX.hS ^ -1);
        this.jX.iq = this.jX.ht & this.jX.ic;
        this.jX.iq ^= this.jX.gN;
        this.jX.it ^= this.jX.iq;
        this.jX.it |= this.jX.gV;
        this.jX.iq &= this.jX.hl;
        this.jX.jp = this.jX.ic | this.jX.hl;
        this.jX.iv ^= this.jX.ic;
        this.jX.ic = this.jX.iv ^ this.jX.hl;
        // gB = gN AND NOT gj is read by jf, iJ, ib and iv before being narrowed to ht & gB and
        // then XORed with gN ^ gj, so the later readers hy and ie see that second value.
        this.jX.gB = this.jX.gN & (this.jX.gj ^ -1);
        this.jX.jf ^= this.jX.gB;
        this.jX.jf &= this.jX.hl ^ -1;
        this.jX.jf ^= this.jX.jg;
        this.jX.iJ = this.jX.gB ^ this.jX.ht;
        this.jX.iq ^= this.jX.iJ;
        this.jX.iJ = this.jX.gB & (this.jX.hl ^ -1);
        this.jX.iJ ^= this.jX.iv;
        this.jX.iJ |= this.jX.gV;
        this.jX.ib ^= this.jX.gB;
        this.jX.iv = this.jX.ht & this.jX.gB;
        this.jX.iv ^= this.jX.hJ;
        this.jX.iv = this.jX.hl & (this.jX.iv ^ -1);
        this.jX.iv ^= this.jX.ib;
        this.jX.iv &= this.jX.gV ^ -1;
        this.jX.iv ^= this.jX.ic;
        this.jX.gB = this.jX.ht & this.jX.gB;
        // ic now becomes gN ^ gj, the bits where exactly one of the two is set; gN = 1 and gj = 0
        // give ic = 1, and that ic is used for gB, ib and ie.
        this.jX.ic = this.jX.gN ^ this.jX.gj;
        this.jX.gB ^= this.jX.ic;
        this.jX.hy ^= this.jX.gB;
        this.jX.hy &= this.jX.gV ^ -1;
        this.jX.ib = this.jX.ht & this.jX.ic;
        this.jX.ib ^= this.jX.hJ;
        this.jX.ie = this.jX.ht & (this.jX.ic ^ -1);
        this.jX.ie ^= this.jX.hJ;
        // The first two steps reduce to hr & gN: with hr = 1 and gN = 1, hr & ~gN = 0 and XOR hr
        // gives 1. Where gp is 0 the two XORs with gN around the mask cancel; where gp is 1 the
        // mask zeros hJ and the second XOR leaves gN, so hJ ends as gx AND NOT gN in those bits.
        this.jX.hJ = this.jX.hr & (this.jX.gN ^ -1);
        this.jX.hJ ^= this.jX.hr;
        this.jX.hJ &= this.jX.gV;
        this.jX.hJ ^= this.jX.gN;
        this.jX.hJ &= this.jX.gp ^ -1;
        this.jX.hJ ^= this.jX.gN;
        this.jX.hJ = this.jX.gx & (this.jX.hJ ^ -1);
        // ja = gj AND NOT gN is the base for iX, ie and hx; ht & ja is recomputed into ie more
        // than once because ie is overwritten between uses.
        this.jX.ja = this.jX.gj & (this.jX.gN ^ -1);
        this.jX.iX = this.jX.ht & this.jX.ja;
        this.jX.hx = this.jX.hl & (this.jX.iX ^ -1);
        this.jX.hx ^= this.jX.hv;
        this.jX.hx |= this.jX.gV;
        this.jX.hx ^= this.jX.iq;
        this.jX.iX = this.jX.hl & this.jX.iX;
        this.jX.iX ^= this.jX.ie;
        this.jX.ie = this.jX.ht & this.jX.ja;
        this.jX.ie ^= this.jX.ic;
        this.jX.iU ^= this.jX.ie;
        this.jX.iU |= this.jX.gV;
        this.jX.ie = this.jX.ht & this.jX.ja;
        this.jX.ie ^= this.jX.ja;
        this.jX.ie &= this.jX.hl;
        this.jX.ie ^= this.jX.gB;
        // iJ collects one branch, is masked by hd and then hx is XORed in, so where hd is 0 iJ
        // equals hx; the result is folded into iA, the first lasting update in this stretch.
        this.jX.iJ ^= this.jX.ie;
        this.jX.iJ &= this.jX.hd;
        this.jX.iJ ^= this.jX.hx;
        // iA carries the new material and is read at once: jo is ORed with it, hH loses every bit
        // set in iA, and iJ is reset to iA | jk. Example: hH = 0110 and iA = 0011 give hH = 0100.
        this.jX.iA = this.jX.iJ ^ this.jX.iA;
        this.jX.jo = this.jX.iA | this.jX.jo;
        this.jX.hH = this.jX.hH & (this.jX.iA ^ -1);
        this.jX.iJ = this.jX.iA | this.jX.jk;
        this.jX.hx = this.jX.hl & this.jX.ja;
        this.jX.hx ^= this.jX.jg;
        this.jX.hx &= this.jX.gV ^ -1;
        this.jX.hx ^= this.jX.iX;
        // hd AND NOT hx zeros every bit where hd is 0, so in those positions hx ends equal to iv
        // after the XOR, and the combination is folded into gs.
        this.jX.hx = this.jX.hd & (this.jX.hx ^ -1);
        this.jX.hx ^= this.jX.iv;
        this.jX.gs ^= this.jX.hx;
        // gs, just updated, is split against iN into gs & iN and gs AND NOT iN, each further cut
        // by iu; with hU these pieces build the values that update jr, hR, jl, iQ and je. iv and
        // iX start equal here and diverge later.
        this.jX.hx = this.jX.gs & this.jX.iN;
        this.jX.iv = this.jX.hx & (this.jX.iu ^ -1);
        this.jX.iX = this.jX.hx & (this.jX.iu ^ -1);
        this.jX.iQ ^= this.jX.hx;
        this.jX.hx = this.jX.gs & (this.jX.iN ^ -1);
        this.jX.jg = this.jX.hx & (this.jX.iu ^ -1);
        this.jX.jg ^= this.jX.hx;
        this.jX.ie = this.jX.hx ^ this.jX.iu;
        this.jX.gB = this.jX.hU & (this.jX.ie ^ -1);
        this.jX.ic = this.jX.hU & this.jX.ie;
        this.jX.ic ^= this.jX.iQ;
        this.jX.hx &= this.jX.hU;
        this.jX.hx ^= this.jX.jg;
        // jg now becomes iN ^ gs, replacing the value it held a moment ago; je is folded with it,
        // so je carries this result into the hU-based terms that follow.
        this.jX.jg = this.jX.iN ^ this.jX.gs;
        this.jX.iQ = this.jX.jg & (this.jX.hU ^ -1);
        this.jX.je ^= this.jX.jg;
        this.jX.iq = this.jX.hU & this.jX.je;
        this.jX.hv = this.jX.hU & (this.jX.je ^ -1);
        this.jX.hv ^= this.jX.gs;
        // hF = iN | gs and iD = hF AND NOT gs, which simplifies to iN AND NOT gs: iN = 1, gs = 0
        // gives hF = 1 and iD = 1, while gs = 1 always yields iD = 0.
        this.jX.hF = this.jX.iN | this.jX.gs;
        this.jX.iD = this.jX.hF & (this.jX.gs ^ -1);
        this.jX.iW = this.jX.hU | this.jX.iD;
        this.jX.iW ^= this.jX.ie;
        // jr absorbs iD, then iD is rebuilt as (jr & hU) ^ gs and jr itself is narrowed to jr & hU
        // before it picks up iv.
        this.jX.jr ^= this.jX.iD;
        this.jX.iD = this.jX.jr & this.jX.hU;
        this.jX.iD ^= this.jX.gs;
        this.jX.jr &= this.jX.hU;
        this.jX.iv ^= this.jX.hF;
        this.jX.jr ^= this.jX.iv;
        this.jX.hR ^= this.jX.hF;
        this.jX.hR &= this.jX.hU ^ -1;
        this.jX.iv = this.jX.gs & (this.jX.iu ^ -1);
        this.jX.iv ^= this.jX.iN;
        this.jX.iv &= this.jX.hU ^ -1;
        this.jX.iv ^= this.jX.je;
        // je is reused as iN AND NOT gs; it supplies iX and then, cut by iu and XORed with gs, is
        // folded into jl before je is rebuilt from gs ^ iu, hU and jg.
        this.jX.je = this.jX.iN & (this.jX.gs ^ -1);
        this.jX.iX ^= this.jX.je;
        this.jX.gB ^= this.jX.iX;
        this.jX.iX = this.jX.je & (this.jX.iu ^ -1);
        this.jX.iX ^= this.jX.hF;
        this.jX.iq ^= this.jX.iX;
        this.jX.iQ ^= this.jX.iX;
        this.jX.je &= this.jX.iu ^ -1;
        this.jX.je ^= this.jX.gs;
        this.jX.jl ^= this.jX.je;
        this.jX.je = this.jX.gs ^ this.jX.iu;
        this.jX.je |= this.jX.hU;
        this.jX.je ^= this.jX.jg;
        // hZ, untouched since it was set to ht AND NOT jf, is combined with ja, masked by hl and
        // XORed with ib before hy absorbs it; this late read is why hZ had to keep that earlier
        // value.
        this.jX.hZ = this.jX.ja ^ this.jX.hZ;
        this.jX.hZ &= this.jX.hl;
        this.jX.hZ ^= this.jX.ib;
        this.jX.hy ^= this.jX.hZ;
        // hZ is reused for a new term from iF, gN, gV and gp; after the OR with gp, every bit set
        // in gp is 1 in hZ whatever the other inputs are.
        this.jX.hZ = this.jX.iF ^ this.jX.gN;
        this.jX.hZ &= this.jX.gV ^ -1;
        this.jX.hZ ^= this.jX.iF;
        this.jX.hZ |= this.jX.gp;
        // iF becomes hr AND NOT gN and feeds hw and ib; ib is built in several mask steps, offset
        // by iS and gQ, and that ib drives the gY, ho and gm terms below.
        this.jX.iF = this.jX.hr & (this.jX.gN ^ -1);
        this.jX.hw ^= this.jX.iF;
        this.jX.hw |= this.jX.gp;
        this.jX.ib = this.jX.iF & this.jX.gV;
        this.jX.ib ^= this.jX.jq;
        this.jX.ib |= this.jX.gp;
        this.jX.ib ^= this.jX.iF;
        this.jX.ib &= this.jX.gx;
        this.jX.ib ^= this.jX.iS;
        this.jX.ib ^= this.jX.gQ;
        // jr is cleared wherever ib is 1, then iQ is XORed in, so in those positions jr equals iQ.
        this.jX.jr &= this.jX.ib ^ -1;
        this.jX.jr ^= this.jX.iQ;
        // Many fields are recomputed here from ib with gY, ho and gm; hD, jd, ji, iX, hF, gw and
        // je get one more step only once hg is updated further down, so the values left here are
        // intermediate.
        this.jX.iQ = this.jX.ib & (this.jX.gY ^ -1);
        this.jX.iS = this.jX.ho & this.jX.iQ;
        this.jX.iQ ^= this.jX.ho;
        this.jX.gw ^= this.jX.iQ;
        this.jX.jl |= this.jX.ib;
        this.jX.iQ = this.jX.gY | this.jX.ib;
        this.jX.iF = this.jX.ho & (this.jX.iQ ^ -1);
        this.jX.iF ^= this.jX.ib;
        this.jX.iF &= this.jX.gm;
        this.jX.jq = this.jX.ho & this.jX.iQ;
        this.jX.ja = this.jX.ho & (this.jX.iQ ^ -1);
        this.jX.jg = this.jX.gm & (this.jX.ja ^ -1);
        this.jX.jg ^= this.jX.iH;
        // iQ is gY | ib at this point, so iH = iQ AND NOT ib reduces to gY AND NOT ib: gY = 1, ib
        // = 0 gives 1, and gY = 1, ib = 1 gives 0.
        this.jX.iH = this.jX.iQ & (this.jX.ib ^ -1);
        this.jX.iX = this.jX.iQ ^ this.jX.ho;
        this.jX.hF = this.jX.gm | this.jX.iX;
        this.jX.iK = this.jX.iQ ^ this.jX.iK;
        this.jX.iF ^= this.jX.iK;
        // iK is overwritten with ib & gY right after its previous value reached iF, and iR = ib
        // AND NOT iK then equals ib AND NOT gY.
        this.jX.iK = this.jX.ib & this.jX.gY;
        this.jX.ie = this.jX.gm | this.jX.iK;
        this.jX.if__2 = this.jX.iK ^ this.jX.ho;
        this.jX.if__2 ^= this.jX.gm;
        this.jX.iR = this.jX.ib & (this.jX.iK ^ -1);
        this.jX.iS = this.jX.iR ^ this.jX.iS;
        this.jX.hD = this.jX.iR ^ this.jX.hD;
        this.jX.hD |= this.jX.gm;
        this.jX.hD = this.jX.ho ^ this.jX.hD;
        this.jX.jd = this.jX.iR ^ this.jX.jd;
        this.jX.iR = this.jX.gm & (this.jX.jd ^ -1);
        // il = gY ^ ib is a shared base: jq, ji and jd each combine it with ho and different
        // partners before il itself is rebuilt as ho AND NOT il, widened with iQ and gm and
        // finally XORed with ja.
        this.jX.il = this.jX.gY ^ this.jX.ib;
        this.jX.jq = this.jX.il ^ this.jX.jq;
        this.jX.jq |= this.jX.gm;
        this.jX.ji = this.jX.ho & this.jX.il;
        this.jX.ji = this.jX.iK ^ this.jX.ji;
        this.jX.ji &= this.jX.gm ^ -1;
        this.jX.ji ^= this.jX.jd;
        this.jX.jd = this.jX.ho & this.jX.il;
        this.jX.jd = this.jX.iH ^ this.jX.jd;
        this.jX.jd = this.jX.gm & (this.jX.jd ^ -1);
        this.jX.il = this.jX.ho & (this.jX.il ^ -1);
        this.jX.il = this.jX.iQ ^ this.jX.il;
        this.jX.il |= this.jX.gm;
        this.jX.il = this.jX.ja ^ this.jX.il;
        // hK absorbs ib and feeds jq and iG; the rest of this group clears bits of gB, hv and iq
        // wherever ib is 1 and then XORs in ic, je and iv respectively, so in those positions each
        // takes its partner's value.
        this.jX.hK = this.jX.ib ^ this.jX.hK;
        this.jX.jq = this.jX.hK ^ this.jX.jq;
        this.jX.iG = this.jX.hK ^ this.jX.iG;
        this.jX.iD = this.jX.ib | this.jX.iD;
        this.jX.iD ^= this.jX.hx;
        this.jX.hx = this.jX.gm & (this.jX.ib ^ -1);
        this.jX.hx ^= this.jX.iS;
        this.jX.gB &= this.jX.ib ^ -1;
        this.jX.gB ^= this.jX.ic;
        this.jX.hv &= this.jX.ib ^ -1;
        this.jX.hv ^= this.jX.je;
        // je = (ho AND NOT ib) ^ ib is the same as ho | ib: ho = 0, ib = 1 gives 0 ^ 1 = 1, and ho
        // = 1, ib = 0 gives 1. It is XORed into jd and then widened with gm.
        this.jX.je = this.jX.ho & (this.jX.ib ^ -1);
        this.jX.je = this.jX.ib ^ this.jX.je;
        this.jX.jd ^= this.jX.je;
        this.jX.je = this.jX.gm | this.jX.je;
        this.jX.iq &= this.jX.ib ^ -1;
        this.jX.iq ^= this.jX.iv;
        // hR, masked earlier by ~hU, is ORed with ib and XORed with iW; this value is what jr and
        // iq read when they are finished after hu is updated.
        this.jX.hR |= this.jX.ib;
        this.jX.hR = this.jX.iW ^ this.jX.hR;
        // A new group works from gN with hG, in, jn, hq, gV and gp: iW and hq are built, hC
        // absorbs iW, and hG is reduced to ((hG AND NOT gN) ^ in) & gV for the XOR with it below.
        this.jX.iW = this.jX.hG & (this.jX.gN ^ -1);
        this.jX.iW ^= this.jX.hq;
        this.jX.hq = this.jX.iW & this.jX.gV;
        this.jX.hC = this.jX.iW ^ this.jX.hC;
        this.jX.iW = this.jX.in & (this.jX.gN ^ -1);
        this.jX.iW ^= this.jX.jn;
        this.jX.hq = this.jX.iW ^ this.jX.hq;
        this.jX.hq |= this.jX.gp;
        this.jX.hG = this.jX.hG & (this.jX.gN ^ -1);
        this.jX.hG ^= this.jX.in;
        this.jX.hG = this.jX.hG & this.jX.gV;
        // jn becomes gN ^ ht and is combined into jp and hS; the chain through hS, hd and hy ends
        // in gu.
        this.jX.jn = this.jX.gN ^ this.jX.ht;
        this.jX.jp = this.jX.jn ^ this.jX.jp;
        this.jX.iU ^= this.jX.jp;
        this.jX.hS = this.jX.jn ^ this.jX.hS;
        this.jX.it = this.jX.hS ^ this.jX.it;
        // hd AND NOT it keeps only bits where hd is 1 and it is 0; where hd is 0 the result is 0
        // and gu is XORed with exactly hy in that bit.
        this.jX.it = this.jX.hd & (this.jX.it ^ -1);
        this.jX.it = this.jX.hy ^ this.jX.it;
        this.jX.gu = this.jX.it ^ this.jX.gu;
        this.jX.it = this.jX.gN | this.jX.hr;
        this.jX.it ^= this.jX.hX;
        this.jX.hA = this.jX.it ^ this.jX.hA;
        this.jX.hG = this.jX.it ^ this.jX.hG;
        this.jX.hq = this.jX.hG ^ this.jX.hq;
        this.jX.hG = this.jX.gN | this.jX.hr;
        this.jX.hG = this.jX.gF ^ this.jX.hG;
        this.jX.hG &= this.jX.gV ^ -1;
        this.jX.hG |= this.jX.gp;
        this.jX.hG = this.jX.hA ^ this.jX.hG;
        // hG becomes gx AND NOT itself, so it is 0 wherever gx is 0; it is not touched again until
        // in is XORed into it and hm takes the result.
        this.jX.hG = this.jX.gx & (this.jX.hG ^ -1);
        this.jX.hA = this.jX.gN | this.jX.in;
        this.jX.hA &= this.jX.gV;
        this.jX.hA = this.jX.iW ^ this.jX.hA;
        this.jX.hZ ^= this.jX.hA;
        this.jX.hJ ^= this.jX.hZ;
        // gM absorbs hJ after hJ picked up hZ, and hJ is immediately reused as hc ^ gM; gM then
        // steers the updates that follow for gR, jc, ht and hj.
        this.jX.gM = this.jX.hJ ^ this.jX.gM;
        this.jX.hJ = this.jX.hc ^ this.jX.gM;
        this.jX.ia = this.jX.gM | this.jX.ia;
        this.jX.ia = this.jX.hE ^ this.jX.ia;
        // hE and ia split one value against iA: hE = ia AND NOT iA and ia = iA AND NOT ia, so in
        // any bit at most one of them is 1 before is is XORed into both. Example: ia = 1, iA = 0
        // gives hE = 1 and ia = 0.
        this.jX.hE = this.jX.ia & (this.jX.iA ^ -1);
        this.jX.ia = this.jX.iA & (this.jX.ia ^ -1);
        this.jX.is &= this.jX.gM ^ -1;
        this.jX.is ^= this.jX.ip;
        this.jX.hE ^= this.jX.is;
        this.jX.gR ^= this.jX.hE;
        this.jX.ia ^= this.jX.is;
        this.jX.jc ^= this.jX.ia;
        // iY and hQ repeat the same split against iA, and im, built from gM and iz, is XORed into
        // both, so ht takes one side and hj the other.
        this.jX.iY &= this.jX.gM ^ -1;
        this.jX.iY = this.jX.hQ ^ this.jX.iY;
        this.jX.hQ = this.jX.iY & (this.jX.iA ^ -1);
        this.jX.iY = this.jX.iA & (this.jX.iY ^ -1);
        // ia, is, hE, ip, hZ, hA, iW and iY become gM, hc and gU terms that are next read only
        // after hk has been updated, so they must keep these values until then.
        this.jX.ia = this.jX.hc & (this.jX.gM ^ -1);
        this.jX.is = this.jX.ia & (this.jX.gU ^ -1);
        this.jX.hE = this.jX.ia & (this.jX.gU ^ -1);
        this.jX.ip = this.jX.hc & this.jX.gM;
        this.jX.hZ = this.jX.gM & (this.jX.ip ^ -1);
        this.jX.hA = this.jX.gU | this.jX.hZ;
        // iW = (gM | hc) AND NOT gM reduces to hc AND NOT gM, the same bits ia holds; gM = 0 and
        // hc = 1 give 1.
        this.jX.iW = this.jX.gM | this.jX.hc;
        this.jX.iW &= this.jX.gM ^ -1;
        this.jX.im |= this.jX.gM;
        this.jX.im = this.jX.iz ^ this.jX.im;
        this.jX.hQ = this.jX.im ^ this.jX.hQ;
        this.jX.ht = this.jX.hQ ^ this.jX.ht;
        this.jX.iY = this.jX.im ^ this.jX.iY;
        this.jX.hj ^= this.jX.iY;
        this.jX.iY = this.jX.gM & (this.jX.hc ^ -1);
        // iB takes gN and passes into hz, which is masked by ~gV, XORed with jf, masked by hd,
        // XORed with iU and folded into hs; hs drives the gy, gO, gG, gq and gW block that
        // follows.
        this.jX.iB = this.jX.gN ^ this.jX.iB;
        this.jX.hz ^= this.jX.iB;
        this.jX.hz &= this.jX.gV ^ -1;
        this.jX.hz ^= this.jX.jf;
        this.jX.hz = this.jX.hd & this.jX.hz;
        this.jX.hz ^= this.jX.iU;
        this.jX.hs ^= this.jX.hz;
        // iU, jf, jp, iT and iS all start from gy AND NOT hs, while iB, jn and im start from gy &
        // hs; each copy is then changed in its own way, so each field holds its own variant.
        this.jX.hz = this.jX.gO | this.jX.hs;
        this.jX.iU = this.jX.gy & (this.jX.hs ^ -1);
        this.jX.jf = this.jX.gy & (this.jX.hs ^ -1);
        this.jX.iB = this.jX.gy & this.jX.hs;
        this.jX.iB = this.jX.gO & (this.jX.iB ^ -1);
        this.jX.iM = this.jX.hs ^ this.jX.iM;
        // im = hs AND NOT gG seeds hQ, iz, it and hX; iz = hs AND NOT im reduces to hs & gG, so hs
        // = 1 and gG = 1 give im = 0 and iz = 1.
        this.jX.im = this.jX.hs & (this.jX.gG ^ -1);
        this.jX.hQ = this.jX.gy & this.jX.im;
        this.jX.iz = this.jX.hs & (this.jX.im ^ -1);
        this.jX.it = this.jX.gO & (this.jX.iz ^ -1);
        this.jX.hX = this.jX.gy & (this.jX.im ^ -1);
        this.jX.hX ^= this.jX.im;
        this.jX.hy = this.jX.hs & this.jX.gG;
        this.jX.hS = this.jX.hy ^ this.jX.gy;
        this.jX.hz ^= this.jX.hS;
        this.jX.hS &= this.jX.gO;
        this.jX.jn = this.jX.gy & this.jX.hs;
        this.jX.jp = this.jX.gy & (this.jX.hs ^ -1);
        this.jX.jp &= this.jX.gO;
        this.jX.jp = this.jX.iT ^ this.jX.jp;
        this.jX.jp = this.jX.gq & (this.jX.jp ^ -1);
        this.jX.iT = this.jX.gy & (this.jX.hs ^ -1);
        this.jX.iT ^= this.jX.im;
        this.jX.im = this.jX.gy & this.jX.hs;
        this.jX.im = this.jX.hy ^ this.jX.im;
        // iv and ic split im against gO; ic = im ^ (im AND NOT gO) equals im & gO, so iv and ic
        // start equal before ic is masked by gq and widened by gW.
        this.jX.iv = this.jX.im & this.jX.gO;
        this.jX.ic = this.jX.im & (this.jX.gO ^ -1);
        this.jX.ic = this.jX.im ^ this.jX.ic;
        this.jX.ic = this.jX.gq & this.jX.ic;
        this.jX.ic = this.jX.gW | this.jX.ic;
        this.jX.im = this.jX.gy & this.jX.hs;
        this.jX.iS = this.jX.gy & (this.jX.hs ^ -1);
        this.jX.iS = this.jX.hy ^ this.jX.iS;
        this.jX.iS &= this.jX.gO;
        this.jX.iS = this.jX.iM ^ this.jX.iS;
        this.jX.iS = this.jX.gq & this.jX.iS;
        // iM = gG ^ hs is read by im, hy, iU and hS before being replaced by gG AND NOT hs; hz, jf
        // and iS, which come after, see the second value.
        this.jX.iM = this.jX.gG ^ this.jX.hs;
        this.jX.im = this.jX.iM ^ this.jX.im;
        this.jX.im &= this.jX.gO ^ -1;
        this.jX.im = this.jX.iT ^ this.jX.im;
        this.jX.hy = this.jX.gy & (this.jX.iM ^ -1);
        this.jX.hy &= this.jX.gO;
        this.jX.iU = this.jX.iM ^ this.jX.iU;
        this.jX.iv = this.jX.iU ^ this.jX.iv;
        this.jX.iv = this.jX.gq & this.jX.iv;
        // iv collects the gO and gq terms; hz is masked by ~gW before iv is XORed in, so bits
        // where gW is 1 carry iv alone into hh.
        this.jX.iv = this.jX.hz ^ this.jX.iv;
        this.jX.hS = this.jX.iM ^ this.jX.hS;
        this.jX.iP = this.jX.hS ^ this.jX.iP;
        this.jX.hS = this.jX.hs & (this.jX.ip ^ -1);
        this.jX.iM = this.jX.gG & (this.jX.hs ^ -1);
        this.jX.hz = this.jX.gO & (this.jX.iM ^ -1);
        this.jX.hz = this.jX.iT ^ this.jX.hz;
        this.jX.hz = this.jX.gq & this.jX.hz;
        this.jX.jf = this.jX.iM ^ this.jX.jf;
        this.jX.iT = this.jX.gO & (this.jX.jf ^ -1);
        this.jX.iT = this.jX.iz ^ this.jX.iT;
        this.jX.hz ^= this.jX.iT;
        this.jX.hz &= this.jX.gW ^ -1;
        this.jX.hz = this.jX.iv ^ this.jX.hz;
        this.jX.hh ^= this.jX.hz;
        this.jX.jf = this.jX.gO & (this.jX.jf ^ -1);
        this.jX.jf = this.jX.hX ^ this.jX.jf;
        this.jX.jp ^= this.jX.jf;
        // jf = iM | hs is shared by jn and hQ; the iB chain then adds gq, it, gW, iP and gL, and
        // hl receives the separate iS chain built from hy, gW and jp.
        this.jX.jf = this.jX.iM | this.jX.hs;
        this.jX.jn ^= this.jX.jf;
        this.jX.iB ^= this.jX.jn;
        this.jX.iB = this.jX.gq & this.jX.iB;
        this.jX.iB = this.jX.it ^ this.jX.iB;
        this.jX.iB |= this.jX.gW;
        this.jX.iB ^= this.jX.iP;
        this.jX.iB ^= this.jX.gL;
        this.jX.hQ ^= this.jX.jf;
        this.jX.hy ^= this.jX.hQ;
        this.jX.iS ^= this.jX.hy;
        this.jX.iS &= this.jX.gW ^ -1;
        this.jX.iS ^= this.jX.jp;
        this.jX.hl ^= this.jX.iS;
        // iS is reset to (gy & iM) ^ iM, which is iM AND NOT gy, so gy = 0, iM = 1 gives 1; after
        // the gq mask and XOR with im it finishes ic, which gP absorbs.
        this.jX.iS = this.jX.gy & this.jX.iM;
        this.jX.iS ^= this.jX.iM;
        this.jX.iS = this.jX.gq & (this.jX.iS ^ -1);
        this.jX.iS ^= this.jX.im;
        this.jX.ic ^= this.jX.iS;
        this.jX.gP ^= this.jX.ic;
        // in loses every bit where gN is 1, is XORed with hr, masked by gV, forced to 1 wherever
        // gp is 1 and XORed with hC; the result completes hG, which goes into hm.
        this.jX.in &= this.jX.gN ^ -1;
        this.jX.in ^= this.jX.hr;
        this.jX.in &= this.jX.gV;
        this.jX.in |= this.jX.gp;
        this.jX.in ^= this.jX.hC;
        this.jX.hG ^= this.jX.in;
        this.jX.hm ^= this.jX.hG;
        // hf and hW are cut by the new hm in opposite directions: hf keeps only bits where hm is
        // 0, while hW becomes hm AND NOT hW.
        this.jX.hf &= this.jX.hm ^ -1;
        this.jX.hW = this.jX.hm & (this.jX.hW ^ -1);
        // hG now holds gV AND NOT (gN | hr); added to hw, masked by gx and XORed with hq, it gives
        // the value folded into hi, which iV picks up next.
        this.jX.hG = this.jX.gN | this.jX.hr;
        this.jX.hG = this.jX.gV & (this.jX.hG ^ -1);
        this.jX.hw ^= this.jX.hG;
        this.jX.hw &= this.jX.gx;
        this.jX.hw ^= this.jX.hq;
        this.jX.hi ^= this.jX.hw;
        this.jX.iV ^= this.jX.hi;
        // The hi, go, gK and iA group builds hw, hG, ic, in, iM, im, jk, jf, jo, hH, hq and iJ,
        // which are read again after gS is updated; several are rewritten more than once here, so
        // each reader gets whichever value was last stored before it.
        this.jX.hw = this.jX.go | this.jX.hi;
        this.jX.hq = this.jX.gK | this.jX.hw;
        this.jX.hq |= this.jX.iA;
        this.jX.hw = this.jX.gK | this.jX.hw;
        // hG = hi AND NOT go, and iS = hi AND NOT hG reduces to hi & go; hi = 1, go = 1 gives hG =
        // 0 and iS = 1.
        this.jX.hG = this.jX.hi & (this.jX.go ^ -1);
        this.jX.in = this.jX.hG & (this.jX.gK ^ -1);
        this.jX.hC = this.jX.hG & (this.jX.iA ^ -1);
        this.jX.ic = this.jX.hG ^ this.jX.gK;
        this.jX.ic ^= this.jX.iA;
        this.jX.iS = this.jX.hi & (this.jX.hG ^ -1);
        this.jX.im = this.jX.iA | this.jX.iS;
        this.jX.im = this.jX.hi ^ this.jX.im;
        this.jX.iM = this.jX.iS ^ this.jX.gK;
        this.jX.iM &= this.jX.iA ^ -1;
        this.jX.iM = this.jX.jk ^ this.jX.iM;
        this.jX.hw = this.jX.iS ^ this.jX.hw;
        this.jX.hw &= this.jX.iA ^ -1;
        this.jX.hw = this.jX.hi ^ this.jX.hw;
        this.jX.iS = this.jX.hG & (this.jX.gK ^ -1);
        this.jX.jk = this.jX.gK | this.jX.hG;
        this.jX.hH = this.jX.jk ^ this.jX.hH;
        this.jX.jk = this.jX.hi & (this.jX.gK ^ -1);
        this.jX.jp = this.jX.hi & this.jX.go;
        this.jX.hy = this.jX.go ^ this.jX.hi;
        this.jX.hQ = this.jX.hy & (this.jX.gK ^ -1);
        this.jX.hQ = this.jX.jp ^ this.jX.hQ;
        this.jX.jo = this.jX.hQ ^ this.jX.jo;
        this.jX.hQ = this.jX.hy & (this.jX.gK ^ -1);
        this.jX.hQ = this.jX.hG ^ this.jX.hQ;
        this.jX.jk = this.jX.hy ^ this.jX.jk;
        this.jX.jk = this.jX.iA | this.jX.jk;
        this.jX.hG = this.jX.go & (this.jX.hi ^ -1);
        this.jX.jp = this.jX.gK | this.jX.hG;
        this.jX.jp = this.jX.hy ^ this.jX.jp;
        this.jX.jk = this.jX.jp ^ this.jX.jk;
        this.jX.jp = this.jX.gK | this.jX.hG;
        this.jX.jp = this.jX.go ^ this.jX.jp;
        this.jX.jf = this.jX.iA | this.jX.jp;
        this.jX.hC = this.jX.jp ^ this.jX.hC;
        // jp = hG | hi equals go | hi here, since hG is go AND NOT hi; jp AND NOT gK is loaded
        // into iP three times, each followed by a different combination for iJ and hq, jf, and the
        // final iP.
        this.jX.jp = this.jX.hG | this.jX.hi;
        this.jX.iP = this.jX.jp & (this.jX.gK ^ -1);
        this.jX.iJ = this.jX.iP ^ this.jX.iJ;
        this.jX.hq = this.jX.iP ^ this.jX.hq;
        this.jX.iP = this.jX.jp & (this.jX.gK ^ -1);
        this.jX.iP = this.jX.hi ^ this.jX.iP;
        this.jX.jf = this.jX.iP ^ this.jX.jf;
        this.jX.iP = this.jX.jp & (this.jX.gK ^ -1);
        this.jX.iP = this.jX.hy ^ this.jX.iP;
        this.jX.iP = this.jX.iA | this.jX.iP;
        this.jX.iS = this.jX.jp ^ this.jX.iS;
        this.jX.iP = this.jX.iS ^ this.jX.iP;
        this.jX.iS = this.jX.hG & (this.jX.gK ^ -1);
        this.jX.iS = this.jX.hy ^ this.jX.iS;
        this.jX.iS = this.jX.iA | this.jX.iS;
        this.jX.iS = this.jX.iV ^ this.jX.iS;
        this.jX.in = this.jX.hG ^ this.jX.in;
        this.jX.in ^= this.jX.iA;
        // A separate chain from gA, gk, gI, gQ, hL, hu and ii ends with gv absorbing hL; gv with
        // gn, ir, iZ, gT and gL then shapes hB, gQ, ij, hL, iI and hI, which decide hu below.
        this.jX.gk = this.jX.gA & (this.jX.gk ^ -1);
        this.jX.gI = this.jX.gk & (this.jX.gI ^ -1);
        this.jX.gI = this.jX.gQ & (this.jX.gI ^ -1);
        this.jX.hL = this.jX.gI ^ this.jX.hL;
        this.jX.hL |= this.jX.hu;
        this.jX.hL ^= this.jX.ii;
        this.jX.gv ^= this.jX.hL;
        this.jX.hL = this.jX.gv & (this.jX.ig ^ -1);
        this.jX.hL &= this.jX.gT ^ -1;
        this.jX.ii = this.jX.gv & this.jX.gn;
        this.jX.ii ^= this.jX.gD;
        this.jX.gI = this.jX.gn ^ this.jX.gv;
        this.jX.gQ = this.jX.gv & (this.jX.ir ^ -1);
        this.jX.gQ ^= this.jX.ir;
        this.jX.gQ |= this.jX.gT;
        this.jX.gk = this.jX.gv & this.jX.gn;
        this.jX.gk ^= this.jX.hB;
        this.jX.hB = this.jX.gv & (this.jX.iZ ^ -1);
        this.jX.hB ^= this.jX.ir;
        this.jX.gA = this.jX.hB | this.jX.gT;
        this.jX.gA ^= this.jX.gI;
        this.jX.hB |= this.jX.gT;
        this.jX.hB ^= this.jX.gk;
        // ORing with gL forces hB to 1 wherever gL is 1; the later XOR with ij then makes hB the
        // complement of ij in those bits.
        this.jX.hB |= this.jX.gL;
        this.jX.gk = this.jX.gv & (this.jX.gD ^ -1);
        this.jX.gk ^= this.jX.id;
        this.jX.gQ ^= this.jX.gk;
        this.jX.ij &= this.jX.gv;
        this.jX.ij |= this.jX.gT;
        this.jX.gk = this.jX.gv & (this.jX.gn ^ -1);
        this.jX.gk ^= this.jX.iZ;
        this.jX.ij ^= this.jX.gk;
        this.jX.hB ^= this.jX.ij;
        // The old iI acts only as a mask here, the result going into hL; iI is then reused for the
        // term built from gv, iZ, gT, ii, gL and gA.
        this.jX.iI = this.jX.gv & (this.jX.iI ^ -1);
        this.jX.iI ^= this.jX.ig;
        this.jX.hL ^= this.jX.iI;
        this.jX.iI = this.jX.gv & (this.jX.iZ ^ -1);
        this.jX.iI &= this.jX.gT ^ -1;
        this.jX.iI ^= this.jX.ii;
        this.jX.iI &= this.jX.gL ^ -1;
        this.jX.iI ^= this.jX.gA;
        // iZ is narrowed to iZ & gv, XORed with ir and folded into hI; hI is then forced to 1
        // wherever gL is 1 before the XOR with gQ, so those bits of hI become the complement of
        // gQ.
        this.jX.iZ &= this.jX.gv;
        this.jX.iZ ^= this.jX.ir;
        this.jX.hI ^= this.jX.iZ;
        this.jX.hI |= this.jX.gL;
        this.jX.hI ^= this.jX.gQ;
        // gQ = (hp AND NOT hI) ^ hB is the update for hu: wherever hp is 0, hu simply absorbs hB.
        this.jX.gQ = this.jX.hp & (this.jX.hI ^ -1);
        this.jX.gQ ^= this.jX.hB;
        this.jX.hu ^= this.jX.gQ;
        // gQ is reset to gO AND NOT hu and, with hu ^ gO held in id and the gW and hm masks,
        // yields ir, gA, ii, ig, ij, gk, gI, iV, hy and id; these are combined with he and hU into
        // gr, iD, gt and hr further down.
        this.jX.gQ = this.jX.gO & (this.jX.hu ^ -1);
        this.jX.ir = this.jX.gW & (this.jX.gQ ^ -1);
        this.jX.gA = this.jX.gQ ^ this.jX.gW;
        this.jX.gA &= this.jX.hm ^ -1;
        this.jX.ii = this.jX.gW & this.jX.gQ;
        this.jX.ii &= this.jX.hm ^ -1;
        this.jX.ii ^= this.jX.gQ;
        this.jX.ig = this.jX.gO & (this.jX.gQ ^ -1);
        this.jX.ij = this.jX.gW & (this.jX.ig ^ -1);
        this.jX.ij ^= this.jX.ig;
        this.jX.ig = this.jX.gW & (this.jX.ig ^ -1);
        this.jX.ig |= this.jX.hm;
        this.jX.gk = this.jX.gW & (this.jX.gQ ^ -1);
        this.jX.id = this.jX.hu ^ this.jX.gO;
        this.jX.gI = this.jX.gW & this.jX.id;
        this.jX.gI ^= this.jX.gQ;
        this.jX.iV = this.jX.gW & this.jX.id;
        this.jX.hy = this.jX.id ^ this.jX.gW;
        this.jX.hy &= this.jX.hm ^ -1;
        this.jX.ir ^= this.jX.id;
        this.jX.ig ^= this.jX.ir;
        this.jX.id = this.jX.gW & (this.jX.id ^ -1);
        this.jX.id ^= this.jX.gQ;
        // hf, already masked by ~hm, absorbs id and is then replaced by he AND NOT itself, so hf
        // is 0 wherever he is 0 until gA is XORed in later.
        this.jX.hf ^= this.jX.id;
        this.jX.hf = this.jX.he & (this.jX.hf ^ -1);
        this.jX.id = this.jX.hu & this.jX.gO;
        this.jX.id = this.jX.gW & this.jX.id;
        this.jX.id = this.jX.gO ^ this.jX.id;
        this.jX.id |= this.jX.hm;
        this.jX.gQ = this.jX.gW & (this.jX.hu ^ -1);
        this.jX.id = this.jX.gQ ^ this.jX.id;
        // iD = (hu AND NOT iD) ^ hv is folded into gv, and jr, cleared where hu is 1 and XORed
        // with hR, goes into gN; every later read of gN in this method sees this new value.
        this.jX.iD = this.jX.hu & (this.jX.iD ^ -1);
        this.jX.iD = this.jX.hv ^ this.jX.iD;
        this.jX.gv = this.jX.iD ^ this.jX.gv;
        this.jX.jr &= this.jX.hu ^ -1;
        this.jX.jr = this.jX.hR ^ this.jX.jr;
        this.jX.gN = this.jX.jr ^ this.jX.gN;
        // jr is reused as hu | gO and stays live until iE and hW read it; ix, iD and hv are built
        // from it with hm and he.
        this.jX.jr = this.jX.hu | this.jX.gO;
        this.jX.ix = this.jX.jr ^ this.jX.ix;
        this.jX.iD = this.jX.hm & (this.jX.ix ^ -1);
        this.jX.iD = this.jX.ij ^ this.jX.iD;
        this.jX.iD = this.jX.he & (this.jX.iD ^ -1);
        this.jX.ix |= this.jX.hm;
        this.jX.hv = this.jX.hm & (this.jX.jr ^ -1);
        this.jX.hv = this.jX.ir ^ this.jX.hv;
        this.jX.hv &= this.jX.he;
        this.jX.ir = this.jX.gW & this.jX.hu;
        this.jX.iq = this.jX.hu & (this.jX.iq ^ -1);
        this.jX.iq = this.jX.hR ^ this.jX.iq;
        // gJ absorbs iq, and gJ with gR yields iq, hR, gQ, jp, it, jn and hX: where both are 1, hR
        // = gR ^ gJ is 0 and gQ = gR & gJ is 1, and it = gJ | jp reduces to gJ | gR, the same as
        // hX.
        this.jX.gJ ^= this.jX.iq;
        this.jX.iq = this.jX.hh & this.jX.gJ;
        this.jX.hR = this.jX.gR ^ this.jX.gJ;
        this.jX.gQ = this.jX.gR & this.jX.gJ;
        this.jX.jp = this.jX.gR & (this.jX.gJ ^ -1);
        this.jX.it = this.jX.gJ | this.jX.jp;
        this.jX.jn = this.jX.gJ & (this.jX.gR ^ -1);
        this.jX.hX = this.jX.gJ | this.jX.gR;
        this.jX.hz = this.jX.gW & (this.jX.hu ^ -1);
        this.jX.hz = this.jX.hu ^ this.jX.hz;
        this.jX.iv = this.jX.hz & (this.jX.hm ^ -1);
        this.jX.jl &= this.jX.hu;
        this.jX.jl = this.jX.gB ^ this.jX.jl;
        this.jX.gX ^= this.jX.jl;
        // iC absorbs hu and seeds hW and hy; hW here becomes iC ^ hW and shortly afterwards is
        // reset to hu AND NOT gO.
        this.jX.iC = this.jX.hu ^ this.jX.iC;
        this.jX.hW = this.jX.iC ^ this.jX.hW;
        this.jX.hy = this.jX.iC ^ this.jX.hy;
        this.jX.hy = this.jX.he & this.jX.hy;
        this.jX.hy = this.jX.hW ^ this.jX.hy;
        // hu AND NOT gO is the common term for iV, iE, ir and gk, on which the gA, hf, gr and iD
        // updates below depend; hW is widened to gO | hW only after those reads.
        this.jX.hW = this.jX.hu & (this.jX.gO ^ -1);
        this.jX.iV = this.jX.hW ^ this.jX.iV;
        this.jX.gA = this.jX.iV ^ this.jX.gA;
        this.jX.hf = this.jX.gA ^ this.jX.hf;
        this.jX.iE = this.jX.hW ^ this.jX.iE;
        this.jX.iE &= this.jX.hm ^ -1;
        this.jX.iE = this.jX.gI ^ this.jX.iE;
        this.jX.iE = this.jX.he & this.jX.iE;
        this.jX.iE = this.jX.ii ^ this.jX.iE;
        // ORing with hU forces iE to 1 wherever hU is 1, so in those bits gr is XORed with the
        // complement of ir.
        this.jX.iE |= this.jX.hU;
        this.jX.ir = this.jX.hW ^ this.jX.ir;
        this.jX.ir = this.jX.he & (this.jX.ir ^ -1);
        this.jX.ir ^= this.jX.ig;
        this.jX.iE = this.jX.ir ^ this.jX.iE;
        this.jX.gr = this.jX.iE ^ this.jX.gr;
        this.jX.iE = this.jX.gW & this.jX.hW;
        this.jX.iE = this.jX.hW ^ this.jX.iE;
        this.jX.iE &= this.jX.hm ^ -1;
        this.jX.iE = this.jX.jr ^ this.jX.iE;
        this.jX.iD = this.jX.iE ^ this.jX.iD;
        this.jX.iD &= this.jX.hU ^ -1;
        this.jX.iD = this.jX.hf ^ this.jX.iD;
        this.jX.iD ^= this.jX.hp;
        this.jX.gk = this.jX.hW ^ this.jX.gk;
        this.jX.iv = this.jX.gk ^ this.jX.iv;
        this.jX.hv = this.jX.iv ^ this.jX.hv;
        this.jX.hW = this.jX.gO | this.jX.hW;
        this.jX.iv = this.jX.hW ^ this.jX.gW;
        this.jX.iv &= this.jX.hm ^ -1;
        this.jX.iv = this.jX.hz ^ this.jX.iv;
        this.jX.iv = this.jX.he & (this.jX.iv ^ -1);
        this.jX.iv = this.jX.id ^ this.jX.iv;
        this.jX.iv |= this.jX.hU;
        this.jX.iv = this.jX.hy ^ this.jX.iv;
        // hr absorbs iv, and gN with the new hr gives iv, hy, hz, gk and hf; hy, hz and hf are all
        // hr AND NOT gN, and iv = hr ^ (gN | hr) equals gN AND NOT hr.
        this.jX.hr ^= this.jX.iv;
        this.jX.iv = this.jX.gN | this.jX.hr;
        this.jX.iv = this.jX.hr ^ this.jX.iv;
        this.jX.hy = this.jX.hr & (this.jX.gN ^ -1);
        this.jX.id = this.jX.hr & (this.jX.iB ^ -1);
        this.jX.hz = this.jX.hr & (this.jX.gN ^ -1);
        this.jX.gk = this.jX.gN | this.jX.hr;
        this.jX.hf = this.jX.hr & (this.jX.gN ^ -1);
        // hW narrows to gW & (gO | hW) and finishes ix, which after the hU mask and the XOR with
        // hv is folded into gt.
        this.jX.hW = this.jX.gW & this.jX.hW;
        this.jX.hW ^= this.jX.jr;
        this.jX.ix = this.jX.hW ^ this.jX.ix;
        this.jX.ix = this.jX.he & this.jX.ix;
        this.jX.hW = this.jX.hm | this.jX.hW;
        this.jX.hW = this.jX.ij ^ this.jX.hW;
        this.jX.ix = this.jX.hW ^ this.jX.ix;
        this.jX.ix &= this.jX.hU ^ -1;
        this.jX.ix = this.jX.hv ^ this.jX.ix;
        this.jX.gt = this.jX.ix ^ this.jX.gt;
        // hI loses the bits where hp is 1, takes hB and is folded into hk; the new hk with gM, gU,
        // hc, hs, ip, iY and hJ drives the block that updates gl and gn.
        this.jX.hI &= this.jX.hp ^ -1;
        this.jX.hI = this.jX.hB ^ this.jX.hI;
        this.jX.hk ^= this.jX.hI;
        this.jX.hI = this.jX.gM ^ this.jX.hk;
        this.jX.hI &= this.jX.gU ^ -1;
        this.jX.hB = this.jX.hk & this.jX.ip;
        this.jX.hB &= this.jX.gU ^ -1;
        this.jX.ix = this.jX.hk & this.jX.iY;
        this.jX.ix ^= this.jX.hJ;
        this.jX.ix &= this.jX.gU ^ -1;
        this.jX.hv = this.jX.hk & this.jX.hJ;
        this.jX.hv ^= this.jX.hJ;
        this.jX.hW = this.jX.hk & (this.jX.gM ^ -1);
        this.jX.hW &= this.jX.gU;
        this.jX.ij = this.jX.hk & (this.jX.hc ^ -1);
        this.jX.is ^= this.jX.ij;
        this.jX.is &= this.jX.hs;
        this.jX.ij = this.jX.hk & (this.jX.hc ^ -1);
        this.jX.ij ^= this.jX.hZ;
        this.jX.ix ^= this.jX.ij;
        this.jX.is ^= this.jX.ix;
        this.jX.is |= this.jX.gq;
        this.jX.ix = this.jX.ia ^ this.jX.hk;
        this.jX.ix ^= this.jX.gU;
        this.jX.ij = this.jX.hk & (this.jX.gM ^ -1);
        this.jX.ij = this.jX.gM ^ this.jX.ij;
        this.jX.jr = this.jX.ij & (this.jX.gU ^ -1);
        this.jX.jr ^= this.jX.hJ;
        this.jX.ij |= this.jX.gU;
        this.jX.ij = this.jX.hk ^ this.jX.ij;
        this.jX.ij &= this.jX.hs;
        this.jX.ij = this.jX.jr ^ this.jX.ij;
        this.jX.is = this.jX.ij ^ this.jX.is;
        // gl absorbs is; is and ij become gl AND NOT jc, and iE = (gl AND NOT jc) ^ gl reduces to
        // gl & jc, so gl = 1, jc = 1 gives 1.
        this.jX.gl ^= this.jX.is;
        this.jX.is = this.jX.gl & (this.jX.jc ^ -1);
        this.jX.ij = this.jX.gl & (this.jX.jc ^ -1);
        this.jX.jr = this.jX.jp & this.jX.gl;
        this.jX.jr |= this.jX.gt;
        this.jX.iE = this.jX.gl & (this.jX.jc ^ -1);
        this.jX.iE ^= this.jX.gl;
        this.jX.ir = this.jX.hR & (this.jX.gl ^ -1);
        this.jX.ig = this.jX.gl & (this.jX.jn ^ -1);
        this.jX.ig &= this.jX.gt ^ -1;
        this.jX.ii = this.jX.hk & (this.jX.gM ^ -1);
        this.jX.ii ^= this.jX.ip;
        this.jX.hE = this.jX.ii ^ this.jX.hE;
        this.jX.hE &= this.jX.hs;
        this.jX.ii = this.jX.hk & this.jX.ip;
        this.jX.ii ^= this.jX.hJ;
        this.jX.gI = this.jX.hk & this.jX.hc;
        this.jX.hW ^= this.jX.gI;
        this.jX.hW &= this.jX.hs;
        this.jX.hW = this.jX.hB ^ this.jX.hW;
        this.jX.hW |= this.jX.gq;
        this.jX.gI |= this.jX.gU;
        this.jX.gI = this.jX.hv ^ this.jX.gI;
        this.jX.hE = this.jX.gI ^ this.jX.hE;
        // ia = gM ^ (hk & ia) reuses the term saved from the gM block; hA is then set to hs AND
        // NOT hA, so it is 0 wherever hs is 0.
        this.jX.ia = this.jX.hk & this.jX.ia;
        this.jX.ia = this.jX.gM ^ this.jX.ia;
        this.jX.hA = this.jX.ia ^ this.jX.hA;
        this.jX.hA = this.jX.hs & (this.jX.hA ^ -1);
        this.jX.iY ^= this.jX.hk;
        this.jX.ia = this.jX.hk & (this.jX.ip ^ -1);
        this.jX.ia = this.jX.iW ^ this.jX.ia;
        this.jX.ia = this.jX.gU & (this.jX.ia ^ -1);
        this.jX.ia = this.jX.ii ^ this.jX.ia;
        this.jX.hS = this.jX.ia ^ this.jX.hS;
        this.jX.hW = this.jX.hS ^ this.jX.hW;
        this.jX.gn ^= this.jX.hW;
        this.jX.hW = this.jX.gv & this.jX.gn;
        this.jX.hS = this.jX.gn & this.jX.gJ;
        this.jX.ia = this.jX.hh & this.jX.hS;
        this.jX.iq = this.jX.hS ^ this.jX.iq;
        // iW = gn AND NOT gJ, and gI = gn AND NOT iW reduces to gn & gJ; gA, iV, iC and jl all
        // start as hh & iW before some of them take different XOR partners.
        this.jX.iW = this.jX.gn & (this.jX.gJ ^ -1);
        this.jX.gI = this.jX.gn & (this.jX.iW ^ -1);
        this.jX.hv = this.jX.hh & (this.jX.gI ^ -1);
        this.jX.hB = this.jX.hh & (this.jX.iW ^ -1);
        this.jX.gA = this.jX.hh & this.jX.iW;
        this.jX.iV = this.jX.hh & this.jX.iW;
        this.jX.iC = this.jX.hh & this.jX.iW;
        this.jX.iC = this.jX.gJ ^ this.jX.iC;
        this.jX.ia = this.jX.iW ^ this.jX.ia;
        this.jX.jl = this.jX.hh & this.jX.iW;
        this.jX.iW = this.jX.hh & (this.jX.iW ^ -1);
        this.jX.iW = this.jX.gJ ^ this.jX.iW;
        this.jX.gB = this.jX.hh & (this.jX.gn ^ -1);
        this.jX.gB = this.jX.gn ^ this.jX.gB;
        this.jX.iT = this.jX.gJ ^ this.jX.gn;
        this.jX.hB = this.jX.iT ^ this.jX.hB;
        this.jX.iz = this.jX.hh & (this.jX.iT ^ -1);
        this.jX.iz = this.jX.hS ^ this.jX.iz;
        this.jX.hS = this.jX.hh & this.jX.iT;
        this.jX.hS = this.jX.gI ^ this.jX.hS;
        // gI is reassigned twice more, first to gJ | gn and then to gJ AND NOT gn; jl, hv and hK
        // read the first, while ja, iV and iQ read the second.
        this.jX.gI = this.jX.gJ | this.jX.gn;
        this.jX.jl = this.jX.gI ^ this.jX.jl;
        this.jX.hv = this.jX.gI ^ this.jX.hv;
        this.jX.iU = this.jX.hh & (this.jX.gn ^ -1);
        this.jX.iU = this.jX.iT ^ this.jX.iU;
        this.jX.hK = this.jX.hh & (this.jX.gn ^ -1);
        this.jX.hK = this.jX.gI ^ this.jX.hK;
        this.jX.gI = this.jX.gJ & (this.jX.gn ^ -1);
        this.jX.ja = this.jX.hh & this.jX.gI;
        this.jX.iV = this.jX.gI ^ this.jX.iV;
        // iQ = gI | gn equals gJ | gn, and iH and iK both mask it with hh before XORing iT and gJ
        // respectively.
        this.jX.iQ = this.jX.gI | this.jX.gn;
        this.jX.iH = this.jX.hh & this.jX.iQ;
        this.jX.iH = this.jX.iT ^ this.jX.iH;
        this.jX.iK = this.jX.hh & this.jX.iQ;
        this.jX.iK = this.jX.gJ ^ this.jX.iK;
        // jh is built from hk, hZ, hJ, gU and ii and merged into hA; after the ~gq mask, bits
        // where gq is 1 carry hE alone into gz.
        this.jX.jh = this.jX.hk & (this.jX.hZ ^ -1);
        this.jX.jh ^= this.jX.hJ;
        this.jX.jh |= this.jX.gU;
        this.jX.jh = this.jX.ii ^ this.jX.jh;
        this.jX.hA = this.jX.jh ^ this.jX.hA;
        this.jX.hA &= this.jX.gq ^ -1;
        this.jX.hA = this.jX.hE ^ this.jX.hA;
        this.jX.gz ^= this.jX.hA;
        // gz and gP give hA = gP ^ (gz AND NOT gP), which is gz | gP, plus hE = gz AND NOT gP, jh
        // = gP ^ gz and ii = gz & gP; gz = 1, gP = 0 gives hA = 1, hE = 1, jh = 1, ii = 0.
        this.jX.hA = this.jX.gz & (this.jX.gP ^ -1);
        this.jX.hA = this.jX.gP ^ this.jX.hA;
        this.jX.hE = this.jX.gz & (this.jX.gP ^ -1);
        this.jX.jh = this.jX.gP ^ this.jX.gz;
        this.jX.ii = this.jX.gz & this.jX.gP;
        // hZ is cut to hk AND NOT hZ, XORed with ip and merged into hI, which with ix, iY, hs and
        // gq is folded into gF.
        this.jX.hZ = this.jX.hk & (this.jX.hZ ^ -1);
        this.jX.hZ = this.jX.ip ^ this.jX.hZ;
        this.jX.hI ^= this.jX.hZ;
        this.jX.hZ = this.jX.hs & (this.jX.hI ^ -1);
        this.jX.hZ = this.jX.ix ^ this.jX.hZ;
        this.jX.hI &= this.jX.hs;
        this.jX.ix = this.jX.hc ^ this.jX.hk;
        this.jX.ix &= this.jX.gU ^ -1;
        this.jX.ix ^= this.jX.iY;
        this.jX.hI = this.jX.ix ^ this.jX.hI;
        this.jX.hI &= this.jX.gq ^ -1;
        this.jX.hI = this.jX.hZ ^ this.jX.hI;
        this.jX.gF ^= this.jX.hI;
        // gF and hr give hI = hr | gF, ix = gF & hr and hN = gF ^ hr, which with gN yield hZ, iY,
        // ip, hJ, iL, hM, ih, hn, iy and the final hI; hf absorbs hr | gF before hI is reused.
        this.jX.hI = this.jX.hr | this.jX.gF;
        this.jX.hf ^= this.jX.hI;
        this.jX.hZ = this.jX.hI & (this.jX.hr ^ -1);
        this.jX.hZ = this.jX.gN | this.jX.hZ;
        this.jX.ix = this.jX.gF & this.jX.hr;
        this.jX.iY = this.jX.gN | this.jX.ix;
        this.jX.iY ^= this.jX.hI;
        this.jX.ip = this.jX.gN | this.jX.ix;
        // hJ = hr AND NOT ix reduces to hr AND NOT gF, since ix = gF & hr.
        this.jX.hJ = this.jX.hr & (this.jX.ix ^ -1);
        this.jX.iL = this.jX.hJ ^ this.jX.gN;
        this.jX.hz ^= this.jX.gF;
        this.jX.hN = this.jX.gF ^ this.jX.hr;
        this.jX.hM = this.jX.gN | this.jX.hN;
        this.jX.hM ^= this.jX.ix;
        this.jX.ih = this.jX.hN & (this.jX.gN ^ -1);
        this.jX.ih ^= this.jX.hI;
        // hI is reused as gF AND NOT hr; iy and the next hI are both that value AND NOT gN, so
        // they start equal before hI is XORed with hN.
        this.jX.hI = this.jX.gF & (this.jX.hr ^ -1);
        this.jX.ip ^= this.jX.hI;
        this.jX.hn = this.jX.hI & (this.jX.gN ^ -1);
        this.jX.hn = this.jX.hr ^ this.jX.hn;
        this.jX.iy = this.jX.hI & (this.jX.gN ^ -1);
        this.jX.hI = this.jX.hI & (this.jX.gN ^ -1);
        this.jX.hI = this.jX.hN ^ this.jX.hI;
        // hT picks up iZ, is forced to 1 wherever gL is 1 and XORs hL; hp AND NOT hT together with
        // iI then forms hL, which hg absorbs.
        this.jX.hT ^= this.jX.iZ;
        this.jX.hT |= this.jX.gL;
        this.jX.hT ^= this.jX.hL;
        this.jX.hL = this.jX.hp & (this.jX.hT ^ -1);
        this.jX.hL = this.jX.iI ^ this.jX.hL;
        this.jX.hg ^= this.jX.hL;
        // iR, hD, jd, iX, hF, ji, gw and je each get a last step from the new hg, an OR or AND-NOT
        // with hg followed by an XOR with a partner from the ib block; these feed gx, gj, gT and
        // ik.
        this.jX.iR |= this.jX.hg;
        this.jX.iR = this.jX.ie ^ this.jX.iR;
        // ORing with iN forces iR to 1 wherever iN is 1, so after the XOR with ji, gj is flipped
        // by the complement of ji in those bits.
        this.jX.iR |= this.jX.iN;
        this.jX.hD |= this.jX.hg;
        this.jX.hD = this.jX.iG ^ this.jX.hD;
        this.jX.jd |= this.jX.hg;
        this.jX.jd = this.jX.hx ^ this.jX.jd;
        this.jX.jd &= this.jX.iN ^ -1;
        this.jX.iX = this.jX.iX & (this.jX.hg ^ -1);
        this.jX.iX = this.jX.if__2 ^ this.jX.iX;
        this.jX.hF = this.jX.hg | this.jX.hF;
        this.jX.hF = this.jX.il ^ this.jX.hF;
        this.jX.hF |= this.jX.iN;
        this.jX.hF ^= this.jX.iX;
        this.jX.gx = this.jX.hF ^ this.jX.gx;
        this.jX.hF = this.jX.gx | this.jX.gN;
        this.jX.iX = this.jX.gk & (this.jX.gx ^ -1);
        this.jX.ji |= this.jX.hg;
        this.jX.ji = this.jX.jq ^ this.jX.ji;
        this.jX.iR ^= this.jX.ji;
        this.jX.gj ^= this.jX.iR;
        // ji, jq, hx, iG and ie all start as hl AND NOT gj and il and if__2 as hl & gj; iG is then
        // masked by gN and if__2 becomes gN AND NOT (hl & gj).
        this.jX.iR = this.jX.gP & (this.jX.gj ^ -1);
        this.jX.iR = this.jX.gr & (this.jX.iR ^ -1);
        this.jX.ji = this.jX.hl & (this.jX.gj ^ -1);
        this.jX.jq = this.jX.hl & (this.jX.gj ^ -1);
        this.jX.il = this.jX.hl & this.jX.gj;
        this.jX.if__2 = this.jX.hl & this.jX.gj;
        this.jX.if__2 = this.jX.gN & (this.jX.if__2 ^ -1);
        this.jX.hx = this.jX.hl & (this.jX.gj ^ -1);
        this.jX.hE = this.jX.gj & this.jX.hE;
        this.jX.jh &= this.jX.gj ^ -1;
        this.jX.iG = this.jX.hl & (this.jX.gj ^ -1);
        this.jX.iG &= this.jX.gN;
        this.jX.ie = this.jX.hl & (this.jX.gj ^ -1);
        // gw keeps only bits where hg is 0, takes jg, is forced to 1 wherever iN is 1 and XORs hD;
        // the sum is folded into gT.
        this.jX.gw &= this.jX.hg ^ -1;
        this.jX.gw = this.jX.jg ^ this.jX.gw;
        this.jX.gw |= this.jX.iN;
        this.jX.gw = this.jX.hD ^ this.jX.gw;
        this.jX.gT = this.jX.gw ^ this.jX.gT;
        this.jX.je &= this.jX.hg ^ -1;
        this.jX.je ^= this.jX.iF;
        this.jX.jd = this.jX.je ^ this.jX.jd;
        // ik absorbs jd, and ik with jn, gl, gR, gt, hX, it, hR and gJ rebuilds jd, je, iF, gQ,
        // gw, hD, ir, jp, jg, hL, hX, ig and jr, many several times; the values left once iO is
        // updated are the ones that reach gW, hc, iN and gQ.
        this.jX.ik ^= this.jX.jd;
        this.jX.jd = this.jX.ik & this.jX.jn;
        this.jX.jd &= this.jX.gl ^ -1;
        this.jX.je = this.jX.jn ^ this.jX.ik;
        this.jX.je |= this.jX.gl;
        this.jX.iF = this.jX.ik & this.jX.gR;
        this.jX.iF = this.jX.gQ ^ this.jX.iF;
        this.jX.gQ = this.jX.iF & (this.jX.gl ^ -1);
        this.jX.gw = this.jX.ik & this.jX.it;
        this.jX.gw |= this.jX.gl;
        this.jX.hD = this.jX.ik & (this.jX.hX ^ -1);
        this.jX.hD = this.jX.hR ^ this.jX.hD;
        this.jX.ir = this.jX.hD ^ this.jX.ir;
        this.jX.ir = this.jX.ir & (this.jX.gt ^ -1);
        this.jX.ir = this.jX.jd ^ this.jX.ir;
        // hR is still gR ^ gJ here, so with ik = 1, gR = 0 and gJ = 1, ik AND NOT gR = 1 and jd =
        // 1 ^ 1 = 0.
        this.jX.jd = this.jX.ik & (this.jX.gR ^ -1);
        this.jX.jd = this.jX.hR ^ this.jX.jd;
        this.jX.gw = this.jX.jd ^ this.jX.gw;
        // jd = gR ^ (ik & gR) equals gR AND NOT ik, and after the OR with gl it is 1 wherever gl
        // is 1.
        this.jX.jd = this.jX.ik & this.jX.gR;
        this.jX.jd = this.jX.gR ^ this.jX.jd;
        this.jX.jd |= this.jX.gl;
        this.jX.jp = this.jX.ik & this.jX.jp;
        this.jX.je = this.jX.jp ^ this.jX.je;
        this.jX.je |= this.jX.gt;
        this.jX.jp = this.jX.ik & this.jX.gR;
        this.jX.jp = this.jX.jn ^ this.jX.jp;
        this.jX.jp &= this.jX.gl ^ -1;
        this.jX.jp = this.jX.iF ^ this.jX.jp;
        this.jX.jp &= this.jX.gt ^ -1;
        this.jX.jp = this.jX.gw ^ this.jX.jp;
        this.jX.gw = this.jX.gl | this.jX.ik;
        this.jX.gw &= this.jX.gt;
        this.jX.iF = this.jX.ik & (this.jX.hR ^ -1);
        this.jX.iF = this.jX.gR ^ this.jX.iF;
        this.jX.jg = this.jX.gl | this.jX.iF;
        this.jX.hL = this.jX.ik & (this.jX.gR ^ -1);
        this.jX.hL = this.jX.gl | this.jX.hL;
        this.jX.hL = this.jX.iF ^ this.jX.hL;
        // hX, which held gJ | gR, is replaced by jn ^ (ik AND NOT hX), with jn still gJ AND NOT
        // gR.
        this.jX.hX = this.jX.ik & (this.jX.hX ^ -1);
        this.jX.hX = this.jX.jn ^ this.jX.hX;
        this.jX.iF = this.jX.ik & this.jX.jn;
        this.jX.iF = this.jX.gJ ^ this.jX.iF;
        this.jX.iF |= this.jX.gl;
        this.jX.iF = this.jX.hD ^ this.jX.iF;
        this.jX.ig = this.jX.iF ^ this.jX.ig;
        this.jX.iF = this.jX.ik & (this.jX.gJ ^ -1);
        this.jX.iF = this.jX.hR ^ this.jX.iF;
        this.jX.jd = this.jX.iF ^ this.jX.jd;
        this.jX.gw = this.jX.jd ^ this.jX.gw;
        // jd is ORed with gt and XORed with hL, then gQ absorbs iF, is forced to 1 wherever gt is
        // 1 and takes hX; these results are combined with iO below.
        this.jX.jd = this.jX.gt | this.jX.jd;
        this.jX.jd = this.jX.hL ^ this.jX.jd;
        this.jX.gQ = this.jX.iF ^ this.jX.gQ;
        this.jX.gQ |= this.jX.gt;
        this.jX.gQ = this.jX.hX ^ this.jX.gQ;
        this.jX.hX = this.jX.ik & (this.jX.jn ^ -1);
        this.jX.hX = this.jX.gR ^ this.jX.hX;
        this.jX.hX &= this.jX.gl ^ -1;
        this.jX.je = this.jX.hX ^ this.jX.je;
        this.jX.it = this.jX.ik & this.jX.it;
        this.jX.it = this.jX.jn ^ this.jX.it;
        this.jX.jg = this.jX.it ^ this.jX.jg;
        this.jX.jr = this.jX.jg ^ this.jX.jr;
        // hp = (hT AND NOT hp) ^ iI gives iI wherever hT is 0; gS absorbs it and drives the final
        // block with gC, gK, ho, gm, ha and gu.
        this.jX.hp = this.jX.hT & (this.jX.hp ^ -1);
        this.jX.hp = this.jX.iI ^ this.jX.hp;
        this.jX.gS ^= this.jX.hp;
        // jo is ORed with gS, XORed with iM, masked by ha, combined with jk and folded into gp; jo
        // = (gp | iB) ^ iB is then gp AND NOT iB, so gp = 1, iB = 0 gives 1.
        this.jX.jo = this.jX.gS | this.jX.jo;
        this.jX.jo ^= this.jX.iM;
        this.jX.jo &= this.jX.ha;
        this.jX.hw = this.jX.hw & (this.jX.gS ^ -1);
        this.jX.hw = this.jX.in ^ this.jX.hw;
        this.jX.hG = this.jX.gS | this.jX.hG;
        this.jX.hG = this.jX.ic ^ this.jX.hG;
        // ic = gC AND NOT gS and in = gC AND NOT ic, which reduces to gC & gS; iM, hp, the final
        // in and iI are built from them with gm, gK and ho.
        this.jX.ic = this.jX.gC & (this.jX.gS ^ -1);
        this.jX.in = this.jX.gC & (this.jX.ic ^ -1);
        this.jX.iM = this.jX.gm | this.jX.in;
        this.jX.hp = this.jX.gK | this.jX.in;
        this.jX.in |= this.jX.gK;
        this.jX.in = this.jX.ho & this.jX.in;
        this.jX.iI = this.jX.ic & (this.jX.gK ^ -1);
        this.jX.iI = this.jX.ic ^ this.jX.iI;
        this.jX.iI = this.jX.ho & this.jX.iI;
        this.jX.jk = this.jX.jk & (this.jX.gS ^ -1);
        this.jX.jk = this.jX.jf ^ this.jX.jk;
        this.jX.jo = this.jX.jk ^ this.jX.jo;
        this.jX.gp = this.jX.jo ^ this.jX.gp;
        this.jX.jo = this.jX.gp | this.jX.iB;
        this.jX.jo = this.jX.iB ^ this.jX.jo;
        // jk and jo both end as jo & hr; jf, hT and jg then combine gp, hr, hj and iB.
        this.jX.jk = this.jX.jo & this.jX.hr;
        this.jX.jo &= this.jX.hr;
        this.jX.jf = this.jX.hr & (this.jX.gp ^ -1);
        this.jX.jf = this.jX.hj & (this.jX.jf ^ -1);
        this.jX.hT = this.jX.gp | this.jX.iB;
        this.jX.jg = this.jX.hT & (this.jX.hr ^ -1);
        this.jX.hT |= this.jX.hr;
        // it and jn are ho-masked terms from gS, gK and gC; jn is finally cleared wherever gu is
        // 1.
        this.jX.it = this.jX.gS ^ this.jX.gK;
        this.jX.it = this.jX.ho & this.jX.it;
        this.jX.jn = this.jX.gS & (this.jX.gK ^ -1);
        this.jX.jn = this.jX.gC ^ this.jX.jn;
        this.jX.jn = this.jX.ho & (this.jX.jn ^ -1);
        this.jX.jn = this.jX.gC ^ this.jX.jn;
        this.jX.jn |= this.jX.gm;
        this.jX.jn = this.jX.iI ^ this.jX.jn;
        this.jX.jn &= this.jX.gu ^ -1;
        // iJ picks up gS, XORs hq, is cut to ha AND NOT iJ and XORs hw; iO absorbs it and controls
        // the last updates to gW, hc, iN and gQ.
        this.jX.iJ |= this.jX.gS;
        this.jX.iJ = this.jX.hq ^ this.jX.iJ;
        this.jX.iJ = this.jX.ha & (this.jX.iJ ^ -1);
        this.jX.iJ = this.jX.hw ^ this.jX.iJ;
        this.jX.iO ^= this.jX.iJ;
        // je and ig keep only bits where iO is 0, while ir and gQ are forced to 1 wherever iO is
        // 1, before each takes its partner by XOR; gW, hc and iN absorb the results.
        this.jX.je = this.jX.je & (this.jX.iO ^ -1);
        this.jX.je = this.jX.gw ^ this.jX.je;
        this.jX.gW = this.jX.je ^ this.jX.gW;
        this.jX.ig = this.jX.ig & (this.jX.iO ^ -1);
        this.jX.ig = this.jX.jr ^ this.jX.ig;
        this.jX.hc = this.jX.ig ^ this.jX.hc;
        this.jX.ig = this.jX.gl & (this.jX.iO ^ -1);
        this.jX.ir |= this.jX.iO;
        this.jX.ir = this.jX.jp ^ this.jX.ir;
        this.jX.iN = this.jX.ir ^ this.jX.iN;
        this.jX.gQ = this.jX.iO | this.jX.gQ;
        this.jX.gQ = this.jX.jd ^ this.jX.gQ;
        this.jX.gQ ^= this.jX.ha;
        this.jX.iE &= this.jX.iO ^ -1;
        // hH = (gS | hH) ^ im is then masked by ha, so hH is 0 wherever ha is 0.
        this.jX.hH = this.jX.gS | this.jX.hH;
        this.jX.hH = this.jX.im ^ this.jX.hH;
        this.jX.hH = this.jX.hH & this.jX.ha;
        // im = gS ^ gC feeds jm and jd, and jm is then ORed with ho; ir = gS AND NOT gC supplies
        // jp, hY, jr, je and hp.
        this.jX.im = this.jX.gS ^ this.jX.gC;
        this.jX.jm = this.jX.im ^ this.jX.jm;
        this.jX.jd = this.jX.jm ^ this.jX.ho;
        this.jX.jm |= this.jX.ho;
        this.jX.ir = this.jX.gS & (this.jX.gC ^ -1);
        this.jX.jp = this.jX.ir ^ this.jX.gK;
        this.jX.jp ^= this.jX.ho;
        this.jX.hY = this.jX.ir ^ this.jX.hY;
        this.jX.in = this.jX.hY ^ this.jX.in;
        this.jX.in &= this.jX.gm ^ -1;
        // jr and je both start as ir AND NOT gK; je is then XORed with ic while jr keeps that
        // starting value.
        this.jX.jr = this.jX.ir & (this.jX.gK ^ -1);
        this.jX.je = this.jX.ir & (this.jX.gK ^ -1);
        this.jX.je = this.jX.ic ^ this.jX.je;
        this.jX.hp = this.jX.ir ^ this.jX.hp;
        // gw = (ho AND NOT hp) ^ je is added to in, which was already masked by ~gm; hp is then
        // replaced by ho & hp.
        this.jX.gw = this.jX.ho & (this.jX.hp ^ -1);
        this.jX.gw = this.jX.je ^ this.jX.gw;
        this.jX.in = this.jX.gw ^ this.jX.in;
        this.jX.hp = this.jX.ho & this.jX.hp;
        // gS AND NOT gK is loaded into gw twice, once to combine with ic into it and once as the
        // base for ho AND NOT gw, because the first use overwrites gw.
        this.jX.gw = this.jX.gS & (this.jX.gK ^ -1);
        this.jX.gw = this.jX.ic ^ this.jX.gw;
        this.jX.it = this.jX.gw ^ this.jX.it;
        this.jX.it &= this.jX.gm ^ -1;
        this.jX.gw = this.jX.gS & (this.jX.gK ^ -1);
        this.jX.gw = this.jX.ho & (this.jX.gw ^ -1);
        // je = ic ^ (gK | gS) and iJ = je | ho are the last values stored, so iJ ends 1 wherever
        // ho is 1.
        this.jX.je = this.jX.gK | this.jX.gS;
        this.jX.je = this.jX.ic ^ this.jX.je;
        this.jX.iJ = this.jX.je | this.jX.ho;
    }
}
