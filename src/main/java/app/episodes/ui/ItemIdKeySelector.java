package app.episodes.ui;

import app.animation.PosterItem;

/**
 * Every kind returns PosterItem.key. The index is unboxed but unused, and an item that is not a
 * PosterItem fails the cast.
 */
public final class ItemIdKeySelector implements F4.e {
    public final int kind;

    public ItemIdKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object i(Object index, Object item) {
        int kind = this.kind;
        ((Integer) index).intValue();
        PosterItem it = (PosterItem) item;
        switch (kind) {
            case 0:
                G4.k_2.f(it, "it");
                return it.key;
            case 1:
                G4.k_2.f(it, "it");
                return it.key;
            default:
                G4.k_2.f(it, "it");
                return it.key;
        }
    }
}
