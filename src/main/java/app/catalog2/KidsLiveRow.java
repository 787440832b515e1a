package app.catalog2;

import G4.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class KidsLiveRow extends RowBase {
    public final O4.l_2 nameFilter;
    public final List items;

    public KidsLiveRow(ArrayList items, O4.l_2 nameRegex) {
        super("live:kids", "Dessins anim\u00e9s en direct");
        Intrinsics.checkNotNullParameter(nameRegex, "nameRegex");
        this.items = items;
        this.nameFilter = nameRegex;
    }
}
