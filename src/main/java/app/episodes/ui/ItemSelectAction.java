/*
 * Adapts a one-argument call to a two-argument callback. invoke turns its numeric argument into a
 * position, fetches the item at that position and calls onSelect with the boxed position and the
 * item, returning whatever onSelect returns. Every index value, default included, runs the same
 * steps.
 */
package app.episodes.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Transmet la position et l'élément correspondant au rappel. */
public final class ItemSelectAction extends Lambda<Object> implements Function1<Object, Object> {
    public final int index;
    public final Function2 onSelect;
    public final List items;

    public ItemSelectAction(Function2 onSelect, ArrayList items, int index) {
        super(1);
        this.index = index;
        this.onSelect = onSelect;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0: {
                // Any Number is accepted and truncated by intValue, so 2.9 becomes position 2. A
                // position outside 0..size-1 makes items.get throw IndexOutOfBoundsException
                // before onSelect runs.
                int position = ((Number) obj).intValue();
                Integer boxedPosition = position;
                Object item = items.get(position);
                return onSelect.invoke(boxedPosition, item);
            }
            case 1: {
                int position = ((Number) obj).intValue();
                Integer boxedPosition = position;
                Object item = items.get(position);
                return onSelect.invoke(boxedPosition, item);
            }
            default: {
                int position = ((Number) obj).intValue();
                Integer boxedPosition = position;
                Object item = items.get(position);
                return onSelect.invoke(boxedPosition, item);
            }
        }
    }
}
