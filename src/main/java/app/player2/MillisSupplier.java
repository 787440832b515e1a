package app.player2;

import G.a0_2;

/**
 * Kind 0 returns value times 1000 as a long, for example 200 → 200000. Any other kind is handed to
 * G.d_2.R.
 */
public final class MillisSupplier implements F4.a_2 {
    public final int kind;
    public final int value;

    public MillisSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return this.value * 1000L;
            default:
                return G.d_2.R(this.value, a0_2.u);
        }
    }
}
