/*
 * A fixed row with key live:kids and a French title, holding an item list and a Regex name filter
 * that must not be null.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class KidsLiveRow extends RowBase {
    public final kotlin.text.Regex nameFilter;
    public final List items;

    public KidsLiveRow(ArrayList items, kotlin.text.Regex nameRegex) {
        super("live:kids", "Dessins anim\u00e9s en direct");
        Intrinsics.checkNotNullParameter(nameRegex, "nameRegex");
        this.items = items;
        this.nameFilter = nameRegex;
    }
}
