/*
 * Maps an (index, PosterItem) pair to the item's key; every kind returns the same key, and the
 * index is unboxed but not used.
 */
package app.episodes.ui;

import app.animation.PosterItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemIdKeySelector implements Function2<Object, Object, Object> {
    public final int kind;

    public ItemIdKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index, Object item) {
        int kind = this.kind;
        ((Integer) index).intValue();
        PosterItem it = (PosterItem) item;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                return it.key;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                return it.key;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return it.key;
        }
    }
}
