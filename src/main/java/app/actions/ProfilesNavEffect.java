package app.actions;

import G.g1_2;

/**
 * Opens the profiles route once the profile count is above zero.
 */
public final class ProfilesNavEffect extends y4.i_2 implements F4.e {
    public final y2.D_2 navController;
    public final g1_2 profileCount;

    public ProfilesNavEffect(y2.D_2 navController, G.g0_2 profileCount, w4.d_2 completion) {
        super(2, completion);
        this.navController = navController;
        this.profileCount = profileCount;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        // Each run works on a fresh instance from p, then executes its body once.
        ProfilesNavEffect effect = (ProfilesNavEffect) p((R4.A_2) p1, (w4.d_2) p2);
        s4.A_2 unit = s4.A_2.a;
        effect.r(unit);
        return unit;
    }

    @Override
    public final w4.d_2 p(Object value, w4.d_2 completion) {
        G.g0_2 count = (G.g0_2) this.profileCount;
        // The copy shares the same state object, so the count is read when the body runs.
        return new ProfilesNavEffect(this.navController, count, completion);
    }

    @Override
    public final Object r(Object result) {
        s4.a_2.e(result);
        // A count of zero or below leaves navigation untouched.
        if (((Number) ((G.g0_2) this.profileCount).getValue()).intValue() > 0) {
            // Variant 17 pops up to destination 0, with the flag set by nested variant 18.
            NavArgumentConfig options = new NavArgumentConfig(17);
            y2.D_2 navController = this.navController;
            y2.D_2.n(navController, "profiles", u3.b_2.h(options), 4);
        }
        return s4.A_2.a;
    }
}
