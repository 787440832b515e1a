/*
 * Callback that renders GuideComposables.GuideSection from the container, items, time, click and
 * focus callbacks, content lambda, modifier, column count, item sizes, focus requester, back
 * callback and initial index captured at construction. The composer comes in as the first argument
 * and the integer second argument is ignored after unboxing. The first flag word gets bit 1 set,
 * both go through G.d_2.h0, and defaults is passed as stored.
 */
package app.guide2;

import app.actions.AppContainer;

import java.util.List;

public final class GuideSectionUpdate implements F4.e {

    public final AppContainer appContainer;

    public final List items;

    public final long time;

    public final F4.c_2 onChannelClick;

    public final F4.c_2 onChannelFocus;

    public final F4.e content;

    public final S.o_2 modifier;

    public final int columns;

    public final float itemWidth;

    public final float itemHeight;

    public final X.q_2 focusRequester;

    public final F4.a_2 onBack;

    /**
     * Nullable and forwarded unchanged.
     */
    public final Integer initialIndex;

    public final int changed;

    public final int changed1;

    /**
     * Passed to GuideSection untouched, after the two processed flag words.
     */
    public final int defaults;

    public GuideSectionUpdate(AppContainer appContainer, List items, long time, F4.c_2 onChannelClick, F4.c_2 onChannelFocus, F4.e content, S.o_2 modifier, int columns, float itemWidth, float itemHeight, X.q_2 focusRequester, F4.a_2 onBack, Integer initialIndex, int changed, int changed1, int defaults) {
        this.appContainer = appContainer;
        this.items = items;
        this.time = time;
        this.onChannelClick = onChannelClick;
        this.onChannelFocus = onChannelFocus;
        this.content = content;
        this.modifier = modifier;
        this.columns = columns;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.focusRequester = focusRequester;
        this.onBack = onBack;
        this.initialIndex = initialIndex;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = G.d_2.h0(this.changed | 1);
        int updatedChanged1 = G.d_2.h0(this.changed1);
        GuideComposables.GuideSection(this.appContainer, this.items, this.time, this.onChannelClick, this.onChannelFocus, this.content, this.modifier, this.columns, this.itemWidth, this.itemHeight, this.focusRequester, this.onBack, this.initialIndex, composer, updatedChanged, updatedChanged1, this.defaults);
        return s4.A_2.a;
    }
}
