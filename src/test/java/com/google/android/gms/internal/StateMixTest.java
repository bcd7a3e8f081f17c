package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// One step of f$g and of f$h on a known state; the expected values follow the statements that last write each field.
public class StateMixTest {
    @Test
    public void gStepMixesTheFieldsAsItsStatementsSay() {
        f state = new f();
        state.ji = 0x0F0F;
        state.iw = 0x3C3C;
        state.gR = 0x00FF;
        state.iL = 0x5555;
        state.ho = 0x1234;
        state.gY = 0x7777;
        state.gQ = 0x0FF0;
        new f$g(state).b(null, null);
        // iw = iw & ~gR; iw = ji ^ iw; iL = iw ^ iL; ho = iL ^ ho; later iy = gQ & ho and hx = ho ^ gY.
        int ho = 0x0F0F ^ (0x3C3C & ~0x00FF) ^ 0x5555 ^ 0x1234;
        assertEquals(ho ^ 0x7777, state.hx);
        assertEquals(0x0FF0 & ho, state.iy);
    }

    @Test
    public void hStepMixesTheFieldsAsItsStatementsSay() {
        f state = new f();
        state.it = 0x0102;
        state.gl = 0x3000;
        state.hZ = 0x00F0;
        state.gR = 0x0008;
        state.jf = 0x4444;
        state.ib = 0x1111;
        state.gt = 0x7F7F;
        state.iU = 0x0A0A;
        state.ha = 0x6006;
        new f$h(state).b(null, null);
        // it |= gl; it ^= hZ; it |= gR; it ^= jf; ib ^= it; ib &= gt; ib ^= iU; ha ^= ib.
        int it = (((0x0102 | 0x3000) ^ 0x00F0) | 0x0008) ^ 0x4444;
        assertEquals(0x6006 ^ (((0x1111 ^ it) & 0x7F7F) ^ 0x0A0A), state.ha);
    }
}
