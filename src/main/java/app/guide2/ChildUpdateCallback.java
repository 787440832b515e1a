/*
 * Stores a chosen LiveChannelEntity into pages at the fixed index, then clears selectedPage and
 * writes that same index into pageList, in that order.
 */
package app.guide2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.database.LiveChannelEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChildUpdateCallback implements Function1 {
    public final SnapshotStateList pages;
    public final int index;
    public final MutableState selectedPage;
    public final MutableIntState pageList;

    public ChildUpdateCallback(SnapshotStateList pages, int index, MutableState selectedPage, MutableIntState pageList) {
        this.pages = pages; this.index = index; this.selectedPage = selectedPage; this.pageList = pageList;
    }

    @Override
    public final Object invoke(Object p) {
        LiveChannelEntity ch = (LiveChannelEntity) p;
        // Null is rejected with an exception before the list is touched.
        Intrinsics.checkNotNullParameter(ch, "ch");
        // set replaces an existing slot, so index must already lie within 0..size−1. A list padded
        // with nulls, as ListResizeCoroutine does, meets this.
        pages.set(index, (Object) ch);
        selectedPage.setValue(null);
        pageList.setIntValue(index);
        return Unit.INSTANCE;
    }
}
