package app.episodes.ui;

import app.animation.PosterItem;

/** Enregistre la clé de l'élément puis transmet son type et son identifiant au rappel. */
public final class SetValueAndInvoke implements F4.a_2 {
    public final int index;
    public final PosterItem item;
    public final F4.e onSelect;
    public final G.g0_2 state;

    public SetValueAndInvoke(PosterItem item, F4.e onSelect, G.g0_2 state, int index) {
        this.index = index;
        this.item = item;
        this.onSelect = onSelect;
        this.state = state;
    }

    @Override
    public final Object b() {
        // Both index branches behave the same. The key is written to state before onSelect runs,
        // so a read of state inside onSelect returns the new key.
        switch (index) {
            case 0: {
                PosterItem item = this.item;
                String key = item.key;
                state.setValue(key);
                Integer id = item.id;
                onSelect.i(item.kind, id);
                return s4.A_2.a;
            }
            default: {
                PosterItem item2 = this.item;
                String key2 = item2.key;
                state.setValue(key2);
                Integer id2 = item2.id;
                onSelect.i(item2.kind, id2);
                return s4.A_2.a;
            }
        }
    }
}
