/*
 * Zero-argument callback that calls onSelect once with a value chosen by index: null, one of four
 * TrackCategory constants, or the boxed integer 0.
 */
package app.guide2;

import app.search.TrackCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectAction implements Function0 {

    public final int index;

    public final Function1 onSelect;

    public TabSelectAction(int index, Function1 onSelect) {
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        TrackCategory trackCategory = TrackCategory.INFO;
        TrackCategory trackCategory2 = TrackCategory.SETTINGS;
        TrackCategory trackCategory3 = TrackCategory.SUBS;
        TrackCategory trackCategory4 = TrackCategory.AUDIO;
        Function1 call = this.onSelect;
        // Indexes 0 and 1 pass null. Indexes 2 to 5 pass AUDIO, SUBS, SETTINGS and INFO, and 7 to
        // 9 repeat AUDIO, SUBS and SETTINGS. Index 6 is the odd case.
        switch (this.index) {
            case 0:
                call.invoke(null);
                return Unit.INSTANCE;
            case 1:
                call.invoke(null);
                return Unit.INSTANCE;
            case 2:
                call.invoke(trackCategory4);
                return Unit.INSTANCE;
            case 3:
                call.invoke(trackCategory3);
                return Unit.INSTANCE;
            case 4:
                call.invoke(trackCategory2);
                return Unit.INSTANCE;
            case 5:
                call.invoke(trackCategory);
                return Unit.INSTANCE;
            case 6:
                // The raw Function1 type lets this case pass an Integer where the other cases pass
                // a TrackCategory or null.
                call.invoke(0);
                return Unit.INSTANCE;
            case 7:
                call.invoke(trackCategory4);
                return Unit.INSTANCE;
            case 8:
                call.invoke(trackCategory3);
                return Unit.INSTANCE;
            case 9:
                call.invoke(trackCategory2);
                return Unit.INSTANCE;
            // Reached for index 10 and above and for any negative index, giving the same INFO as
            // index 5.
            default:
                call.invoke(trackCategory);
                return Unit.INSTANCE;
        }
    }
}
