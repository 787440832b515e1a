/*
 * Composable body that supplies the home screen's shared values to its children. It provides four
 * locals: the container's metadata lookup, a poster scale taken from the profile settings, the set
 * of ids with progress, and the set of favourite ids. The progress and favourite flows come from
 * ProgressRepository and are cached under the current profile id, so a profile change makes this
 * code request fresh flows. The progress list is turned into an id set by ProgressIdsProducer,
 * starting from an empty set. It then renders ScreenContentLambda kind 0 with the same container
 * and activity.
 */
package app.actions;

import G.g1_2;
import G.h1_2;
import G.w0_2;

import app.torrivel.api.PrefsStore;
import app.catalog2.ChildProfileSettings;
import app.catalog2.ProgressRepository;
import app.ui.AppLocals;

import com.dalvetix.tv.MainActivity;

import java.util.List;
import java.util.Set;

public final class HomeContentLambda implements F4.e {

    public HomeContentLambda(AppContainer owner, G.g0_2 stateRef, MainActivity activity) {
        this.owner = owner;
        this.stateRef = stateRef;
        this.activity = activity;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.F()) {
            composer.U();
        } else {
            h1_2 metadataLocal = AppLocals.LocalMetadataLookup;
            AppContainer app = this.owner;
            w0_2 mutableState = metadataLocal.a(app.appState);
            // The scale comes from the display value of the ChildProfileSettings held in stateRef.
            w0_2 mutableState3 = AppLocals.LocalPosterScale.a(((ChildProfileSettings) this.stateRef.getValue()).display.value);
            G.D_2 progressLocal = AppLocals.LocalProgressIds;
            composer.a0(582330009);
            PrefsStore prefsStore = app.prefsStore;
            // The profile id read from prefsStore.state decides whether the cached progress flow
            // can be reused.
            int profileId = ((ChildProfileSettings) G.d_2.y((U4.Z_2) prefsStore.state, composer, 0).getValue()).profileId;
            composer.a0(-1801316624);
            boolean result = composer.e(profileId);
            Object value = composer.P();
            G.a0_2 intrinsicActions = G.m_2.a;
            ProgressRepository repository = app.playbackTracker;
            // A new progress flow is requested when result is true or when nothing is cached yet
            // (the value equals intrinsicActions).
            if (result || value == intrinsicActions) {
                value = repository.progressFlow();
                composer.k0(value);
            }
            U4.i_2 progressFlow = (U4.i_2) value;
            composer.r(false);
            G.g0_2 mutableState2 = G.d_2.x(progressFlow, t4.u_2.p, null, composer, 48, 2);
            t4.w_2 emptySet = t4.w_2.p;
            List progress = (List) mutableState2.getValue();
            composer.a0(-1801311156);
            boolean changed = composer.g(mutableState2) | composer.i(app);
            Object producer = composer.P();
            if (changed || producer == intrinsicActions) {
                // The producer is recreated when mutableState2 or the container changes, so it
                // always reads the current progress state.
                producer = new ProgressIdsProducer(mutableState2, app, null);
                composer.k0(producer);
            }
            F4.e producerBlock = (F4.e) producer;
            composer.r(false);
            // The id set starts empty and is then produced from the progress list by
            // producerBlock.
            Set progressIds = (Set) G.d_2.U(emptySet, progress, producerBlock, composer, 6).getValue();
            composer.r(false);
            w0_2 progressValue = progressLocal.a(progressIds);
            G.D_2 favoritesLocal = AppLocals.LocalFavoriteIds;
            composer.a0(-1507652565);
            int profileId2 = ((ChildProfileSettings) G.d_2.y((U4.Z_2) prefsStore.state, composer, 0).getValue()).profileId;
            composer.a0(1153378240);
            boolean tag4 = composer.e(profileId2);
            Object value3 = composer.P();
            // The favourites flow follows the same rule as the progress flow, keyed on profileId2.
            if (tag4 || value3 == intrinsicActions) {
                value3 = repository.favoriteIdsFlow();
                composer.k0(value3);
            }
            // Four provided values, in order: metadata lookup, poster scale, progress ids and
            // favourite ids.
            w0_2[] tag3 = new w0_2[4];
            tag3[0] = mutableState;
            tag3[1] = mutableState3;
            tag3[2] = progressValue;
            U4.i_2 favoritesFlow = (U4.i_2) value3;
            composer.r(false);
            Set favoriteIds = (Set) G.d_2.x(favoritesFlow, emptySet, null, composer, 48, 2).getValue();
            composer.r(false);
            tag3[3] = favoritesLocal.a(favoriteIds);
            // Kind 0 of ScreenContentLambda draws the license gate and then the main app.
            G.d_2.b(tag3, O.c_2.c(1877788444, composer, new ScreenContentLambda(app, 0, this.activity)), composer, 56);
        }
        return s4.A_2.a;
    }

    /**
     * The container whose prefs, repositories and metadata lookup this body reads.
     */
    public final AppContainer owner;
    /**
     * Holds the ChildProfileSettings used for the poster scale.
     */
    public final g1_2 stateRef;
    public final MainActivity activity;
}
