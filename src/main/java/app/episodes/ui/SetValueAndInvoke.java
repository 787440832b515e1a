/*
 * Selection handler: invoking it writes the item's key into the held MutableState, then passes the
 * item's kind and id to onSelect and returns Unit. Both switch branches do the same work, so the
 * index does not change the result.
 */
package app.episodes.ui;

import app.animation.PosterItem;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Enregistre la clé de l'élément puis transmet son type et son identifiant au rappel. */
public final class SetValueAndInvoke implements Function0<Unit> {
    public final int index;
    public final PosterItem item;
    public final Function2 onSelect;
    public final MutableState state;

    public SetValueAndInvoke(PosterItem item, Function2 onSelect, MutableState state, int index) {
        this.index = index;
        this.item = item;
        this.onSelect = onSelect;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (index) {
            case 0: {
                PosterItem item = this.item;
                String key = item.key;
                // The key is written before the callback runs, so a callback that reads state sees
                // the new key. The id is passed boxed, exactly as stored on the item.
                state.setValue(key);
                Integer id = item.id;
                onSelect.invoke(item.kind, id);
                return Unit.INSTANCE;
            }
            default: {
                PosterItem item2 = this.item;
                String key2 = item2.key;
                state.setValue(key2);
                Integer id2 = item2.id;
                onSelect.invoke(item2.kind, id2);
                return Unit.INSTANCE;
            }
        }
    }
}
