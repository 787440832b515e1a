/*
 * A no-argument action whose behaviour is fixed by the constructor that built it, through kind 0,
 * 1 or 2. The Object-typed fields hold different things for each kind and are cast back in invoke.
 * Kind 0 clears a state, then passes a RestartProgramTask to BuildersKt.y. Kind 1 calls
 * GuideComposables.scheduleRecording and then runs a follow-up action. Kind 2 sets a boolean state
 * to false, then passes a TorriVelSyncTask to BuildersKt.y.
 */
package app.guide2;

import android.content.Context;
import app.actions.AppContainer;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.movies.ui.CommonUtilsKt;
import app.settings.TorriVelSyncTask;
import F4.Action;
import F4.Call;
import G.MutableState;
import R4.BuildersKt;
import R4.CoroutineScope;
import W4.ScopeFactory;
import s4.Unit;

import java.util.List;

public final class DeferredActionRunner implements Action {
    /**
     * Set only by the constructors, to 0, 1 or 2. Any value other than 0 or 1 takes the kind 2
     * path.
     */
    public final int kind;
    public final MutableState state;
    /**
     * For kinds 0 and 2 this is a ScopeFactory and is cast to CoroutineScope in invoke, so it must
     * implement that type. For kind 1 it is a Context.
     */
    public final Object scope;
    public final AppContainer actions;
    public final Object channel;
    public final Object program;
    public final Object callback;
    public final Object nowState;

    /**
     * Kind 2: the seven arguments keep their positions and are forwarded to TorriVelSyncTask in
     * invoke.
     */
    public DeferredActionRunner(MutableState state, ScopeFactory block, AppContainer scope, MutableState target, MutableState amount, MutableState setter, MutableState state2) {
        this.kind = 2;
        this.state = state;
        this.scope = block;
        this.actions = scope;
        this.channel = target;
        this.program = amount;
        this.callback = setter;
        this.nowState = state2;
    }

    /**
     * Kind 0: channel and program describe the program to restart, and callback holds the group
     * list.
     */
    public DeferredActionRunner(LiveChannelEntity channel, EpgEntity program, MutableState removeState, ScopeFactory scope, AppContainer actions, List groups, Call nowState) {
        this.kind = 0;
        this.channel = channel;
        this.program = program;
        this.state = removeState;
        this.scope = scope;
        this.actions = actions;
        this.callback = groups;
        this.nowState = nowState;
    }

    /**
     * Kind 1: state and nowState must hold Numbers, because both are read as ints when invoke
     * runs.
     */
    public DeferredActionRunner(Context scope, AppContainer channel, LiveChannelEntity recordState, EpgEntity program, Action expanded, MutableState nowState, MutableState minutes) {
        this.kind = 1;
        this.scope = scope;
        this.actions = channel;
        this.channel = recordState;
        this.program = program;
        this.callback = expanded;
        this.state = nowState;
        this.nowState = minutes;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState removeRunnableState = this.state;
        Unit unit = Unit.a;
        Object nextProvider = this.scope;
        Object favoriteActions = this.program;
        Object toggleFavoriteState = this.channel;
        Object playbackState = this.nowState;
        Object selectedRatio = this.callback;
        switch (kind) {
            case 0:
                // The state is cleared before the task is handed off, so the clearing is visible
                // even if the task has not run yet.
                removeRunnableState.setValue(null);
                // Whole minutes since the program started, truncated. For example, 630,000 ms
                // after start gives 10, and the task receives 11. A start that lies in the future
                // gives zero or a negative count.
                int minutesAgo = (int) ((System.currentTimeMillis() - ((EpgEntity) favoriteActions).start) / 60000L);
                BuildersKt.y((CoroutineScope) nextProvider, null, null, new RestartProgramTask(this.actions, (List) selectedRatio, (LiveChannelEntity) toggleFavoriteState, minutesAgo + 1, (Call) playbackState, null), 3);
                break;
            case 1:
                Context context = (Context) nextProvider;
                float f = GuideComposables.defaultWidth;
                // The two durations are read from their states at click time, not at construction
                // time. The follow-up action runs only after scheduleRecording returns.
                GuideComposables.scheduleRecording(context, this.actions, (LiveChannelEntity) toggleFavoriteState, (EpgEntity) favoriteActions, ((Number) removeRunnableState.getValue()).intValue(), ((Number) ((MutableState) playbackState).getValue()).intValue());
                ((Action) selectedRatio).invoke();
                break;
            default:
                // The boolean state is set to false before the sync task is handed to the scope.
                CommonUtilsKt.setBooleanState(removeRunnableState, false);
                BuildersKt.y((CoroutineScope) nextProvider, null, null, new TorriVelSyncTask(this.actions, (MutableState) toggleFavoriteState, (MutableState) favoriteActions, (MutableState) selectedRatio, removeRunnableState, (MutableState) playbackState, null), 3);
                break;
        }
        return unit;
    }
}
