/*
 * Builds the home screen's scrolling column and provides the shared poster-row renderer. invoke
 * builds a full-width modifier with a focus callback and padding values from (0, 0, 0, 300), plus
 * a ListContentBuilder that holds every captured delegate and list, and passes them with
 * $scrollState to q5.d_2.c. showRow is the static helper called by ContinueWatchingItem,
 * MyListItem and PosterRow. It picks a focus callback, restores a saved focus key for the row,
 * marks watched posters, gets cached click, focus and action callbacks, and hands all of it to
 * PosterListKt.PosterList.
 */
package app.home;

import app.actions.ViewModelAction;
import app.animation.EffectLambda;
import app.animation.PosterItem;
import app.common.PosterListKt;
import app.episodes.ui.StateSetterCallback;
import app.refs.MethodReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class HomeRowContent implements Function2 {
    public final u.x_2 $scrollState;
    public final HomeViewModel $viewModel;
    public final G.g1_2 $wallpaperLabel$delegate;
    public final Function2 $watchNextProvider;
    public final R4.A_2 $scope;
    public final Function1 $onClick;
    public final G.g1_2 $watchedLoaded$delegate;
    public final G.g1_2 $selectedWallpaper$delegate;
    /**
     * Lists are checked with composer.i before the builder is reused, while the delegates and the
     * filter are checked with composer.g.
     */
    public final List $watchNextItems;
    public final List $computedHighlights;
    public final MediaFilter $filter;
    public final G.g1_2 $watchedSubtitles$delegate;
    public final G.g0_2 $epoxyModelType$delegate;
    public final G.g0_2 $selectedRow$delegate;
    public final G.g0_2 $lastFocused$delegate;
    public final X.q_2 $outerModifier;
    public final G.g0_2 $focusState$delegate;
    public final G.g0_2 $watchedKeys$delegate;

    public HomeRowContent(u.x_2 scrollState, HomeViewModel homeViewModel, G.g0_2 wallpaperLabel, Function2 watchNextProvider, R4.A_2 scope, Function1 onClick, G.g0_2 watchedLoaded, G.g0_2 selectedWallpaper, List watchNextItems, List computedHighlights, MediaFilter mediaFilter,
            G.g0_2 watchedSubtitles, G.g0_2 epoxyModelType, G.g0_2 selectedRow, G.g0_2 lastFocused, X.q_2 outerModifier, G.g0_2 focusState, G.g0_2 watchedKeys) {
        this.$scrollState = scrollState;
        this.$viewModel = homeViewModel;
        this.$wallpaperLabel$delegate = wallpaperLabel;
        this.$watchNextProvider = watchNextProvider;
        this.$scope = scope;
        this.$onClick = onClick;
        this.$watchedLoaded$delegate = watchedLoaded;
        this.$selectedWallpaper$delegate = selectedWallpaper;
        this.$watchNextItems = watchNextItems;
        this.$computedHighlights = computedHighlights;
        this.$filter = mediaFilter;
        this.$watchedSubtitles$delegate = watchedSubtitles;
        this.$epoxyModelType$delegate = epoxyModelType;
        this.$selectedRow$delegate = selectedRow;
        this.$lastFocused$delegate = lastFocused;
        this.$outerModifier = outerModifier;
        this.$focusState$delegate = focusState;
        this.$watchedKeys$delegate = watchedKeys;
    }

    /**
     * In $default, bit 16 asks for a DefaultFocusCallback in place of call. MyListItem and
     * PosterRow pass 16 with a null call, and ContinueWatchingItem passes 0 with its own callback.
     */
    public static final void showRow(HomeViewModel homeViewModel, X.q_2 outerModifier, G.g0_2 wallpapers, G.g0_2 focusState, G.g0_2 watchedKeys, G.g0_2 subtitles, String key,
            String title, List items, boolean useFocusRequester, Function1 call, Function1 onClick, G.s_2 composer, int $changed, int $default) {
        composer.a0(-584006368);
        G.a0_2 empty = G.m_2.a;
        // When the bit is set, call is replaced even if it is non-null, and the
        // DefaultFocusCallback is made only while the slot is empty.
        if (($default & 16) != 0) {
            composer.a0(-29992882);
            Object obj = composer.P();
            if (obj == empty) {
                obj = new DefaultFocusCallback(wallpapers, focusState, 0);
                composer.k0(obj);
            }
            call = (Function1) obj;
            composer.r(false);
        }
        Function1 onFocus = call;
        // Only a focus key saved for this row ("key|...") is restored; the part after the bar is kept.
        String item = homeViewModel.focusedItemKey;
        // A null focusedItemKey, or a key saved for a different row, leaves item null, so
        // PosterList gets no key to restore.
        if (item != null) {
            if (!O4.v_2.V(item, key + "|", false)) {
                item = null;
            }
            if (item != null) {
                item = O4.o_2.y0(item, '|', item);
            }
        } else {
            item = null;
        }
        // Builds a new list of the same size and order. Each item whose key is in the watchedKeys
        // set is replaced by a PosterItem.copy with true as its seventh argument, so three items
        // with the middle one watched still give three, with only the middle one copied.
        ArrayList watched = new ArrayList<>(t4.o_2.V(items, 10));
        for (PosterItem item2 : (List<PosterItem>) items) {
            float f = HomeScreenKt.PreviewScope;
            if (((Set) watchedKeys.getValue()).contains(item2.key)) {
                item2 = PosterItem.copy(item2, null, null, null, null, null, false, true, null, null, 260095);
            }
            watched.add(item2);
        }
        composer.a0(-29978964);
        // The key check depends on the caller's $changed. For PosterRow's 0, (0 & 14) ^ 6 is 6,
        // which is above 4, so composer.g(key) is asked. For 54 or 24630, (x & 14) is 6 and 6 ^ 6
        // is 0, and (x & 6) is 6, not 4, so the key never triggers a rebuild.
        boolean zI = composer.i(homeViewModel) | ((($changed & 14) ^ 6) > 4 && composer.g(key) || ($changed & 6) == 4) | composer.g(onClick);
        Object obj2 = composer.P();
        if (zI || obj2 == empty) {
            // PosterList's click handler, an EffectLambda (argument 2) that captures the view
            // model, this row's key and onClick.
            obj2 = new EffectLambda(homeViewModel, key, onClick, 2);
            composer.k0(obj2);
        }
        Function1 call2 = (Function1) obj2;
        composer.r(false);
        composer.a0(-29975931);
        boolean zI2 = composer.i(homeViewModel);
        Object obj3 = composer.P();
        if (zI2 || obj3 == empty) {
            // A one-argument reference to HomeViewModel.onFocusItem, recreated only when
            // composer.i reports a change in the view model, then used as the Function1 fetchFn.
            MethodReference onFocusItemReference = new MethodReference(1, homeViewModel, HomeViewModel.class, "onFocusItem",
                    "onFocusItem(Lcom/dalvetix/tv/ui/common/PosterItem;)V", 0, 6);
            composer.k0(onFocusItemReference);
            obj3 = onFocusItemReference;
        }
        G4.i_2 list = (G4.i_2) obj3;
        composer.r(false);
        Function1 fetchFn = (Function1) list;
        composer.a0(-29973360);
        boolean zI3 = composer.i(homeViewModel);
        Object obj4 = composer.P();
        if (zI3 || obj4 == empty) {
            obj4 = new ViewModelAction(homeViewModel, 6);
            composer.k0(obj4);
        }
        Function0 action = (Function0) obj4;
        composer.r(false);
        float rowPadding = HomeScreenKt.rowPadding;
        // ContinueWatchingItem always passes true here, while MyListItem and PosterRow pass their
        // $watchNext flag, so only those rows may get $outerModifier.
        X.q_2 focusRequester = useFocusRequester ? outerModifier : null;
        composer.a0(-29966969);
        Object obj5 = composer.P();
        if (obj5 == empty) {
            // Built once while the slot is empty and wraps the subtitles delegate with argument 6.
            // Like the default focus callback, it does not depend on the row key.
            obj5 = new StateSetterCallback(subtitles, 6);
            composer.k0(obj5);
        }
        Function1 callback = (Function1) obj5;
        composer.r(false);
        // For 24630, (24630 >> 3) & 14 is 6, which is ORed with 0x30c00000, and (24630 >> 12) & 14
        // is also 6. For 54 these give 6 and 0, and for 0 both give 0.
        PosterListKt.PosterList(title, watched, call2, null, fetchFn, item, action, rowPadding, focusRequester, callback, onFocus, composer, $changed >> 3 & 14 | 0x30c00000, $changed >> 12 & 14, 8);
        // Matches the composer.a0(-584006368) at the top, just as each inner a0 call is matched by
        // its own r(false).
        composer.r(false);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        G.s_2 composer = (G.s_2) obj;
        // When the low two bits of the second argument equal 2 and composer.F() holds, only
        // composer.U() runs and the column is not built.
        if ((((Number) obj1).intValue() & 3) == 2 && composer.F()) {
            composer.U();
            return Unit.INSTANCE;
        }
        S.o_2 modifier = t.w_2.a(androidx.compose.foundation.layout.a_2.h(S.l_2.b, 1.0f));
        composer.a0(-1713897907);
        Object obj2 = composer.P();
        G.a0_2 empty = G.m_2.a;
        if (obj2 == empty) {
            // Made once while the slot is empty and passed with the modifier to
            // androidx.compose.ui.focus.a_2.c.
            obj2 = new StateSetterCallback(this.$epoxyModelType$delegate, 5);
            composer.k0(obj2);
        }
        Function1 onFocusChanged = (Function1) obj2;
        composer.r(false);
        S.o_2 modifierA = androidx.compose.ui.focus.a_2.c(modifier, onFocusChanged);
        t.D_2 paddingValues2 = androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, 0.0f, 300, 7);
        t.a_2 alignment = t.i_2.a;
        t.f_2 arrangement = new t.f_2(14);
        composer.a0(-1713888484);
        // All eleven checks run every time because of the non-short-circuit |. selectedRow,
        // lastFocused, outerModifier, focusState and watchedKeys are not checked, so a change in
        // any of those alone keeps the cached ListContentBuilder.
        boolean z = composer.i(this.$viewModel) | composer.g(this.$wallpaperLabel$delegate) | composer.g(this.$watchNextProvider)
                | composer.i(this.$scope) | composer.g(this.$onClick) | composer.g(this.$watchedLoaded$delegate)
                | composer.g(this.$selectedWallpaper$delegate) | composer.i(this.$watchNextItems) | composer.i(this.$computedHighlights)
                | composer.g(this.$filter) | composer.g(this.$watchedSubtitles$delegate);
        Object obj3 = composer.P();
        if (z || obj3 == empty) {
            obj3 = new ListContentBuilder(this.$viewModel, this.$watchNextItems, this.$computedHighlights, this.$watchNextProvider, this.$scope, this.$onClick,
                    this.$selectedRow$delegate, (G.g0_2) this.$watchedLoaded$delegate, (G.g0_2) this.$selectedWallpaper$delegate, this.$lastFocused$delegate,
                    this.$outerModifier, this.$focusState$delegate, (G.g0_2) this.$wallpaperLabel$delegate, this.$watchedKeys$delegate, this.$filter,
                    (G.g0_2) this.$watchedSubtitles$delegate);
            composer.k0(obj3);
        }
        Function1 content = (Function1) obj3;
        composer.r(false);
        q5.d_2.c(modifierA, this.$scrollState, paddingValues2, false, arrangement, null, null, false, content, composer, 24960, 232);
        return Unit.INSTANCE;
    }
}
