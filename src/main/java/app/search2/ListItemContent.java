/*
 * Draws one row of a poster list each time o is called: the index picks a PosterItem from items,
 * and MovieUiKt.MovieItemCard shows it. Every row shares the constructor values. Each call works
 * out the row's selected flag from selectedKeyState and builds three click actions. These actions
 * are stored and reused across passes, and are rebuilt only when the inputs checked for them
 * change.
 */
package app.search2;

import G.a0_2;
import G.g0_2;
import G.s_2;

import app.actions.AppContainer;

import app.animation.MovieUiKt;
import app.animation.PosterItem;

import java.util.ArrayList;
import java.util.List;

import app.screens.StateSetAction;
import app.episodes.ui.ClearValueAction;

import s4.A_2;

public final class ListItemContent extends G4.l_2 implements F4.g_2 {
    public final List items;
    public final X.q_2 lazyListState;
    public final g0_2 selectedKeyState;
    public final AppContainer model;
    public final g0_2 queryState;
    public final F4.e onItemClick;
    public final g0_2 refreshState;

    public ListItemContent(ArrayList items, X.q_2 lazyListState, g0_2 selectedKeyState, AppContainer appContainer, g0_2 queryState, F4.e onItemClick, g0_2 refreshState) {
        super(4);
        this.items = items;
        this.lazyListState = lazyListState;
        this.selectedKeyState = selectedKeyState;
        this.model = appContainer;
        this.queryState = queryState;
        this.onItemClick = onItemClick;
        this.refreshState = refreshState;
    }

    @Override
    public final Object o(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        v.i_2 receiver = (v.i_2) scope;
        int index = ((Number) indexArg).intValue();
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Unless the caller already set them, flags gains a bit for the receiver (4 if composer.g
        // reports it, else 2) and one for the index (32 or 16).
        if ((flags & 6) == 0) {
            flags |= composer.g(receiver) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.e(index) ? 32 : 16;
        }
        // Work is skipped only when flags & 147 is exactly 146 and composer.F() is true. For
        // example, 128 | 2 | 16 gives 146. A row marked 4 instead of 2, or 32 instead of 16, lacks
        // that bit and is redrawn.
        if ((flags & 147) != 146 || !composer.F()) {
            PosterItem posterItem = (PosterItem) this.items.get(index);
            composer.a0(117539089);
            PosterItem displayItem = PosterItem.copy(posterItem, null, null, null, posterItem.title, null, false, false, null, null, 262015);
            S.l_2 baseModifier = S.l_2.b;
            // Only the first row (index 0) gets the modifier wrapped with lazyListState; every
            // other row uses the plain base modifier.
            S.o_2 modifier = index == 0 ? androidx.compose.ui.focus.a_2.b(baseModifier, this.lazyListState) : baseModifier;
            g0_2 mutableState = this.selectedKeyState;
            String selectedKey = (String) mutableState.getValue();
            boolean selected = G4.k_2.a(posterItem.key, selectedKey);
            composer.a0(-1520223334);
            // The select action is rebuilt when any of the five checked inputs reports a change or
            // nothing was stored yet (the value equals G.m_2.a); otherwise the stored
            // SelectItemAction is reused.
            boolean changed = composer.g(mutableState) | composer.g(posterItem) | composer.i(this.model) | composer.g(this.queryState) | composer.g(this.onItemClick);
            Object selectAction = composer.P();
            a0_2 empty = G.m_2.a;
            if (changed || selectAction == empty) {
                selectAction = new SelectItemAction(posterItem, this.model, this.onItemClick, this.selectedKeyState, this.queryState);
                composer.k0(selectAction);
            }
            F4.a_2 action = (F4.a_2) selectAction;
            composer.r(false);
            composer.a0(-1520216162);
            boolean changed2 = composer.g(mutableState);
            Object clearAction = composer.P();
            if (changed2 || clearAction == empty) {
                clearAction = new ClearValueAction(mutableState, 4);
                composer.k0(clearAction);
            }
            F4.a_2 action2 = (F4.a_2) clearAction;
            composer.r(false);
            composer.a0(-1520219656);
            // The refresh action is keyed on posterItem alone, so a different item at this index
            // gets a new StateSetAction.
            boolean changed3 = composer.g(posterItem);
            Object refreshAction = composer.P();
            if (changed3 || refreshAction == empty) {
                refreshAction = new StateSetAction(posterItem, this.refreshState, 1);
                composer.k0(refreshAction);
            }
            F4.a_2 action3 = (F4.a_2) refreshAction;
            composer.r(false);
            MovieUiKt.MovieItemCard(displayItem, action, modifier, null, selected, action2, null, null, action3, composer, 0, 200);
            composer.r(false);
        } else {
            composer.U();
        }
        return A_2.a;
    }
}
