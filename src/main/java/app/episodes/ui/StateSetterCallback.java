/*
 * Serves as a one-argument callback for many inputs, and each variant writes to the single
 * MutableState it was built with. Focus changes become booleans; a FocusRequester, PosterItem,
 * PlayerController or TrackCategory is stored as given; text input is stored raw or after
 * filtering; and integer steps are added to the current value and clamped. The value type of the
 * state must suit the variant, since the numeric cases cast the current value to Number.
 */
package app.episodes.ui;

import kotlin.jvm.internal.Intrinsics;
import app.animation.PosterItem;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import java.util.List;
import java.util.Locale;
import app.player2.PlayerController;
import kotlin.Unit;
import app.search.TrackCategory;
import app.settings.SettingsKt;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Each variant writes its argument, or a value derived from it, into the shared state.
public final class StateSetterCallback implements Function1<Object, Object> {
    public final int variant;
    /**
     * Shared by every variant; for variants 9 and 10 it must already hold a non-null Number, or
     * the read throws.
     */
    public final MutableState state;

    public StateSetterCallback(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                // Variants 0, 1, 2 and 4 mirror focus exactly: true on gaining focus, false on
                // losing it.
                FocusState valueChange = (FocusState) arg;
                Intrinsics.checkNotNullParameter(valueChange, "it");
                this.state.setValue(Boolean.valueOf(valueChange.isFocused()));
                return Unit.INSTANCE;
            case 1:
                FocusState valueChange2 = (FocusState) arg;
                Intrinsics.checkNotNullParameter(valueChange2, "it");
                this.state.setValue(Boolean.valueOf(valueChange2.isFocused()));
                return Unit.INSTANCE;
            case 2:
                FocusState valueChange3 = (FocusState) arg;
                Intrinsics.checkNotNullParameter(valueChange3, "it");
                this.state.setValue(Boolean.valueOf(valueChange3.isFocused()));
                return Unit.INSTANCE;
            case 3:
                FocusState valueChange4 = (FocusState) arg;
                Intrinsics.checkNotNullParameter(valueChange4, "it");
                // Variants 3, 11 and 12 only ever clear the flag: gaining focus sets false, and
                // losing focus leaves the value as it was.
                if (valueChange4.isFocused()) {
                    this.state.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 4:
                FocusState valueChange5 = (FocusState) arg;
                Intrinsics.checkNotNullParameter(valueChange5, "it");
                this.state.setValue(Boolean.valueOf(valueChange5.isFocused()));
                return Unit.INSTANCE;
            case 5:
                FocusState valueChange6 = (FocusState) arg;
                Intrinsics.checkNotNullParameter(valueChange6, "it");
                // A one-way setter in the other direction: gaining focus sets true, and this
                // variant never sets it back to false.
                if (valueChange6.isFocused()) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 6:
                FocusRequester requester = (FocusRequester) arg;
                Intrinsics.checkNotNullParameter(requester, "it");
                this.state.setValue(requester);
                return Unit.INSTANCE;
            case 7:
                PosterItem posterItem = (PosterItem) arg;
                Intrinsics.checkNotNullParameter(posterItem, "it");
                this.state.setValue(posterItem);
                return Unit.INSTANCE;
            case 8:
                String code = (String) arg;
                Intrinsics.checkNotNullParameter(code, "v");
                String upperCase = code.toUpperCase(Locale.ROOT);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < upperCase.length(); i++) {
                    char charAt = upperCase.charAt(i);
                    // Only letters, digits and '-' are kept, and isLetterOrDigit also keeps
                    // non-ASCII letters. For example, "ab c-12!" becomes "ABC-12".
                    if (Character.isLetterOrDigit(charAt) || charAt == '-') {
                        sb.append(charAt);
                    }
                }
                String filtered = sb.toString();
                Intrinsics.checkNotNullExpressionValue(filtered, "toString(...)");
                // take keeps at most the first 14 characters, and a shorter string is stored
                // whole.
                this.state.setValue(StringsKt.take(filtered, 14));
                return Unit.INSTANCE;
            case 9:
                // arg must be a non-null Integer; unboxing null throws NullPointerException.
                int intValue = (Integer) arg;
                // The sum is clamped to 0..30: from 28, a step of 5 gives 33, which is stored as
                // 30; from 1, a step of -3 gives -2, which is stored as 0.
                this.state.setValue(RangesKt.coerceIn(((Number) this.state.getValue()).intValue() + intValue, 0, 30));
                return Unit.INSTANCE;
            case 10:
                int intValue2 = (Integer) arg;
                // Each unit of arg counts as 5, and the result is clamped to 0..120: from 118, an
                // arg of 1 gives 123, which is stored as 120; from 3, an arg of -1 gives -2, which
                // is stored as 0.
                this.state.setValue(RangesKt.coerceIn((intValue2 * 5) + ((Number) this.state.getValue()).intValue(), 0, 120));
                return Unit.INSTANCE;
            case 11:
                FocusState valueChange7 = (FocusState) arg;
                Intrinsics.checkNotNullParameter(valueChange7, "it");
                if (valueChange7.isFocused()) {
                    this.state.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 12:
                FocusState valueChange8 = (FocusState) arg;
                Intrinsics.checkNotNullParameter(valueChange8, "it");
                if (valueChange8.isFocused()) {
                    this.state.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 13:
                LayoutCoordinates coordinates = (LayoutCoordinates) arg;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                // Stores the bounding box of the node in root coordinates; with clipBounds set to
                // true, any part clipped by its ancestors is cut off.
                this.state.setValue(LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true));
                return Unit.INSTANCE;
            case 14:
                // This branch has no null check, so a null argument is stored as null.
                this.state.setValue((PlayerController) arg);
                return Unit.INSTANCE;
            case 15:
                TrackCategory trackCategory = (TrackCategory) arg;
                Intrinsics.checkNotNullParameter(trackCategory, "it");
                this.state.setValue(trackCategory);
                return Unit.INSTANCE;
            case 16:
                TrackCategory trackCategory2 = (TrackCategory) arg;
                Intrinsics.checkNotNullParameter(trackCategory2, "it");
                this.state.setValue(trackCategory2);
                return Unit.INSTANCE;
            case 17:
                // Variants 17 to 21, 23 to 25 and the default all store the String exactly as
                // given; a null argument throws from checkNotNullParameter.
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                this.state.setValue(text);
                return Unit.INSTANCE;
            case 18:
                String text2 = (String) arg;
                Intrinsics.checkNotNullParameter(text2, "it");
                this.state.setValue(text2);
                return Unit.INSTANCE;
            case 19:
                String text3 = (String) arg;
                Intrinsics.checkNotNullParameter(text3, "it");
                this.state.setValue(text3);
                return Unit.INSTANCE;
            case 20:
                String text4 = (String) arg;
                Intrinsics.checkNotNullParameter(text4, "it");
                this.state.setValue(text4);
                return Unit.INSTANCE;
            case 21:
                String text5 = (String) arg;
                Intrinsics.checkNotNullParameter(text5, "it");
                List intervals = SettingsKt.presetIntervals;
                this.state.setValue(text5);
                return Unit.INSTANCE;
            case 22:
                String text6 = (String) arg;
                Intrinsics.checkNotNullParameter(text6, "it");
                StringBuilder digits = new StringBuilder();
                for (int i = 0; i < text6.length(); i++) {
                    char charAt2 = text6.charAt(i);
                    // Character.isDigit keeps only digits, including digits from other scripts,
                    // and take then keeps the first 6: "12a34567" becomes "123456".
                    if (Character.isDigit(charAt2)) {
                        digits.append(charAt2);
                    }
                }
                String digitsOnly = digits.toString();
                Intrinsics.checkNotNullExpressionValue(digitsOnly, "toString(...)");
                String clip = StringsKt.take(digitsOnly, 6);
                List presets = SettingsKt.presetIntervals;
                this.state.setValue(clip);
                return Unit.INSTANCE;
            case 23:
                String text7 = (String) arg;
                Intrinsics.checkNotNullParameter(text7, "it");
                this.state.setValue(text7);
                return Unit.INSTANCE;
            case 24:
                String text8 = (String) arg;
                Intrinsics.checkNotNullParameter(text8, "it");
                this.state.setValue(text8);
                return Unit.INSTANCE;
            case 25:
                String text9 = (String) arg;
                Intrinsics.checkNotNullParameter(text9, "it");
                this.state.setValue(text9);
                return Unit.INSTANCE;
            default:
                // Any variant number not listed above, including negative ones, lands here and is
                // treated as a String.
                String text10 = (String) arg;
                Intrinsics.checkNotNullParameter(text10, "it");
                this.state.setValue(text10);
                return Unit.INSTANCE;
        }
    }
}
