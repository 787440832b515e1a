/*
 * Renders one settings row per instance. Kind 0 shows the buffer setting, using the label of the
 * current buffer choice from PlayerPrefs. Any other kind shows the passthrough setting as Activé
 * or Désactivé. invoke casts the lazy item scope, the composer and the changed flags, then hands
 * them to the matching private method. That method reads the preferences state, keeps its click
 * handlers remembered in the composer and passes everything to CoroutineRoom.settingRow. A handler
 * is rebuilt only when composer.changed reports a new viewModel or controller, or when no value is
 * stored yet.
 */
package app.search;

import app.actions.AppContainer;
import app.animation.StateHandler;
import app.catalog2.PlayerPrefs;
import app.player2.PlayerController;
import components.CoroutineRoom;
import compose.ComposeEmptyMarker;
import compose.Composer;
import compose.ComposerCompanion;
import compose.MutableState;
import compose.SnapshotState;
import functions.Action;
import functions.Call;
import functions.Call3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyItemScope;

/** Lignes « Mémoire tampon » (kind 0) et « Son numérique » (autres) du menu des réglages. */
public final class AudioOptionItem implements Call3 {
    public final int kind;
    public final AppContainer viewModel;
    public final PlayerController controller;
    /**
     * Read on every call that is not skipped, and its value is cast to PlayerPrefs, so it must
     * hold that type.
     */
    public final SnapshotState preferences;

    public AudioOptionItem(AppContainer appContainer, PlayerController playerController, MutableState snapshotState, int i) {
        this.kind = i;
        this.viewModel = appContainer;
        this.controller = playerController;
        this.preferences = snapshotState;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        // Kind 0 selects the buffer row, and every other value, not just 1, selects the
        // passthrough row.
        switch (this.kind) {
            case 0:
                Unit bufferRow = bufferItem(this.viewModel, this.controller, this.preferences, (LazyItemScope) lazyItemScope, (Composer) composer, ((Number) changed).intValue());
                return bufferRow;
            default:
                Unit unit = passthroughItem(this.viewModel, this.controller, this.preferences, (LazyItemScope) lazyItemScope, (Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }

    private Unit bufferItem(AppContainer viewModel, PlayerController controller, SnapshotState preferences, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.f(item, "$this$item");
        // Skip test. With changed=16, 16&17 is 16, so if the composer is also skipping, nothing is
        // emitted and skipToGroupEnd is called. With changed=17 or 0 the test fails and the row is
        // drawn.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String value = ((PlayerPrefs) preferences.getValue()).buffer.label;
        composer.startReplaceableGroup(1800665548);
        boolean invalid = composer.changed(viewModel);
        // Uses | rather than ||, so composer.changed is still called for controller when viewModel
        // has already been reported as changed.
        boolean invalid2 = invalid | composer.changed(controller);
        Object remembered = composer.rememberedValue();
        ComposeEmptyMarker empty = ComposerCompanion.EMPTY;
        // A new StateHandler is built only when either argument changed or the slot still holds
        // EMPTY. Otherwise the stored handler is reused.
        if (invalid2 || remembered == empty) {
            remembered = new StateHandler(viewModel, 6, controller);
            composer.updateRememberedValue(remembered);
        }
        Call onNavigate = (Call) remembered;
        composer.r(false);
        composer.startReplaceableGroup(1800669787);
        boolean invalid3 = composer.changed(viewModel) | composer.changed(controller);
        Object remembered2 = composer.rememberedValue();
        // The second remembered slot follows the same rebuild rule and holds a NavigationAction
        // with mode 0.
        if (invalid3 || remembered2 == empty) {
            remembered2 = new NavigationAction(viewModel, controller, 0);
            composer.updateRememberedValue(remembered2);
        }
        Action onClick = (Action) remembered2;
        composer.r(false);
        // The buffer row passes both the StateHandler and the click action. The passthrough row
        // passes null in place of the StateHandler and 28 instead of 12 as the last argument.
        CoroutineRoom.settingRow("Mémoire tampon", value, null, false, onNavigate, onClick, composer, 6, 12);
        return Unit.INSTANCE;
    }

    private Unit passthroughItem(AppContainer viewModel, PlayerController controller, SnapshotState preferences, LazyItemScope item, Composer composer, int changed) {
        Unit unit;
        Intrinsics.f(item, "$this$item");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            unit = Unit.INSTANCE;
        }
        else {
            // passthrough is a boolean preference: true shows Activé and false shows Désactivé.
            String value = ((PlayerPrefs) preferences.getValue()).passthrough ? "Activé" : "Désactivé";
            composer.startReplaceableGroup(1800677385);
            boolean invalid = composer.changed(viewModel);
            boolean invalid2 = invalid | composer.changed(controller);
            Object remembered = composer.rememberedValue();
            if (invalid2 || remembered == ComposerCompanion.EMPTY) {
                // Mode 1 here, where the buffer row uses mode 0. The rebuild rule is the same as
                // in bufferItem.
                remembered = new NavigationAction(viewModel, controller, 1);
                composer.updateRememberedValue(remembered);
            }
            Action onClick = (Action) remembered;
            composer.r(false);
            CoroutineRoom.settingRow("Son numérique (passthrough)", value, null, false, null, onClick, composer, 6, 28);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

}
