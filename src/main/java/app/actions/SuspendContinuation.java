package app.actions;

/**
 * Continuation de la fonction suspendue a de B.c_2 : mémorise le résultat,
 * marque la reprise et rappelle la fonction.
 */
public final class SuspendContinuation extends y4.c_2 {

    public B.c_2 ownerRef;
    public Object  result;
    public int     label;
    public final   B.c_2 owner;

    public SuspendContinuation(B.c_2 owner, w4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object $safe) {
        this.result = $safe;
        // 0x8000_0000 is bit 31, the sign bit; it is ORed in, so the lower bits of label are kept.
        this.label |= 0x8000_0000;
        return this.owner.a(null, this);
    }
}
