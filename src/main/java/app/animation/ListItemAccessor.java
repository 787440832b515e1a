/*
 * Binds one slot of a SnapshotStateList to a string. Mode 0 writes the string into the slot at
 * index. Any other mode returns whether the slot currently equals the string, compared
 * null-safely. An index outside the list throws on either path.
 */
package app.animation;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemAccessor implements Function0 {
    public final int mode;
    public final SnapshotStateList list;
    public final int index;
    public final String item;

    public ListItemAccessor(SnapshotStateList snapshotStateList, int index, String str, int mode) {
        this.mode = mode;
        this.list = snapshotStateList;
        this.index = index;
        this.item = str;
    }

    @Override // F4.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.list.set(this.index, this.item);
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(Intrinsics.areEqual(this.list.get(this.index), this.item));
        }
    }
}
