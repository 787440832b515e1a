/*
 * Compose list-item content for two player rows chosen by type: 0 shows the engine and any other
 * value the content frame rate, each reading its label from the PlayerPrefs in settingsState. Each
 * row gets two handlers built from the shared AppContainer: a SettingsActionHandler as
 * SettingsRow's fifth argument and a SettingsClickAction as its sixth. Each handler is taken from
 * composer.P() and replaced only under the condition described below.
 */
package app.settings;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.actions.AppContainer;
import app.catalog2.PlayerPrefs;
import app.ui.SettingsRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSettingsItemContent implements Function3 {
    public final int type;
    public final AppContainer viewModel;

    /**
     * The state arrives as G.g0_2 and is kept in a G.g1_2 field; invoke casts its value to
     * PlayerPrefs.
     */
    public PlayerSettingsItemContent(AppContainer appContainer, G.g0_2 mutableState, int i) {
        this.type = i;
        this.viewModel = appContainer;
        this.settingsState = mutableState;
    }

    public final G.g1_2 settingsState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        G.s_2 composer = (G.s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Same skip test as the other rows: flags & 17 equal to 16 with composer.F() true
                // calls composer.U() and draws nothing.
                if ((intValue & 17) != 16 || !composer.F()) {
                    String engineLabel = ((PlayerPrefs) settingsState.getValue()).engine.label;
                    composer.a0(900029357);
                    AppContainer appContainer = this.viewModel;
                    boolean changed = composer.i(appContainer);
                    Object remembered = composer.P();
                    G.a0_2 emptyMarker = G.m_2.a;
                    // A new SettingsActionHandler is made only when composer.i(appContainer)
                    // returns true or composer.P() returns the G.m_2.a object. It is then passed
                    // to composer.k0; otherwise the object from P() is reused.
                    if (changed || remembered == emptyMarker) {
                        // Type 13 in SettingsActionHandler saves the player settings with
                        // transform code 17.
                        remembered = new SettingsActionHandler(appContainer, 13);
                        composer.k0(remembered);
                    }
                    Function1 onEngineChange = (Function1) remembered;
                    composer.r(false);
                    composer.a0(900031596);
                    boolean changed2 = composer.i(appContainer);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == emptyMarker) {
                        // Type 4 in SettingsClickAction saves the player settings through
                        // SettingsCopier(29).
                        remembered2 = new SettingsClickAction(appContainer, 4);
                        composer.k0(remembered2);
                    }
                    composer.r(false);
                    SettingsRowKt.SettingsRow("Moteur", engineLabel, null, false, onEngineChange, (Function0) remembered2, composer, 6, 12);
                    break;
                } else {
                    composer.U();
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.F()) {
                    String frameRateLabel = ((PlayerPrefs) settingsState.getValue()).frameRate.label;
                    composer.a0(900038775);
                    AppContainer appContainer2 = this.viewModel;
                    boolean changed3 = composer.i(appContainer2);
                    Object remembered3 = composer.P();
                    G.a0_2 emptyMarker2 = G.m_2.a;
                    if (changed3 || remembered3 == emptyMarker2) {
                        // SettingsActionHandler has no case for type 14, so its default path
                        // applies and saves with transform code 18.
                        remembered3 = new SettingsActionHandler(appContainer2, 14);
                        composer.k0(remembered3);
                    }
                    Function1 onFrameRateChange = (Function1) remembered3;
                    composer.r(false);
                    composer.a0(900042286);
                    boolean changed4 = composer.i(appContainer2);
                    Object remembered4 = composer.P();
                    if (changed4 || remembered4 == emptyMarker2) {
                        // Type 5 in SettingsClickAction applies SettingsTransform type 0, which
                        // moves frameRate to the next FrameRateMode and wraps from the last back
                        // to the first.
                        remembered4 = new SettingsClickAction(appContainer2, 5);
                        composer.k0(remembered4);
                    }
                    composer.r(false);
                    SettingsRowKt.SettingsRow("Fréquence d'image du contenu", frameRateLabel, null, false, onFrameRateChange, (Function0) remembered4, composer, 6, 12);
                    break;
                } else {
                    composer.U();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
