/*
 * Callback that renders GuideComposables.GuideScreen from values captured at construction: the
 * channel, the program list, the time range, the column count, the sizes, the focus requester, six
 * callbacks and the focused index. The composer arrives as the first argument. The integer second
 * argument is unboxed and otherwise ignored. The only values worked out here are the two flag
 * words.
 */
package app.guide2;

import app.database.LiveChannelEntity;

import java.util.List;

public final class GuideScreenUpdate implements F4.e {

    public final LiveChannelEntity channel;

    public final List programs;

    public final long rangeStart;

    public final long rangeEnd;

    public final int columns;

    public final float width;

    public final float height;

    public final float rowHeight;

    public final X.q_2 focusRequester;

    public final F4.c_2 onChannelSelect;

    public final F4.c_2 onProgramSelect;

    public final F4.c_2 onProgramFocus;

    public final F4.c_2 onIndexChange;

    /**
     * May be null and is passed on unchanged.
     */
    public final Integer focusedIndex;

    public final F4.a_2 onBack;

    public final F4.c_2 onReplay;

    public final int changed;

    /**
     * Second flag word. Unlike changed, it gets no extra bit before it is passed on.
     */
    public final int changed1;

    public GuideScreenUpdate(LiveChannelEntity channel, List programs, long rangeStart, long rangeEnd, int columns, float width, float height, float rowHeight, X.q_2 focusRequester, F4.c_2 onChannelSelect, F4.c_2 onProgramSelect, F4.c_2 onProgramFocus, F4.c_2 onIndexChange, Integer focusedIndex, F4.a_2 onBack, F4.c_2 onReplay, int changed, int changed1) {
        this.channel = channel;
        this.programs = programs;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.columns = columns;
        this.width = width;
        this.height = height;
        this.rowHeight = rowHeight;
        this.focusRequester = focusRequester;
        this.onChannelSelect = onChannelSelect;
        this.onProgramSelect = onProgramSelect;
        this.onProgramFocus = onProgramFocus;
        this.onIndexChange = onIndexChange;
        this.focusedIndex = focusedIndex;
        this.onBack = onBack;
        this.onReplay = onReplay;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word has bit 1 set before G.d_2.h0. changed1 goes through h0 as
        // stored, and GuideScreen receives both results after the composer.
        int updatedChanged = G.d_2.h0(this.changed | 1);
        int updatedChanged1 = G.d_2.h0(this.changed1);
        F4.a_2 onBack = this.onBack;
        F4.c_2 onReplay = this.onReplay;
        GuideComposables.GuideScreen(this.channel, this.programs, this.rangeStart, this.rangeEnd, this.columns, this.width, this.height, this.rowHeight, this.focusRequester, this.onChannelSelect, this.onProgramSelect, this.onProgramFocus, this.onIndexChange, this.focusedIndex, onBack, onReplay, composer, updatedChanged, updatedChanged1);
        return s4.A_2.a;
    }
}
