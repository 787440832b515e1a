package app.guide2;

import app.database.LiveChannelEntity;

/**
 * Writes the chosen channel into a slot fixed at construction, clears selectedPage, then passes
 * the same slot to pageList.k.
 */
public final class ChildUpdateCallback implements F4.c_2 {
    public final Q.r pages;
    public final int index;
    public final G.g0_2 selectedPage;
    public final G.l0_2 pageList;

    public ChildUpdateCallback(Q.r pages, int index, G.g0_2 selectedPage, G.l0_2 pageList) {
        this.pages = pages; this.index = index; this.selectedPage = selectedPage; this.pageList = pageList;
    }

    @Override
    public final Object a(Object p) {
        LiveChannelEntity ch = (LiveChannelEntity) p;
        G4.k_2.f(ch, "ch");
        pages.set(index, (Object) ch);
        selectedPage.setValue(null);
        pageList.k(index);
        return s4.A_2.a;
    }
}
