/*
 * Binds a PosterItem to a one-argument callback so it can be passed on as a no-argument action.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemActionCallback implements Function0 {
    public final int kind;
    public final Function1 $onSelect;
    public final PosterItem $item;

    public ItemActionCallback(Function1 onSelect, PosterItem item, int kind) {
        this.kind = kind;
        this.$onSelect = onSelect;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        // All three kinds call onSelect with the item. EpisodeItem uses 0 for click, 1 for play
        // and 2 for download, but kind does not change the behaviour.
        switch (this.kind) {
            case 0:
                this.$onSelect.invoke(this.$item);
                break;
            case 1:
                this.$onSelect.invoke(this.$item);
                break;
            default:
                this.$onSelect.invoke(this.$item);
                break;
        }
        return Unit.INSTANCE;
    }
}
