package app.actions;

import app.data.ClearedValue;
import app.catalog2.LicenseManager;
import app.database.LiveChannelEntity;
import app.settings.CacheRefresher;

import java.util.List;

public final class SettingsActions implements F4.a_2 {
    public final AppContainer $viewModel;
    public final int $kind;
    public final G.g0_2 $state;

    public SettingsActions(AppContainer appContainer, G.g0_2 mutableState, int i) {
        this.$kind = i;
        this.$viewModel = appContainer;
        this.$state = mutableState;
    }

    @Override // F4.a_2
    public final Object b() {
        AppContainer appContainer;
        switch (this.$kind) {
            case 0:
                this.$state.setValue(Boolean.FALSE);
                AppContainer appContainer2 = this.$viewModel;
                // Only a user who never chose gets an explicit FALSE. An earlier TRUE or FALSE is
                // left alone when the prompt is dismissed.
                if (appContainer2.getLibrary().getAutoReport() == null) {
                    appContainer2.getLibrary().setAutoReport(Boolean.FALSE);
                }
                return s4.A_2.a;
            case 1:
                this.$viewModel.getPlayerCore().messages.i(null, ClearedValue.INSTANCE);
                this.$state.setValue(Boolean.TRUE);
                return s4.A_2.a;
            case 2:
                this.$viewModel.getLibrary().prefs.edit().putInt("notesSeen", 49).apply();
                this.$state.setValue(null);
                return s4.A_2.a;
            case 3:
                // A null result keeps whatever the state already shows instead of blanking it.
                LiveChannelEntity latest = this.$viewModel.imagePipeline.latest();
                if (latest != null) {
                    this.$state.setValue(latest);
                }
                return s4.A_2.a;
            case 4:
                // All three stored keys are removed before the confirmation text is shown, so the
                // message never appears while a key remains.
                for (String str : (List<String>) t4.n_2.R(new String[]{"tmdb_key", "torrivel_key", "torrivel_secret"})) {
                    this.$viewModel.securePrefs.remove(str, null);
                }
                this.$state.setValue("Clés effacées.");
                return s4.A_2.a;
            default:
                // The toggled state value is the single source: it is written to the library, and
                // a refresh is queued only when the new value is TRUE. A null state throws on
                // unboxing.
                this.$state.setValue(Boolean.valueOf(!((Boolean) this.$state.getValue()).booleanValue()));
                appContainer = this.$viewModel;
                LicenseManager library = appContainer.getLibrary();
                Boolean value = (Boolean) this.$state.getValue();
                library.setAutoReport(value);
                if (((Boolean) this.$state.getValue()).booleanValue()) {
                    R4.C_2.y(appContainer.scope, null, null, new CacheRefresher(appContainer, null), 3);
                }
                return s4.A_2.a;
        }
    }
}
