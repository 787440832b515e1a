package app.episodes.ui;

import java.util.ArrayList;
import java.util.List;

/** Transmet la position et l'élément correspondant au rappel. */
public final class ItemSelectAction extends G4.l_2 implements F4.c_2 {
    public final int index;
    public final F4.e onSelect;
    public final List items;

    public ItemSelectAction(F4.e onSelect, ArrayList items, int index) {
        super(1);
        this.index = index;
        this.onSelect = onSelect;
        this.items = items;
    }

    @Override
    public final Object a(Object obj) {
        // Every index value behaves the same. obj is read through intValue, so a Long is
        // truncated. A position outside 0..items.size()-1 makes items.get throw
        // IndexOutOfBoundsException.
        switch (index) {
            case 0: {
                int position = ((Number) obj).intValue();
                Integer boxedPosition = position;
                Object item = items.get(position);
                return onSelect.i(boxedPosition, item);
            }
            case 1: {
                int position = ((Number) obj).intValue();
                Integer boxedPosition = position;
                Object item = items.get(position);
                return onSelect.i(boxedPosition, item);
            }
            default: {
                int position = ((Number) obj).intValue();
                Integer boxedPosition = position;
                Object item = items.get(position);
                return onSelect.i(boxedPosition, item);
            }
        }
    }
}
