/*
 * Supplies two composable item bodies, chosen by constructor. Variant 0 shows a trailer player
 * inside an animated visibility scope whenever the state holds a Trailer. Variant 1 draws the
 * parental code settings row, whose click toggles the shared state. Both read player settings or
 * secure preferences from the app container at composition time.
 */
package app.screens;

import app.actions.AppContainer;
import animation2.AnimatedVisibilityScope;
import core.Unit;
import functions.Action;
import functions.ComposableLambda;
import app.home.HomeScreenKt;
import intrinsics.Intrinsics;
import lazylist.LazyItemScope;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;
import app.search2.ToggleAction;
import settings.CoroutineRoom;
import text.TextChecks;
import app.trailer.Trailer;

public final class PinSettingItem implements ComposableLambda {

    public final int variant;
    public final MutableState state;
    public final AppContainer container;

    /**
     * Argument order alone picks the variant: (state, container) builds variant 0 and (container,
     * state) builds variant 1.
     */
    public PinSettingItem(MutableState mutableState, AppContainer appContainer) {
        this.variant = 0;
        this.state = mutableState;
        this.container = appContainer;
    }

    public PinSettingItem(AppContainer appContainer, MutableState mutableState) {
        this.variant = 1;
        this.container = appContainer;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                Trailer cachedTrailer = (Trailer) this.state.getValue();
                // A null state renders nothing inside the visibility scope.
                if (cachedTrailer != null) {
                    // The movable group is keyed on the trailer's video, which ties the player's
                    // composition state to that video. A different video starts a fresh group
                    // instead of reusing the previous slots.
                    composer.startMovableGroup(-1389084601, cachedTrailer.video);
                    AppContainer container = this.container;
                    HomeScreenKt.renderTrailerPlayer(cachedTrailer, container.playerSettings.current().playerOptions, container.playerSettings.current().playerFlags, composer, 0);
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Bit 4 set with bit 0 clear means the caller reports no change: changed 16 skips,
                // while 17 or 0 recomposes.
                if ((changed & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String pin = this.container.securePrefs.getString("parental_pin");
                    // A stored pin that is null, empty or only whitespace shows "Aucun". Any other
                    // value shows the masked "Défini ••••", so the pin itself never appears in the
                    // row.
                    String summary = pin != null && !TextChecks.isBlank(pin) ? "Défini ••••" : "Aucun";
                    composer2.startReplaceGroup(899888992);
                    Object remembered = composer2.rememberedValue();
                    // The toggle action has no keys, so it is created on the first composition and
                    // reused afterwards, holding the state given at that time.
                    if (remembered == ComposerCompanion.empty) {
                        remembered = new ToggleAction(this.state, 1);
                        composer2.updateRememberedValue(remembered);
                    }
                    Action onClick = (Action) remembered;
                    composer2.endGroup(false);
                    CoroutineRoom.SettingRow("Code parental", summary, null, false, null, onClick, composer2, 196614, 28);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
