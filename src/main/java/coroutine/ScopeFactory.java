/*
 * Supplies a single shared c0_2 factory whose b converts the model class with d_2.C0 and returns
 * what l_2.n builds from the resulting Class.
 */
package coroutine;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;

import G4.f_2;
import app.movies.ui.d_2;
import app.movies.ui.l_2;

public final class ScopeFactory implements c0_2 {
    /**
     * Has no fields, so one shared instance serves every caller.
     */
    public static final ScopeFactory instance = new ScopeFactory();

    @Override
    public final a0_2 b(f_2 modelClass, m1.b_2 extras) {
        Class c = d_2.C0(modelClass);
        return l_2.n(c);
    }
}
