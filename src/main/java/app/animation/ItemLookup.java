/*
 * Turns a lazy-list index into a value by applying the mapper to the item at that index in items;
 * EpisodeRowList uses it as the key function.
 */
package app.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemLookup extends Lambda implements Function1 {
    public final int kind;
    public final Function1 $mapper;
    public final List $items;

    /**
     * kind is only stored, and items is read on each call, so changes to the list between calls
     * are seen.
     */
    public ItemLookup(int kind, Function1 mapper, List items) {
        super(1);
        this.kind = kind;
        this.$mapper = mapper;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch, default included, does the same lookup, so any kind value gives the same
        // result.
        switch (this.kind) {
            case 0:
                // The argument must be a Number. An index outside 0 to size-1 makes List.get throw
                // IndexOutOfBoundsException, and the mapper receives whatever the list holds, null
                // included.
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 1:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 2:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 3:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 4:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 5:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 6:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 7:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 8:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 9:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 10:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 11:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 12:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 13:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 14:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 15:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 16:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            case 17:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
            default:
                return this.$mapper.invoke(this.$items.get(((Number) obj).intValue()));
        }
    }
}
