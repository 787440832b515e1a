/*
 * Composes one guide row for a given index. o looks up the LiveChannelEntity at that index in
 * pages and its program entries in pageMap by epgId. It hands both to GuideComposables.programRow
 * along with five callbacks and a clear action. Each callback is stored in the composer and
 * rebuilt only when its compared inputs change or the G.m_2.a sentinel comes back. currentPage is
 * shared three ways: it decides selectedDate, feeds DateRangeSelector and is reset by
 * ClearValueAction. pageSelection goes to RecordingLoader and ActionHandler.
 */
package app.guide2;

import G.g1_2;

import app.actions.AppContainer;
import app.animation.ActionHandler;
import app.database.LiveChannelEntity;
import app.episodes.ui.ChannelEventCallback;
import app.episodes.ui.ClearValueAction;

import java.util.List;
import java.util.Map;

public final class PageItemContent extends G4.l_2 implements F4.g_2 {
    public final List pages;
    public final List chapters;
    public final X.q_2 highlight;
    public final long pageColor;
    public final long pageBackground;
    public final int columns;
    public final float itemWidth;
    public final float itemHeight;
    public final float itemSpacing;
    public final R4.A_2 scope;
    public final AppContainer repository;
    public final F4.c_2 onSelect;
    public final F4.c_2 onLongPress;
    public final F4.e onPageChange;
    public final g1_2 pageStateFlow;
    public final g1_2 selectionFlow;
    public final g1_2 pageMap;
    public final G.g0_2 currentPage;
    public final G.g0_2 pageSelection;
    public final G.g0_2 pendingPage;

    /**
     * scope, pageStateFlow, selectionFlow and pageMap are cast when stored, so an argument of
     * another type fails here with ClassCastException.
     */
    public PageItemContent(List pages, List chapters, X.q_2 highlight, long pageColor, long pageBackground, int columns, float itemWidth, float itemHeight, float itemSpacing, W4.e scope, AppContainer repository, F4.c_2 onSelect, F4.c_2 onLongPress, F4.e onPageChange, G.g0_2 pageStateFlow, G.g0_2 selectionFlow, G.g0_2 pageMap, G.g0_2 currentPage, G.g0_2 pageSelection, G.g0_2 pendingPage) {
        super(4);
        this.pages = pages; this.chapters = chapters; this.highlight = highlight; this.pageColor = pageColor; this.pageBackground = pageBackground; this.columns = columns; this.itemWidth = itemWidth; this.itemHeight = itemHeight; this.itemSpacing = itemSpacing; this.scope = (R4.A_2) scope; this.repository = repository; this.onSelect = onSelect; this.onLongPress = onLongPress; this.onPageChange = onPageChange; this.pageStateFlow = (g1_2) pageStateFlow; this.selectionFlow = (g1_2) selectionFlow; this.pageMap = (g1_2) pageMap; this.currentPage = currentPage; this.pageSelection = pageSelection; this.pendingPage = pendingPage;
    }

    @Override
    public final Object o(Object p1, Object p2, Object p3, Object p4) {
        u.c_2 itemScope = (u.c_2) p1;
        int index = ((Number) p2).intValue();
        G.s_2 composer = (G.s_2) p3;
        int changed = ((Number) p4).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            if (!composer.g(itemScope)) dirty |= 2;
            else dirty |= 4;
        }
        int dirty2 = dirty;
        if ((changed & 0x30) == 0) {
            if (!composer.e(index)) dirty2 |= 16;
            else dirty2 |= 32;
        }
        // For example, changed 0x80 with both composer checks false gives 0x80 | 2 | 16 = 0x92,
        // which matches under mask 0x93; the row then skips when F() is true. If e(index) returns
        // true, bit 32 replaces 16, giving 0xA2, and the row recomposes.
        if (((dirty2) & 0x93) == (0x92) && composer.F()) {
            composer.U();
        } else {
            // index must be a valid position in pages. A null entry fails at channel.epgId on the
            // next read.
            LiveChannelEntity channel = (LiveChannelEntity) pages.get(index);
            composer.a0(-1472747543);
            float defaultWidth = GuideComposables.defaultWidth;
            List entries = (List) ((Map) pageMap.getValue()).get(channel.epgId);
            // A channel with no entry under its epgId falls back to t4.u_2.p, so programRow never
            // receives null entries.
            if (entries == null) {
                entries = t4.u_2.p;
            }
            // Only the row whose channel equals t4.m_2.i0(chapters) gets the highlight; every
            // other row gets null.
            X.q_2 highlight = channel.equals(t4.m_2.i0(chapters)) ? this.highlight : null;
            s4.k_2 pair = (s4.k_2) currentPage.getValue();
            // currentPage holds a pair whose p is compared with channel.streamId. For example,
            // pair p=12, q=3 gives selectedDate 3 on the row with streamId 12, and null on every
            // other row.
            Integer selectedDate = pair != null && ((Number) pair.p).intValue() == channel.streamId ? (Integer) pair.q : null;
            final X.q_2 highlight2 = highlight;
            final List entries2 = entries;
            composer.a0(-740237157);
            boolean invalid = composer.i((Object) scope);
            boolean invalid2 = invalid | composer.i((Object) repository);
            // scope, repository, chapters, onSelect and channel are compared. pageSelection is
            // captured without being compared.
            boolean invalid3 = invalid2 | composer.i((Object) chapters) | composer.g(onSelect) | composer.g(channel);
            Object remembered = composer.P();
            if (invalid3 || remembered == G.m_2.a) {
                RecordingLoader prefetch = new RecordingLoader(
                onSelect, pageSelection, repository, channel, 
                (W4.e) scope, chapters);
                
                composer.k0(prefetch);
                remembered = prefetch;
            }
            final F4.c_2 call = (F4.c_2) remembered;
            composer.r(false);
            composer.a0(-740235378);
            boolean invalid4 = composer.g(channel);
            Object remembered2 = composer.P();
            if (invalid4 || remembered2 == G.m_2.a) {
                // Keyed on channel alone.
                remembered2 = new ActionHandler(channel, 1, pageSelection);
                composer.k0(remembered2);
            }
            final F4.c_2 call2 = (F4.c_2) remembered2;
            composer.r(false);
            composer.a0(-740230592);
            boolean invalid5 = composer.f(pageColor);
            boolean invalid6 = invalid5 | composer.g(onLongPress);
            boolean invalid7 = invalid6 | composer.g(channel);
            
            Object remembered3 = composer.P();
            // Rebuilt when pageColor, onLongPress or channel change. currentPage is captured
            // as-is.
            if (invalid7 || remembered3 == G.m_2.a) {
                remembered3 = 
                new DateRangeSelector(channel, pageColor, onLongPress,
                currentPage);
                
                composer.k0(remembered3);
            }
            final F4.c_2 call3 = (F4.c_2) remembered3;
            composer.r(false);
            composer.a0(-740232978);
            boolean invalid8 = composer.g(channel);
            boolean invalid9 = invalid8 | composer.g(onPageChange);
            
            Object remembered4 = composer.P();
            // Rebuilt when channel or onPageChange change. pendingPage is captured as-is.
            if (invalid9 || remembered4 == G.m_2.a) {
                remembered4 = 
                new ChannelEventCallback(1, channel, onPageChange, pendingPage);
                
                composer.k0(remembered4);
            }
            final F4.c_2 call4 = (F4.c_2) remembered4;
            Object clearValue = B2.c_2.g(composer, false, -740223682);
            // No input is compared here. The action is built only when the sentinel comes back,
            // and is then kept for this slot.
            if (clearValue == G.m_2.a) {
                clearValue = new ClearValueAction(currentPage, 2);
                composer.k0(clearValue);
            }
            final F4.a_2 ClearValueAction = (F4.a_2) clearValue;
            composer.r(false);
            composer.a0(-740228741);
            boolean invalid10 = composer.g((Object) pageStateFlow);
            boolean invalid11 = invalid10 | composer.i((Object) repository);
            boolean invalid12 = invalid11 | composer.g((Object) selectionFlow) | composer.g(channel);
            Object remembered5 = composer.P();
            // Rebuilt when pageStateFlow, repository, selectionFlow or channel change. It gives
            // programRow the per-program status marker described in PageStatusAction.
            if (invalid12 || remembered5 == G.m_2.a) {
                remembered5 = 
                new PageStatusAction(channel, (G.g0_2) pageStateFlow, repository, (G.g0_2) selectionFlow);
                
                composer.k0(remembered5);
            }
            final F4.c_2 call5 = (F4.c_2) remembered5;
            composer.r(false);
            GuideComposables.programRow(channel, entries2, pageColor, pageBackground, columns, itemWidth, itemHeight, itemSpacing, highlight2, call, call2, call3, call4, selectedDate, ClearValueAction, call5, composer, 0, 24576);
            // Ends the block opened by the a0 call made right after the channel lookup.
            composer.r(false);
        }
        return s4.A_2.a;
        
        
    }
}
