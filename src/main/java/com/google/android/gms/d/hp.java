/*
 * Advances the state held in one hk object by a single pass of a straight-line circuit built only
 * from AND, OR, XOR and NOT. The hp wrapper keeps the hk reference it was given at construction,
 * and each call to a(byte[], byte[]) reads that object's fields, computes intermediate values and
 * writes the results back into the same fields in place. Many fields are first read as inputs,
 * then overwritten as scratch values, and finally receive a new value folded by XOR with their
 * earlier contents, so the exact order of the assignments defines the result. Because every
 * operator is bitwise, each bit position across all fields is computed independently of every
 * other bit position.
 */
package com.google.android.gms.d;

/**
 * Holds no state of its own beyond the shared hk reference, so two hp instances built over the
 * same hk object mutate the same fields, and each call sees whatever the previous call on that
 * object left behind.
 */
final class hp implements hm {
    /**
     * Assigned once in the constructor and never reassigned; updates go into the referenced object
     * itself, so any other code holding the same hk reference observes every change made by a().
     */
    final hk a;

    /**
     * Stores the argument without checking it; a null argument is accepted here and only fails
     * with a NullPointerException when a() first reads a field through it.
     */
    hp(hk bitsliceState) {
        this.a = bitsliceState;
    }

    // Updates the state fields through a fixed network of boolean gates; the array arguments are not read.
    @Override // com.google.android.gms.d.hm
    public void a(byte[] input, byte[] output) {
        // Every read and write below goes through this alias, so the whole method touches only
        // fields of the one hk object and keeps no locals between statements.
        hk bitsliceState = this.a;
        // These three steps compute aN = ((aR ^ aN) & ~br) ^ C using the incoming br, which is
        // itself replaced further down; with aR = 1, aN = 0, br = 0, C = 1 the result is (1 & 1) ^
        // 1 = 0, while br = 1 masks the XOR term away and leaves aN equal to C.
        bitsliceState.aN = bitsliceState.aR ^ bitsliceState.aN;
        bitsliceState.aN = (~bitsliceState.br) & bitsliceState.aN;
        bitsliceState.aN ^= bitsliceState.C;
        // ao becomes cv ^ (bt & ~(aN ^ ao)); with aN = 1, ao = 0, bt = 1 and cv = 0 that is 0 ^ (1
        // & 0) = 0, so the following XOR leaves U unchanged in that bit.
        bitsliceState.ao = bitsliceState.aN ^ bitsliceState.ao;
        bitsliceState.ao = bitsliceState.bt & (~bitsliceState.ao);
        bitsliceState.ao = bitsliceState.cv ^ bitsliceState.ao;
        // First field folded with its own prior value; the new U feeds most of the following
        // block, so moving any reader of U above this line would silently feed it the previous U
        // instead.
        bitsliceState.U = bitsliceState.ao ^ bitsliceState.U;
        // ao is free again once U has absorbed it and is reused as scratch for U & ~ci; the same
        // pattern of consume-then-reuse repeats for many fields below.
        bitsliceState.ao = (~bitsliceState.ci) & bitsliceState.U;
        bitsliceState.cv = bitsliceState.ao & bitsliceState.M;
        bitsliceState.bt = bitsliceState.M & (~bitsliceState.U);
        bitsliceState.aN = bitsliceState.U & bitsliceState.M;
        // Because C is U & ci, aR = ~C & ci reduces to ci & ~U: with U = 1, ci = 1 it gives C = 1
        // and aR = 0, and with U = 0, ci = 1 it gives C = 0 and aR = 1.
        bitsliceState.C = bitsliceState.U & bitsliceState.ci;
        bitsliceState.aR = (~bitsliceState.C) & bitsliceState.ci;
        bitsliceState.bB = bitsliceState.C ^ bitsliceState.bB;
        bitsliceState.aN = bitsliceState.C ^ bitsliceState.aN;
        // H captures ay & aN before aN is widened by the OR on the next line; swapping the two
        // would give ay & (aN | ay), which is just ay and drops aN's influence on H.
        bitsliceState.H = bitsliceState.ay & bitsliceState.aN;
        bitsliceState.aN |= bitsliceState.ay;
        bitsliceState.cD = bitsliceState.M & bitsliceState.C;
        bitsliceState.cD = bitsliceState.U ^ bitsliceState.cD;
        bitsliceState.cD |= bitsliceState.ay;
        // cr still holds its incoming value here and is consumed before being overwritten with U |
        // ci a few steps later, so this use must stay ahead of that reassignment.
        bitsliceState.cr = bitsliceState.C ^ bitsliceState.cr;
        bitsliceState.aw = bitsliceState.ay & bitsliceState.cr;
        bitsliceState.aw = bitsliceState.bB ^ bitsliceState.aw;
        bitsliceState.aH = bitsliceState.cr | bitsliceState.ay;
        bitsliceState.aH = bitsliceState.bB ^ bitsliceState.aH;
        bitsliceState.ag = bitsliceState.U ^ bitsliceState.ag;
        bitsliceState.ag = bitsliceState.ay & bitsliceState.ag;
        bitsliceState.ag ^= bitsliceState.cr;
        // Reads the incoming E; E is only folded with a new value much later, so every mask by ~E
        // in this first block uses the value from before the call.
        bitsliceState.ag &= (~bitsliceState.E);
        bitsliceState.cr = bitsliceState.U | bitsliceState.ci;
        bitsliceState.bB = bitsliceState.M & (~bitsliceState.cr);
        bitsliceState.bB = bitsliceState.ci ^ bitsliceState.bB;
        bitsliceState.bB = bitsliceState.ay & bitsliceState.bB;
        bitsliceState.cF = bitsliceState.M & bitsliceState.cr;
        bitsliceState.cF = bitsliceState.aR ^ bitsliceState.cF;
        bitsliceState.aQ = bitsliceState.ay | bitsliceState.cF;
        bitsliceState.aQ = bitsliceState.bp ^ bitsliceState.aQ;
        bitsliceState.bB = bitsliceState.cF ^ bitsliceState.bB;
        bitsliceState.bB = (~bitsliceState.E) & bitsliceState.bB;
        // Recomputes M & cr, which equals the value produced a few steps earlier because neither M
        // nor cr has changed in between; it is needed again because cF was overwritten meanwhile.
        bitsliceState.cF = bitsliceState.M & bitsliceState.cr;
        // Since cr was U | ci, clearing the ci bits leaves cr = U & ~ci; with U = 1, ci = 0 it
        // stays 1, and with U = 1, ci = 1 it becomes 0.
        bitsliceState.cr &= (~bitsliceState.ci);
        bitsliceState.cF = bitsliceState.cr ^ bitsliceState.cF;
        bitsliceState.cF = bitsliceState.ay | bitsliceState.cF;
        bitsliceState.bp = bitsliceState.M & (~bitsliceState.cr);
        bitsliceState.bp = bitsliceState.ao ^ bitsliceState.bp;
        bitsliceState.bp = (~bitsliceState.ay) & bitsliceState.bp;
        // aV = ~U & ci, which has the same value as aR computed above; g is then folded with it,
        // so g's new value depends on its own previous bits.
        bitsliceState.aV = (~bitsliceState.U) & bitsliceState.ci;
        bitsliceState.g = bitsliceState.aV ^ bitsliceState.g;
        bitsliceState.av = (~bitsliceState.ay) & bitsliceState.g;
        bitsliceState.av = bitsliceState.bt ^ bitsliceState.av;
        bitsliceState.av = bitsliceState.E | bitsliceState.av;
        bitsliceState.av = bitsliceState.aQ ^ bitsliceState.av;
        bitsliceState.aQ = (~bitsliceState.ay) & bitsliceState.g;
        bitsliceState.aQ = bitsliceState.U ^ bitsliceState.aQ;
        bitsliceState.aQ = bitsliceState.E | bitsliceState.aQ;
        bitsliceState.bt = bitsliceState.M & bitsliceState.aV;
        bitsliceState.bt = bitsliceState.cr ^ bitsliceState.bt;
        bitsliceState.bp = bitsliceState.bt ^ bitsliceState.bp;
        bitsliceState.bp = bitsliceState.E | bitsliceState.bp;
        // cr becomes U ^ ci and keeps that stored value through the next large block even after ci
        // itself is folded with a new value, because it is a stored result rather than a live
        // expression.
        bitsliceState.cr = bitsliceState.U ^ bitsliceState.ci;
        bitsliceState.cv = bitsliceState.cr ^ bitsliceState.cv;
        bitsliceState.cD = bitsliceState.cv ^ bitsliceState.cD;
        bitsliceState.ag = bitsliceState.cD ^ bitsliceState.ag;
        bitsliceState.cD = bitsliceState.M & (~bitsliceState.cr);
        bitsliceState.cD = bitsliceState.aR ^ bitsliceState.cD;
        bitsliceState.cF = bitsliceState.cD ^ bitsliceState.cF;
        bitsliceState.bp = bitsliceState.cF ^ bitsliceState.bp;
        bitsliceState.cF = bitsliceState.M & (~bitsliceState.cr);
        bitsliceState.cF = bitsliceState.ao ^ bitsliceState.cF;
        bitsliceState.cF = bitsliceState.ay & bitsliceState.cF;
        bitsliceState.cF = bitsliceState.g ^ bitsliceState.cF;
        bitsliceState.cF = (~bitsliceState.E) & bitsliceState.cF;
        bitsliceState.cF = bitsliceState.aw ^ bitsliceState.cF;
        // Combines the chain built on aw and cF under the mask ac; ac is read with its incoming
        // value here and only folded with a new value much further down.
        bitsliceState.cF = bitsliceState.ac & (~bitsliceState.cF);
        bitsliceState.aw = bitsliceState.M & bitsliceState.cr;
        bitsliceState.aw = bitsliceState.ao ^ bitsliceState.aw;
        bitsliceState.aw = (~bitsliceState.ay) & bitsliceState.aw;
        bitsliceState.aw = bitsliceState.C ^ bitsliceState.aw;
        bitsliceState.aw = (~bitsliceState.E) & bitsliceState.aw;
        bitsliceState.aw = bitsliceState.aH ^ bitsliceState.aw;
        bitsliceState.aw &= bitsliceState.ac;
        bitsliceState.aw = bitsliceState.bp ^ bitsliceState.aw;
        // bz is folded with the value accumulated through aw; the rows that follow read the new
        // bz, so this line must precede them.
        bitsliceState.bz = bitsliceState.aw ^ bitsliceState.bz;
        // Reads the incoming bN before XOR with the incoming aa; aa is read there before it is
        // overwritten on the next line, so the two lines cannot be swapped.
        bitsliceState.bN &= bitsliceState.bz;
        bitsliceState.bN = bitsliceState.aa ^ bitsliceState.bN;
        bitsliceState.aa = bitsliceState.bz & bitsliceState.bw;
        bitsliceState.aa = bitsliceState.aM ^ bitsliceState.aa;
        // Uses the incoming X and i; X is then rebuilt as ai ^ (cf & (i ^ (bz & X))) ^ M, and i is
        // only overwritten after this read.
        bitsliceState.X = bitsliceState.bz & bitsliceState.X;
        bitsliceState.X = bitsliceState.i ^ bitsliceState.X;
        bitsliceState.X &= bitsliceState.cf;
        bitsliceState.ai = bitsliceState.bz | bitsliceState.ai;
        bitsliceState.ai = bitsliceState.bw ^ bitsliceState.ai;
        bitsliceState.X = bitsliceState.ai ^ bitsliceState.X;
        bitsliceState.X ^= bitsliceState.M;
        // Derives a family of two-input combinations of the new X with am; with X = 1, am = 0 the
        // results are ai = 0, bw = 0, i = 1, aw = 1, bp = 1, aH = 0, and aM equals o.
        bitsliceState.ai = bitsliceState.X & bitsliceState.am;
        bitsliceState.bw = (~bitsliceState.ai) & bitsliceState.am;
        bitsliceState.i = (~bitsliceState.am) & bitsliceState.X;
        bitsliceState.aM = bitsliceState.o & bitsliceState.X;
        bitsliceState.aw = bitsliceState.X ^ bitsliceState.am;
        bitsliceState.bp = bitsliceState.am | bitsliceState.X;
        bitsliceState.aH = (~bitsliceState.X) & bitsliceState.am;
        // by is rebuilt from its own previous value masked by bz, combined with d and cf, and
        // folded into y; the new y then drives the rows that follow.
        bitsliceState.by = bitsliceState.bz & (~bitsliceState.by);
        bitsliceState.by = bitsliceState.d ^ bitsliceState.by;
        bitsliceState.by = bitsliceState.cf & (~bitsliceState.by);
        bitsliceState.by = bitsliceState.bN ^ bitsliceState.by;
        bitsliceState.y = bitsliceState.by ^ bitsliceState.y;
        // The pair reduces to by = y & ~aI, because aI ^ (y | aI) clears exactly the bits set in
        // aI; with y = 1, aI = 0 this gives 1, and with y = 1, aI = 1 it gives 0.
        bitsliceState.by = bitsliceState.y | bitsliceState.aI;
        bitsliceState.by = bitsliceState.aI ^ bitsliceState.by;
        bitsliceState.by = (~bitsliceState.S) & bitsliceState.by;
        // bN is overwritten with the complement of the new y, replacing the value that was
        // combined with bz above.
        bitsliceState.bN = ~bitsliceState.y;
        bitsliceState.d = (~bitsliceState.y) & bitsliceState.aI;
        bitsliceState.d = bitsliceState.S | bitsliceState.d;
        bitsliceState.ao = bitsliceState.aI ^ bitsliceState.y;
        bitsliceState.g = bitsliceState.S & bitsliceState.ao;
        bitsliceState.cD = bitsliceState.y | bitsliceState.aI;
        bitsliceState.bU = bitsliceState.bU & bitsliceState.bz;
        bitsliceState.bU = bitsliceState.cm ^ bitsliceState.bU;
        bitsliceState.bU = bitsliceState.cf & (~bitsliceState.bU);
        bitsliceState.an = bitsliceState.bz & (~bitsliceState.an);
        bitsliceState.an = bitsliceState.r ^ bitsliceState.an;
        bitsliceState.bU = bitsliceState.an ^ bitsliceState.bU;
        bitsliceState.aP = bitsliceState.bU ^ bitsliceState.aP;
        bitsliceState.bU = bitsliceState.aP & (~bitsliceState.bs);
        bitsliceState.an = bitsliceState.aP & (~bitsliceState.bs);
        // Same shape as the rows on bU and an just above: mask by bz, XOR a partner, AND-NOT with
        // cf, XOR a further term, then fold into Q; the complement of the new Q is kept in aa.
        bitsliceState.bQ = bitsliceState.bQ & bitsliceState.bz;
        bitsliceState.bQ = bitsliceState.cj ^ bitsliceState.bQ;
        bitsliceState.bQ = bitsliceState.cf & (~bitsliceState.bQ);
        bitsliceState.bQ = bitsliceState.aa ^ bitsliceState.bQ;
        bitsliceState.Q = bitsliceState.bQ ^ bitsliceState.Q;
        bitsliceState.bQ = (~bitsliceState.Q) & bitsliceState.bu;
        bitsliceState.aa = ~bitsliceState.Q;
        // cr still holds U ^ ci from before ci's later update, and M is still the incoming value,
        // so cj is built from the same operands as the earlier rows on M & ~cr.
        bitsliceState.cj = bitsliceState.M & (~bitsliceState.cr);
        bitsliceState.cj = bitsliceState.ci ^ bitsliceState.cj;
        bitsliceState.cj |= bitsliceState.ay;
        bitsliceState.cj = bitsliceState.bt ^ bitsliceState.cj;
        bitsliceState.bB = bitsliceState.cj ^ bitsliceState.bB;
        bitsliceState.cF = bitsliceState.bB ^ bitsliceState.cF;
        // br is folded here after the incoming br was already read at the very top; a second fold
        // further down changes br again, so br gets two new values per call.
        bitsliceState.br = bitsliceState.cF ^ bitsliceState.br;
        // A group of rows each combine br with a partner field and mask with aT or aF; several
        // partners (aK, bv, a, bI, bM, R, cy, ch) are read here with their incoming values and are
        // only reused as scratch further down, so these rows must stay ahead of those
        // reassignments.
        bitsliceState.cB = (~bitsliceState.br) & bitsliceState.cB;
        bitsliceState.cB = bitsliceState.cx ^ bitsliceState.cB;
        bitsliceState.cx = bitsliceState.br | bitsliceState.aK;
        bitsliceState.cx = bitsliceState.bv ^ bitsliceState.cx;
        bitsliceState.cx = bitsliceState.aT & (~bitsliceState.cx);
        bitsliceState.cx = bitsliceState.a ^ bitsliceState.cx;
        bitsliceState.cx |= bitsliceState.aF;
        bitsliceState.aS = (~bitsliceState.br) & bitsliceState.aS;
        bitsliceState.aS = bitsliceState.bI ^ bitsliceState.aS;
        bitsliceState.aS = bitsliceState.aT & (~bitsliceState.aS);
        bitsliceState.bM = bitsliceState.br & (~bitsliceState.bM);
        bitsliceState.bM = bitsliceState.ch ^ bitsliceState.bM;
        bitsliceState.bI = (~bitsliceState.br) & bitsliceState.aK;
        bitsliceState.bI = bitsliceState.ch ^ bitsliceState.bI;
        bitsliceState.aO = bitsliceState.br | bitsliceState.aO;
        bitsliceState.aO = bitsliceState.cy ^ bitsliceState.aO;
        bitsliceState.aO = bitsliceState.aT & (~bitsliceState.aO);
        bitsliceState.aO = bitsliceState.bM ^ bitsliceState.aO;
        bitsliceState.W = bitsliceState.br | bitsliceState.W;
        bitsliceState.W = bitsliceState.R ^ bitsliceState.W;
        bitsliceState.W &= bitsliceState.aT;
        bitsliceState.W = bitsliceState.bI ^ bitsliceState.W;
        bitsliceState.W |= bitsliceState.aF;
        bitsliceState.W = bitsliceState.aO ^ bitsliceState.W;
        // bC is folded with the result of the br group; everything through the end of this block
        // combines the new bC with X, am, o, ai, i, bp and aH.
        bitsliceState.bC = bitsliceState.W ^ bitsliceState.bC;
        bitsliceState.W = bitsliceState.bC & (~bitsliceState.X);
        bitsliceState.W = bitsliceState.aH ^ bitsliceState.W;
        bitsliceState.W = bitsliceState.o & bitsliceState.W;
        bitsliceState.aO = bitsliceState.bC & (~bitsliceState.X);
        bitsliceState.aO = bitsliceState.X ^ bitsliceState.aO;
        bitsliceState.W = bitsliceState.aO ^ bitsliceState.W;
        bitsliceState.bI = bitsliceState.bC & bitsliceState.ai;
        bitsliceState.bI = bitsliceState.aw ^ bitsliceState.bI;
        bitsliceState.aM = bitsliceState.bI ^ bitsliceState.aM;
        bitsliceState.R = bitsliceState.bC & (~bitsliceState.ai);
        bitsliceState.bM = (~bitsliceState.o) & bitsliceState.R;
        bitsliceState.bM = bitsliceState.bI ^ bitsliceState.bM;
        bitsliceState.R = bitsliceState.o | bitsliceState.R;
        bitsliceState.R = bitsliceState.aO ^ bitsliceState.R;
        bitsliceState.aO = bitsliceState.bC & (~bitsliceState.bp);
        bitsliceState.aO = bitsliceState.bp ^ bitsliceState.aO;
        bitsliceState.aO |= bitsliceState.o;
        bitsliceState.bI = bitsliceState.bC & bitsliceState.bp;
        bitsliceState.bI = bitsliceState.i ^ bitsliceState.bI;
        bitsliceState.cy = bitsliceState.bC & bitsliceState.X;
        bitsliceState.cy = bitsliceState.aw ^ bitsliceState.cy;
        bitsliceState.aw = bitsliceState.bC & (~bitsliceState.am);
        // aw = am ^ (bC & ~am) reduces to am | bC: with am = 1 the result is 1 regardless of bC,
        // and with am = 0 it equals bC.
        bitsliceState.aw = bitsliceState.am ^ bitsliceState.aw;
        bitsliceState.ch = bitsliceState.bC & (~bitsliceState.am);
        bitsliceState.ch = bitsliceState.ch & (~bitsliceState.o);
        bitsliceState.ch = bitsliceState.aw ^ bitsliceState.ch;
        bitsliceState.aw = bitsliceState.bC & bitsliceState.ai;
        bitsliceState.a = bitsliceState.bC & bitsliceState.aH;
        bitsliceState.a = bitsliceState.am ^ bitsliceState.a;
        bitsliceState.bv = bitsliceState.bC & (~bitsliceState.ai);
        bitsliceState.bv = bitsliceState.aH ^ bitsliceState.bv;
        bitsliceState.cF = bitsliceState.bC & bitsliceState.i;
        bitsliceState.bB = bitsliceState.bC & bitsliceState.am;
        bitsliceState.bB = bitsliceState.i ^ bitsliceState.bB;
        bitsliceState.bB = (~bitsliceState.o) & bitsliceState.bB;
        bitsliceState.bB = bitsliceState.cy ^ bitsliceState.bB;
        bitsliceState.cy = bitsliceState.X ^ bitsliceState.bC;
        bitsliceState.cy = bitsliceState.cy ^ bitsliceState.o;
        // bw still holds am & ~X from the earlier X block; XOR with bC and an AND-NOT under o give
        // the new bw.
        bitsliceState.bw = bitsliceState.bw ^ bitsliceState.bC;
        bitsliceState.bw = bitsliceState.o & (~bitsliceState.bw);
        bitsliceState.bw = bitsliceState.aw ^ bitsliceState.bw;
        bitsliceState.bp = bitsliceState.bC & (~bitsliceState.bp);
        bitsliceState.bp = bitsliceState.o | bitsliceState.bp;
        bitsliceState.bp = bitsliceState.a ^ bitsliceState.bp;
        // ai still holds X & am here; it is rebuilt as aw ^ (o & (am ^ (bC & ai))) and aw is the
        // bC & ai computed just above.
        bitsliceState.ai = bitsliceState.bC & bitsliceState.ai;
        bitsliceState.ai = bitsliceState.am ^ bitsliceState.ai;
        bitsliceState.ai &= bitsliceState.o;
        bitsliceState.ai = bitsliceState.aw ^ bitsliceState.ai;
        // aK is folded with the new br, and aS, built earlier under the br mask, absorbs it; aK is
        // then reused as scratch and finally set to the complement of the updated ci.
        bitsliceState.aK = bitsliceState.aK ^ bitsliceState.br;
        bitsliceState.aS = bitsliceState.aK ^ bitsliceState.aS;
        bitsliceState.aK = bitsliceState.br | bitsliceState.cz;
        bitsliceState.aK = bitsliceState.s ^ bitsliceState.aK;
        bitsliceState.bL = bitsliceState.aK ^ bitsliceState.bL;
        bitsliceState.bL = (~bitsliceState.aF) & bitsliceState.bL;
        bitsliceState.aK = (~bitsliceState.br) & bitsliceState.cA;
        bitsliceState.aK = bitsliceState.cC ^ bitsliceState.aK;
        bitsliceState.ci = bitsliceState.aK ^ bitsliceState.ci;
        bitsliceState.aK = ~bitsliceState.ci;
        // s reads aJ with its incoming value, before aJ is rebuilt and replaced by the complement
        // of the new bT further below.
        bitsliceState.s = bitsliceState.aJ & bitsliceState.br;
        bitsliceState.s = bitsliceState.af ^ bitsliceState.s;
        bitsliceState.I = bitsliceState.s ^ bitsliceState.I;
        bitsliceState.s = (~bitsliceState.bu) & bitsliceState.I;
        bitsliceState.a = (~bitsliceState.I) & bitsliceState.bu;
        bitsliceState.i = bitsliceState.I & bitsliceState.bu;
        bitsliceState.cj = (~bitsliceState.i) & bitsliceState.bu;
        bitsliceState.bt = bitsliceState.I ^ bitsliceState.bu;
        bitsliceState.r = bitsliceState.bt & bitsliceState.Q;
        bitsliceState.cm = ~bitsliceState.I;
        bitsliceState.aR = bitsliceState.I | bitsliceState.bu;
        bitsliceState.cv = (~bitsliceState.bu) & bitsliceState.aR;
        bitsliceState.cb = bitsliceState.br | bitsliceState.cb;
        bitsliceState.cb = bitsliceState.bk ^ bitsliceState.cb;
        bitsliceState.cb = bitsliceState.cb & bitsliceState.aT;
        // cA and be follow the same mask-and-XOR shape as the br group; be is folded, then cA and
        // cC capture be combined with bs and aP for use much further down.
        bitsliceState.cA = bitsliceState.br & (~bitsliceState.cA);
        bitsliceState.cA = bitsliceState.cC ^ bitsliceState.cA;
        bitsliceState.be = bitsliceState.cA ^ bitsliceState.be;
        bitsliceState.cA = bitsliceState.be & bitsliceState.bs;
        bitsliceState.cC = (~bitsliceState.aP) & bitsliceState.be;
        // ck and bO feed bL, which is folded into u; u then stays unchanged until it is combined
        // with m below.
        bitsliceState.ck = bitsliceState.br | bitsliceState.ck;
        bitsliceState.ck = bitsliceState.cg ^ bitsliceState.ck;
        bitsliceState.bO = bitsliceState.ck ^ bitsliceState.bO;
        bitsliceState.bL = bitsliceState.bO ^ bitsliceState.bL;
        bitsliceState.u = bitsliceState.bL ^ bitsliceState.u;
        // t is chained through br, cz, aT, cB, aF and aS before being folded into bF, and then
        // reused as scratch for bF & y.
        bitsliceState.t = bitsliceState.t & bitsliceState.br;
        bitsliceState.t = bitsliceState.cz ^ bitsliceState.t;
        bitsliceState.t = bitsliceState.aT & (~bitsliceState.t);
        bitsliceState.t = bitsliceState.cB ^ bitsliceState.t;
        bitsliceState.t = bitsliceState.t & (~bitsliceState.aF);
        bitsliceState.t = bitsliceState.aS ^ bitsliceState.t;
        bitsliceState.bF = bitsliceState.t ^ bitsliceState.bF;
        bitsliceState.t = bitsliceState.bF & bitsliceState.y;
        bitsliceState.cg = (~bitsliceState.br) & bitsliceState.cg;
        bitsliceState.cg = bitsliceState.as ^ bitsliceState.cg;
        bitsliceState.cb = bitsliceState.cg ^ bitsliceState.cb;
        bitsliceState.cx = bitsliceState.cb ^ bitsliceState.cx;
        // U here still holds the value folded in near the top; U is overwritten a few rows later,
        // so this XOR must stay above that reassignment.
        bitsliceState.cx = bitsliceState.cx ^ bitsliceState.U;
        bitsliceState.cb = bitsliceState.cx | bitsliceState.S;
        bitsliceState.cg = bitsliceState.cx & bitsliceState.S;
        bitsliceState.as = ~bitsliceState.cx;
        bitsliceState.aJ = bitsliceState.br | bitsliceState.aJ;
        bitsliceState.aJ = bitsliceState.af ^ bitsliceState.aJ;
        bitsliceState.bT = bitsliceState.aJ ^ bitsliceState.bT;
        bitsliceState.aJ = ~bitsliceState.bT;
        // Builds the value that is folded into j; because C here is still U & ci from the top of
        // the method, this chain must run before C is reassigned from j and aL.
        bitsliceState.cr = bitsliceState.M & bitsliceState.cr;
        bitsliceState.cr = bitsliceState.aV ^ bitsliceState.cr;
        bitsliceState.cr &= bitsliceState.ay;
        bitsliceState.U = bitsliceState.M & (~bitsliceState.U);
        bitsliceState.U = bitsliceState.C ^ bitsliceState.U;
        bitsliceState.cr = bitsliceState.U ^ bitsliceState.cr;
        bitsliceState.cr = bitsliceState.E | bitsliceState.cr;
        bitsliceState.H = bitsliceState.U ^ bitsliceState.H;
        bitsliceState.cr = bitsliceState.H ^ bitsliceState.cr;
        bitsliceState.cr = bitsliceState.ac & (~bitsliceState.cr);
        bitsliceState.cr = bitsliceState.ag ^ bitsliceState.cr;
        bitsliceState.j = bitsliceState.cr ^ bitsliceState.j;
        // With cr = j | aL, H = cr & bi and cr = bi & ~cr split the new j, aL pair by bi before cr
        // is rebuilt with bl.
        bitsliceState.cr = bitsliceState.j | bitsliceState.aL;
        bitsliceState.ag = bitsliceState.bl | bitsliceState.cr;
        bitsliceState.ag = bitsliceState.j ^ bitsliceState.ag;
        bitsliceState.H = bitsliceState.cr & bitsliceState.bi;
        bitsliceState.cr = bitsliceState.bi & (~bitsliceState.cr);
        bitsliceState.cr = bitsliceState.ag ^ bitsliceState.cr;
        // ag = ~j & aL, so C = ~ag & aL reduces to aL & j: with aL = 1, j = 1 it gives ag = 0 and
        // C = 1, and with aL = 1, j = 0 it gives ag = 1 and C = 0.
        bitsliceState.ag = (~bitsliceState.j) & bitsliceState.aL;
        bitsliceState.C = (~bitsliceState.ag) & bitsliceState.aL;
        bitsliceState.bD = bitsliceState.ag ^ bitsliceState.bD;
        bitsliceState.bD = bitsliceState.bD & (~bitsliceState.bi);
        bitsliceState.bD = bitsliceState.cc ^ bitsliceState.bD;
        bitsliceState.bo = bitsliceState.ag ^ bitsliceState.bo;
        // M is overwritten with j & ~aL, so every earlier use of the incoming M must stay above
        // this line; C = aL | M below then reduces to aL | j.
        bitsliceState.M = (~bitsliceState.aL) & bitsliceState.j;
        bitsliceState.ay = (~bitsliceState.M) & bitsliceState.bi;
        bitsliceState.ay = bitsliceState.bo ^ bitsliceState.ay;
        bitsliceState.J = bitsliceState.ay ^ bitsliceState.J;
        bitsliceState.bX = bitsliceState.M ^ bitsliceState.bX;
        bitsliceState.bX = (~bitsliceState.bX) & bitsliceState.bi;
        bitsliceState.bX = bitsliceState.C ^ bitsliceState.bX;
        bitsliceState.bX = (~bitsliceState.bX) & bitsliceState.bE;
        bitsliceState.C = bitsliceState.aL | bitsliceState.M;
        bitsliceState.ay = bitsliceState.j ^ bitsliceState.aL;
        // bo = ay ^ (~bl & ay) reduces to ay & bl, which is then masked by bi and combined with
        // cc, bE, cr and al.
        bitsliceState.bo = (~bitsliceState.bl) & bitsliceState.ay;
        bitsliceState.bo = bitsliceState.ay ^ bitsliceState.bo;
        bitsliceState.bo &= bitsliceState.bi;
        bitsliceState.bo = bitsliceState.cc ^ bitsliceState.bo;
        bitsliceState.bo = (~bitsliceState.bo) & bitsliceState.bE;
        bitsliceState.bo = bitsliceState.cr ^ bitsliceState.bo;
        bitsliceState.bo = bitsliceState.al | bitsliceState.bo;
        bitsliceState.bf = bitsliceState.ay ^ bitsliceState.bf;
        bitsliceState.cr = (~bitsliceState.bi) & bitsliceState.bf;
        bitsliceState.cr = bitsliceState.bf ^ bitsliceState.cr;
        bitsliceState.cc = bitsliceState.bf & bitsliceState.bi;
        bitsliceState.bf = (~bitsliceState.bf) & bitsliceState.bi;
        bitsliceState.bf = bitsliceState.ag ^ bitsliceState.bf;
        bitsliceState.ag = bitsliceState.bl | bitsliceState.ay;
        bitsliceState.ag = bitsliceState.M ^ bitsliceState.ag;
        bitsliceState.ag = (~bitsliceState.ag) & bitsliceState.bi;
        bitsliceState.M = bitsliceState.ay ^ bitsliceState.bl;
        bitsliceState.H = bitsliceState.M ^ bitsliceState.H;
        bitsliceState.bX = bitsliceState.H ^ bitsliceState.bX;
        bitsliceState.bo = bitsliceState.bX ^ bitsliceState.bo;
        // A is folded with the bo chain and drives the following block of combinations with I, bu,
        // Q, bF, bb, cj and aR.
        bitsliceState.A = bitsliceState.bo ^ bitsliceState.A;
        bitsliceState.bo = (~bitsliceState.A) & bitsliceState.bF;
        bitsliceState.H = bitsliceState.A & bitsliceState.aR;
        bitsliceState.M = bitsliceState.A & bitsliceState.s;
        bitsliceState.M = bitsliceState.cv ^ bitsliceState.M;
        bitsliceState.aV = bitsliceState.A & bitsliceState.I;
        bitsliceState.aV = bitsliceState.bt ^ bitsliceState.aV;
        bitsliceState.aV &= bitsliceState.Q;
        bitsliceState.af = bitsliceState.A ^ bitsliceState.bF;
        bitsliceState.aS = bitsliceState.A & bitsliceState.bu;
        bitsliceState.aS = bitsliceState.I ^ bitsliceState.aS;
        bitsliceState.cB = bitsliceState.aS & (~bitsliceState.Q);
        bitsliceState.cz = (~bitsliceState.I) & bitsliceState.A;
        bitsliceState.cz = bitsliceState.s ^ bitsliceState.cz;
        bitsliceState.cz = bitsliceState.cz & (~bitsliceState.Q);
        bitsliceState.cv = (~bitsliceState.cv) & bitsliceState.A;
        bitsliceState.cv = bitsliceState.a ^ bitsliceState.cv;
        bitsliceState.cv = bitsliceState.cv & (~bitsliceState.Q);
        bitsliceState.s = (~bitsliceState.i) & bitsliceState.A;
        bitsliceState.s = bitsliceState.aR ^ bitsliceState.s;
        bitsliceState.bL = bitsliceState.A & bitsliceState.bu;
        bitsliceState.cB = bitsliceState.bL ^ bitsliceState.cB;
        bitsliceState.bL = (~bitsliceState.cj) & bitsliceState.A;
        bitsliceState.bL = bitsliceState.bt ^ bitsliceState.bL;
        bitsliceState.bO = bitsliceState.Q | bitsliceState.bL;
        bitsliceState.ck = (~bitsliceState.I) & bitsliceState.A;
        bitsliceState.ck = bitsliceState.bu ^ bitsliceState.ck;
        bitsliceState.bk = bitsliceState.Q | bitsliceState.ck;
        bitsliceState.ck = bitsliceState.Q | bitsliceState.ck;
        bitsliceState.a = bitsliceState.a & bitsliceState.A;
        bitsliceState.a = bitsliceState.Q | bitsliceState.a;
        // Splits the new A against bF and bb; with A = 1, bF = 0, bb = 1: ct = 0, at = 0, ba = 0,
        // bx = 1, aX = 1, bJ = 1, and bR and bY both become 1.
        bitsliceState.ct = bitsliceState.A & bitsliceState.bF;
        bitsliceState.at = (~bitsliceState.ct) & bitsliceState.bF;
        bitsliceState.ba = bitsliceState.bb & bitsliceState.ct;
        bitsliceState.bx = bitsliceState.A | bitsliceState.bF;
        bitsliceState.aX = bitsliceState.bx & (~bitsliceState.bF);
        bitsliceState.bJ = (~bitsliceState.bF) & bitsliceState.A;
        bitsliceState.bR = bitsliceState.bb & bitsliceState.bJ;
        bitsliceState.bY = bitsliceState.bb & bitsliceState.bJ;
        bitsliceState.ca = bitsliceState.A & (~bitsliceState.cj);
        bitsliceState.ca = bitsliceState.aR ^ bitsliceState.ca;
        bitsliceState.a = bitsliceState.ca ^ bitsliceState.a;
        bitsliceState.bO = bitsliceState.ca ^ bitsliceState.bO;
        // ca = aR ^ (~aR & A) reduces to aR | A; it is then widened by Q and XORed with H, which
        // still holds A & aR from the top of this block.
        bitsliceState.ca = (~bitsliceState.aR) & bitsliceState.A;
        bitsliceState.ca = bitsliceState.aR ^ bitsliceState.ca;
        bitsliceState.ca = bitsliceState.Q | bitsliceState.ca;
        bitsliceState.ca = bitsliceState.H ^ bitsliceState.ca;
        bitsliceState.H = (~bitsliceState.cj) & bitsliceState.A;
        bitsliceState.au = bitsliceState.Q | bitsliceState.H;
        bitsliceState.au = bitsliceState.bL ^ bitsliceState.au;
        bitsliceState.bk = bitsliceState.H ^ bitsliceState.bk;
        bitsliceState.H = (~bitsliceState.bt) & bitsliceState.A;
        bitsliceState.bL = (~bitsliceState.Q) & bitsliceState.H;
        bitsliceState.bL = bitsliceState.s ^ bitsliceState.bL;
        bitsliceState.r = bitsliceState.H ^ bitsliceState.r;
        // H = bu ^ (~bu & A) reduces to bu | A before being masked by ~Q and combined with aS.
        bitsliceState.H = (~bitsliceState.bu) & bitsliceState.A;
        bitsliceState.H = bitsliceState.bu ^ bitsliceState.H;
        bitsliceState.H = bitsliceState.H & (~bitsliceState.Q);
        bitsliceState.H = bitsliceState.aS ^ bitsliceState.H;
        bitsliceState.aS = (~bitsliceState.I) & bitsliceState.A;
        bitsliceState.aS = bitsliceState.bt ^ bitsliceState.aS;
        bitsliceState.ck = bitsliceState.aS ^ bitsliceState.ck;
        // Q is rebuilt from its own folded value as (aS & ~Q) ^ M; the rows that read Q below,
        // such as the one combining it with r, see this new value.
        bitsliceState.Q = bitsliceState.aS & (~bitsliceState.Q);
        bitsliceState.Q = bitsliceState.M ^ bitsliceState.Q;
        bitsliceState.cv = bitsliceState.aS ^ bitsliceState.cv;
        bitsliceState.aR = bitsliceState.A & bitsliceState.aR;
        bitsliceState.aR = bitsliceState.i ^ bitsliceState.aR;
        bitsliceState.bQ = bitsliceState.aR ^ bitsliceState.bQ;
        // aR is free again after the A block and is reused for j & ~bl; i, built from it, is
        // combined with bE, cr and al and later joins the value folded into O.
        bitsliceState.aR = bitsliceState.j & (~bitsliceState.bl);
        bitsliceState.i = bitsliceState.aR & bitsliceState.bi;
        bitsliceState.i = bitsliceState.bE & bitsliceState.i;
        bitsliceState.i = bitsliceState.cr ^ bitsliceState.i;
        bitsliceState.i = bitsliceState.al | bitsliceState.i;
        bitsliceState.cr = bitsliceState.j & bitsliceState.aL;
        bitsliceState.K = bitsliceState.cr ^ bitsliceState.K;
        bitsliceState.K &= bitsliceState.bi;
        bitsliceState.cr = bitsliceState.j & (~bitsliceState.bl);
        bitsliceState.cr = bitsliceState.ay ^ bitsliceState.cr;
        bitsliceState.ag = bitsliceState.cr ^ bitsliceState.ag;
        bitsliceState.ag = (~bitsliceState.ag) & bitsliceState.bE;
        bitsliceState.ag = bitsliceState.bf ^ bitsliceState.ag;
        bitsliceState.ag = bitsliceState.al & bitsliceState.ag;
        bitsliceState.ag = bitsliceState.bX ^ bitsliceState.ag;
        // E is folded only here; all earlier masks by ~E used the incoming value, and the rows
        // below split the new E against S.
        bitsliceState.E = bitsliceState.ag ^ bitsliceState.E;
        // With S = 1, E = 0: ag = 1, bX = 0, bf = 1, cr = 1 & ~cx, ay = 0, aS = 0, M = 0, bt = cx,
        // s = 1, bh = ~0; aS always equals S & E, because ay clears exactly the bits where S is
        // set.
        bitsliceState.ag = bitsliceState.S ^ bitsliceState.E;
        bitsliceState.bX = bitsliceState.S & bitsliceState.E;
        bitsliceState.bf = bitsliceState.S & (~bitsliceState.E);
        bitsliceState.cr = bitsliceState.E | bitsliceState.bf;
        bitsliceState.cr = bitsliceState.cr & (~bitsliceState.cx);
        bitsliceState.ay = (~bitsliceState.S) & bitsliceState.E;
        bitsliceState.aS = (~bitsliceState.ay) & bitsliceState.E;
        bitsliceState.M = (~bitsliceState.cx) & bitsliceState.aS;
        bitsliceState.bt = bitsliceState.cx | bitsliceState.aS;
        bitsliceState.s = bitsliceState.S | bitsliceState.E;
        bitsliceState.bh = ~bitsliceState.E;
        // ar = C ^ (bl | j), where C is aL | j; ar then feeds both the C chain that is folded into
        // O and the K chain that is folded into m.
        bitsliceState.ar = bitsliceState.bl | bitsliceState.j;
        bitsliceState.ar = bitsliceState.C ^ bitsliceState.ar;
        bitsliceState.C = bitsliceState.bi | bitsliceState.ar;
        bitsliceState.C = bitsliceState.aR ^ bitsliceState.C;
        bitsliceState.C = bitsliceState.bE & bitsliceState.C;
        bitsliceState.C = bitsliceState.bD ^ bitsliceState.C;
        bitsliceState.i = bitsliceState.C ^ bitsliceState.i;
        bitsliceState.O = bitsliceState.i ^ bitsliceState.O;
        bitsliceState.i = ~bitsliceState.O;
        bitsliceState.K = bitsliceState.ar ^ bitsliceState.K;
        bitsliceState.K = bitsliceState.bE & bitsliceState.K;
        bitsliceState.cc = bitsliceState.ar ^ bitsliceState.cc;
        bitsliceState.K = bitsliceState.cc ^ bitsliceState.K;
        bitsliceState.K = bitsliceState.K & (~bitsliceState.al);
        bitsliceState.K = bitsliceState.J ^ bitsliceState.K;
        // m is folded; with m = 1, u = 0 the following rows give K = 0, J = 0, cc = 1, ar = 1, C =
        // 1, bD = 0, aR = 0, so C always equals m | u.
        bitsliceState.m = bitsliceState.K ^ bitsliceState.m;
        bitsliceState.K = bitsliceState.u & (~bitsliceState.m);
        bitsliceState.J = bitsliceState.K & (~bitsliceState.bs);
        bitsliceState.cc = bitsliceState.m ^ bitsliceState.u;
        bitsliceState.ar = bitsliceState.m & (~bitsliceState.u);
        bitsliceState.C = bitsliceState.ar | bitsliceState.u;
        bitsliceState.bD = ~bitsliceState.m;
        bitsliceState.aR = bitsliceState.u & bitsliceState.m;
        // U holds (M & ~U) ^ C from the earlier j block and aN still holds the widened value from
        // the top; their XOR feeds aQ, which is then folded into aj.
        bitsliceState.aN = bitsliceState.U ^ bitsliceState.aN;
        bitsliceState.aQ = bitsliceState.aN ^ bitsliceState.aQ;
        bitsliceState.aQ = bitsliceState.ac & bitsliceState.aQ;
        bitsliceState.aQ = bitsliceState.av ^ bitsliceState.aQ;
        bitsliceState.aj = bitsliceState.aQ ^ bitsliceState.aj;
        bitsliceState.aQ = bitsliceState.aj & (~bitsliceState.aW);
        bitsliceState.aQ = bitsliceState.bG ^ bitsliceState.aQ;
        bitsliceState.av = bitsliceState.aj & (~bitsliceState.N);
        bitsliceState.av = bitsliceState.b ^ bitsliceState.av;
        bitsliceState.av = bitsliceState.av & (~bitsliceState.p);
        bitsliceState.av = bitsliceState.aD ^ bitsliceState.av;
        // aN = N ^ (aj & ~N) reduces to N | aj before being widened by F; aN is then combined with
        // the aq row and masked by x.
        bitsliceState.aN = bitsliceState.aj & (~bitsliceState.N);
        bitsliceState.aN = bitsliceState.N ^ bitsliceState.aN;
        bitsliceState.aN = bitsliceState.F | bitsliceState.aN;
        bitsliceState.U = bitsliceState.aj & bitsliceState.bG;
        bitsliceState.U = bitsliceState.N ^ bitsliceState.U;
        bitsliceState.aU = bitsliceState.aj & bitsliceState.cp;
        bitsliceState.aU = bitsliceState.bZ ^ bitsliceState.aU;
        bitsliceState.bj = bitsliceState.aU ^ bitsliceState.bj;
        bitsliceState.aU = bitsliceState.aj & (~bitsliceState.bG);
        bitsliceState.aU = bitsliceState.b ^ bitsliceState.aU;
        bitsliceState.aq = bitsliceState.aj & bitsliceState.cp;
        bitsliceState.aN = bitsliceState.aq ^ bitsliceState.aN;
        bitsliceState.aN = bitsliceState.x & bitsliceState.aN;
        bitsliceState.aq = bitsliceState.aj & (~bitsliceState.cE);
        bitsliceState.aq = bitsliceState.p | bitsliceState.aq;
        bitsliceState.aq = bitsliceState.U ^ bitsliceState.aq;
        bitsliceState.U = bitsliceState.aj & (~bitsliceState.aW);
        bitsliceState.U = bitsliceState.bZ ^ bitsliceState.U;
        bitsliceState.n = bitsliceState.aj & bitsliceState.cp;
        bitsliceState.n = bitsliceState.aW ^ bitsliceState.n;
        bitsliceState.n = bitsliceState.F | bitsliceState.n;
        // bV is rebuilt from itself under aj and folded into cd; the rows that follow combine cd
        // with aI, y and S into many scratch fields used by the G block at the end.
        bitsliceState.bV = bitsliceState.aj & (~bitsliceState.bV);
        bitsliceState.bV = bitsliceState.bA ^ bitsliceState.bV;
        bitsliceState.cd = bitsliceState.bV ^ bitsliceState.cd;
        bitsliceState.bV = bitsliceState.cd & bitsliceState.aI;
        bitsliceState.bV = bitsliceState.bV & (~bitsliceState.y);
        bitsliceState.bV = bitsliceState.aI ^ bitsliceState.bV;
        bitsliceState.g = bitsliceState.bV ^ bitsliceState.g;
        bitsliceState.bA = (~bitsliceState.cd) & bitsliceState.aI;
        bitsliceState.bA = bitsliceState.bA & (~bitsliceState.y);
        bitsliceState.bA = bitsliceState.aI ^ bitsliceState.bA;
        bitsliceState.bH = bitsliceState.cd & (~bitsliceState.aI);
        bitsliceState.bm = bitsliceState.bH & (~bitsliceState.y);
        bitsliceState.bm = bitsliceState.bH ^ bitsliceState.bm;
        bitsliceState.by = bitsliceState.bm ^ bitsliceState.by;
        bitsliceState.bm = bitsliceState.y | bitsliceState.bH;
        bitsliceState.bm = bitsliceState.aI ^ bitsliceState.bm;
        bitsliceState.bH = bitsliceState.y | bitsliceState.bH;
        bitsliceState.aB = bitsliceState.cd | bitsliceState.aI;
        bitsliceState.aB = bitsliceState.aB ^ bitsliceState.y;
        bitsliceState.aB = bitsliceState.aB & bitsliceState.S;
        bitsliceState.bc = (~bitsliceState.y) & bitsliceState.cd;
        bitsliceState.bc = bitsliceState.aI ^ bitsliceState.bc;
        bitsliceState.bW = bitsliceState.S | bitsliceState.bc;
        bitsliceState.bW = bitsliceState.bV ^ bitsliceState.bW;
        bitsliceState.bV = (~bitsliceState.S) & bitsliceState.bc;
        bitsliceState.bV = bitsliceState.aI ^ bitsliceState.bV;
        bitsliceState.aB = bitsliceState.bc ^ bitsliceState.aB;
        bitsliceState.bc = ~bitsliceState.cd;
        bitsliceState.aC = bitsliceState.cd ^ bitsliceState.aI;
        bitsliceState.cD = bitsliceState.aC ^ bitsliceState.cD;
        bitsliceState.ah = bitsliceState.S | bitsliceState.cD;
        bitsliceState.ah = bitsliceState.bH ^ bitsliceState.ah;
        bitsliceState.cD = bitsliceState.cD & (~bitsliceState.S);
        bitsliceState.bH = bitsliceState.y | bitsliceState.aC;
        bitsliceState.bH = bitsliceState.cd ^ bitsliceState.bH;
        bitsliceState.q = bitsliceState.S | bitsliceState.bH;
        bitsliceState.q = bitsliceState.aI ^ bitsliceState.q;
        bitsliceState.bH = bitsliceState.S | bitsliceState.bH;
        bitsliceState.bH = bitsliceState.bm ^ bitsliceState.bH;
        bitsliceState.bm = bitsliceState.y | bitsliceState.aC;
        bitsliceState.bm = bitsliceState.aI ^ bitsliceState.bm;
        // aI is overwritten here after its last read as an input, so every earlier combination
        // with aI must stay above this line; aC is kept for the rows combined with G later.
        bitsliceState.aI = (~bitsliceState.S) & bitsliceState.bm;
        bitsliceState.aI = bitsliceState.bm ^ bitsliceState.aI;
        bitsliceState.bm = bitsliceState.aC ^ bitsliceState.y;
        bitsliceState.d = bitsliceState.bm ^ bitsliceState.d;
        bitsliceState.bm = bitsliceState.aC & (~bitsliceState.y);
        bitsliceState.bm = bitsliceState.cd ^ bitsliceState.bm;
        bitsliceState.cD = bitsliceState.bm ^ bitsliceState.cD;
        bitsliceState.aC = bitsliceState.aC & bitsliceState.S;
        bitsliceState.aC = bitsliceState.ao ^ bitsliceState.aC;
        bitsliceState.cd = bitsliceState.cd & (~bitsliceState.S);
        bitsliceState.cd = bitsliceState.bA ^ bitsliceState.cd;
        bitsliceState.bS = bitsliceState.aj & (~bitsliceState.bS);
        bitsliceState.bS = bitsliceState.cq ^ bitsliceState.bS;
        // c is folded; the long block that follows pairs c with bb, bF, y, bT, O, k, at, bx and I,
        // and ends by reusing c itself as scratch.
        bitsliceState.c = bitsliceState.bS ^ bitsliceState.c;
        bitsliceState.bS = bitsliceState.bb & bitsliceState.c;
        bitsliceState.bS = bitsliceState.af ^ bitsliceState.bS;
        bitsliceState.cq = bitsliceState.bF & bitsliceState.c;
        bitsliceState.aX = bitsliceState.c | bitsliceState.aX;
        bitsliceState.aX = bitsliceState.bo ^ bitsliceState.aX;
        bitsliceState.bA = bitsliceState.c & (~bitsliceState.y);
        bitsliceState.ao = bitsliceState.bA ^ bitsliceState.bF;
        bitsliceState.bm = bitsliceState.bF & bitsliceState.bA;
        bitsliceState.bm = bitsliceState.bA ^ bitsliceState.bm;
        bitsliceState.bm = bitsliceState.bm & bitsliceState.bT;
        bitsliceState.bA = bitsliceState.bx & (~bitsliceState.c);
        bitsliceState.bA = bitsliceState.bJ ^ bitsliceState.bA;
        bitsliceState.ax = bitsliceState.c | bitsliceState.at;
        bitsliceState.ax = bitsliceState.k & (~bitsliceState.ax);
        bitsliceState.ct = bitsliceState.ct ^ bitsliceState.c;
        bitsliceState.ba = bitsliceState.ct ^ bitsliceState.ba;
        bitsliceState.ba = bitsliceState.k & (~bitsliceState.ba);
        bitsliceState.ba = bitsliceState.bS ^ bitsliceState.ba;
        bitsliceState.bS = bitsliceState.c | bitsliceState.bx;
        // bS = bx ^ (c | bx) reduces to c & ~bx: with bx = 1 the result is 0, and with bx = 0 it
        // equals c.
        bitsliceState.bS = bitsliceState.bx ^ bitsliceState.bS;
        bitsliceState.bR = bitsliceState.bS ^ bitsliceState.bR;
        bitsliceState.bR = bitsliceState.k & bitsliceState.bR;
        bitsliceState.ct = bitsliceState.c | bitsliceState.y;
        bitsliceState.cn = bitsliceState.bF & (~bitsliceState.ct);
        bitsliceState.cn = bitsliceState.ct ^ bitsliceState.cn;
        bitsliceState.cn = bitsliceState.bT | bitsliceState.cn;
        bitsliceState.bm = bitsliceState.ct ^ bitsliceState.bm;
        bitsliceState.bq = bitsliceState.bF & bitsliceState.ct;
        bitsliceState.aZ = bitsliceState.bT | bitsliceState.ct;
        bitsliceState.z = bitsliceState.bF & bitsliceState.ct;
        bitsliceState.z = bitsliceState.y ^ bitsliceState.z;
        bitsliceState.cn = bitsliceState.z ^ bitsliceState.cn;
        bitsliceState.cn = (~bitsliceState.O) & bitsliceState.cn;
        bitsliceState.ct = bitsliceState.ct & (~bitsliceState.y);
        bitsliceState.z = bitsliceState.bo & (~bitsliceState.c);
        bitsliceState.z = bitsliceState.af ^ bitsliceState.z;
        bitsliceState.bP = bitsliceState.bb & (~bitsliceState.z);
        bitsliceState.az = bitsliceState.bb & bitsliceState.z;
        bitsliceState.bd = ~bitsliceState.c;
        bitsliceState.cG = bitsliceState.c | bitsliceState.bx;
        bitsliceState.cG = bitsliceState.at ^ bitsliceState.cG;
        bitsliceState.cG = bitsliceState.bb & bitsliceState.cG;
        bitsliceState.cG = bitsliceState.aX ^ bitsliceState.cG;
        bitsliceState.aX = bitsliceState.c | bitsliceState.bF;
        bitsliceState.aX = bitsliceState.bx ^ bitsliceState.aX;
        bitsliceState.co = bitsliceState.bb & (~bitsliceState.aX);
        bitsliceState.ak = bitsliceState.y & (~bitsliceState.c);
        bitsliceState.cH = bitsliceState.bF & bitsliceState.ak;
        bitsliceState.cH = bitsliceState.cH & (~bitsliceState.bT);
        bitsliceState.cI = bitsliceState.bT | bitsliceState.ak;
        bitsliceState.cI = bitsliceState.ao ^ bitsliceState.cI;
        bitsliceState.ao = bitsliceState.bF & bitsliceState.ak;
        bitsliceState.ak = bitsliceState.ak & bitsliceState.bT;
        bitsliceState.cJ = bitsliceState.bJ & (~bitsliceState.c);
        bitsliceState.cJ = bitsliceState.k & (~bitsliceState.cJ);
        bitsliceState.cK = bitsliceState.c ^ bitsliceState.y;
        bitsliceState.cL = bitsliceState.cK & (~bitsliceState.bT);
        bitsliceState.cM = bitsliceState.bF & (~bitsliceState.cK);
        bitsliceState.cM = bitsliceState.y ^ bitsliceState.cM;
        bitsliceState.ak = bitsliceState.cM ^ bitsliceState.ak;
        bitsliceState.ak = bitsliceState.O | bitsliceState.ak;
        bitsliceState.ak = bitsliceState.bm ^ bitsliceState.ak;
        bitsliceState.ao = bitsliceState.cK ^ bitsliceState.ao;
        bitsliceState.cL = bitsliceState.ao ^ bitsliceState.cL;
        bitsliceState.cL = (~bitsliceState.O) & bitsliceState.cL;
        bitsliceState.ao = bitsliceState.bx & (~bitsliceState.c);
        bitsliceState.ao = bitsliceState.af ^ bitsliceState.ao;
        bitsliceState.ao = bitsliceState.bb & bitsliceState.ao;
        bitsliceState.ao = bitsliceState.z ^ bitsliceState.ao;
        bitsliceState.ax = bitsliceState.ao ^ bitsliceState.ax;
        bitsliceState.ax = bitsliceState.I | bitsliceState.ax;
        bitsliceState.af = bitsliceState.af & (~bitsliceState.c);
        bitsliceState.az = bitsliceState.af ^ bitsliceState.az;
        bitsliceState.at = bitsliceState.c | bitsliceState.at;
        bitsliceState.at = bitsliceState.bF ^ bitsliceState.at;
        bitsliceState.ao = bitsliceState.at | bitsliceState.bb;
        bitsliceState.ao = bitsliceState.z ^ bitsliceState.ao;
        bitsliceState.cJ = bitsliceState.ao ^ bitsliceState.cJ;
        bitsliceState.ax = bitsliceState.cJ ^ bitsliceState.ax;
        bitsliceState.T = bitsliceState.ax ^ bitsliceState.T;
        bitsliceState.bP = bitsliceState.at ^ bitsliceState.bP;
        bitsliceState.bx = bitsliceState.bx & (~bitsliceState.c);
        bitsliceState.bx = bitsliceState.bF ^ bitsliceState.bx;
        bitsliceState.co = bitsliceState.bx ^ bitsliceState.co;
        bitsliceState.bx = bitsliceState.bx & (~bitsliceState.bb);
        bitsliceState.bx = bitsliceState.aX ^ bitsliceState.bx;
        bitsliceState.bR = bitsliceState.bx ^ bitsliceState.bR;
        bitsliceState.bR = bitsliceState.I | bitsliceState.bR;
        bitsliceState.bx = bitsliceState.c & bitsliceState.y;
        bitsliceState.aX = bitsliceState.bT | bitsliceState.bx;
        bitsliceState.aX = bitsliceState.t ^ bitsliceState.aX;
        bitsliceState.aX = bitsliceState.O | bitsliceState.aX;
        bitsliceState.bq = bitsliceState.bx ^ bitsliceState.bq;
        bitsliceState.t = bitsliceState.bF & bitsliceState.bx;
        bitsliceState.at = bitsliceState.O | bitsliceState.t;
        bitsliceState.aX = bitsliceState.t ^ bitsliceState.aX;
        bitsliceState.t = bitsliceState.bF & (~bitsliceState.bx);
        bitsliceState.t = bitsliceState.c ^ bitsliceState.t;
        bitsliceState.t = bitsliceState.t & (~bitsliceState.bT);
        bitsliceState.t = bitsliceState.bq ^ bitsliceState.t;
        bitsliceState.bq = bitsliceState.bF & (~bitsliceState.bx);
        bitsliceState.bq = bitsliceState.bT | bitsliceState.bq;
        bitsliceState.bq = bitsliceState.cK ^ bitsliceState.bq;
        bitsliceState.at = bitsliceState.bq ^ bitsliceState.at;
        bitsliceState.cq = bitsliceState.bx ^ bitsliceState.cq;
        bitsliceState.bq = bitsliceState.bF & (~bitsliceState.bx);
        bitsliceState.bq = bitsliceState.y ^ bitsliceState.bq;
        bitsliceState.cH = bitsliceState.bq ^ bitsliceState.cH;
        bitsliceState.cH = bitsliceState.cH & (~bitsliceState.O);
        bitsliceState.cH = bitsliceState.cI ^ bitsliceState.cH;
        bitsliceState.bx = bitsliceState.y & (~bitsliceState.bx);
        bitsliceState.bx = bitsliceState.bF & (~bitsliceState.bx);
        bitsliceState.bx = bitsliceState.ct ^ bitsliceState.bx;
        bitsliceState.bx = bitsliceState.bT & (~bitsliceState.bx);
        // ct = c ^ (bF & c) reduces to c & ~bF, and cq = bF ^ (bF & ~c) a few rows later reduces
        // to bF & c.
        bitsliceState.ct = bitsliceState.bF & bitsliceState.c;
        bitsliceState.ct = bitsliceState.c ^ bitsliceState.ct;
        bitsliceState.ct = bitsliceState.ct & (~bitsliceState.bT);
        bitsliceState.ct = bitsliceState.cq ^ bitsliceState.ct;
        bitsliceState.cq = bitsliceState.bF & (~bitsliceState.c);
        bitsliceState.cq = bitsliceState.bF ^ bitsliceState.cq;
        bitsliceState.y = bitsliceState.cq & (~bitsliceState.bb);
        bitsliceState.y = bitsliceState.bS ^ bitsliceState.y;
        bitsliceState.y = bitsliceState.k & (~bitsliceState.y);
        bitsliceState.y = bitsliceState.cG ^ bitsliceState.y;
        bitsliceState.bR = bitsliceState.y ^ bitsliceState.bR;
        bitsliceState.bR = bitsliceState.bR ^ bitsliceState.N;
        bitsliceState.cq = bitsliceState.bb & bitsliceState.cq;
        bitsliceState.cq = bitsliceState.bA ^ bitsliceState.cq;
        bitsliceState.cq = bitsliceState.k & bitsliceState.cq;
        bitsliceState.cq = bitsliceState.co ^ bitsliceState.cq;
        bitsliceState.cq = bitsliceState.cq & (~bitsliceState.I);
        bitsliceState.cq = bitsliceState.ba ^ bitsliceState.cq;
        // ae becomes the complement of cq ^ ae: with cq = 1, ae = 0 the result is 0, and with cq =
        // 0, ae = 0 it is 1.
        bitsliceState.ae = bitsliceState.cq ^ bitsliceState.ae;
        bitsliceState.ae = ~bitsliceState.ae;
        bitsliceState.bo = (~bitsliceState.c) & bitsliceState.bo;
        bitsliceState.bo = bitsliceState.A ^ bitsliceState.bo;
        bitsliceState.bY = bitsliceState.bo ^ bitsliceState.bY;
        bitsliceState.bY = (~bitsliceState.bY) & bitsliceState.k;
        bitsliceState.bY = bitsliceState.bP ^ bitsliceState.bY;
        bitsliceState.bP = bitsliceState.bF & bitsliceState.c;
        bitsliceState.bP = bitsliceState.cK ^ bitsliceState.bP;
        bitsliceState.bx = bitsliceState.bP ^ bitsliceState.bx;
        bitsliceState.cn = bitsliceState.bx ^ bitsliceState.cn;
        bitsliceState.aZ = bitsliceState.bP ^ bitsliceState.aZ;
        bitsliceState.aZ = bitsliceState.aZ & (~bitsliceState.O);
        bitsliceState.aZ = bitsliceState.ct ^ bitsliceState.aZ;
        bitsliceState.bT = (~bitsliceState.bT) & bitsliceState.bP;
        bitsliceState.bT = bitsliceState.cM ^ bitsliceState.bT;
        bitsliceState.bT = bitsliceState.O | bitsliceState.bT;
        bitsliceState.bT = bitsliceState.t ^ bitsliceState.bT;
        // c is no longer read as an input past this point, so it is reused to build the value
        // folded into bE.
        bitsliceState.c = bitsliceState.bJ ^ bitsliceState.c;
        bitsliceState.c = bitsliceState.bb & (~bitsliceState.c);
        bitsliceState.c = bitsliceState.af ^ bitsliceState.c;
        bitsliceState.c = bitsliceState.k & bitsliceState.c;
        bitsliceState.c = bitsliceState.az ^ bitsliceState.c;
        bitsliceState.c = bitsliceState.I | bitsliceState.c;
        bitsliceState.c = bitsliceState.bY ^ bitsliceState.c;
        bitsliceState.bE = bitsliceState.c ^ bitsliceState.bE;
        // bG is rewritten from its own value under aj only after its earlier reads in the aj
        // block, so those reads see the incoming bG.
        bitsliceState.bG = bitsliceState.aj & (~bitsliceState.bG);
        bitsliceState.aD = bitsliceState.aj & (~bitsliceState.aD);
        bitsliceState.aD = bitsliceState.h ^ bitsliceState.aD;
        bitsliceState.aD = bitsliceState.F | bitsliceState.aD;
        bitsliceState.aD = bitsliceState.aU ^ bitsliceState.aD;
        bitsliceState.aD = bitsliceState.x & (~bitsliceState.aD);
        // c is reused again as scratch for aj ^ (aU & ~p); the value it held above has already
        // been folded into bE.
        bitsliceState.aU = bitsliceState.aj & (~bitsliceState.h);
        bitsliceState.c = bitsliceState.aU & (~bitsliceState.p);
        bitsliceState.c = bitsliceState.aj ^ bitsliceState.c;
        bitsliceState.n = bitsliceState.c ^ bitsliceState.n;
        bitsliceState.n = bitsliceState.x & (~bitsliceState.n);
        bitsliceState.aU = bitsliceState.p | bitsliceState.aU;
        bitsliceState.b = bitsliceState.aj & bitsliceState.b;
        bitsliceState.b = bitsliceState.N ^ bitsliceState.b;
        bitsliceState.b &= bitsliceState.p;
        // N is overwritten only after its last read as an input; the new N combines h, p, aQ, F
        // and aq and is folded into Y.
        bitsliceState.N = bitsliceState.aj & (~bitsliceState.bZ);
        bitsliceState.N = bitsliceState.h ^ bitsliceState.N;
        bitsliceState.N = bitsliceState.p | bitsliceState.N;
        bitsliceState.N = bitsliceState.aQ ^ bitsliceState.N;
        bitsliceState.N = bitsliceState.F | bitsliceState.N;
        bitsliceState.N = bitsliceState.aq ^ bitsliceState.N;
        bitsliceState.aD = bitsliceState.N ^ bitsliceState.aD;
        // Y is folded and aD keeps its complement; Y is later read by the rows combined with e
        // before being reused as scratch.
        bitsliceState.Y = bitsliceState.aD ^ bitsliceState.Y;
        bitsliceState.aD = ~bitsliceState.Y;
        bitsliceState.bZ = bitsliceState.bZ ^ bitsliceState.aj;
        bitsliceState.aU = bitsliceState.bZ ^ bitsliceState.aU;
        bitsliceState.bg = bitsliceState.aj & (~bitsliceState.bg);
        bitsliceState.bg = bitsliceState.aA ^ bitsliceState.bg;
        // w is folded; each following row combines the new w with a value built in the bC block,
        // masks by E and folds into ad, D, bi or Z.
        bitsliceState.w = bitsliceState.bg ^ bitsliceState.w;
        bitsliceState.cF = bitsliceState.w & (~bitsliceState.cF);
        bitsliceState.cF = bitsliceState.bM ^ bitsliceState.cF;
        bitsliceState.aM = bitsliceState.w & (~bitsliceState.aM);
        bitsliceState.aM = bitsliceState.aO ^ bitsliceState.aM;
        bitsliceState.aM &= bitsliceState.E;
        bitsliceState.W = bitsliceState.w & bitsliceState.W;
        bitsliceState.W = bitsliceState.bw ^ bitsliceState.W;
        bitsliceState.aM = bitsliceState.W ^ bitsliceState.aM;
        bitsliceState.ad = bitsliceState.aM ^ bitsliceState.ad;
        bitsliceState.ad = ~bitsliceState.ad;
        bitsliceState.bv = bitsliceState.w & bitsliceState.bv;
        bitsliceState.bv = bitsliceState.bp ^ bitsliceState.bv;
        bitsliceState.aH = bitsliceState.w & bitsliceState.aH;
        bitsliceState.aH = bitsliceState.R ^ bitsliceState.aH;
        bitsliceState.aH = bitsliceState.E & (~bitsliceState.aH);
        bitsliceState.aH = bitsliceState.cF ^ bitsliceState.aH;
        bitsliceState.D = bitsliceState.aH ^ bitsliceState.D;
        bitsliceState.ch = bitsliceState.w & (~bitsliceState.ch);
        bitsliceState.ch = bitsliceState.cy ^ bitsliceState.ch;
        bitsliceState.aw = bitsliceState.w & (~bitsliceState.aw);
        bitsliceState.aw = bitsliceState.ai ^ bitsliceState.aw;
        bitsliceState.aw &= bitsliceState.E;
        bitsliceState.aw = bitsliceState.ch ^ bitsliceState.aw;
        bitsliceState.bi = bitsliceState.aw ^ bitsliceState.bi;
        bitsliceState.bI = bitsliceState.w & bitsliceState.bI;
        bitsliceState.bI = bitsliceState.bB ^ bitsliceState.bI;
        bitsliceState.bI = bitsliceState.E & (~bitsliceState.bI);
        bitsliceState.bI = bitsliceState.bv ^ bitsliceState.bI;
        bitsliceState.Z = bitsliceState.bI ^ bitsliceState.Z;
        bitsliceState.Z = ~bitsliceState.Z;
        bitsliceState.aY = bitsliceState.aj & bitsliceState.aY;
        bitsliceState.aY = bitsliceState.B ^ bitsliceState.aY;
        // e is folded; the following rows combine e with values built in the A block and mask by Y
        // before folding into h, cf, V and v.
        bitsliceState.e = bitsliceState.aY ^ bitsliceState.e;
        bitsliceState.ca = bitsliceState.e & (~bitsliceState.ca);
        bitsliceState.ca = bitsliceState.au ^ bitsliceState.ca;
        bitsliceState.r = bitsliceState.e & bitsliceState.r;
        bitsliceState.r = bitsliceState.Q ^ bitsliceState.r;
        bitsliceState.r |= bitsliceState.Y;
        bitsliceState.bk = bitsliceState.e & (~bitsliceState.bk);
        bitsliceState.bk = bitsliceState.bQ ^ bitsliceState.bk;
        bitsliceState.bk = bitsliceState.bk & (~bitsliceState.Y);
        bitsliceState.bO = bitsliceState.e & (~bitsliceState.bO);
        bitsliceState.bO = bitsliceState.cv ^ bitsliceState.bO;
        bitsliceState.r = bitsliceState.bO ^ bitsliceState.r;
        bitsliceState.h = bitsliceState.r ^ bitsliceState.h;
        bitsliceState.h = ~bitsliceState.h;
        bitsliceState.aV = bitsliceState.e & (~bitsliceState.aV);
        bitsliceState.aV = bitsliceState.H ^ bitsliceState.aV;
        bitsliceState.bL = bitsliceState.e & bitsliceState.bL;
        bitsliceState.bL = bitsliceState.cj ^ bitsliceState.bL;
        bitsliceState.bL |= bitsliceState.Y;
        bitsliceState.bL = bitsliceState.ca ^ bitsliceState.bL;
        bitsliceState.cf = bitsliceState.bL ^ bitsliceState.cf;
        bitsliceState.cf = ~bitsliceState.cf;
        bitsliceState.cz = bitsliceState.e & (~bitsliceState.cz);
        bitsliceState.cz = bitsliceState.a ^ bitsliceState.cz;
        bitsliceState.bk = bitsliceState.cz ^ bitsliceState.bk;
        bitsliceState.V = bitsliceState.bk ^ bitsliceState.V;
        bitsliceState.cB = bitsliceState.e & bitsliceState.cB;
        bitsliceState.cB = bitsliceState.ck ^ bitsliceState.cB;
        bitsliceState.cB |= bitsliceState.Y;
        bitsliceState.cB = bitsliceState.aV ^ bitsliceState.cB;
        bitsliceState.v = bitsliceState.cB ^ bitsliceState.v;
        // cB = aW ^ (aj & ~aW) reduces to aW | aj; it is then masked by ~F, combined with av and
        // x, and joined with b to fold into ac.
        bitsliceState.cB = bitsliceState.aj & (~bitsliceState.aW);
        bitsliceState.cB = bitsliceState.aW ^ bitsliceState.cB;
        bitsliceState.cu = bitsliceState.cB ^ bitsliceState.cu;
        bitsliceState.cu = bitsliceState.cu & (~bitsliceState.F);
        bitsliceState.cu = bitsliceState.av ^ bitsliceState.cu;
        bitsliceState.cu = bitsliceState.x & (~bitsliceState.cu);
        bitsliceState.b = bitsliceState.cB ^ bitsliceState.b;
        bitsliceState.b = bitsliceState.F | bitsliceState.b;
        bitsliceState.b = bitsliceState.bj ^ bitsliceState.b;
        bitsliceState.cu = bitsliceState.b ^ bitsliceState.cu;
        // ac is folded only here; every mask by ac above used the incoming value, and the rows
        // below split the new ac against S, E, ay, bf and cx.
        bitsliceState.ac ^= bitsliceState.cu;
        bitsliceState.cu = bitsliceState.S ^ bitsliceState.ac;
        bitsliceState.b = bitsliceState.ac | bitsliceState.s;
        bitsliceState.b = bitsliceState.ag ^ bitsliceState.b;
        bitsliceState.b = bitsliceState.cx | bitsliceState.b;
        bitsliceState.bj = bitsliceState.ac | bitsliceState.E;
        bitsliceState.bj = bitsliceState.ag ^ bitsliceState.bj;
        bitsliceState.M = bitsliceState.bj ^ bitsliceState.M;
        bitsliceState.bj = bitsliceState.ay & (~bitsliceState.ac);
        bitsliceState.cr = bitsliceState.bj ^ bitsliceState.cr;
        bitsliceState.cr = bitsliceState.ci | bitsliceState.cr;
        bitsliceState.av = bitsliceState.ac | bitsliceState.ay;
        bitsliceState.av = bitsliceState.E ^ bitsliceState.av;
        bitsliceState.aW = bitsliceState.ag & (~bitsliceState.ac);
        bitsliceState.s = bitsliceState.ac | bitsliceState.s;
        bitsliceState.s = bitsliceState.S ^ bitsliceState.s;
        bitsliceState.aV = bitsliceState.cx | bitsliceState.s;
        bitsliceState.cb = bitsliceState.s ^ bitsliceState.cb;
        bitsliceState.cb = bitsliceState.ci | bitsliceState.cb;
        bitsliceState.Y = bitsliceState.bX & (~bitsliceState.ac);
        bitsliceState.Y = bitsliceState.Y & (~bitsliceState.cx);
        bitsliceState.Y = bitsliceState.ci | bitsliceState.Y;
        bitsliceState.ck = bitsliceState.ac | bitsliceState.E;
        bitsliceState.ck = bitsliceState.aS ^ bitsliceState.ck;
        // aS = ay ^ (ay & ~ac) reduces to ay & ac, and bk = E ^ (ac | E) below reduces to ac & ~E.
        bitsliceState.aS = bitsliceState.ay & (~bitsliceState.ac);
        bitsliceState.aS = bitsliceState.ay ^ bitsliceState.aS;
        bitsliceState.aS = bitsliceState.cx | bitsliceState.aS;
        bitsliceState.bk = bitsliceState.E & (~bitsliceState.ac);
        bitsliceState.aS = bitsliceState.bk ^ bitsliceState.aS;
        bitsliceState.bk = bitsliceState.ac | bitsliceState.E;
        bitsliceState.bk = bitsliceState.E ^ bitsliceState.bk;
        bitsliceState.bk = bitsliceState.bk & (~bitsliceState.cx);
        bitsliceState.bk = bitsliceState.aW ^ bitsliceState.bk;
        // aW = bf ^ (bf & ~ac) reduces to bf & ac; cz and later rows combine it with cx and cu.
        bitsliceState.aW = bitsliceState.bf & (~bitsliceState.ac);
        bitsliceState.aW = bitsliceState.bf ^ bitsliceState.aW;
        bitsliceState.cz = bitsliceState.cx | bitsliceState.aW;
        bitsliceState.cz = bitsliceState.cu ^ bitsliceState.cz;
        bitsliceState.cu = bitsliceState.S & (~bitsliceState.ac);
        bitsliceState.cu = bitsliceState.E ^ bitsliceState.cu;
        bitsliceState.b = bitsliceState.cu ^ bitsliceState.b;
        bitsliceState.Y = bitsliceState.b ^ bitsliceState.Y;
        bitsliceState.cu = bitsliceState.cx & bitsliceState.cu;
        bitsliceState.cu = bitsliceState.bj ^ bitsliceState.cu;
        bitsliceState.cb = bitsliceState.cu ^ bitsliceState.cb;
        bitsliceState.cb = bitsliceState.cb & (~bitsliceState.X);
        // S is overwritten only after its last read as an input and, once the value built from it
        // has gone into cb, is replaced by the complement of the new ac.
        bitsliceState.S = bitsliceState.ac | bitsliceState.S;
        bitsliceState.S = bitsliceState.ay ^ bitsliceState.S;
        bitsliceState.aV = bitsliceState.S ^ bitsliceState.aV;
        bitsliceState.S = bitsliceState.ac | bitsliceState.ay;
        bitsliceState.S = bitsliceState.S & (~bitsliceState.cx);
        bitsliceState.S = bitsliceState.s ^ bitsliceState.S;
        bitsliceState.S = bitsliceState.ci | bitsliceState.S;
        bitsliceState.S = bitsliceState.bk ^ bitsliceState.S;
        bitsliceState.cb = bitsliceState.S ^ bitsliceState.cb;
        bitsliceState.cb = bitsliceState.cb ^ bitsliceState.aj;
        bitsliceState.cb = ~bitsliceState.cb;
        bitsliceState.S = ~bitsliceState.ac;
        bitsliceState.bk = bitsliceState.ay & (~bitsliceState.ac);
        bitsliceState.bk = bitsliceState.bX ^ bitsliceState.bk;
        bitsliceState.bX = bitsliceState.cx | bitsliceState.bk;
        bitsliceState.bX = bitsliceState.aW ^ bitsliceState.bX;
        bitsliceState.bX = bitsliceState.bX & (~bitsliceState.ci);
        bitsliceState.bX = bitsliceState.M ^ bitsliceState.bX;
        bitsliceState.bk = bitsliceState.bk & (~bitsliceState.cx);
        bitsliceState.bk = bitsliceState.ck ^ bitsliceState.bk;
        bitsliceState.bk = bitsliceState.bk & (~bitsliceState.ci);
        bitsliceState.bk = bitsliceState.cz ^ bitsliceState.bk;
        bitsliceState.cz = bitsliceState.bf & (~bitsliceState.ac);
        bitsliceState.cz = bitsliceState.ag ^ bitsliceState.cz;
        bitsliceState.cg = bitsliceState.cz ^ bitsliceState.cg;
        bitsliceState.cg = bitsliceState.ci | bitsliceState.cg;
        bitsliceState.cg = bitsliceState.aS ^ bitsliceState.cg;
        bitsliceState.cg = bitsliceState.X | bitsliceState.cg;
        bitsliceState.cg = bitsliceState.bX ^ bitsliceState.cg;
        // j receives a second fold in this call, on top of the value folded into it in the middle
        // of the method.
        bitsliceState.j = bitsliceState.cg ^ bitsliceState.j;
        bitsliceState.cx = bitsliceState.cz & (~bitsliceState.cx);
        bitsliceState.cx = bitsliceState.av ^ bitsliceState.cx;
        bitsliceState.cr = bitsliceState.cx ^ bitsliceState.cr;
        bitsliceState.cr = bitsliceState.cr & (~bitsliceState.X);
        bitsliceState.cr = bitsliceState.bk ^ bitsliceState.cr;
        // br receives its second fold of the call, so its final value depends on both the cF chain
        // and this cr chain.
        bitsliceState.br = bitsliceState.cr ^ bitsliceState.br;
        bitsliceState.ay = bitsliceState.ac | bitsliceState.ay;
        bitsliceState.ay = bitsliceState.bf ^ bitsliceState.ay;
        bitsliceState.bt = bitsliceState.ay ^ bitsliceState.bt;
        bitsliceState.bt = bitsliceState.bt & (~bitsliceState.ci);
        bitsliceState.bt = bitsliceState.aV ^ bitsliceState.bt;
        bitsliceState.bt = bitsliceState.X | bitsliceState.bt;
        bitsliceState.bt = bitsliceState.Y ^ bitsliceState.bt;
        // bz is folded with bt and then complemented, so its final bit is 1 only where bt and the
        // previous bz agree.
        bitsliceState.bz = bitsliceState.bt ^ bitsliceState.bz;
        bitsliceState.bz = ~bitsliceState.bz;
        bitsliceState.cB = bitsliceState.p | bitsliceState.cB;
        bitsliceState.cB = bitsliceState.cB & (~bitsliceState.F);
        bitsliceState.cB = bitsliceState.aU ^ bitsliceState.cB;
        bitsliceState.n = bitsliceState.cB ^ bitsliceState.n;
        // G is folded; the following rows combine it with values built in the cd and c blocks and
        // fold them into L, aL, aF, P, ap, aG and aX.
        bitsliceState.G = bitsliceState.n ^ bitsliceState.G;
        bitsliceState.cL = bitsliceState.G | bitsliceState.cL;
        bitsliceState.cL = bitsliceState.bT ^ bitsliceState.cL;
        bitsliceState.L = bitsliceState.cL ^ bitsliceState.L;
        bitsliceState.bH = bitsliceState.G & (~bitsliceState.bH);
        bitsliceState.bH = bitsliceState.g ^ bitsliceState.bH;
        bitsliceState.bH = bitsliceState.ci & (~bitsliceState.bH);
        bitsliceState.bW = bitsliceState.G & bitsliceState.bW;
        bitsliceState.bW = bitsliceState.aB ^ bitsliceState.bW;
        bitsliceState.bW = bitsliceState.bW & (~bitsliceState.ci);
        bitsliceState.cd = bitsliceState.G & bitsliceState.cd;
        bitsliceState.cd = bitsliceState.ci | bitsliceState.cd;
        bitsliceState.aZ |= bitsliceState.G;
        bitsliceState.aZ = bitsliceState.cn ^ bitsliceState.aZ;
        bitsliceState.aL = bitsliceState.aZ ^ bitsliceState.aL;
        bitsliceState.aI = bitsliceState.G & (~bitsliceState.aI);
        bitsliceState.aI = bitsliceState.d ^ bitsliceState.aI;
        bitsliceState.bW = bitsliceState.aI ^ bitsliceState.bW;
        bitsliceState.aF = bitsliceState.bW ^ bitsliceState.aF;
        bitsliceState.aF = ~bitsliceState.aF;
        bitsliceState.bH = bitsliceState.aI ^ bitsliceState.bH;
        // bH, after serving as scratch in the cd block, ends as the complement of aI ^ bH ^ F,
        // using F before F is rebuilt below.
        bitsliceState.bH = bitsliceState.bH ^ bitsliceState.F;
        bitsliceState.bH = ~bitsliceState.bH;
        bitsliceState.ah = bitsliceState.G & bitsliceState.ah;
        bitsliceState.ah = bitsliceState.cD ^ bitsliceState.ah;
        bitsliceState.cd = bitsliceState.ah ^ bitsliceState.cd;
        bitsliceState.P = bitsliceState.cd ^ bitsliceState.P;
        bitsliceState.ak = bitsliceState.ak & (~bitsliceState.G);
        bitsliceState.ak = bitsliceState.cH ^ bitsliceState.ak;
        bitsliceState.ap = bitsliceState.ak ^ bitsliceState.ap;
        bitsliceState.q = bitsliceState.G & (~bitsliceState.q);
        bitsliceState.q = bitsliceState.by ^ bitsliceState.q;
        bitsliceState.ci = bitsliceState.q & (~bitsliceState.ci);
        bitsliceState.bV = bitsliceState.G & (~bitsliceState.bV);
        bitsliceState.bV = bitsliceState.aC ^ bitsliceState.bV;
        bitsliceState.ci = bitsliceState.bV ^ bitsliceState.ci;
        bitsliceState.aG = bitsliceState.ci ^ bitsliceState.aG;
        bitsliceState.aX = bitsliceState.aX & (~bitsliceState.G);
        bitsliceState.aX = bitsliceState.at ^ bitsliceState.aX;
        bitsliceState.aX = bitsliceState.aX ^ bitsliceState.p;
        bitsliceState.aX = ~bitsliceState.aX;
        bitsliceState.cp = bitsliceState.aj & bitsliceState.cp;
        bitsliceState.cp = bitsliceState.cE ^ bitsliceState.cp;
        bitsliceState.cE = bitsliceState.cp & (~bitsliceState.p);
        bitsliceState.cE = bitsliceState.bG ^ bitsliceState.cE;
        // F is rebuilt from itself as (cE & ~F) ^ cp after its last read as an input, and feeds
        // aN, which is folded into bK.
        bitsliceState.F = bitsliceState.cE & (~bitsliceState.F);
        bitsliceState.cp = bitsliceState.p | bitsliceState.cp;
        bitsliceState.cp = bitsliceState.U ^ bitsliceState.cp;
        bitsliceState.F = bitsliceState.cp ^ bitsliceState.F;
        bitsliceState.aN = bitsliceState.F ^ bitsliceState.aN;
        // bK is folded last; the final rows split the new bK against u, m, cc, bs, be and aP, fold
        // into l and aT, and leave the complement of bK in U.
        bitsliceState.bK = bitsliceState.aN ^ bitsliceState.bK;
        bitsliceState.aN = bitsliceState.be & (~bitsliceState.bK);
        bitsliceState.aR = bitsliceState.aR & (~bitsliceState.bK);
        bitsliceState.aR = bitsliceState.u ^ bitsliceState.aR;
        bitsliceState.aR = bitsliceState.aR & bitsliceState.bs;
        bitsliceState.F = bitsliceState.aP & bitsliceState.bK;
        bitsliceState.cp = bitsliceState.F & (~bitsliceState.bs);
        bitsliceState.cp = bitsliceState.be & bitsliceState.cp;
        bitsliceState.cp = bitsliceState.bC & (~bitsliceState.cp);
        bitsliceState.U = bitsliceState.C & (~bitsliceState.bK);
        bitsliceState.U = bitsliceState.u ^ bitsliceState.U;
        bitsliceState.p = bitsliceState.bs | bitsliceState.bK;
        bitsliceState.cE = bitsliceState.p & (~bitsliceState.be);
        bitsliceState.p = bitsliceState.p | bitsliceState.be;
        bitsliceState.bG = bitsliceState.u & (~bitsliceState.bK);
        bitsliceState.bG = bitsliceState.ar ^ bitsliceState.bG;
        bitsliceState.bG = bitsliceState.bs & (~bitsliceState.bG);
        bitsliceState.aj = bitsliceState.m & (~bitsliceState.bK);
        bitsliceState.aj = bitsliceState.u ^ bitsliceState.aj;
        bitsliceState.aj = bitsliceState.bs | bitsliceState.aj;
        bitsliceState.aj = bitsliceState.cc ^ bitsliceState.aj;
        bitsliceState.aj = bitsliceState.e & (~bitsliceState.aj);
        bitsliceState.at = bitsliceState.bK | bitsliceState.u;
        bitsliceState.at = bitsliceState.cc ^ bitsliceState.at;
        bitsliceState.ci = bitsliceState.at & (~bitsliceState.bs);
        bitsliceState.ci = bitsliceState.U ^ bitsliceState.ci;
        bitsliceState.aR = bitsliceState.at ^ bitsliceState.aR;
        bitsliceState.aj = bitsliceState.aR ^ bitsliceState.aj;
        bitsliceState.aR = bitsliceState.aP & (~bitsliceState.bK);
        bitsliceState.at = bitsliceState.aR & (~bitsliceState.bs);
        bitsliceState.at = bitsliceState.F ^ bitsliceState.at;
        bitsliceState.aN = bitsliceState.at ^ bitsliceState.aN;
        bitsliceState.at = bitsliceState.be & bitsliceState.aR;
        bitsliceState.U = bitsliceState.aR & (~bitsliceState.bs);
        bitsliceState.cC = bitsliceState.U ^ bitsliceState.cC;
        bitsliceState.cC = bitsliceState.bC & bitsliceState.cC;
        bitsliceState.cC = bitsliceState.cE ^ bitsliceState.cC;
        bitsliceState.cC = bitsliceState.cC & (~bitsliceState.am);
        bitsliceState.aR = bitsliceState.aR ^ bitsliceState.bs;
        bitsliceState.aR = bitsliceState.aR ^ bitsliceState.be;
        bitsliceState.cE = bitsliceState.bK | bitsliceState.cc;
        bitsliceState.cE = bitsliceState.u ^ bitsliceState.cE;
        bitsliceState.U = bitsliceState.bK | bitsliceState.u;
        bitsliceState.U = bitsliceState.K ^ bitsliceState.U;
        bitsliceState.U = bitsliceState.U & (~bitsliceState.bs);
        bitsliceState.bV = bitsliceState.bK | bitsliceState.m;
        bitsliceState.bV = bitsliceState.u ^ bitsliceState.bV;
        bitsliceState.bV = bitsliceState.bs & (~bitsliceState.bV);
        bitsliceState.bV = bitsliceState.cc ^ bitsliceState.bV;
        bitsliceState.bV = bitsliceState.e & bitsliceState.bV;
        bitsliceState.aC = bitsliceState.bK & (~bitsliceState.bs);
        bitsliceState.aC = bitsliceState.F ^ bitsliceState.aC;
        bitsliceState.K = bitsliceState.K & (~bitsliceState.bK);
        bitsliceState.K = bitsliceState.bs | bitsliceState.K;
        bitsliceState.K = bitsliceState.cE ^ bitsliceState.K;
        bitsliceState.bV = bitsliceState.K ^ bitsliceState.bV;
        bitsliceState.cc = bitsliceState.bK | bitsliceState.cc;
        bitsliceState.cc = bitsliceState.m ^ bitsliceState.cc;
        bitsliceState.U = bitsliceState.cc ^ bitsliceState.U;
        bitsliceState.U = bitsliceState.e & bitsliceState.U;
        bitsliceState.U = bitsliceState.ci ^ bitsliceState.U;
        // ci and U are both built from U and bu: ci = aj ^ (U & bu) goes into l, and U = aj ^ (bu
        // | U) goes into aT, so ci must be computed before U is overwritten.
        bitsliceState.ci = bitsliceState.U & bitsliceState.bu;
        bitsliceState.ci = bitsliceState.aj ^ bitsliceState.ci;
        bitsliceState.l = bitsliceState.ci ^ bitsliceState.l;
        bitsliceState.U = bitsliceState.bu | bitsliceState.U;
        bitsliceState.U = bitsliceState.aj ^ bitsliceState.U;
        bitsliceState.aT = bitsliceState.U ^ bitsliceState.aT;
        bitsliceState.bG = bitsliceState.cc ^ bitsliceState.bG;
        bitsliceState.bG = bitsliceState.e & (~bitsliceState.bG);
        bitsliceState.cc = bitsliceState.bs | bitsliceState.bK;
        bitsliceState.U = ~bitsliceState.bK;
    }
}
