/*
 * i() builds a fresh instance through p(), storing the argument in its state, and runs that
 * instance's r() with s4.A_2.a.
 */
package app.actions;

/**
 * Lambda suspendue de garde de navigation : vrai si la route de l'entrée
 * n'est pas "profiles".
 */
public final class ProfilesCheckSuspend extends y4.i_2 implements F4.e {

    public Object state;

    public ProfilesCheckSuspend(int arity, w4.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object i(Object $safe, Object $q) {
        return ((ProfilesCheckSuspend) p((y2.k_2) $safe, (w4.d_2) $q)).r(s4.A_2.a);
    }

    @Override
    public final w4.d_2 p(Object s, w4.d_2 $completion) {
        ProfilesCheckSuspend instance = new ProfilesCheckSuspend(2, $completion);
        instance.state = s;
        return instance;
    }

    @Override
    public final Object r(Object $RESULT) {
        s4.a_2.e($RESULT);
        // The result is negated: true whenever q.w of the stored entry differs from "profiles",
        // returned as a boxed Boolean.
        return !G4.k_2.a(((y2.k_2) state).q.w, "profiles");
    }
}
