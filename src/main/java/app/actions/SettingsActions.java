/*
 * Holds no-argument actions for settings screens, each pairing the container with one state
 * holder; the kind chooses which state change and side effect run. The actions dismiss a prompt
 * while defaulting automatic reporting to off, reset the update status, record that notes were
 * seen, and copy the current channel. They also clear the stored keys and flip the auto-report
 * setting, starting a cache refresh when it is turned on.
 */
package app.actions;

import app.catalog2.Idle;
import app.catalog2.LicenseManager;
import app.database.LiveChannelEntity;
import app.settings.CacheRefresher;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsActions implements Function0 {
    public final AppContainer $viewModel;
    public final int $kind;
    public final MutableState $state;

    public SettingsActions(AppContainer appContainer, MutableState mutableState, int i) {
        this.$kind = i;
        this.$viewModel = appContainer;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        AppContainer appContainer;
        switch (this.$kind) {
            case 0:
                // The state is set to false first. Reporting is then stored as false only when no
                // choice exists yet (null), so an earlier explicit true or false is kept.
                this.$state.setValue(Boolean.FALSE);
                AppContainer appContainer2 = this.$viewModel;
                if (appContainer2.getLicenseManager().getAutoReport() == null) {
                    appContainer2.getLicenseManager().setAutoReport(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                // The update status goes back to idle before the state is set to true.
                this.$viewModel.getUpdateManager().mutableStatus.setValue(Idle.INSTANCE);
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // Stores a fixed value under "notesSeen", then clears the state to null.
                this.$viewModel.getLicenseManager().getPrefs().edit().putInt("notesSeen", 49).apply();
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                LiveChannelEntity latest = this.$viewModel.imagePipeline.current;
                // A null current channel leaves the state unchanged.
                if (latest != null) {
                    this.$state.setValue(latest);
                }
                return Unit.INSTANCE;
            case 4:
                // Each of the three named key entries is overwritten with null, then a
                // confirmation message is placed in the state.
                for (String str : (List<String>) ArraysKt.asList(new String[]{"tmdb_key", "torrivel_key", "torrivel_secret"})) {
                    this.$viewModel.securePrefs.putString(str, null);
                }
                this.$state.setValue("Clés effacées.");
                return Unit.INSTANCE;
            default:
                // Flips the boolean state, then hands the new value to the license manager.
                this.$state.setValue(Boolean.valueOf(!((Boolean) this.$state.getValue()).booleanValue()));
                appContainer = this.$viewModel;
                LicenseManager library = appContainer.getLicenseManager();
                Boolean value = (Boolean) this.$state.getValue();
                library.setAutoReport(value);
                // A refresh is launched on the container's scope only when the new value is true;
                // turning the setting off starts nothing.
                if (((Boolean) this.$state.getValue()).booleanValue()) {
                    BuildersKt.launch(appContainer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CacheRefresher(appContainer).invoke(continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
