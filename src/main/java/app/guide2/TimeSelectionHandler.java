/*
 * A one-argument callback that writes the Long it receives into the target long state, the same
 * way in every mode branch.
 */
package app.guide2;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;

public final class TimeSelectionHandler implements Function1 {
    public final int mode;
    public final MutableLongState target;

    public TimeSelectionHandler(MutableLongState target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The argument must be a Long; null or any other type fails at the cast or the unboxing,
        // before target is written.
        long longValue = ((Long) obj).longValue();
        switch (i) {
            case 0:
                this.target.setLongValue(longValue);
                return Unit.INSTANCE;
            case 1:
                this.target.setLongValue(longValue);
                return Unit.INSTANCE;
            default:
                this.target.setLongValue(longValue);
                return Unit.INSTANCE;
        }
    }
}
