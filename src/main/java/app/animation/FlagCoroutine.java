/*
 * A suspendable block that receives a Boolean and returns it unchanged, boxed. i builds a fresh
 * instance through p, which copies the flag into result, then runs r on that instance. r first
 * passes its input to s4.a_2.e and then returns result.
 */
package app.animation;

public final class FlagCoroutine extends y4.i_2 implements F4.e {
    public boolean result;

    @Override // F4.e
    public final Object i(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((FlagCoroutine) p(Boolean.valueOf(booleanValue), (w4.d_2) obj2)).r(s4.A_2.a);
    }

    @Override // y4.i_2
    public final w4.d_2 p(Object obj, w4.d_2 continuation) {
        FlagCoroutine flagCoroutine = new FlagCoroutine(2, continuation);
        flagCoroutine.result = ((Boolean) obj).booleanValue();
        return flagCoroutine;
    }

    @Override // y4.i_2
    public final Object r(Object obj) {
        s4.a_2.e(obj);
        return Boolean.valueOf(this.result);
    }

    public FlagCoroutine(int i, w4.d_2 continuation) {
        super(i, continuation);
    }
}
