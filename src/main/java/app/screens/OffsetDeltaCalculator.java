/*
 * Shifts an offset by a fixed amount: calculateOffset returns its first argument minus delta and
 * ignores the other two.
 */
package app.screens;

import session.OffsetCalculator;

public final class OffsetDeltaCalculator implements OffsetCalculator {
    public final float delta;

    public OffsetDeltaCalculator(float delta) {
        this.delta = delta;
    }

    @Override
    public final float calculateOffset(float f, float f2, float f3) {
        // For example, f = 100 with delta 24 gives 76.
        return f - this.delta;
    }
}
