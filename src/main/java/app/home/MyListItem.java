/*
 * Lazy-list item that shows the watchlist row by passing its stored items, view model and shared
 * delegates to HomeRowContent.showRow under key "mylist" with title "À regarder". It builds no
 * callbacks of its own: the click handler is passed straight through, and the focus callback is
 * left to showRow's default.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyListItem implements Function3 {
    public final List $watchlistItems;
    public final boolean $watchNext;
    public final Function1 $onClickHandler;
    public final HomeViewModel $viewModel;
    public final X.q_2 $outerModifier;
    public final G.g0_2 $wallpapers$delegate;
    public final G.g0_2 $focusState$delegate;
    public final G.g1_2 $watchedKeys$delegate;
    public final G.g0_2 $subtitles$delegate;

    /**
     * The PosterClickHandler is stored in a Function1 field. watchNext is later passed as
     * useFocusRequester, so it decides whether this row gets $outerModifier.
     */
    public MyListItem(List watchlistItems, boolean watchNext, PosterClickHandler onClickHandler, HomeViewModel homeViewModel, X.q_2 outerModifier, G.g0_2 wallpapers, G.g0_2 focusState, G.g0_2 watchedKeys, G.g0_2 subtitles) {
        this.$watchlistItems = watchlistItems;
        this.$watchNext = watchNext;
        this.$onClickHandler = onClickHandler;
        this.$viewModel = homeViewModel;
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
        // When changed & 17 equals 16 and composer.F() holds, only composer.U() runs and the row
        // is not shown this pass.
        if ((changed & 17) == 16 && composer.F()) {
            composer.U();
            return;
        }
        G.g0_2 watchedKeys = (G.g0_2) this.$watchedKeys$delegate;
        // A $default of 16 makes showRow create a DefaultFocusCallback in place of the null call.
        // A $changed of 54 gives (54 & 14) ^ 6 = 0 and 54 & 6 = 6, so the constant key never
        // triggers a rebuild.
        HomeRowContent.showRow(this.$viewModel, this.$outerModifier, this.$wallpapers$delegate, this.$focusState$delegate, watchedKeys, this.$subtitles$delegate, "mylist", "À regarder", this.$watchlistItems, this.$watchNext, null, this.$onClickHandler, composer, 54, 16);
    }
}
