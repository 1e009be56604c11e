package com.google.android.gms.d;

/**
 * Runs one fixed stage of a boolean circuit over the fields of a shared hk object. Each step reads
 * some fields, uses others as short-lived scratch, and folds finished terms back into fields with
 * XOR. The constructor captures the hk reference, and the single hm method runs the whole stage as
 * straight-line code. There are no branches, loops, shifts or arithmetic, so each bit position of
 * every field is computed independently of its neighbours and no step can carry or overflow.
 * Because every intermediate value lives in the shared object, the order of the assignments alone
 * decides which version of a field each step reads.
 */
final class hs implements hm {
    /**
     * Holds the shared state object. Every step reads and writes its fields directly rather than
     * using locals, so all changes persist after the method returns and are visible through any
     * other reference to the same object.
     */
    final hk a;

    /**
     * Stores the given reference without copying the object. A null argument is kept as is, and
     * the first field access in the method would then throw NullPointerException.
     */
    hs(hk state) {
        this.a = state;
    }

    @Override
    public void a(byte[] input, byte[] output) {
        // With T = 1100 and D = 1010, bo becomes D & ~T = 0010, and the next step toggles bT in
        // exactly that bit.
        this.a.bo = this.a.D & (this.a.T ^ -1);
        this.a.bT = this.a.bo ^ this.a.bT;
        // bo is overwritten right after its previous value was folded into bT. Many fields here
        // serve as scratch whose old content is dead once consumed, so moving a write above the
        // last read of the previous value would corrupt that earlier term.
        this.a.bo = this.a.ab | this.a.T;
        this.a.bo = this.a.aZ ^ this.a.bo;
        // Using the same sample values, aK = T ^ D = 0110 marks positions where exactly one input
        // is set, while bJ below takes T & D = 1000, the positions where both are set.
        this.a.aK = this.a.T ^ this.a.D;
        this.a.bL = this.a.aK ^ this.a.ab;
        this.a.az = this.a.aK & (this.a.ab ^ -1);
        this.a.bJ = this.a.T & this.a.D;
        // This step and the next reduce to bJ & ab, because bJ ^ (bJ & ~ab) keeps exactly the bits
        // of bJ that ab also has.
        this.a.bK = this.a.bJ & (this.a.ab ^ -1);
        this.a.bK = this.a.bJ ^ this.a.bK;
        this.a.cd = this.a.ab | this.a.bJ;
        this.a.cd = this.a.aZ ^ this.a.cd;
        this.a.bi = this.a.ab | this.a.bJ;
        this.a.ba = this.a.D & (this.a.bJ ^ -1);
        this.a.ap = this.a.ab | this.a.ba;
        this.a.ap = this.a.aZ ^ this.a.ap;
        this.a.ci = this.a.bJ & (this.a.ab ^ -1);
        this.a.ci = this.a.T ^ this.a.ci;
        this.a.bz = this.a.bJ & (this.a.ab ^ -1);
        this.a.bz = this.a.D ^ this.a.bz;
        this.a.aE = this.a.aE & (this.a.I ^ -1);
        this.a.aE = this.a.aV ^ this.a.aE;
        this.a.au = this.a.I | this.a.au;
        this.a.au = this.a.aW ^ this.a.au;
        this.a.au = this.a.Y & (this.a.au ^ -1);
        this.a.au = this.a.aE ^ this.a.au;
        // h accumulates: the freshly built term is XORed into h rather than assigned. The prior
        // content of h survives wherever the term has a zero bit, and h is later toggled a second
        // time by the bU term.
        this.a.h = this.a.au ^ this.a.h;
        this.a.au = this.a.A & this.a.I;
        this.a.au = this.a.c ^ this.a.au;
        this.a.bD = this.a.au ^ this.a.bD;
        this.a.av = this.a.bD ^ this.a.av;
        this.a.aH = this.a.av ^ this.a.aH;
        // z is updated only here. Every later read of z, including the final XOR into bE near the
        // end, sees this value.
        this.a.z = this.a.aH ^ this.a.z;
        this.a.aH = this.a.r & (this.a.z ^ -1);
        // av and bD both start as z | r but are transformed along separate paths, so the same
        // value has to be kept in two fields.
        this.a.av = this.a.z | this.a.r;
        this.a.bD = this.a.z | this.a.r;
        // (z | r) ^ r equals z & ~r. For example, z = 0110 and r = 0011 give 0111 ^ 0011 = 0100,
        // which is 0110 & 1100.
        this.a.bD = this.a.r ^ this.a.bD;
        this.a.bD = this.a.H & (this.a.bD ^ -1);
        this.a.bD = this.a.bD & (this.a.j ^ -1);
        this.a.bc = this.a.z | this.a.bc;
        this.a.bn = this.a.bn & (this.a.I ^ -1);
        this.a.bn = this.a.bZ ^ this.a.bn;
        this.a.bC = this.a.bn ^ this.a.bC;
        // First update of af. The block that follows builds its terms from this af together with
        // P, H and d, and af is toggled again much later, after which reads see the newer value.
        this.a.af = this.a.bC ^ this.a.af;
        this.a.bC = this.a.af & this.a.P;
        this.a.bR = this.a.bC ^ this.a.bR;
        // The mask d used here and in the rest of this block is the value that comes into the
        // method; d is only replaced after the ai terms are built.
        this.a.bR = this.a.bR | this.a.d;
        this.a.bR = this.a.af ^ this.a.bR;
        this.a.bn = this.a.H & this.a.bC;
        this.a.bn = this.a.bC ^ this.a.bn;
        this.a.aY = this.a.bn ^ this.a.aY;
        this.a.aY = this.a.z | this.a.aY;
        // bZ and au both get H & ~bn here. They diverge right away, with au masked by d and bZ
        // later combined with ao, so neither copy can be dropped.
        this.a.bn = this.a.P & (this.a.bC ^ -1);
        this.a.bZ = this.a.H & (this.a.bn ^ -1);
        this.a.au = this.a.H & (this.a.bn ^ -1);
        this.a.au = this.a.d & (this.a.au ^ -1);
        this.a.aE = this.a.bn ^ this.a.H;
        this.a.aW = this.a.P & (this.a.af ^ -1);
        this.a.aW = this.a.H & this.a.aW;
        this.a.aV = this.a.d & (this.a.aW ^ -1);
        this.a.bp = this.a.af ^ this.a.bp;
        this.a.aw = this.a.bp | this.a.d;
        this.a.aw = this.a.z | this.a.aw;
        this.a.aw = this.a.bp ^ this.a.aw;
        this.a.aw = this.a.X | this.a.aw;
        this.a.bp = this.a.H & this.a.af;
        this.a.ae = this.a.bp & (this.a.d ^ -1);
        this.a.bu = this.a.af & (this.a.P ^ -1);
        this.a.bY = this.a.bu ^ this.a.bY;
        this.a.bu = this.a.d & this.a.bY;
        this.a.bu = this.a.z | this.a.bu;
        // bI = af | P is kept because it feeds both the aV term and the bu term below.
        this.a.bI = this.a.af | this.a.P;
        this.a.ao = this.a.bI ^ this.a.ao;
        this.a.au = this.a.ao ^ this.a.au;
        this.a.aY = this.a.au ^ this.a.aY;
        this.a.aV = this.a.bI ^ this.a.aV;
        this.a.aV = this.a.aV & (this.a.z ^ -1);
        this.a.au = this.a.d & (this.a.af ^ -1);
        this.a.ao = this.a.af ^ this.a.P;
        this.a.aD = this.a.H & this.a.ao;
        this.a.aD = this.a.bn ^ this.a.aD;
        this.a.aD = this.a.d & (this.a.aD ^ -1);
        this.a.aD = this.a.bp ^ this.a.aD;
        this.a.aD = this.a.aD & (this.a.z ^ -1);
        this.a.aD = this.a.ae ^ this.a.aD;
        this.a.aD = this.a.X | this.a.aD;
        this.a.aD = this.a.aY ^ this.a.aD;
        // bb accumulates the finished aD term. bb then serves as a mask throughout the A-based
        // block near the end, so this must run before that block.
        this.a.bb = this.a.aD ^ this.a.bb;
        this.a.bN = this.a.ao ^ this.a.bN;
        this.a.bN = this.a.bN ^ this.a.d;
        this.a.bZ = this.a.ao ^ this.a.bZ;
        this.a.bZ = this.a.bZ & (this.a.d ^ -1);
        this.a.bZ = this.a.aE ^ this.a.bZ;
        this.a.bc = this.a.bZ ^ this.a.bc;
        this.a.bZ = this.a.d & this.a.ao;
        this.a.bZ = this.a.aE ^ this.a.bZ;
        this.a.aV = this.a.bZ ^ this.a.aV;
        this.a.bZ = this.a.H & this.a.ao;
        this.a.bZ = this.a.bC ^ this.a.bZ;
        this.a.bZ = this.a.bZ | this.a.d;
        this.a.bZ = this.a.bY ^ this.a.bZ;
        this.a.bu = this.a.bZ ^ this.a.bu;
        this.a.bu = this.a.bu & (this.a.X ^ -1);
        this.a.bu = this.a.bc ^ this.a.bu;
        // a accumulates bu. The updated a is the version read later when building bX, bs, aq and
        // the G-related terms.
        this.a.a = this.a.bu ^ this.a.a;
        this.a.bu = this.a.H & (this.a.ao ^ -1);
        this.a.bu = this.a.bI ^ this.a.bu;
        this.a.bu = this.a.bu | this.a.d;
        this.a.bu = this.a.aW ^ this.a.bu;
        this.a.bu = this.a.bu & (this.a.z ^ -1);
        this.a.bu = this.a.bN ^ this.a.bu;
        this.a.aw = this.a.bu ^ this.a.aw;
        this.a.o = this.a.aw ^ this.a.o;
        this.a.bO = this.a.ao ^ this.a.bO;
        this.a.au = this.a.bO ^ this.a.au;
        this.a.au = this.a.z | this.a.au;
        this.a.au = this.a.bR ^ this.a.au;
        this.a.au = this.a.au | this.a.X;
        this.a.au = this.a.aV ^ this.a.au;
        // K is updated and used at once in g | K. Every later K mask, such as those in the S and C
        // block, reads this updated value.
        this.a.K = this.a.au ^ this.a.K;
        this.a.au = this.a.g | this.a.K;
        // Groups bA | ah first and only then XORs with s. This is the only step here that combines
        // three operands in one expression.
        this.a.ah = this.a.s ^ (this.a.bA | this.a.ah);
        this.a.W = this.a.ah ^ this.a.W;
        // W was just refreshed, so as, bU, bB and aP below all select bits of their previous
        // values through this new W.
        this.a.as = this.a.bt ^ (this.a.as & this.a.W);
        this.a.bU = this.a.W & (this.a.bU ^ -1);
        this.a.bU = this.a.bs ^ this.a.bU;
        this.a.bU = this.a.bU & (this.a.aI ^ -1);
        this.a.bB = this.a.W & (this.a.bB ^ -1);
        this.a.bB = this.a.bX ^ this.a.bB;
        this.a.aP = this.a.W & (this.a.aP ^ -1);
        this.a.aP = this.a.bk ^ this.a.aP;
        this.a.aP = this.a.aI | this.a.aP;
        this.a.aP = this.a.as ^ this.a.aP;
        // First update of L. The terms that follow are derived from this L, and L is toggled again
        // later by the aR term, so reads after that point see a different value.
        this.a.L = this.a.aP ^ this.a.L;
        this.a.aP = this.a.L | this.a.aZ;
        this.a.aP = this.a.cb ^ this.a.aP;
        // aP here mixes L with the incoming aZ. aZ is overwritten only after its last read as an
        // input, a few steps below.
        this.a.aP = this.a.h & (this.a.aP ^ -1);
        this.a.bL = this.a.bL ^ this.a.L;
        this.a.cb = this.a.L & (this.a.bQ ^ -1);
        this.a.cb = this.a.bK ^ this.a.cb;
        this.a.as = this.a.cb & this.a.h;
        // cb ^ (cb & h) equals cb & ~h, so as keeps the cb bits where h is clear before it is
        // masked by aj.
        this.a.as = this.a.cb ^ this.a.as;
        this.a.as = this.a.aj & (this.a.as ^ -1);
        this.a.bi = this.a.L | this.a.bi;
        this.a.bi = this.a.az ^ this.a.bi;
        this.a.bi = this.a.h & this.a.bi;
        this.a.cd = this.a.cd & (this.a.L ^ -1);
        this.a.cd = this.a.aL ^ this.a.cd;
        this.a.cd = this.a.h & (this.a.cd ^ -1);
        this.a.bo = this.a.L & (this.a.bo ^ -1);
        this.a.bo = this.a.bQ ^ this.a.bo;
        this.a.cd = this.a.bo ^ this.a.cd;
        this.a.cc = this.a.cc & (this.a.L ^ -1);
        this.a.cc = this.a.ab ^ this.a.cc;
        this.a.aP = this.a.cc ^ this.a.aP;
        this.a.aP = this.a.aj & this.a.aP;
        this.a.bK = this.a.bK & (this.a.L ^ -1);
        this.a.bK = this.a.bJ ^ this.a.bK;
        this.a.bK = this.a.h & (this.a.bK ^ -1);
        this.a.bK = this.a.bL ^ this.a.bK;
        this.a.aP = this.a.bK ^ this.a.aP;
        // c is updated here. The earlier read of c, where it was XORed into au, saw the incoming
        // value, and everything below sees this one.
        this.a.c = this.a.aP ^ this.a.c;
        // aP, bK and cc all start as bF | c and are later modified independently: aP with the cd
        // term, bK with y, and cc masked by bT.
        this.a.aP = this.a.bF | this.a.c;
        this.a.bK = this.a.bF | this.a.c;
        this.a.bL = this.a.bF & (this.a.c ^ -1);
        this.a.cc = this.a.bF | this.a.c;
        this.a.bo = this.a.c | this.a.bF;
        // (c | bF) ^ bF equals c & ~bF. For c = 1010 and bF = 0110 this is 1110 ^ 0110 = 1000,
        // matching 1010 & 1001.
        this.a.bo = this.a.bF ^ this.a.bo;
        // aZ is reassigned only after its previous value was consumed by cd, ap and aP above.
        // Moving this step up would change those terms.
        this.a.aZ = this.a.L | this.a.aZ;
        this.a.aZ = this.a.bT ^ this.a.aZ;
        this.a.ap = this.a.L | this.a.ap;
        this.a.ap = this.a.bQ ^ this.a.ap;
        this.a.bi = this.a.ap ^ this.a.bi;
        this.a.ap = this.a.v & (this.a.L ^ -1);
        this.a.bQ = this.a.bQ & (this.a.L ^ -1);
        this.a.bQ = this.a.ci ^ this.a.bQ;
        this.a.ci = this.a.L | this.a.f;
        this.a.bT = this.a.v & this.a.ci;
        this.a.aL = this.a.v & this.a.ci;
        // (L | f) & ~f reduces to L & ~f. bT and aL above already captured the unreduced L | f
        // masked by v.
        this.a.ci = this.a.ci & (this.a.f ^ -1);
        this.a.bT = this.a.ci ^ this.a.bT;
        this.a.bT = this.a.D & (this.a.bT ^ -1);
        this.a.ci = this.a.v & (this.a.L ^ -1);
        this.a.cb = this.a.v & this.a.L;
        this.a.bk = this.a.f & (this.a.L ^ -1);
        this.a.aL = this.a.bk ^ this.a.aL;
        this.a.aX = this.a.aL ^ this.a.aX;
        this.a.aX = this.a.aG & this.a.aX;
        this.a.bk = this.a.v & this.a.bk;
        this.a.bk = this.a.f ^ this.a.bk;
        this.a.aL = this.a.L & this.a.f;
        this.a.cb = this.a.aL ^ this.a.cb;
        this.a.cb = this.a.D & (this.a.cb ^ -1);
        this.a.cb = this.a.bk ^ this.a.cb;
        this.a.bX = this.a.v & this.a.aL;
        this.a.bX = this.a.D & (this.a.bX ^ -1);
        this.a.bX = this.a.bq ^ this.a.bX;
        this.a.aX = this.a.bX ^ this.a.aX;
        // bX must read aX before the next step narrows aX to br & aX. Swapping these two steps
        // would make bX depend on the narrowed value.
        this.a.bX = this.a.aX | this.a.br;
        this.a.aX = this.a.br & this.a.aX;
        this.a.bq = this.a.v & (this.a.aL ^ -1);
        this.a.bq = this.a.D & (this.a.bq ^ -1);
        this.a.bs = this.a.v & (this.a.aL ^ -1);
        this.a.bs = this.a.L ^ this.a.bs;
        this.a.aS = this.a.bs ^ this.a.aS;
        this.a.aS = this.a.aG & (this.a.aS ^ -1);
        this.a.ci = this.a.aL ^ this.a.ci;
        this.a.bs = this.a.D & this.a.ci;
        this.a.bs = this.a.bk ^ this.a.bs;
        this.a.bs = this.a.aG & (this.a.bs ^ -1);
        this.a.ci = this.a.D & this.a.ci;
        this.a.aL = this.a.f & (this.a.aL ^ -1);
        this.a.ap = this.a.aL ^ this.a.ap;
        this.a.ci = this.a.ap ^ this.a.ci;
        this.a.ci = this.a.aG & (this.a.ci ^ -1);
        this.a.ci = this.a.cb ^ this.a.ci;
        this.a.aL = this.a.v & (this.a.aL ^ -1);
        this.a.aL = this.a.L ^ this.a.aL;
        this.a.bT = this.a.aL ^ this.a.bT;
        this.a.aS = this.a.bT ^ this.a.aS;
        this.a.bT = this.a.aS | this.a.br;
        this.a.bT = this.a.ci ^ this.a.bT;
        // bT gets the current W folded in. The result is then reused as a mask many times in the c
        // and y block, so W must not change between here and there.
        this.a.bT = this.a.bT ^ this.a.W;
        this.a.cc = this.a.bT & (this.a.cc ^ -1);
        this.a.aS = this.a.br & this.a.aS;
        this.a.aS = this.a.ci ^ this.a.aS;
        this.a.I = this.a.aS ^ this.a.I;
        this.a.aS = this.a.bo & (this.a.I ^ -1);
        this.a.bq = this.a.aL ^ this.a.bq;
        this.a.bs = this.a.bq ^ this.a.bs;
        this.a.aX = this.a.bs ^ this.a.aX;
        this.a.aa = this.a.aX ^ this.a.aa;
        this.a.bX = this.a.bs ^ this.a.bX;
        this.a.ak = this.a.bX ^ this.a.ak;
        this.a.bX = this.a.ak & (this.a.a ^ -1);
        // a ^ (ak & ~a) equals a | ak. For ak = 0110 and a = 0011, ak & ~a = 0100 and XOR with a
        // gives 0111.
        this.a.bX = this.a.a ^ this.a.bX;
        this.a.bs = this.a.ak & this.a.a;
        this.a.aK = this.a.L | this.a.aK;
        this.a.aK = this.a.bz ^ this.a.aK;
        this.a.aK = this.a.h & (this.a.aK ^ -1);
        this.a.aK = this.a.bQ ^ this.a.aK;
        this.a.as = this.a.aK ^ this.a.as;
        this.a.w = this.a.as ^ this.a.w;
        this.a.aU = this.a.L | this.a.aU;
        this.a.aU = this.a.az ^ this.a.aU;
        this.a.aU = this.a.h & (this.a.aU ^ -1);
        this.a.aU = this.a.ba ^ this.a.aU;
        this.a.aU = this.a.aj & (this.a.aU ^ -1);
        this.a.aU = this.a.bi ^ this.a.aU;
        // e is updated, and the next steps derive masks from e and u. For e = 1100 and u = 1010:
        // aU = 1000, bi = 0010, ba = 0100, as = 0010, bQ = 0110, bz = 1110 and aX = 0100.
        this.a.e = this.a.aU ^ this.a.e;
        this.a.aU = this.a.e & this.a.u;
        this.a.bi = this.a.u & (this.a.aU ^ -1);
        this.a.ba = this.a.e & (this.a.u ^ -1);
        this.a.az = this.a.ba & (this.a.K ^ -1);
        this.a.as = this.a.u & (this.a.e ^ -1);
        this.a.aK = this.a.K & this.a.as;
        this.a.bQ = this.a.e ^ this.a.u;
        this.a.bz = this.a.u | this.a.e;
        this.a.aX = this.a.bz & (this.a.u ^ -1);
        this.a.bJ = this.a.L | this.a.bJ;
        this.a.bJ = this.a.bj ^ this.a.bJ;
        this.a.bJ = this.a.bJ & this.a.h;
        this.a.bJ = this.a.aZ ^ this.a.bJ;
        this.a.bJ = this.a.bJ & this.a.aj;
        this.a.bJ = this.a.cd ^ this.a.bJ;
        // q accumulates the bJ term. q is read next when the G masks are formed, so this must
        // precede the G update.
        this.a.q = this.a.bJ ^ this.a.q;
        this.a.bd = this.a.W & (this.a.bd ^ -1);
        this.a.bd = this.a.n ^ this.a.bd;
        this.a.bd = this.a.aI | this.a.bd;
        this.a.bh = this.a.W & this.a.bh;
        this.a.bh = this.a.bg ^ this.a.bh;
        this.a.bU = this.a.bh ^ this.a.bU;
        // p accumulates bU, and the next dozens of steps build their terms from this p together
        // with N, F, aj and x.
        this.a.p = this.a.bU ^ this.a.p;
        this.a.bU = this.a.p ^ this.a.N;
        this.a.bh = this.a.bU & this.a.F;
        this.a.bh = this.a.bV ^ this.a.bh;
        this.a.at = this.a.bh ^ this.a.at;
        this.a.bh = this.a.p & (this.a.aj ^ -1);
        this.a.bV = this.a.aj | this.a.bh;
        this.a.bV = this.a.bV & (this.a.N ^ -1);
        this.a.bg = this.a.bh & (this.a.N ^ -1);
        // bh ^ (bh & ~N) equals bh & N, which is then masked by F.
        this.a.bg = this.a.bh ^ this.a.bg;
        this.a.bg = this.a.bg & this.a.F;
        this.a.n = this.a.bh ^ this.a.N;
        this.a.n = this.a.F & this.a.n;
        this.a.bh = this.a.N | this.a.bh;
        this.a.bJ = this.a.p ^ this.a.aj;
        this.a.bG = this.a.bJ ^ this.a.bG;
        // cd is given p & ~N here and again a few steps later. The first result is consumed by aq
        // in between, so cd has to be rebuilt before its second use.
        this.a.cd = this.a.p & (this.a.N ^ -1);
        this.a.aq = this.a.cd ^ this.a.aq;
        this.a.aq = this.a.aq & (this.a.x ^ -1);
        this.a.cd = this.a.p & (this.a.N ^ -1);
        this.a.cd = this.a.bJ ^ this.a.cd;
        this.a.cd = this.a.cd & this.a.F;
        this.a.cd = this.a.bV ^ this.a.cd;
        this.a.cd = this.a.x | this.a.cd;
        this.a.bV = this.a.p | this.a.aj;
        this.a.aZ = this.a.F & (this.a.bV ^ -1);
        this.a.aZ = this.a.bU ^ this.a.aZ;
        this.a.aB = this.a.aZ ^ this.a.aB;
        this.a.bV = this.a.N | this.a.bV;
        this.a.bV = this.a.p ^ this.a.bV;
        this.a.aZ = this.a.aj & (this.a.p ^ -1);
        // aj & ~(aj & ~p) equals aj & p, so bU starts from the bits set in both aj and p.
        this.a.bU = this.a.aj & (this.a.aZ ^ -1);
        this.a.bU = this.a.N | this.a.bU;
        this.a.bU = this.a.aZ ^ this.a.bU;
        this.a.bU = this.a.F & this.a.bU;
        this.a.bU = this.a.bJ ^ this.a.bU;
        this.a.ce = this.a.bU ^ this.a.ce;
        this.a.ay = this.a.aZ ^ this.a.ay;
        this.a.ay = this.a.ay & (this.a.x ^ -1);
        this.a.ay = this.a.bg ^ this.a.ay;
        this.a.ay = this.a.h & (this.a.ay ^ -1);
        this.a.ay = this.a.aB ^ this.a.ay;
        // G accumulates ay. The next steps then form the pairwise relations of G and q: ay = G &
        // ~q, aB = G & q, bU = G & q, bj = G | q, bq = q & ~G and ci = G ^ q.
        this.a.G = this.a.ay ^ this.a.G;
        this.a.ay = this.a.G & (this.a.q ^ -1);
        this.a.aB = this.a.G & (this.a.ay ^ -1);
        this.a.bg = this.a.a | this.a.G;
        this.a.bU = this.a.G & this.a.q;
        this.a.bJ = this.a.bU & this.a.a;
        this.a.bj = this.a.q | this.a.G;
        this.a.bq = this.a.q & (this.a.G ^ -1);
        this.a.aL = this.a.bq | this.a.G;
        this.a.ci = this.a.q ^ this.a.G;
        this.a.cb = this.a.a | this.a.ci;
        this.a.aZ = this.a.N | this.a.aZ;
        this.a.n = this.a.aZ ^ this.a.n;
        this.a.bM = this.a.n ^ this.a.bM;
        this.a.bM = this.a.h & this.a.bM;
        this.a.bM = this.a.ce ^ this.a.bM;
        // Y accumulates the bM term and is read later as a mask in the A block, so this must
        // precede that block.
        this.a.Y = this.a.bM ^ this.a.Y;
        this.a.bM = this.a.p & this.a.aj;
        this.a.bh = this.a.bM ^ this.a.bh;
        this.a.bh = this.a.F | this.a.bh;
        this.a.bh = this.a.by ^ this.a.bh;
        this.a.aQ = this.a.bh ^ this.a.aQ;
        this.a.aQ = this.a.aQ & this.a.h;
        this.a.aQ = this.a.at ^ this.a.aQ;
        // C is updated, and the following steps build the C, g and K combinations used again in
        // the S block.
        this.a.C = this.a.aQ ^ this.a.C;
        this.a.aQ = this.a.C | this.a.g;
        this.a.aQ = this.a.K & (this.a.aQ ^ -1);
        this.a.at = this.a.C | this.a.K;
        this.a.bh = this.a.C | this.a.g;
        this.a.by = this.a.g & (this.a.C ^ -1);
        this.a.ce = this.a.by & (this.a.K ^ -1);
        this.a.by = this.a.by & (this.a.K ^ -1);
        this.a.n = this.a.g & (this.a.C ^ -1);
        this.a.bM = this.a.bM & (this.a.N ^ -1);
        this.a.aZ = this.a.bM & this.a.F;
        this.a.aZ = this.a.bG ^ this.a.aZ;
        this.a.aq = this.a.aZ ^ this.a.aq;
        this.a.aq = this.a.h & (this.a.aq ^ -1);
        this.a.bM = this.a.F & (this.a.bM ^ -1);
        this.a.bM = this.a.bV ^ this.a.bM;
        this.a.cd = this.a.bM ^ this.a.cd;
        this.a.aq = this.a.cd ^ this.a.aq;
        // ac accumulates aq. The next step reads the new ac with a cleared wherever a is set.
        this.a.ac = this.a.aq ^ this.a.ac;
        this.a.aq = this.a.ac & (this.a.a ^ -1);
        this.a.bl = this.a.W & (this.a.bl ^ -1);
        this.a.bl = this.a.aR ^ this.a.bl;
        this.a.bd = this.a.bl ^ this.a.bd;
        // t is updated, and the next steps combine it with d, l, J, aN, aO, bE and bm, each masked
        // by t or ~t.
        this.a.t = this.a.bd ^ this.a.t;
        this.a.bd = this.a.d & (this.a.t ^ -1);
        this.a.bd = this.a.bE ^ this.a.bd;
        this.a.bd = this.a.bd & (this.a.l ^ -1);
        this.a.cg = this.a.t | this.a.cg;
        this.a.cg = this.a.aN ^ this.a.cg;
        this.a.cg = this.a.cg ^ this.a.l;
        this.a.bl = this.a.aO & (this.a.t ^ -1);
        this.a.bl = this.a.bm ^ this.a.bl;
        this.a.aR = this.a.t | this.a.aN;
        this.a.aR = this.a.d ^ this.a.aR;
        this.a.be = this.a.aR ^ this.a.be;
        this.a.aR = this.a.J & (this.a.t ^ -1);
        this.a.aR = this.a.aO ^ this.a.aR;
        this.a.aR = this.a.aR & this.a.l;
        this.a.cd = this.a.t | this.a.J;
        this.a.cd = this.a.aN ^ this.a.cd;
        this.a.cd = this.a.l | this.a.cd;
        this.a.bM = this.a.t | this.a.J;
        this.a.bV = this.a.bm ^ this.a.t;
        this.a.bV = this.a.l & (this.a.bV ^ -1);
        this.a.bV = this.a.bM ^ this.a.bV;
        this.a.bV = this.a.af | this.a.bV;
        this.a.bM = this.a.d & (this.a.t ^ -1);
        this.a.bM = this.a.l | this.a.bM;
        this.a.aZ = this.a.bE & (this.a.t ^ -1);
        // bE ^ (bE & ~t) equals bE & t. bE itself is only replaced a few steps later, after this
        // read.
        this.a.aZ = this.a.bE ^ this.a.aZ;
        this.a.bw = this.a.aZ ^ this.a.bw;
        this.a.bw = this.a.af | this.a.bw;
        this.a.bd = this.a.aZ ^ this.a.bd;
        this.a.bd = this.a.af | this.a.bd;
        this.a.aR = this.a.aZ ^ this.a.aR;
        this.a.aR = this.a.aR & (this.a.af ^ -1);
        this.a.aR = this.a.t ^ this.a.aR;
        this.a.aR = this.a.B & (this.a.aR ^ -1);
        this.a.cf = this.a.aZ ^ this.a.cf;
        this.a.aZ = this.a.l | this.a.t;
        this.a.bV = this.a.aZ ^ this.a.bV;
        this.a.bV = this.a.B & (this.a.bV ^ -1);
        this.a.aZ = this.a.bm & (this.a.t ^ -1);
        this.a.aZ = this.a.J ^ this.a.aZ;
        this.a.aZ = this.a.aZ & this.a.l;
        this.a.aZ = this.a.J ^ this.a.aZ;
        this.a.aZ = this.a.af | this.a.aZ;
        this.a.bG = this.a.t | this.a.aN;
        // bE is overwritten only after its incoming value was consumed by bd and aZ above. Moving
        // this step earlier would change both.
        this.a.bE = this.a.bE & (this.a.t ^ -1);
        this.a.bE = this.a.aO ^ this.a.bE;
        this.a.ax = this.a.bE ^ this.a.ax;
        this.a.ax = this.a.ax & (this.a.af ^ -1);
        this.a.ax = this.a.cg ^ this.a.ax;
        this.a.cg = this.a.bv & (this.a.t ^ -1);
        this.a.cg = this.a.d ^ this.a.cg;
        this.a.cg = this.a.cg & this.a.l;
        this.a.cg = this.a.bG ^ this.a.cg;
        this.a.bw = this.a.cg ^ this.a.bw;
        // bm is narrowed only after the earlier reads that needed its old value. The same order
        // constraint applies to aN, which is read and rewritten in the next step.
        this.a.bm = this.a.bm & (this.a.t ^ -1);
        this.a.bm = this.a.aN ^ this.a.bm;
        this.a.aN = this.a.l & (this.a.bm ^ -1);
        this.a.aN = this.a.bl ^ this.a.aN;
        this.a.aZ = this.a.aN ^ this.a.aZ;
        this.a.bV = this.a.aZ ^ this.a.bV;
        this.a.Q = this.a.bV ^ this.a.Q;
        this.a.bM = this.a.bm ^ this.a.bM;
        this.a.bd = this.a.bM ^ this.a.bd;
        this.a.aR = this.a.bd ^ this.a.aR;
        this.a.M = this.a.aR ^ this.a.M;
        this.a.ch = this.a.t | this.a.ch;
        this.a.ch = this.a.bv ^ this.a.ch;
        this.a.cd = this.a.ch ^ this.a.cd;
        this.a.cd = this.a.cd & (this.a.af ^ -1);
        this.a.cd = this.a.cf ^ this.a.cd;
        this.a.cd = this.a.B & (this.a.cd ^ -1);
        this.a.cd = this.a.bw ^ this.a.cd;
        // y accumulates cd and drives the following block, which combines y with c, G, bF, bT and
        // a.
        this.a.y = this.a.cd ^ this.a.y;
        this.a.cd = this.a.c | this.a.y;
        this.a.aP = this.a.cd ^ this.a.aP;
        this.a.cc = this.a.aP ^ this.a.cc;
        this.a.cc = this.a.G & (this.a.cc ^ -1);
        this.a.cd = this.a.bF | this.a.cd;
        this.a.cd = this.a.bT | this.a.cd;
        this.a.aL = this.a.y & this.a.aL;
        this.a.aL = this.a.G ^ this.a.aL;
        this.a.bw = this.a.bF | this.a.y;
        this.a.cf = this.a.y & this.a.bq;
        this.a.bv = this.a.c ^ this.a.y;
        this.a.aR = this.a.bT | this.a.bv;
        this.a.bd = this.a.bv & (this.a.bF ^ -1);
        this.a.bd = this.a.c ^ this.a.bd;
        this.a.bM = this.a.bv ^ this.a.bF;
        this.a.bm = this.a.bv & (this.a.bF ^ -1);
        this.a.bV = this.a.y & this.a.G;
        this.a.bV = this.a.a | this.a.bV;
        this.a.bV = this.a.aL ^ this.a.bV;
        // aL = c & ~y discards the previous aL. That earlier aL, G ^ (y & aL), was consumed by bV
        // just above.
        this.a.aL = this.a.c & (this.a.y ^ -1);
        this.a.aZ = this.a.aL & (this.a.bF ^ -1);
        this.a.aZ = this.a.aZ & (this.a.bT ^ -1);
        this.a.cd = this.a.aL ^ this.a.cd;
        this.a.cd = this.a.G & (this.a.cd ^ -1);
        this.a.aN = this.a.aL | this.a.y;
        this.a.bl = this.a.aN ^ this.a.bF;
        this.a.aZ = this.a.bl ^ this.a.aZ;
        this.a.aL = this.a.aL & (this.a.bT ^ -1);
        this.a.aL = this.a.aP ^ this.a.aL;
        this.a.aL = this.a.G & this.a.aL;
        this.a.aL = this.a.aZ ^ this.a.aL;
        this.a.aZ = this.a.y & this.a.c;
        this.a.aP = this.a.aZ & (this.a.bT ^ -1);
        this.a.aP = this.a.bd ^ this.a.aP;
        this.a.aP = this.a.G & (this.a.aP ^ -1);
        this.a.bl = this.a.aZ & (this.a.bF ^ -1);
        this.a.bl = this.a.aZ ^ this.a.bl;
        this.a.aR = this.a.bl ^ this.a.aR;
        this.a.aR = this.a.G & (this.a.aR ^ -1);
        this.a.bl = this.a.bl & (this.a.bT ^ -1);
        this.a.bl = this.a.bw ^ this.a.bl;
        this.a.aP = this.a.bl ^ this.a.aP;
        this.a.aZ = this.a.bT | this.a.aZ;
        this.a.aZ = this.a.bM ^ this.a.aZ;
        this.a.cd = this.a.aZ ^ this.a.cd;
        this.a.aZ = this.a.ci ^ this.a.y;
        this.a.bM = this.a.y & (this.a.bq ^ -1);
        this.a.bM = this.a.bU ^ this.a.bM;
        this.a.bl = this.a.y & this.a.bU;
        this.a.cb = this.a.bl ^ this.a.cb;
        this.a.bl = this.a.y & (this.a.bF ^ -1);
        this.a.bK = this.a.y ^ this.a.bK;
        this.a.bw = this.a.bT & (this.a.bK ^ -1);
        this.a.bw = this.a.bd ^ this.a.bw;
        this.a.aR = this.a.bw ^ this.a.aR;
        this.a.bw = this.a.y & (this.a.ci ^ -1);
        this.a.bw = this.a.ci ^ this.a.bw;
        this.a.bj = this.a.y & (this.a.bj ^ -1);
        this.a.bj = this.a.bq ^ this.a.bj;
        this.a.bd = this.a.y & (this.a.c ^ -1);
        // y & ~(y & ~c) equals y & c, so cg starts from the bits shared by y and c.
        this.a.cg = this.a.y & (this.a.bd ^ -1);
        this.a.bG = this.a.bF | this.a.cg;
        this.a.bG = this.a.bv ^ this.a.bG;
        this.a.bG = this.a.bG & (this.a.bT ^ -1);
        this.a.bG = this.a.bK ^ this.a.bG;
        this.a.cc = this.a.bG ^ this.a.cc;
        this.a.bm = this.a.cg ^ this.a.bm;
        this.a.bl = this.a.cg ^ this.a.bl;
        this.a.cg = this.a.bd & (this.a.bF ^ -1);
        // bd ^ (bd & ~bF) equals bd & bF.
        this.a.cg = this.a.bd ^ this.a.cg;
        this.a.bG = this.a.G & (this.a.cg ^ -1);
        this.a.bK = this.a.bF | this.a.bd;
        // bd ^ (bF | bd) equals bF & ~bd, which is then restricted to bits clear in bT.
        this.a.bK = this.a.bd ^ this.a.bK;
        this.a.bK = this.a.bT & (this.a.bK ^ -1);
        this.a.bK = this.a.bv ^ this.a.bK;
        this.a.bG = this.a.bK ^ this.a.bG;
        this.a.bK = this.a.bT | this.a.bd;
        this.a.bK = this.a.bl ^ this.a.bK;
        this.a.bK = this.a.G & this.a.bK;
        this.a.bK = this.a.cg ^ this.a.bK;
        this.a.bd = this.a.bF | this.a.bd;
        this.a.bd = this.a.aN ^ this.a.bd;
        this.a.bd = this.a.bT | this.a.bd;
        this.a.bd = this.a.bm ^ this.a.bd;
        this.a.bd = this.a.bd ^ this.a.G;
        // The incoming ay (G & ~q) is read here and in the next few steps before being reset to G
        // ^ (y & ay) further down.
        this.a.bm = this.a.y & (this.a.ay ^ -1);
        this.a.bm = this.a.aB ^ this.a.bm;
        this.a.aN = this.a.a | this.a.bm;
        this.a.aN = this.a.bj ^ this.a.aN;
        this.a.bm = this.a.a | this.a.bm;
        this.a.bm = this.a.ay ^ this.a.bm;
        this.a.bj = this.a.y & (this.a.G ^ -1);
        this.a.bj = this.a.bq ^ this.a.bj;
        this.a.bj = this.a.a | this.a.bj;
        this.a.bj = this.a.bM ^ this.a.bj;
        this.a.aB = this.a.y & (this.a.aB ^ -1);
        this.a.aB = this.a.ci ^ this.a.aB;
        this.a.aB = this.a.a | this.a.aB;
        this.a.aB = this.a.cf ^ this.a.aB;
        this.a.cf = this.a.y & (this.a.G ^ -1);
        // G ^ (y & ~G) equals G | y, so cf covers every bit set in either.
        this.a.cf = this.a.G ^ this.a.cf;
        this.a.ci = this.a.cf & (this.a.a ^ -1);
        this.a.ci = this.a.y ^ this.a.ci;
        this.a.cf = this.a.a | this.a.cf;
        this.a.ay = this.a.y & this.a.ay;
        this.a.ay = this.a.G ^ this.a.ay;
        this.a.cf = this.a.ay ^ this.a.cf;
        this.a.bM = this.a.a | this.a.ay;
        this.a.bM = this.a.aZ ^ this.a.bM;
        this.a.bq = this.a.y & (this.a.G ^ -1);
        this.a.bq = this.a.a | this.a.bq;
        this.a.bq = this.a.bw ^ this.a.bq;
        this.a.bU = this.a.y & this.a.bU;
        this.a.bU = this.a.q ^ this.a.bU;
        this.a.bU = this.a.a & this.a.bU;
        this.a.bU = this.a.aZ ^ this.a.bU;
        this.a.aJ = this.a.ch ^ this.a.aJ;
        this.a.aJ = this.a.af | this.a.aJ;
        this.a.aJ = this.a.be ^ this.a.aJ;
        this.a.aJ = this.a.aJ & this.a.B;
        this.a.aJ = this.a.ax ^ this.a.aJ;
        // S is updated, and the next block combines S, g, C and K into masks later selected by ai.
        this.a.S = this.a.aJ ^ this.a.S;
        this.a.aJ = this.a.S & (this.a.g ^ -1);
        this.a.ax = this.a.g & (this.a.S ^ -1);
        this.a.be = this.a.ax & (this.a.C ^ -1);
        // ax ^ (ax & ~C) equals ax & C, and the result is then limited to bits clear in K.
        this.a.be = this.a.ax ^ this.a.be;
        this.a.be = this.a.be & (this.a.K ^ -1);
        this.a.ax = this.a.ax & (this.a.C ^ -1);
        this.a.ax = this.a.aJ ^ this.a.ax;
        this.a.ch = this.a.ax & (this.a.K ^ -1);
        this.a.ax = this.a.ax & (this.a.K ^ -1);
        this.a.aZ = this.a.S ^ this.a.g;
        this.a.bw = this.a.aZ & (this.a.C ^ -1);
        this.a.cg = this.a.S & this.a.g;
        // g & ~(S & g) equals g & ~S.
        this.a.bl = this.a.g & (this.a.cg ^ -1);
        this.a.at = this.a.bl ^ this.a.at;
        this.a.bv = this.a.C | this.a.bl;
        this.a.bv = this.a.aJ ^ this.a.bv;
        this.a.bv = this.a.bv ^ this.a.K;
        this.a.bh = this.a.bl ^ this.a.bh;
        this.a.bE = this.a.bh & (this.a.K ^ -1);
        this.a.ax = this.a.bh ^ this.a.ax;
        this.a.n = this.a.cg ^ this.a.n;
        this.a.ce = this.a.n ^ this.a.ce;
        this.a.aO = this.a.cg & (this.a.C ^ -1);
        this.a.aO = this.a.aO & (this.a.K ^ -1);
        this.a.aO = this.a.bl ^ this.a.aO;
        this.a.bl = this.a.C | this.a.cg;
        this.a.ap = this.a.g | this.a.S;
        this.a.bk = this.a.ap & (this.a.C ^ -1);
        this.a.bt = this.a.C | this.a.ap;
        // ap ^ (C | ap) equals C & ~ap, before K is folded in.
        this.a.bt = this.a.ap ^ this.a.bt;
        this.a.bt = this.a.bt ^ this.a.K;
        this.a.ah = this.a.C | this.a.ap;
        this.a.ah = this.a.aJ ^ this.a.ah;
        this.a.au = this.a.ah ^ this.a.au;
        this.a.ah = this.a.ap & (this.a.C ^ -1);
        this.a.ah = this.a.cg ^ this.a.ah;
        this.a.ah = this.a.ah & (this.a.K ^ -1);
        this.a.aJ = this.a.ap & (this.a.g ^ -1);
        this.a.ch = this.a.aJ ^ this.a.ch;
        this.a.bw = this.a.aJ ^ this.a.bw;
        this.a.by = this.a.bw ^ this.a.by;
        this.a.bw = this.a.K & (this.a.bw ^ -1);
        this.a.bw = this.a.bh ^ this.a.bw;
        this.a.bh = this.a.C | this.a.aJ;
        this.a.bh = this.a.cg ^ this.a.bh;
        this.a.bE = this.a.bh ^ this.a.bE;
        this.a.bk = this.a.aJ ^ this.a.bk;
        this.a.bk = this.a.K | this.a.bk;
        this.a.bk = this.a.n ^ this.a.bk;
        this.a.ap = this.a.C | this.a.ap;
        this.a.ap = this.a.aZ ^ this.a.ap;
        this.a.ah = this.a.ap ^ this.a.ah;
        // W is rebuilt from aA and the W set after the ah update. aA is itself overwritten a few
        // steps later, so this read must stay ahead of that.
        this.a.W = this.a.aA & this.a.W;
        this.a.W = this.a.ar ^ this.a.W;
        this.a.aI = this.a.W | this.a.aI;
        this.a.aI = this.a.bB ^ this.a.aI;
        // b is updated, and the following steps combine it with r, z, H, j and al.
        this.a.b = this.a.aI ^ this.a.b;
        this.a.aI = this.a.r & this.a.b;
        this.a.bB = this.a.r & (this.a.aI ^ -1);
        this.a.bB = this.a.z | this.a.bB;
        this.a.bB = this.a.H & this.a.bB;
        this.a.av = this.a.aI ^ this.a.av;
        this.a.av = this.a.H & (this.a.av ^ -1);
        this.a.bD = this.a.av ^ this.a.bD;
        this.a.bD = this.a.al | this.a.bD;
        this.a.av = this.a.aI & (this.a.z ^ -1);
        // aI ^ (aI & ~z) equals aI & z.
        this.a.av = this.a.aI ^ this.a.av;
        this.a.aI = this.a.H & this.a.av;
        this.a.av = this.a.H & (this.a.av ^ -1);
        this.a.W = this.a.b ^ this.a.r;
        this.a.ar = this.a.z | this.a.W;
        this.a.aA = this.a.z | this.a.W;
        this.a.aA = this.a.W ^ this.a.aA;
        this.a.aA = this.a.H & (this.a.aA ^ -1);
        this.a.ap = this.a.W & (this.a.z ^ -1);
        // W ^ (W & ~z) equals W & z.
        this.a.ap = this.a.W ^ this.a.ap;
        this.a.aI = this.a.ap ^ this.a.aI;
        this.a.bB = this.a.ap ^ this.a.bB;
        this.a.aH = this.a.W ^ this.a.aH;
        this.a.aA = this.a.aH ^ this.a.aA;
        this.a.aA = this.a.j | this.a.aA;
        this.a.aA = this.a.bB ^ this.a.aA;
        this.a.aA = this.a.al | this.a.aA;
        this.a.bB = this.a.H & this.a.aH;
        this.a.aH = this.a.aH & (this.a.H ^ -1);
        // Rewrites W from z, b and the b ^ r value. W is reset again to b | r shortly after, so
        // each W value here lives only until its next rewrite.
        this.a.W = this.a.z | this.a.W;
        this.a.W = this.a.b ^ this.a.W;
        this.a.ap = this.a.b & (this.a.r ^ -1);
        this.a.ap = this.a.ap ^ this.a.z;
        this.a.aH = this.a.ap ^ this.a.aH;
        this.a.aZ = this.a.z | this.a.b;
        this.a.aZ = this.a.H & (this.a.aZ ^ -1);
        this.a.aZ = this.a.W ^ this.a.aZ;
        this.a.aZ = this.a.aZ & (this.a.j ^ -1);
        this.a.W = this.a.b | this.a.r;
        this.a.n = this.a.H & this.a.W;
        this.a.n = this.a.ap ^ this.a.n;
        this.a.aZ = this.a.n ^ this.a.aZ;
        this.a.W = this.a.W & (this.a.r ^ -1);
        this.a.bB = this.a.W ^ this.a.bB;
        this.a.bB = this.a.j | this.a.bB;
        this.a.bB = this.a.aI ^ this.a.bB;
        this.a.bB = this.a.al & this.a.bB;
        // an, then ai, accumulate terms from b. The new ai selects among the S and C masks built
        // above.
        this.a.an = this.a.b | this.a.an;
        this.a.an = this.a.aT ^ this.a.an;
        this.a.ai = this.a.an ^ this.a.ai;
        this.a.an = this.a.M | this.a.ai;
        this.a.by = this.a.ai & (this.a.by ^ -1);
        this.a.by = this.a.ax ^ this.a.by;
        this.a.at = this.a.ai & this.a.at;
        this.a.at = this.a.be ^ this.a.at;
        this.a.at = this.a.at | this.a.aa;
        this.a.be = this.a.ai & (this.a.w ^ -1);
        this.a.ax = this.a.w | this.a.be;
        this.a.aQ = this.a.ai & (this.a.aQ ^ -1);
        this.a.aQ = this.a.bE ^ this.a.aQ;
        this.a.bl = this.a.ai & (this.a.bl ^ -1);
        this.a.bl = this.a.ch ^ this.a.bl;
        this.a.bl = this.a.aa | this.a.bl;
        this.a.ch = this.a.w | this.a.ai;
        this.a.aO = this.a.ai & this.a.aO;
        this.a.aO = this.a.bv ^ this.a.aO;
        this.a.at = this.a.aO ^ this.a.at;
        // d is updated here. The af block above used the incoming d as a mask, while the masks
        // built near the end use this value.
        this.a.d = this.a.at ^ this.a.d;
        this.a.ah = this.a.ai & (this.a.ah ^ -1);
        this.a.ah = this.a.bw ^ this.a.ah;
        this.a.bl = this.a.ah ^ this.a.bl;
        this.a.bl = this.a.bl ^ this.a.r;
        this.a.ah = this.a.ai & this.a.w;
        this.a.bw = this.a.w & (this.a.ai ^ -1);
        this.a.at = this.a.M & (this.a.bw ^ -1);
        this.a.aO = this.a.w & (this.a.bw ^ -1);
        this.a.au = this.a.ai & this.a.au;
        this.a.au = this.a.bt ^ this.a.au;
        this.a.au = this.a.aa | this.a.au;
        this.a.au = this.a.aQ ^ this.a.au;
        // x accumulates au and is read again when the p and x masks are formed after p's second
        // update.
        this.a.x = this.a.au ^ this.a.x;
        this.a.ce = this.a.ai & this.a.ce;
        this.a.ce = this.a.bk ^ this.a.ce;
        this.a.ce = this.a.ce & (this.a.aa ^ -1);
        this.a.ce = this.a.by ^ this.a.ce;
        // f accumulates ce. Earlier uses of f, such as L | f, saw the incoming value, and the
        // later B, aG, v and L terms see this one.
        this.a.f = this.a.ce ^ this.a.f;
        this.a.ce = this.a.ai ^ this.a.w;
        this.a.bx = this.a.b | this.a.bx;
        this.a.bx = this.a.aC ^ this.a.bx;
        this.a.k = this.a.bx ^ this.a.k;
        this.a.bx = this.a.b & (this.a.z ^ -1);
        this.a.bx = this.a.r ^ this.a.bx;
        this.a.av = this.a.bx ^ this.a.av;
        this.a.bx = this.a.z | this.a.b;
        // b ^ (z | b) equals z & ~b.
        this.a.bx = this.a.b ^ this.a.bx;
        this.a.aC = this.a.H & (this.a.bx ^ -1);
        this.a.aC = this.a.ar ^ this.a.aC;
        this.a.aC = this.a.j | this.a.aC;
        this.a.bH = this.a.b | this.a.bH;
        this.a.bH = this.a.bW ^ this.a.bH;
        // i accumulates bH and then selects, bit by bit, among the terms built from G, q, y and a.
        this.a.i = this.a.bH ^ this.a.i;
        this.a.bV = this.a.i & this.a.bV;
        this.a.bV = this.a.bm ^ this.a.bV;
        this.a.bV = this.a.ak & this.a.bV;
        this.a.cb = this.a.i & this.a.cb;
        this.a.cb = this.a.aB ^ this.a.cb;
        this.a.cb = this.a.cb | this.a.ak;
        this.a.ay = this.a.i & this.a.ay;
        this.a.ay = this.a.bJ ^ this.a.ay;
        this.a.ay = this.a.ak | this.a.ay;
        this.a.bq = this.a.i & this.a.bq;
        this.a.bq = this.a.aN ^ this.a.bq;
        this.a.bq = this.a.bq & (this.a.ak ^ -1);
        this.a.cf = this.a.i & this.a.cf;
        this.a.cf = this.a.bj ^ this.a.cf;
        this.a.ay = this.a.cf ^ this.a.ay;
        this.a.P = this.a.ay ^ this.a.P;
        this.a.ci = this.a.i & (this.a.ci ^ -1);
        this.a.ci = this.a.bM ^ this.a.ci;
        this.a.cb = this.a.ci ^ this.a.cb;
        this.a.B = this.a.cb ^ this.a.B;
        this.a.cb = this.a.f & (this.a.B ^ -1);
        // f ^ (f & ~B) equals f & B, built right after B was updated.
        this.a.cb = this.a.f ^ this.a.cb;
        this.a.bM = this.a.B | this.a.f;
        this.a.ay = this.a.f ^ this.a.B;
        this.a.cf = this.a.f & (this.a.B ^ -1);
        this.a.bV = this.a.ci ^ this.a.bV;
        this.a.F = this.a.bV ^ this.a.F;
        this.a.bg = this.a.i & this.a.bg;
        this.a.bg = this.a.bU ^ this.a.bg;
        this.a.bq = this.a.bg ^ this.a.bq;
        // aG is updated. Its earlier uses as a mask in the v and f terms saw the incoming value,
        // and the later bq, bg and v based terms see this one.
        this.a.aG = this.a.bq ^ this.a.aG;
        this.a.bq = this.a.f | this.a.aG;
        this.a.bg = this.a.f & (this.a.aG ^ -1);
        this.a.am = this.a.am & (this.a.b ^ -1);
        this.a.am = this.a.bP ^ this.a.am;
        // ag accumulates am. bP was read by am just before being reset here to I ^ ag, so those
        // two steps cannot be swapped.
        this.a.ag = this.a.am ^ this.a.ag;
        this.a.am = this.a.Q & this.a.ag;
        this.a.bP = this.a.I ^ this.a.ag;
        this.a.bU = this.a.Q & this.a.bP;
        this.a.bV = this.a.I & (this.a.ag ^ -1);
        this.a.ci = this.a.ag | this.a.bV;
        this.a.bj = this.a.I | this.a.ag;
        this.a.aN = this.a.ag & (this.a.I ^ -1);
        // ag & ~(ag & ~I) equals ag & I.
        this.a.bJ = this.a.ag & (this.a.aN ^ -1);
        this.a.aB = this.a.Y & (this.a.aN ^ -1);
        this.a.bm = this.a.b & (this.a.z ^ -1);
        this.a.bH = this.a.bm & (this.a.H ^ -1);
        this.a.bH = this.a.j | this.a.bH;
        this.a.bH = this.a.aH ^ this.a.bH;
        this.a.bD = this.a.bH ^ this.a.bD;
        this.a.O = this.a.bD ^ this.a.O;
        this.a.bK = this.a.O & (this.a.bK ^ -1);
        this.a.bK = this.a.bG ^ this.a.bK;
        // Second update of p, which depends on O from the previous steps. The bG and bD masks that
        // follow read this new p.
        this.a.p = this.a.bK ^ this.a.p;
        this.a.bK = this.a.p & (this.a.x ^ -1);
        this.a.bG = this.a.F | this.a.p;
        this.a.bD = this.a.p & this.a.x;
        this.a.aL = this.a.O & (this.a.aL ^ -1);
        this.a.aL = this.a.cc ^ this.a.aL;
        this.a.aL = this.a.aL ^ this.a.b;
        this.a.cc = this.a.aL & this.a.bl;
        this.a.aR = this.a.O & (this.a.aR ^ -1);
        this.a.aR = this.a.bd ^ this.a.aR;
        // Second update of L. The next steps derive aR and bd from this L and f.
        this.a.L = this.a.aR ^ this.a.L;
        this.a.aR = this.a.L & (this.a.f ^ -1);
        this.a.bd = this.a.f | this.a.L;
        this.a.aP = this.a.O & this.a.aP;
        this.a.aP = this.a.cd ^ this.a.aP;
        // Second update of t, followed by its masks with B.
        this.a.t = this.a.aP ^ this.a.t;
        this.a.aP = this.a.t & (this.a.B ^ -1);
        this.a.cd = this.a.B | this.a.t;
        this.a.bm = this.a.H & this.a.bm;
        this.a.bm = this.a.bx ^ this.a.bm;
        this.a.bm = this.a.j | this.a.bm;
        this.a.bm = this.a.av ^ this.a.bm;
        this.a.bB = this.a.bm ^ this.a.bB;
        this.a.A = this.a.bB ^ this.a.A;
        this.a.bB = this.a.A & (this.a.bj ^ -1);
        this.a.bB = this.a.Q & this.a.bB;
        this.a.av = this.a.A & (this.a.ag ^ -1);
        this.a.av = this.a.Q | this.a.av;
        this.a.bj = this.a.bj ^ this.a.A;
        this.a.bB = this.a.bj ^ this.a.bB;
        this.a.bx = this.a.A & this.a.I;
        this.a.bx = this.a.ag ^ this.a.bx;
        this.a.bx = this.a.Q & this.a.bx;
        this.a.bH = this.a.A & (this.a.aN ^ -1);
        this.a.bH = this.a.bV ^ this.a.bH;
        this.a.aH = this.a.Q & this.a.bH;
        this.a.aH = this.a.bJ ^ this.a.aH;
        this.a.bW = this.a.A & this.a.ci;
        this.a.bW = this.a.I ^ this.a.bW;
        this.a.am = this.a.bW ^ this.a.am;
        this.a.am = this.a.Y & this.a.am;
        this.a.bW = this.a.bF | this.a.A;
        this.a.ar = this.a.c | this.a.bW;
        this.a.bW = this.a.c | this.a.bW;
        this.a.bW = this.a.A ^ this.a.bW;
        this.a.by = this.a.A & (this.a.I ^ -1);
        this.a.by = this.a.bP ^ this.a.by;
        this.a.bk = this.a.Q & this.a.by;
        this.a.by = this.a.by & (this.a.Q ^ -1);
        this.a.au = this.a.A & (this.a.bJ ^ -1);
        this.a.au = this.a.ag ^ this.a.au;
        this.a.aQ = this.a.A & this.a.bF;
        this.a.bt = this.a.aQ & (this.a.I ^ -1);
        this.a.bt = this.a.bo ^ this.a.bt;
        this.a.bt = this.a.bt & (this.a.bb ^ -1);
        this.a.bv = this.a.aQ & (this.a.c ^ -1);
        this.a.bE = this.a.aQ ^ this.a.c;
        this.a.bE = this.a.bE | this.a.I;
        this.a.bE = this.a.aQ ^ this.a.bE;
        this.a.bE = this.a.bb | this.a.bE;
        this.a.aT = this.a.A & (this.a.aN ^ -1);
        this.a.aT = this.a.aN ^ this.a.aT;
        this.a.aT = this.a.aT & (this.a.Q ^ -1);
        this.a.aT = this.a.bH ^ this.a.aT;
        this.a.aB = this.a.aT ^ this.a.aB;
        this.a.aT = this.a.bF ^ this.a.A;
        this.a.ar = this.a.aT ^ this.a.ar;
        this.a.bH = this.a.I & this.a.ar;
        this.a.bH = this.a.bb | this.a.bH;
        this.a.ar = this.a.I & (this.a.ar ^ -1);
        this.a.aI = this.a.c | this.a.aT;
        this.a.W = this.a.aI | this.a.I;
        this.a.W = this.a.bW ^ this.a.W;
        this.a.bE = this.a.W ^ this.a.bE;
        this.a.bE = this.a.k & this.a.bE;
        this.a.aI = this.a.aI & (this.a.I ^ -1);
        this.a.W = this.a.A & (this.a.bF ^ -1);
        this.a.aS = this.a.W ^ this.a.aS;
        this.a.aS = this.a.aS & (this.a.bb ^ -1);
        this.a.bW = this.a.W ^ this.a.c;
        this.a.W = this.a.A & (this.a.W ^ -1);
        this.a.W = this.a.c | this.a.W;
        this.a.W = this.a.aQ ^ this.a.W;
        this.a.W = this.a.I & (this.a.W ^ -1);
        this.a.W = this.a.aT ^ this.a.W;
        this.a.n = this.a.A & this.a.aN;
        this.a.n = this.a.aN ^ this.a.n;
        this.a.n = this.a.Q & (this.a.n ^ -1);
        this.a.n = this.a.bj ^ this.a.n;
        this.a.am = this.a.n ^ this.a.am;
        this.a.n = this.a.A & (this.a.I ^ -1);
        this.a.n = this.a.ag ^ this.a.n;
        this.a.by = this.a.n ^ this.a.by;
        this.a.by = this.a.Y & (this.a.by ^ -1);
        this.a.bj = this.a.Q & (this.a.n ^ -1);
        this.a.bj = this.a.au ^ this.a.bj;
        this.a.bj = this.a.Y & this.a.bj;
        this.a.au = this.a.A & (this.a.bP ^ -1);
        // bP ^ (A & ~bP) equals bP | A.
        this.a.au = this.a.bP ^ this.a.au;
        this.a.bU = this.a.au ^ this.a.bU;
        this.a.bU = this.a.Y & (this.a.bU ^ -1);
        this.a.bU = this.a.aH ^ this.a.bU;
        this.a.bU = this.a.e | this.a.bU;
        this.a.au = this.a.Q & (this.a.au ^ -1);
        this.a.aH = this.a.A & (this.a.bV ^ -1);
        this.a.aH = this.a.bP ^ this.a.aH;
        this.a.aH = this.a.Q | this.a.aH;
        this.a.aH = this.a.n ^ this.a.aH;
        this.a.bj = this.a.aH ^ this.a.bj;
        this.a.bU = this.a.bj ^ this.a.bU;
        // Second XOR into h. bG was left as F | p, so the next step keeps the bits of h that F or
        // p also has.
        this.a.h = this.a.bU ^ this.a.h;
        this.a.bG = this.a.h & this.a.bG;
        this.a.bU = this.a.A & (this.a.I ^ -1);
        this.a.bU = this.a.bJ ^ this.a.bU;
        this.a.bJ = this.a.Q & (this.a.bU ^ -1);
        // bU ^ (Q & ~bU) equals bU | Q.
        this.a.bJ = this.a.bU ^ this.a.bJ;
        this.a.bU = this.a.A & this.a.ag;
        this.a.bU = this.a.bP ^ this.a.bU;
        this.a.bP = this.a.Q & this.a.bU;
        this.a.bP = this.a.I ^ this.a.bP;
        this.a.bP = this.a.Y & this.a.bP;
        this.a.bP = this.a.bx ^ this.a.bP;
        this.a.bP = this.a.e | this.a.bP;
        this.a.av = this.a.bU ^ this.a.av;
        this.a.by = this.a.av ^ this.a.by;
        this.a.bP = this.a.by ^ this.a.bP;
        // v accumulates bP and then drives the L, f and aG terms that follow.
        this.a.v = this.a.bP ^ this.a.v;
        this.a.bP = this.a.L & (this.a.v ^ -1);
        this.a.by = this.a.L & (this.a.bP ^ -1);
        this.a.bd = this.a.bP ^ this.a.bd;
        this.a.bd = this.a.bd & (this.a.aG ^ -1);
        this.a.bd = this.a.v ^ this.a.bd;
        this.a.av = this.a.f | this.a.bP;
        this.a.av = this.a.L ^ this.a.av;
        this.a.av = this.a.aG | this.a.av;
        this.a.bU = this.a.f | this.a.bP;
        this.a.bx = this.a.bP & (this.a.f ^ -1);
        this.a.bj = this.a.v & (this.a.L ^ -1);
        this.a.aH = this.a.f | this.a.bj;
        this.a.n = this.a.f | this.a.bj;
        this.a.n = this.a.by ^ this.a.n;
        this.a.by = this.a.L | this.a.bj;
        this.a.aH = this.a.by ^ this.a.aH;
        this.a.aH = this.a.aG | this.a.aH;
        this.a.by = this.a.by & (this.a.f ^ -1);
        this.a.by = this.a.v ^ this.a.by;
        this.a.aH = this.a.by ^ this.a.aH;
        this.a.bj = this.a.bj & (this.a.f ^ -1);
        this.a.bj = this.a.bP ^ this.a.bj;
        this.a.bg = this.a.bj ^ this.a.bg;
        this.a.bj = this.a.L | this.a.v;
        this.a.aR = this.a.bj ^ this.a.aR;
        this.a.bj = this.a.aG & (this.a.aR ^ -1);
        this.a.bj = this.a.v ^ this.a.bj;
        this.a.av = this.a.aR ^ this.a.av;
        this.a.aR = this.a.v ^ this.a.f;
        this.a.bP = this.a.aR | this.a.aG;
        this.a.bP = this.a.bx ^ this.a.bP;
        this.a.aR = this.a.aR | this.a.aG;
        this.a.aR = this.a.n ^ this.a.aR;
        this.a.n = this.a.v ^ this.a.L;
        this.a.bU = this.a.n ^ this.a.bU;
        this.a.bq = this.a.bU ^ this.a.bq;
        this.a.bU = this.a.A & this.a.ci;
        this.a.au = this.a.bU ^ this.a.au;
        this.a.au = this.a.Y & this.a.au;
        this.a.au = this.a.bB ^ this.a.au;
        this.a.au = this.a.au & (this.a.e ^ -1);
        this.a.au = this.a.aB ^ this.a.au;
        // Second update of af. The next steps form several copies of af & P and af & ~P from this
        // value.
        this.a.af = this.a.au ^ this.a.af;
        this.a.au = this.a.af & (this.a.P ^ -1);
        this.a.aB = this.a.af & (this.a.P ^ -1);
        this.a.bB = this.a.af & this.a.P;
        this.a.bU = this.a.af & this.a.P;
        this.a.n = this.a.af & this.a.d;
        this.a.bx = this.a.P ^ this.a.af;
        this.a.bx = this.a.d & this.a.bx;
        this.a.by = this.a.af & this.a.P;
        this.a.ci = this.a.A & this.a.ci;
        this.a.ci = this.a.bV ^ this.a.ci;
        this.a.bk = this.a.ci ^ this.a.bk;
        this.a.bk = this.a.Y & (this.a.bk ^ -1);
        this.a.bk = this.a.bJ ^ this.a.bk;
        this.a.bk = this.a.bk & (this.a.e ^ -1);
        this.a.bk = this.a.am ^ this.a.bk;
        // V accumulates the bk term.
        this.a.V = this.a.bk ^ this.a.V;
        this.a.bk = this.a.bF & (this.a.A ^ -1);
        this.a.am = this.a.bk | this.a.A;
        this.a.bJ = this.a.am & (this.a.c ^ -1);
        this.a.bJ = this.a.bF ^ this.a.bJ;
        this.a.aI = this.a.bJ ^ this.a.aI;
        this.a.bH = this.a.aI ^ this.a.bH;
        this.a.bE = this.a.bH ^ this.a.bE;
        // z here is still the value set near the top, since z is never reassigned after that.
        this.a.bE = this.a.bE ^ this.a.z;
        this.a.bH = this.a.bl | this.a.bE;
        this.a.aI = this.a.bE & (this.a.bl ^ -1);
        this.a.ci = this.a.bl | this.a.bE;
        this.a.bV = this.a.bE & (this.a.bl ^ -1);
        this.a.ar = this.a.bJ ^ this.a.ar;
        this.a.am = this.a.am & (this.a.c ^ -1);
        this.a.am = this.a.am & (this.a.I ^ -1);
        this.a.am = this.a.bv ^ this.a.am;
        this.a.am = this.a.k & (this.a.am ^ -1);
        this.a.bL = this.a.bk ^ this.a.bL;
        this.a.bL = this.a.bL | this.a.I;
        this.a.bL = this.a.c ^ this.a.bL;
        this.a.bL = this.a.bb | this.a.bL;
        this.a.bv = this.a.c | this.a.bk;
        this.a.bv = this.a.bF ^ this.a.bv;
        this.a.aN = this.a.I & this.a.bv;
        this.a.aN = this.a.bW ^ this.a.aN;
        this.a.aN = this.a.aN & (this.a.bb ^ -1);
        this.a.aN = this.a.W ^ this.a.aN;
        this.a.bv = this.a.bv & (this.a.I ^ -1);
        this.a.bv = this.a.aT ^ this.a.bv;
        this.a.bL = this.a.bv ^ this.a.bL;
        this.a.bv = this.a.bk & (this.a.c ^ -1);
        // bk ^ (bk & ~c) equals bk & c, which is then masked by I.
        this.a.bv = this.a.bk ^ this.a.bv;
        this.a.bv = this.a.I & this.a.bv;
        this.a.bv = this.a.bo ^ this.a.bv;
        this.a.bt = this.a.bv ^ this.a.bt;
        this.a.bt = this.a.k & (this.a.bt ^ -1);
        this.a.bt = this.a.aN ^ this.a.bt;
        // N accumulates the bt term. The final steps derive F and N combinations from the updated
        // N and leave them in the shared fields when the method returns.
        this.a.N = this.a.bt ^ this.a.N;
        this.a.bt = this.a.N & (this.a.F ^ -1);
        this.a.aN = this.a.F ^ this.a.N;
        this.a.bv = this.a.N & (this.a.F ^ -1);
        this.a.bo = this.a.N & this.a.F;
        this.a.W = this.a.N & this.a.F;
        this.a.ap = this.a.c | this.a.bk;
        // aT ^ (c | bk) is the last value formed here and stays in ap for any later reader of the
        // shared object.
        this.a.ap = this.a.aT ^ this.a.ap;
    }
}
