/*
 * Runs one action against the shared AppContainer, chosen by caseId. Actions include reading
 * stored credentials from securePrefs, building screen-level objects, and clearing or consuming
 * search history state. Others push settings changes through prefsStore.update or
 * playerSettings.saveSettings, each with its own SettingsCopier id. An instance holds only the
 * container and the case number, so what a call does depends on caseId and on the container's
 * current state.
 */
package app.actions;

import app.catalog2.HistoryStore;
import app.guide2.GuideRepository;
import app.home.HomeViewModel;
import app.search2.SettingsCopier;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Runs one app action chosen by caseId. Update cases return Unit; the others return the
 * looked-up value or a newly built object.
 */
public final class TaskRunner implements Function0 {
    /**
     * Values 0 to 28 map to explicit cases; any other value, negatives included, runs the default
     * branch.
     */
    public final int caseId;
    public final AppContainer app;

    public TaskRunner(AppContainer app, int caseId) {
        this.caseId = caseId;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // True only when a token is stored and is not blank; a null token
                // short-circuits to false.
                String token = this.app.securePrefs.getString("torrivel_token");
                return Boolean.valueOf(!(token == null || StringsKt.isBlank(token)));
            case 1:
                String tmdbKey = this.app.securePrefs.getString("tmdb_key");
                // A stored key always wins. Otherwise the built-in literal is returned, unless it is
                // blank, in which case the result is null.
                return tmdbKey != null ? tmdbKey : (StringsKt.isBlank("YOUR_TMDB_READ_ACCESS_TOKEN") ? null : "YOUR_TMDB_READ_ACCESS_TOKEN");
            case 2:
                String torrivelKey = this.app.securePrefs.getString("torrivel_key");
                // Same fallback rule as case 1, applied to the sync key.
                return torrivelKey != null ? torrivelKey : (StringsKt.isBlank("YOUR_TORRIVEL_API_KEY") ? null : "YOUR_TORRIVEL_API_KEY");
            case 3:
                // Unlike case 0, the raw value is returned, so callers get null when no token is
                // stored.
                return this.app.securePrefs.getString("torrivel_token");
            case 4:
                // Cases 4 and 7 build a new object on each call, so every call yields a fresh
                // GuideRepository or HomeViewModel.
                return new GuideRepository(this.app);
            case 5:
                // Turns off automatic reporting on the shared LicenseManager; nothing else is
                // returned.
                this.app.getLicenseManager().setAutoReport(false);
                return Unit.INSTANCE;
            case 6:
                this.app.prefsStore.update(new NavArgumentConfig(2));
                return Unit.INSTANCE;
            case 7:
                return new HomeViewModel(this.app);
            case 8:
                // The pending query is consumed once
                String pendingQuery = this.app.historyStore.pendingQuery;
                this.app.historyStore.pendingQuery = null;
                // A missing query becomes the empty string. The value is wrapped in Compose state
                // with structural equality, so writing an equal string is not treated as a change.
                return SnapshotStateKt.mutableStateOf(pendingQuery == null ? "" : pendingQuery, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                HistoryStore historyStore = this.app.historyStore;
                // Both the persisted "history" entry and the in-memory list are cleared, so
                // observers of history see an empty list right after the call.
                historyStore.prefs.edit().remove("history").apply();
                historyStore.history.setValue(EmptyList.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                // Cases 6, 10, 22, 23 and 24 go through prefsStore.update; the remaining
                // SettingsCopier cases go through playerSettings.saveSettings.
                this.app.prefsStore.update(new SettingsCopier(4));
                return Unit.INSTANCE;
            case 11:
                this.app.playerSettings.saveSettings(new SettingsCopier(6));
                return Unit.INSTANCE;
            case 12:
                this.app.playerSettings.saveSettings(new SettingsCopier(7));
                return Unit.INSTANCE;
            case 13:
                this.app.playerSettings.saveSettings(new SettingsCopier(8));
                return Unit.INSTANCE;
            case 14:
                this.app.playerSettings.saveSettings(new SettingsCopier(9));
                return Unit.INSTANCE;
            case 15:
                this.app.playerSettings.saveSettings(new SettingsCopier(10));
                return Unit.INSTANCE;
            case 16:
                this.app.playerSettings.saveSettings(new SettingsCopier(11));
                return Unit.INSTANCE;
            case 17:
                this.app.playerSettings.saveSettings(new SettingsCopier(12));
                return Unit.INSTANCE;
            case 18:
                this.app.playerSettings.saveSettings(new SettingsCopier(13));
                return Unit.INSTANCE;
            case 19:
                this.app.playerSettings.saveSettings(new SettingsCopier(14));
                return Unit.INSTANCE;
            case 20:
                this.app.playerSettings.saveSettings(new SettingsCopier(15));
                return Unit.INSTANCE;
            case 21:
                this.app.playerSettings.saveSettings(new SettingsCopier(16));
                return Unit.INSTANCE;
            case 22:
                this.app.prefsStore.update(new SettingsCopier(17));
                // Read after the update so the check sees the new kidsProfileEnabled value. Turning
                // the kids profile off also switches back to profile 0.
                if (!this.app.prefsStore.current().kidsProfileEnabled) {
                    this.app.selectProfile(0);
                }
                return Unit.INSTANCE;
            case 23:
                this.app.prefsStore.update(new SettingsCopier(18));
                return Unit.INSTANCE;
            case 24:
                this.app.prefsStore.update(new SettingsCopier(19));
                return Unit.INSTANCE;
            case 25:
                this.app.playerSettings.saveSettings(new SettingsCopier(20));
                return Unit.INSTANCE;
            case 26:
                this.app.playerSettings.saveSettings(new SettingsCopier(21));
                return Unit.INSTANCE;
            case 27:
                this.app.playerSettings.saveSettings(new SettingsCopier(22));
                return Unit.INSTANCE;
            case 28:
                this.app.playerSettings.saveSettings(new SettingsCopier(23));
                return Unit.INSTANCE;
            default:
                // Uses SettingsCopier 24, so any caseId outside 0 to 28 also saves player
                // settings.
                this.app.playerSettings.saveSettings(new SettingsCopier(24));
                return Unit.INSTANCE;
        }
    }
}
