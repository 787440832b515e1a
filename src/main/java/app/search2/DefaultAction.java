/*
 * Returns from b the result of G.d_2.R(null, a0_2.u); both switch branches make that same call, so
 * id does not change the result.
 */
package app.search2;

import G.a0_2;

public final class DefaultAction implements F4.a_2 {
    public final int id;

    public DefaultAction(int id) {
        this.id = id;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                return G.d_2.R(null, a0_2.u);
            default:
                return G.d_2.R(null, a0_2.u);
        }
    }
}
