/*
 * Handles a poster click by looking up the BsItem stored under the poster's key and writing it
 * into the given state. Both variants do the same lookup. SectionItemContent builds variant 0 over
 * its filter state and variant 1 over its selected state.
 */
package app.screens;

import app.animation.PosterItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

import java.util.Map;

public final class ItemLookupCallback implements Function1<Object, Object> {

    public final int variant;
    public final Map itemsByKey;
    public final MutableState state;

    public ItemLookupCallback(Map map, MutableState mutableState, int i) {
        this.variant = i;
        this.itemsByKey = map;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                PosterItem p = (PosterItem) obj;
                Intrinsics.checkNotNullParameter(p, "p");
                // If the key is missing, Map.get returns null, which clears the state rather than
                // keeping the previous item.
                BsItem item = (BsItem) this.itemsByKey.get(p.key);
                this.state.setValue(item);
                return Unit.INSTANCE;
            }
            default: {
                PosterItem p2 = (PosterItem) obj;
                Intrinsics.checkNotNullParameter(p2, "p");
                BsItem item2 = (BsItem) this.itemsByKey.get(p2.key);
                this.state.setValue(item2);
                return Unit.INSTANCE;
            }
        }
    }
}
