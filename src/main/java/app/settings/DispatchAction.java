/*
 * Captures the arguments of a settings or guide screen call so the composer can run that
 * composable again with the same values. content casts its first argument to the Composer and
 * forces bit 1 into the stored flags through Compose.updateChangedFlags. Kinds 0 and 1 then call
 * SettingsKt.settingsScreen with the extras cast to Actions. Any other kind calls
 * GuideComposables.guideScreen with the extras cast to the channel and EPG entities.
 */
package app.settings;

import app.actions.AppContainer;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.guide2.GuideComposables;

import base.Unit;

import functions.Action;
import functions.ComposableContent;

import runtime.Compose;
import runtime.Composer;

/** Re-runs the settings or guide composable with the captured arguments. */
public final class DispatchAction implements ComposableContent {
    /**
     * Kinds 0 and 1 take identical paths. The guide constructor fixes this at 2, which selects the
     * default branch.
     */
    public final int kind;
    public final AppContainer container;
    public final Action firstAction;
    public final Action secondAction;
    public final Action thirdAction;
    public final Action fourthAction;
    public final Action fifthAction;
    /**
     * An Action for the settings kinds or a LiveChannelEntity for the guide kind. content casts it
     * by kind, so a mismatch throws ClassCastException.
     */
    public final Object firstExtra;
    /**
     * An Action for the settings kinds or an EpgEntity for the guide kind, cast the same way as
     * firstExtra.
     */
    public final Object secondExtra;
    /**
     * Changed bitmask from the original call. It is ORed with 1 before each run, so 6 becomes 7.
     */
    public final int changedFlags;

    /**
     * Settings form: the extras arrive as Actions, which matches the casts content makes for kinds
     * 0 and 1.
     */
    public DispatchAction(AppContainer container, Action firstAction, Action secondAction, Action thirdAction,
            Action fourthAction, Action fifthAction, Action firstExtra, Action secondExtra, int changedFlags,
            int kind) {
        this.kind = kind;
        this.container = container;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.changedFlags = changedFlags;
    }

    /**
     * Guide form: kind is fixed at 2 and the extras hold the channel and its EPG entry.
     */
    public DispatchAction(AppContainer container, LiveChannelEntity channel, EpgEntity epg, Action firstAction,
            Action secondAction, Action thirdAction, Action fourthAction, Action fifthAction, int changedFlags) {
        this.kind = 2;
        this.container = container;
        this.firstExtra = channel;
        this.secondExtra = epg;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object content(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    // Bit 1 is forced on before the flags are passed to the settings screen.
                    int flags = Compose.updateChangedFlags(changedFlags | 1);
                    SettingsKt.settingsScreen(container, firstAction, secondAction, thirdAction, this.fourthAction,
                            this.fifthAction, (Action) firstExtra, (Action) secondExtra, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    int flags = Compose.updateChangedFlags(changedFlags | 1);
                    SettingsKt.settingsScreen(container, firstAction, secondAction, thirdAction, this.fourthAction,
                            this.fifthAction, (Action) firstExtra, (Action) secondExtra, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Same flag handling as the settings branches, before the call to the guide
                    // screen.
                    int flags = Compose.updateChangedFlags(changedFlags | 1);
                    Action fourthAction = this.fourthAction;
                    Action fifthAction = this.fifthAction;
                    GuideComposables.guideScreen(container, (LiveChannelEntity) firstExtra, (EpgEntity) secondExtra,
                            firstAction, secondAction, thirdAction, fourthAction, fifthAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
