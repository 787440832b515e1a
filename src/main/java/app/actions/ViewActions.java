/*
 * Holds no-argument actions that each capture up to three objects and a kind; b() casts them
 * according to the kind. The actions schedule or add reminders, start update and cache jobs, open
 * details for a hero or poster, and record a section or pick between two values. Case 2 works in
 * two steps: a call while the flag is false only sets it and hands it to a job. A call while the
 * flag is true finishes the activity.
 */
package app.actions;

import app.animation.PosterItem;
import app.catalog2.AppUpdate;
import app.catalog2.Reminder;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.guide2.Section;
import app.home.ClearFlagAfterDelay;
import app.home.Hero;
import app.home.HomeScreenKt;
import app.settings.ClearImageCacheCoroutine;
import app.settings.UpToDateChecker;
import app.settings.UpdateInstaller;

import android.app.Activity;
import android.content.Context;

public final class ViewActions implements F4.a_2 {
    public final Object $first;
    public final int $kind;
    public final Object $second;
    public final Object $third;

    /**
     * General form: the objects go into first, second and third in argument order.
     */
    public ViewActions(int i, Object obj, Object obj2, Object obj3) {
        this.$kind = i;
        this.$first = obj;
        this.$second = obj2;
        this.$third = obj3;
    }

    /**
     * Fixes kind 1. The container goes into the first slot and the scope into the second, unlike
     * the argument order.
     */
    public ViewActions(W4.e scope, AppContainer appContainer, AppUpdate appUpdate) {
        this.$kind = 1;
        this.$second = scope;
        this.$first = appContainer;
        this.$third = appUpdate;
    }

    /**
     * The two states are stored crosswise: the first one goes into third and the second one into
     * second.
     */
    public ViewActions(Object obj, G.g0_2 mutableState, G.g0_2 mutableState2, int i) {
        this.$kind = i;
        this.$first = obj;
        this.$third = mutableState;
        this.$second = mutableState2;
    }

    @Override // F4.a_2
    public final Object b() {
        W4.e scope;
        s4.A_2 unit = s4.A_2.a;
        Object obj = this.$third;
        Object obj2 = this.$second;
        Object obj3 = this.$first;
        switch (this.$kind) {
            case 0:
                ((AppContainer) obj3).getCatalogStore().schedule((Reminder) obj2);
                ((G.g0_2) obj).setValue(null);
                return unit;
            case 1:
                AppContainer appContainer = (AppContainer) obj3;
                R4.C_2.y((R4.A_2) obj2, null, null, new ApplyUpdateJob(appContainer, (AppUpdate) obj, null), 3);
                return unit;
            case 2:
                G.g0_2 mutableState2 = (G.g0_2) obj;
                // While the flag is true, the activity is finished if there is one; a null
                // activity makes the call do nothing.
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    Activity activity = (Activity) obj3;
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // The flag is set before the job is started, so a quick second call already
                    // sees it as true.
                    mutableState2.setValue(Boolean.TRUE);
                    R4.C_2.y((R4.A_2) obj2, null, null, new ClearFlagAfterDelay(mutableState2, null), 3);
                }
                return unit;
            case 3:
                X.q_2 value;
                // The stored value is used only when the flag reads true and the value is not
                // null; otherwise the captured first object is returned.
                if (HomeScreenKt.readBoolean((G.g0_2) obj)) {
                    value = (X.q_2) ((G.g0_2) obj2).getValue();
                } else {
                    value = null;
                }
                return value == null ? (X.q_2) obj3 : value;
            case 4:
                Hero hero = (Hero) obj3;
                if (hero != null) {
                    String str = hero.kind;
                    // A "movie" hero goes to the one-argument callback with only its identifier.
                    // Any other kind goes to the two-argument callback with both kind and
                    // identifier.
                    if (G4.k_2.a(str, "movie")) {
                        ((F4.c_2) obj2).a(hero.identifier);
                    } else {
                        ((F4.e) obj).i(str, hero.identifier);
                    }
                }
                return unit;
            case 5:
                ((AppContainer) obj3).getCatalogStore().add(new Reminder(((LiveChannelEntity) obj2).streamId, ((LiveChannelEntity) obj2).title, ((LiveChannelEntity) obj2).logo, ((EpgEntity) obj).title, ((EpgEntity) obj).start, ((EpgEntity) obj).stop, 0));
                return unit;
            case 6:
                // The section key is written only while the flag is true; otherwise the click
                // changes nothing.
                if (((Boolean) ((G.g0_2) obj).getValue()).booleanValue()) {
                    ((G.g0_2) obj2).setValue(((Section) obj3).key);
                }
                return unit;
            case 7:
                PosterItem posterItem = (PosterItem) obj3;
                ((G.g0_2) obj).setValue(posterItem.key);
                ((F4.e) obj2).i(posterItem.kind, posterItem.id);
                return unit;
            case 8:
                AppContainer appContainer2 = (AppContainer) obj3;
                scope = appContainer2.scope;
                // The context and the state are passed to the cache job, which starts on the
                // container's scope with an extra argument the other jobs leave null.
                R4.C_2.y(scope, R4.K_2.b, null, new ClearImageCacheCoroutine((Context) obj2, (G.g0_2) obj, null), 2);
                return unit;
            default:
                AppUpdate appUpdate = (AppUpdate) ((G.g1_2) obj2).getValue();
                AppContainer appContainer3 = (AppContainer) obj3;
                // With an update present, the installer job runs. With none, the checker job runs
                // and receives the state it can report through.
                if (appUpdate != null) {
                    R4.C_2.y(appContainer3.scope, null, null, new UpdateInstaller(appContainer3, appUpdate, null), 3);
                } else {
                    R4.C_2.y(appContainer3.scope, null, null, new UpToDateChecker((G.g0_2) obj, appContainer3, null), 3);
                }
                return unit;
        }
    }
}
