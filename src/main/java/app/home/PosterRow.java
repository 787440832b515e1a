/*
 * Lazy-list item for one catalog row. It gets a state from G.d_2.W, keyed on the row key, a count
 * value and the filter and fed by a ValueUpdater producer, then shows one of three outcomes. A
 * null value yields a placeholder element, a non-empty RowData yields the posters through
 * HomeRowContent.showRow, and an empty one yields nothing. The producer is rebuilt when the
 * composer reports a change in the view model, the row or the filter.
 */
package app.home;

import app.catalog2.RowBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PosterRow implements Function3 {
    public final RowBase $item;
    public final MediaFilter $filter;
    public final HomeViewModel $viewModel;
    public final boolean $watchNext;
    public final Function1 $onClick;
    public final G.g1_2 $countState;
    public final X.q_2 $outerModifier;
    public final G.g0_2 $wallpapers$delegate;
    public final G.g0_2 $focusState$delegate;
    public final G.g1_2 $watchedKeys$delegate;
    public final G.g0_2 $subtitles$delegate;

    public PosterRow(RowBase rowBase, MediaFilter mediaFilter, HomeViewModel homeViewModel, boolean watchNext, PosterClickHandler onClick, G.g0_2 countState, X.q_2 outerModifier, G.g0_2 wallpapers, G.g0_2 focusState, G.g0_2 watchedKeys, G.g0_2 subtitles) {
        this.$item = rowBase;
        this.$filter = mediaFilter;
        this.$viewModel = homeViewModel;
        this.$watchNext = watchNext;
        this.$onClick = onClick;
        this.$countState = countState;
        this.$outerModifier = outerModifier;
        this.$wallpapers$delegate = wallpapers;
        this.$focusState$delegate = focusState;
        this.$watchedKeys$delegate = watchedKeys;
        this.$subtitles$delegate = subtitles;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        invoke((u.c_2) lazyItemScope, (G.s_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(u.c_2 item, G.s_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Uses the opposite test from the other items: the body runs unless changed & 17 equals 16
        // and composer.F() holds, in which case only composer.U() is called.
        if ((changed & 17) != 16 || !composer.F()) {
            RowBase rowBase = this.$item;
            String key = rowBase.key;
            float f = HomeScreenKt.PreviewScope;
            // Read on each pass and passed to G.d_2.W together with the key and the filter, so the
            // count is one of that call's inputs.
            Integer numIntValue = ((Number) this.$countState.getValue()).intValue();
            composer.a0(-751780725);
            HomeViewModel homeViewModel = this.$viewModel;
            MediaFilter mediaFilter = this.$filter;
            boolean zI = composer.i(homeViewModel) | composer.g(rowBase) | composer.g(mediaFilter);
            Object obj2 = composer.P();
            if (zI || obj2 == G.m_2.a) {
                // The ValueUpdater captures the view model, the row and the filter. Its last
                // argument is null.
                obj2 = new ValueUpdater(homeViewModel, rowBase, mediaFilter, null);
                composer.k0(obj2);
            }
            Function2 producer = (Function2) obj2;
            composer.r(false);
            G.g1_2 state = G.d_2.W(null, key, numIntValue, this.$filter, producer, composer, 6);
            // While the state is still null, t.b_2.b is emitted with a modifier built from S.l_2.b
            // and 200 in place of the posters.
            if ((RowData) state.getValue() == null) {
                composer.a0(-751776890);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(S.l_2.b, 200));
                composer.r(false);
            } else if (!((RowData) state.getValue()).items.isEmpty()) {
                composer.a0(-751773877);
                String str = ((RowData) state.getValue()).title;
                List items = ((RowData) state.getValue()).items;
                G.g0_2 watchedKeys = (G.g0_2) this.$watchedKeys$delegate;
                // The title comes from RowData, while $item.key keys both the focus restore and
                // the click lambda. $changed 0 makes showRow ask composer.g(key), and $default 16
                // gives the default focus callback.
                HomeRowContent.showRow(this.$viewModel, this.$outerModifier, this.$wallpapers$delegate, this.$focusState$delegate, watchedKeys, this.$subtitles$delegate, this.$item.key, str, items, this.$watchNext, null, this.$onClick, composer, 0, 16);
                composer.r(false);
            } else {
                composer.a0(-1830058597);
                composer.r(false);
            }
        } else {
            composer.U();
        }
    }
}
