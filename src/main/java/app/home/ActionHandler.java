/*
 * Dispatches one of five one-argument callbacks chosen by variant, each returning s4.A_2.a.
 * Variant 0 applies a MediaFilter, 1 routes a clicked PosterItem by its kind, 2 handles a typed
 * channel number, 3 fills a settings list, and any other value plays a program at a given time.
 * The four generic fields are cast back to the types each branch expects, so the constructor that
 * set variant decides which branch can run without a ClassCastException. Deferred work is wrapped
 * in a task object and handed to R4.C_2.y with the stored scope.
 */
package app.home;

import app.actions.AppContainer;
import app.animation.PosterItem;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.live.ChannelNumberTask;
import app.player2.PlayerController;
import app.player2.PlayerUiState;
import app.playersettings.AppSettingsRow;
import app.playersettings.PlayProgramTask;
import app.playersettings.SettingsSingletons;
import app.widgets.SettingsRow;

public final class ActionHandler implements F4.c_2 {
    /**
     * Chooses the branch in a; the three typed constructors fix it at 1, 2 and 4, so variants 0
     * and 3 can only come from the general constructor.
     */
    public final int variant;
    /**
     * These four slots carry different types per variant; for example target is an F4.e in variant
     * 1, a LiveChannelEntity in variant 2 and an AppContainer in variant 4.
     */
    public final Object target;
    public final Object scope;
    public final Object source;
    public final Object extra;
    /**
     * Every constructor stores a G.g0_2 here, which is why each branch can cast it back to G.g0_2
     * before setting a value.
     */
    public final G.g1_2 state;

    public ActionHandler(F4.e target, R4.A_2 scope, CatalogController source, F4.c_2 extra, G.g0_2 state) {
        this.variant = 1;
        this.target = target;
        this.scope = scope;
        this.source = source;
        this.extra = extra;
        this.state = state;
    }

    public ActionHandler(R4.A_2 scope, AppContainer source, LiveChannelEntity target, F4.c_2 extra, G.g0_2 state) {
        this.variant = 2;
        this.scope = scope;
        this.source = source;
        this.target = target;
        this.extra = extra;
        this.state = state;
    }

    public ActionHandler(EpgEntity source, W4.e scope, AppContainer target, LiveChannelEntity extra, G.g0_2 state) {
        this.variant = 4;
        this.source = source;
        this.scope = scope;
        this.target = target;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Takes the variant as given with no checking, so callers must supply objects that match the
     * casts in that variant's branch.
     */
    public ActionHandler(Object source, Object scope, G.g0_2 state, Object target, Object extra, int variant) {
        this.variant = variant;
        this.source = source;
        this.scope = scope;
        this.state = state;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object a(Object object) {
        s4.A_2 unit = s4.A_2.a;
        Object scope = this.scope;
        Object target = this.target;
        G.g1_2 state = this.state;
        Object extra = this.extra;
        Object source = this.source;
        switch (variant) {
            case 0:
                {
                    MediaFilter filter = (MediaFilter) object;
                    U4.Z_2 filterFlow = ((CatalogController) source).filter;
                    // The filter is pushed into the controller's filter before the hidden flag is
                    // cleared and the list reset task is queued.
                    filterFlow.i(null, filter);
                    Boolean hidden = Boolean.FALSE;
                    ((G.g0_2) state).setValue(hidden);
                    u.x_2 listState = (u.x_2) target;
                    X.q_2 focusRequester = (X.q_2) extra;
                    // The reset gets its list state and focus requester from target and extra, and
                    // is handed to R4.C_2.y with the stored scope, so it is carried out by that
                    // task rather than in this call.
                    ListResetTask resetTask = new ListResetTask(listState, focusRequester, null);
                    R4.C_2.y((R4.A_2) scope, null, null, resetTask, 3);
                    return unit;
                }
            case 1:
                {
                    PosterItem posterItem = (PosterItem) object;
                    String kind = posterItem.kind;
                    Integer id;
                    // A String switch throws NullPointerException if kind is null. The kinds
                    // absent, event and upcoming store the whole item in state, series and movie
                    // pass kind and id to target, and live and replay break out to the playback
                    // code after the switch.
                    switch (kind) {
                        case "absent":
                            {
                                float spacing = HomeScreenKt.cardSpacing;
                                ((G.g0_2) state).setValue(posterItem);
                                return unit;
                            }
                        case "replay":
                            break;
                        case "series":
                            {
                                id = posterItem.id;
                                ((F4.e) target).i(kind, id);
                                return unit;
                            }
                        case "live":
                            break;
                        case "event":
                            {
                                float spacing = HomeScreenKt.cardSpacing;
                                ((G.g0_2) state).setValue(posterItem);
                                return unit;
                            }
                        case "movie":
                            {
                                id = posterItem.id;
                                ((F4.e) target).i(kind, id);
                                return unit;
                            }
                        case "upcoming":
                            {
                                float spacing = HomeScreenKt.cardSpacing;
                                ((G.g0_2) state).setValue(posterItem);
                                return unit;
                            }
                        default:
                            // Any other kind is ignored: an unknown kind leaves state untouched
                            // and starts nothing.
                            return unit;
                    }
                    // "live" and "replay" items start playback
                    CatalogController controller = (CatalogController) source;
                    F4.c_2 callback = (F4.c_2) extra;
                    LivePlaybackTask playbackTask = new LivePlaybackTask(controller, posterItem, callback, null);
                    R4.C_2.y((R4.A_2) scope, null, null, playbackTask, 3);
                    return unit;
                }
            case 2:
                {
                    int number = (Integer) object;
                    // Only positive numbers start a ChannelNumberTask; 0 or a negative number
                    // returns at once with no side effect.
                    if (number > 0) {
                        F4.c_2 callback = (F4.c_2) extra;
                        G.g0_2 numberState = (G.g0_2) state;
                        AppContainer appContainer = (AppContainer) source;
                        LiveChannelEntity channel = (LiveChannelEntity) target;
                        ChannelNumberTask numberTask = new ChannelNumberTask(appContainer, channel, number, callback, numberState, null);
                        R4.C_2.y((R4.A_2) scope, null, null, numberTask, 3);
                    }
                    return unit;
                }
            case 3:
                {
                    u.h_2 lazyList = (u.h_2) object;
                    G.g0_2 settingsState = (G.g0_2) state;
                    S.o_2 modifier = (S.o_2) source;
                    PlayerController playerController = (PlayerController) scope;
                    // Rows go in a fixed order: modifier row, player section, UI-state row, the
                    // two AppSettingsRow entries with indexes 0 and 1, the UI-state section, then
                    // the shared footer. Each is wrapped in O.b_2 with its own constant, and all
                    // but the last SectionItem receive settingsState.
                    SettingsRow modifierRow = new SettingsRow(1, modifier, playerController, settingsState);
                    u.h_2.l(lazyList, null, new O.b_2(-1476342233, modifierRow, true), 3);
                    SectionItem playerSection = new SectionItem(playerController, 3, settingsState);
                    u.h_2.l(lazyList, null, new O.b_2(1959461918, playerSection, true), 3);
                    PlayerUiState playerUiState = (PlayerUiState) target;
                    SettingsRow uiStateRow = new SettingsRow(2, playerUiState, playerController, settingsState);
                    u.h_2.l(lazyList, null, new O.b_2(-196665505, uiStateRow, true), 3);
                    AppContainer appContainer = (AppContainer) extra;
                    AppSettingsRow firstAppRow = new AppSettingsRow(appContainer, playerController, settingsState, 0);
                    u.h_2.l(lazyList, null, new O.b_2(1942174368, firstAppRow, true), 3);
                    AppSettingsRow secondAppRow = new AppSettingsRow(appContainer, playerController, settingsState, 1);
                    u.h_2.l(lazyList, null, new O.b_2(-213953055, secondAppRow, true), 3);
                    SectionItem uiStateSection = new SectionItem(playerUiState, 4, playerController);
                    u.h_2.l(lazyList, null, new O.b_2(1924886818, uiStateSection, true), 3);
                    u.h_2.l(lazyList, null, SettingsSingletons.footer, 3);
                    return unit;
                }
            default:
                {
                    // Reached for variant 4 and for any other value not listed above; object must
                    // be a non-null Long.
                    long time = (Long) object;
                    EpgEntity program = (EpgEntity) source;
                    // With no program there is nothing to play, so a null source makes the call a
                    // no-op.
                    if (program != null) {
                        LiveChannelEntity channel = (LiveChannelEntity) extra;
                        G.g0_2 programState = (G.g0_2) state;
                        AppContainer appContainer = (AppContainer) target;
                        PlayProgramTask programTask = new PlayProgramTask(appContainer, channel, program, time, programState, null);
                        R4.C_2.y((R4.A_2) scope, null, null, programTask, 3);
                    }
                    return unit;
                }
        }
    }
}
