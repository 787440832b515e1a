/*
 * Gathers many tiny state callbacks in one Function0 class. Each instance captures one
 * MutableState and a kind, and invoke() either writes a fixed value (false, true or null), flips a
 * boolean, or reads the current value back. Many kinds do exactly the same thing, so the kind
 * number only decides which case runs, not a distinct behaviour.
 */
package app.actions;

import app.guide2.PreviewData;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0<Object> {
    public final int $kind;
    public final MutableState $state;

    public StateSetter(MutableState mutableState, int i) {
        this.$kind = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Every writing case returns this; only the reading cases 3, 4 and 18 return the state's
        // value instead.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$state;
        switch (this.$kind) {
            // Kinds 0, 12, 13, 21 and 28 all set false.
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Kinds 1, 2, 14, 15, 16, 22 and 27 all set true.
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                // Kinds 3 and 4 return the current value unchanged. The unboxing only checks that
                // it is a Boolean, and it throws on null or on any other type.
                Object value = mutableState.getValue();
                ((Boolean) value).booleanValue();
                return value;
            case 4:
                Object value2 = mutableState.getValue();
                ((Boolean) value2).booleanValue();
                return value2;
            case 5:
                // Kinds 5 to 11, 17, 19, 20, 23, 25 and 26 clear the state to null, and so does
                // any kind above 28 through the default case.
                mutableState.setValue(null);
                return unit;
            case 6:
                mutableState.setValue(null);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(null);
                return unit;
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                // Returns the stored value cast to PreviewData; null passes through, and any other
                // type throws.
                return (PreviewData) mutableState.getValue();
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                mutableState.setValue(null);
                return unit;
            case 24:
                // Kind 24 toggles, so true becomes false and false becomes true; a null value
                // throws when unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 25:
                mutableState.setValue(null);
                return unit;
            case 26:
                mutableState.setValue(null);
                return unit;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Every kind above 28 ends here and clears the state.
            default:
                mutableState.setValue(null);
                return unit;
        }
    }
}
