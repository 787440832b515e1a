/*
 * calculateScrollDistance returns its first argument minus the stored offset, ignoring the other
 * two. For example, 500 with an offset of 120 gives a scroll of 380.
 */
package app.home;

// Shifts the scroll target by a fixed offset.
public final class ScrollOffset implements androidx.compose.foundation.gestures.BringIntoViewSpec {
    public final float $extract_epoxy_params;

    public ScrollOffset(float extractEpoxyParams) {
        this.$extract_epoxy_params = extractEpoxyParams;
    }

    @Override
    public final float calculateScrollDistance(float screenTop, float screenHeight, float itemSize) {
        return screenTop - this.$extract_epoxy_params;
    }
}
