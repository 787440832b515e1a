package app.actions;

import app.catalog2.HistoryStore;
import app.guide2.GuideRepository;
import app.home.HomeViewModel;
import app.preferences.PreferenceUpdate;

/**
 * Runs one app action chosen by caseId. Update cases return s4.A_2.a; the others return the
 * looked-up value or a newly built object.
 */
public final class TaskRunner implements F4.a_2 {
    public final int caseId;
    public final AppContainer app;

    public TaskRunner(AppContainer app, int caseId) {
        this.caseId = caseId;
        this.app = app;
    }

    @Override // F4.a_2
    public final Object b() {
        switch (this.caseId) {
            case 0:
                // True only when a token is stored and i0 is false for it; a null token
                // short-circuits to false.
                String token = this.app.securePrefs.getString("torrivel_token");
                return Boolean.valueOf(!(token == null || O4.o_2.i0(token)));
            case 1:
                String tmdbKey = this.app.securePrefs.getString("tmdb_key");
                // A stored key always wins. Otherwise the built-in literal is returned, unless i0
                // holds for it, in which case the result is null.
                return tmdbKey != null ? tmdbKey : (O4.o_2.i0("YOUR_TMDB_READ_ACCESS_TOKEN") ? null : "YOUR_TMDB_READ_ACCESS_TOKEN");
            case 2:
                String torrivelKey = this.app.securePrefs.getString("torrivel_key");
                return torrivelKey != null ? torrivelKey : (O4.o_2.i0("YOUR_TORRIVEL_API_KEY") ? null : "YOUR_TORRIVEL_API_KEY");
            case 3:
                return this.app.securePrefs.getString("torrivel_token");
            case 4:
                return new GuideRepository(this.app);
            case 5:
                this.app.getLibrary().g(Boolean.FALSE);
                return s4.A_2.a;
            case 6:
                this.app.prefsStore.update(new NavArgumentConfig(2));
                return s4.A_2.a;
            case 7:
                return new HomeViewModel(this.app);
            case 8:
                // The pending query is consumed once
                String pendingQuery = this.app.networkMonitor.pendingQuery;
                // Cleared before returning, so a second call sees null and passes an empty string.
                this.app.networkMonitor.pendingQuery = null;
                return G.d_2.R(pendingQuery == null ? "" : pendingQuery, G.a0_2.u);
            case 9:
                HistoryStore historyStore = this.app.networkMonitor;
                // Disk removal comes first, then the in-memory list is set to empty, so both end
                // up without history.
                historyStore.prefs.edit().remove("history").apply();
                t4.u_2 emptyList = t4.u_2.p;
                historyStore.history.i(null, emptyList);
                return s4.A_2.a;
            case 10:
                this.app.prefsStore.update(new PreferenceUpdate(4));
                return s4.A_2.a;
            case 11:
                this.app.playerSettings.update(new PreferenceUpdate(6));
                return s4.A_2.a;
            case 12:
                this.app.playerSettings.update(new PreferenceUpdate(7));
                return s4.A_2.a;
            case 13:
                this.app.playerSettings.update(new PreferenceUpdate(8));
                return s4.A_2.a;
            case 14:
                this.app.playerSettings.update(new PreferenceUpdate(9));
                return s4.A_2.a;
            case 15:
                this.app.playerSettings.update(new PreferenceUpdate(10));
                return s4.A_2.a;
            case 16:
                this.app.playerSettings.update(new PreferenceUpdate(11));
                return s4.A_2.a;
            case 17:
                this.app.playerSettings.update(new PreferenceUpdate(12));
                return s4.A_2.a;
            case 18:
                this.app.playerSettings.update(new PreferenceUpdate(13));
                return s4.A_2.a;
            case 19:
                this.app.playerSettings.update(new PreferenceUpdate(14));
                return s4.A_2.a;
            case 20:
                this.app.playerSettings.update(new PreferenceUpdate(15));
                return s4.A_2.a;
            case 21:
                this.app.playerSettings.update(new PreferenceUpdate(16));
                return s4.A_2.a;
            case 22:
                this.app.prefsStore.update(new PreferenceUpdate(17));
                // Read after the update so the check sees the new syncEnabled value. Turning sync
                // off also sets the interval to 0.
                if (!this.app.prefsStore.current().syncEnabled) {
                    this.app.setSyncInterval(0);
                }
                return s4.A_2.a;
            case 23:
                this.app.prefsStore.update(new PreferenceUpdate(18));
                return s4.A_2.a;
            case 24:
                this.app.prefsStore.update(new PreferenceUpdate(19));
                return s4.A_2.a;
            case 25:
                this.app.playerSettings.update(new PreferenceUpdate(20));
                return s4.A_2.a;
            case 26:
                this.app.playerSettings.update(new PreferenceUpdate(21));
                return s4.A_2.a;
            case 27:
                this.app.playerSettings.update(new PreferenceUpdate(22));
                return s4.A_2.a;
            case 28:
                this.app.playerSettings.update(new PreferenceUpdate(23));
                return s4.A_2.a;
            default:
                this.app.playerSettings.update(new PreferenceUpdate(24));
                return s4.A_2.a;
        }
    }
}
