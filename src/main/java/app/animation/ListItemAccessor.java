package app.animation;

import F4.Function0;
import G4.Intrinsics;
import Q.r;
import s4.Unit;

/**
 * Mode 0 writes item at index. Other modes report whether that slot currently holds item. index
 * must be in range for the list.
 */
public final class ListItemAccessor implements Function0 {
    public final int mode;
    public final r list;
    public final int index;
    public final String item;

    public ListItemAccessor(r snapshotStateList, int index, String str, int mode) {
        this.mode = mode;
        this.list = snapshotStateList;
        this.index = index;
        this.item = str;
    }

    @Override // F4.Function0
    public final Object b() {
        switch (this.mode) {
            case 0:
                this.list.set(this.index, this.item);
                return Unit.a;
            default:
                return Boolean.valueOf(Intrinsics.a(this.list.get(this.index), this.item));
        }
    }
}
