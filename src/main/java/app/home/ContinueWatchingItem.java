/*
 * Shows the continue-watching row as one lazy-list item. Each invoke reads the current poster list
 * from $continueWatchingItems$delegate, gets two callbacks held by the composer, and passes them
 * with the view model and shared delegates to HomeRowContent.showRow under key "cw" and title
 * "Continuer à regarder". The first callback wraps $labelHandler and is built once. The second, an
 * EffectLambda over scope, view model and click handler, is rebuilt whenever the composer reports
 * a change in any of those three.
 */
package app.home;

import app.animation.EffectLambda;
import app.episodes.ui.StateSetterCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContinueWatchingItem implements Function3 {
    public final R4.A_2 $scope;
    public final HomeViewModel $viewModel;
    public final Function1 $onClickHandler;
    /**
     * Read again on every invoke, so each pass shows the list the delegate holds at that moment.
     */
    public final G.g1_2 $continueWatchingItems$delegate;
    public final G.g0_2 $labelHandler;
    public final X.q_2 $outerModifier;
    public final G.g0_2 $wallpapers$delegate;
    public final G.g0_2 $focusState$delegate;
    public final G.g1_2 $watchedKeys$delegate;
    public final G.g0_2 $subtitles$delegate;

    public ContinueWatchingItem(R4.A_2 scope, HomeViewModel homeViewModel, Function1 onClickHandler, G.g0_2 continueWatchingItems, G.g0_2 labelHandler, X.q_2 outerModifier, G.g0_2 wallpapers, G.g0_2 focusState, G.g0_2 watchedKeys, G.g0_2 subtitles) {
        this.$scope = scope;
        this.$viewModel = homeViewModel;
        this.$onClickHandler = onClickHandler;
        this.$continueWatchingItems$delegate = continueWatchingItems;
        this.$labelHandler = labelHandler;
        this.$outerModifier = outerModifier;
        this.$wallpapers$delegate = wallpapers;
        this.$focusState$delegate = focusState;
        this.$watchedKeys$delegate = watchedKeys;
        this.$subtitles$delegate = subtitles;
    }

    /**
     * Untyped Function3 entry point: it casts the three arguments, calls the typed invoke and
     * always returns Unit.INSTANCE. A changed value that is not a Number throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        invoke((u.c_2) lazyItemScope, (G.s_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(u.c_2 item, G.s_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // With changed 16, 16 & 17 is 16, so if composer.F() also holds, only composer.U() runs
        // and no row is emitted. With changed 17 the result is 17 and the row is built.
        if ((changed & 17) == 16 && composer.F()) {
            composer.U();
            return;
        }
        float f = HomeScreenKt.PreviewScope;
        List Service = (List) this.$continueWatchingItems$delegate.getValue();
        composer.a0(-1330976681);
        Object obj = composer.P();
        G.a0_2 empty = G.m_2.a;
        // The StateSetterCallback (argument 7) is created only while the slot still holds the
        // G.m_2.a marker, so later passes reuse the same instance.
        if (obj == empty) {
            obj = new StateSetterCallback(this.$labelHandler, 7);
            composer.k0(obj);
        }
        Function1 removeCallback = (Function1) obj;
        composer.r(false);
        composer.a0(-1330976024);
        // The non-short-circuit | runs all three checks every time. Any one of them being true, or
        // an empty slot, replaces the click callback.
        boolean zI = composer.i(this.$scope) | composer.i(this.$viewModel) | composer.g(this.$onClickHandler);
        Object obj2 = composer.P();
        if (zI || obj2 == empty) {
            obj2 = new EffectLambda(this.$scope, this.$viewModel, this.$onClickHandler, 3);
            composer.k0(obj2);
        }
        Function1 onClick = (Function1) obj2;
        composer.r(false);
        G.g0_2 watchedKeys = (G.g0_2) this.$watchedKeys$delegate;
        // Because $default is 0, showRow uses this StateSetterCallback as its focus callback
        // instead of making a DefaultFocusCallback. Passing true means the list always receives
        // $outerModifier.
        HomeRowContent.showRow(this.$viewModel, this.$outerModifier, this.$wallpapers$delegate, this.$focusState$delegate, watchedKeys, this.$subtitles$delegate, "cw", "Continuer à regarder", Service, true, removeCallback, onClick, composer, 24630, 0);
    }
}
