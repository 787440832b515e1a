/*
 * Composes a list of poster items: it drops items whose key repeats, keeps three remembered state
 * objects across recompositions, and builds a MovieItemHandler and a ChannelRowItems callback that
 * both receive those same three objects. The handler goes on the modifier through the focus call.
 * The row items become the content argument of q5.d_2.d, together with the padding and the 12-unit
 * item spacing. Each callback is rebuilt only when its own inputs change, so both keep working on
 * one set of lastFocusedIndex, pendingLoadIndex and lastNavDirection instances.
 */
package app.animation;

import G.a0_2;
import G.g0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ChannelListContent implements F4.e {
    public final List<PosterItem> items;
    public final F4.a_2 isEnabled;
    public final String title;
    public final float spacing;
    public final F4.c_2 onFocus;
    public final F4.c_2 onSelect;
    public final F4.c_2 onLongPress;
    public final F4.c_2 onDismiss;
    public final X.q_2 scrollState;

    public ChannelListContent(ArrayList<PosterItem> items, float spacing, F4.c_2 onSelect, String title, F4.c_2 onLongPress, F4.c_2 onFocus, F4.a_2 isEnabled, X.q_2 scrollState, F4.c_2 onDismiss) {
        this.items = items;
        this.spacing = spacing;
        this.onSelect = onSelect;
        this.title = title;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
        this.isEnabled = isEnabled;
        this.scrollState = scrollState;
        this.onDismiss = onDismiss;
    }

    /**
     * When the low two bits of changedArg equal 2 and F() reports true, the whole body is skipped
     * through U(). Otherwise every stored value is read or rebuilt in the fixed order below, and
     * s4.A_2.a is returned either way.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object i(Object composerArg, Object changedArg) {
        G.s_2 composer = (G.s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.F()) {
            composer.U();
        } else {
            // The three state objects are read in this fixed order inside one group closed by
            // r(false). Each is created only when its slot holds the empty sentinel G.m_2.a, so
            // later passes get the same instances back.
            composer.a0(-1437005743);
            Object remembered = composer.P();
            a0_2 empty = G.m_2.a;
            X.q_2 lastFocusedIndex = (X.q_2) (remembered == empty ? q0.u_2.a(composer) : remembered);
            Object rememberedPending = B2.c_2.g(composer, false, -1437003951);
            X.q_2 pendingLoadIndex = (X.q_2) (rememberedPending == empty ? q0.u_2.a(composer) : rememberedPending);
            Object rememberedDirection = B2.c_2.g(composer, false, -1437002114);
            if (rememberedDirection == empty) {
                rememberedDirection = G.d_2.R(null, a0_2.u);
                composer.k0(rememberedDirection);
            }
            g0_2 lastNavDirection = (g0_2) rememberedDirection;
            composer.r(false);
            composer.a0(-1436999933);
            Iterable<PosterItem> source = this.items;
            // The dedupe below reruns only on first composition or when g(source) reports a change
            // in items.
            boolean itemsChanged = composer.g(source);
            Object rememberedItems = composer.P();
            if (itemsChanged || rememberedItems == empty) {
                // Keep only the first item for each key
                HashSet<Object> seenKeys = new HashSet<>();
                ArrayList<PosterItem> uniqueItems = new ArrayList<>();
                rememberedItems = uniqueItems;
                for (PosterItem item : source) {
                    // HashSet.add returns false for a key already seen, so keys [a, b, a, c] give
                    // [a, b, c] with the first occurrence kept in order.
                    if (seenKeys.add(item.key)) {
                        uniqueItems.add(item);
                    }
                }
                composer.k0(rememberedItems);
            }
            List<PosterItem> distinctItems = (List<PosterItem>) rememberedItems;
            composer.r(false);
            S.l_2 modifierCompanion = S.l_2.b;
            composer.a0(-1436995706);
            // A new deduped list produces a new MovieItemHandler, while the three state objects it
            // receives stay the same.
            boolean distinctChanged = composer.i(distinctItems);
            Object rememberedHandler = composer.P();
            if (distinctChanged || rememberedHandler == empty) {
                rememberedHandler = new MovieItemHandler(distinctItems, lastNavDirection, pendingLoadIndex, lastFocusedIndex);
                composer.k0(rememberedHandler);
            }
            F4.c_2 indexed = (F4.c_2) rememberedHandler;
            composer.r(false);
            S.o_2 modifier = androidx.compose.ui.focus.a_2.a(modifierCompanion, indexed);
            float endPadding = ChannelListDimensions.endPadding;
            float verticalPadding = 8;
            float startPadding = spacing;
            t.D_2 arrangement = new t.D_2(startPadding, verticalPadding, endPadding, verticalPadding);
            t.a_2 startArrangement = t.i_2.a;
            t.f_2 itemSpacing = new t.f_2(12);
            composer.a0(-1436975796);
            // The single | makes every g and i check run each time, and any one reporting a change
            // rebuilds ChannelRowItems.
            boolean anyChanged = composer.i(distinctItems) | composer.g(this.onSelect) | composer.g(this.title) | composer.g(this.onLongPress) | composer.g(this.onFocus) | composer.g(this.isEnabled)
                    | composer.g(this.scrollState) | composer.g(this.onDismiss);
            Object rememberedContent = composer.P();
            if (anyChanged || rememberedContent == empty) {
                F4.c_2 focusCallback = this.onFocus;
                F4.a_2 enabled = this.isEnabled;
                F4.c_2 selectCallback = this.onSelect;
                String str = this.title;
                F4.c_2 longPressCallback = this.onLongPress;
                X.q_2 requester = this.scrollState;
                F4.c_2 dismissCallback = this.onDismiss;
                rememberedContent = new ChannelRowItems(distinctItems, lastFocusedIndex, pendingLoadIndex, selectCallback, str, longPressCallback, focusCallback, enabled, requester, dismissCallback, lastNavDirection);
                composer.k0(rememberedContent);
            }
            // Despite its name, this holds the ChannelRowItems callback, which is passed as the
            // content argument.
            F4.c_2 lastItemCount = (F4.c_2) rememberedContent;
            composer.r(false);
            q5.d_2.d(modifier, null, arrangement, false, itemSpacing, null, null, false, lastItemCount, composer, 24576, 234);
        }
        return s4.A_2.a;
    }
}
