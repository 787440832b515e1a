/*
 * Bring-into-view rule for a lazy list that returns how far to scroll so that an item at offset
 * with size fits in containerSize, or 0 when no move is needed.
 */
package app.animation;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

public final class ScrollDeltaConsumer implements BringIntoViewSpec {
    public final Function0 canScrollBack;
    public final LazyListState scrollState;
    public final float minOffset;
    public final float padding;

    public ScrollDeltaConsumer(Function0 action, LazyListState state, float f2, float f4) {
        this.canScrollBack = action;
        this.scrollState = state;
        this.minOffset = f2;
        this.padding = f4;
    }

    @Override
    public final float calculateScrollDistance(float offset, float size, float containerSize) {
        // If canScrollBack reports true while item 0 is first visible, this returns the negated
        // scroll offset, so an offset of 30 gives -30.
        if ((Boolean) canScrollBack.invoke()) {
            LazyListState state = this.scrollState;
            if (state.getFirstVisibleItemIndex() == 0) {
                return -(float) state.getFirstVisibleItemScrollOffset();
            }
        }
        float start = this.minOffset;
        float zero = 0.0F;
        float delta;
        // For example, minOffset 48 with offset 20 gives -28. Offset 900, size 200, padding 24 and
        // container 1080 give an end of 1124 and a delta of 44.
        if (offset < start) {
            delta = offset - start;
        } else {
            float end = offset + size + padding;
            if (end > containerSize) {
                delta = end - containerSize;
            } else {
                delta = 0.0F;
            }
        }
        // Ignore movements smaller than one pixel
        return !(Math.abs(delta) < 1.0F) ? delta : zero;
    }
}
