/*
 * Draws one row of a settings list per instance. invoke switches on the fixed index: values 0 to
 * 28 each have a case, and any other value draws the external-player row. Each branch reads the
 * current value from settingsState and turns one field into a French status string. It then passes
 * that string, a title and one or two callbacks to SettingsRows.SettingsRow. Callbacks are objects
 * built from viewModel plus a per-row integer, and each is kept through P() and k0 so it is
 * rebuilt only when i(viewModel) reports a change or P() yields m_2.a. Rows 0 and 1 also follow a
 * status flow and a last-run value to show progress, errors or the last refresh, and rows 21 and
 * 23 to 28 are drawn by private helpers of the same shape.
 */
package app.settings;

import G.a0_2;
import G.d_2;
import G.g0_2;
import G.g1_2;
import G.m_2;
import G.s_2;
import G4.Intrinsics;
import G4.i_2;
import F4.Function0;
import F4.Function1;
import F4.Function2;
import F4.Function3;
import app.ui.SettingsRows;
import app.actions.ActionDispatcher;
import app.actions.AppContainer;
import app.actions.TaskRunner;
import app.catalog2.AgeFilter;
import app.catalog2.CatalogError;
import app.catalog2.CatalogLoading;
import app.catalog2.CatalogState;
import app.catalog2.ChildProfileSettings;
import app.catalog2.PlayerPrefs;
import app.search2.FilterFunction;
import u.LazyItemScope;
import s4.Unit;

import java.util.List;

/**
 * Content of one settings list item; {@code index} selects which row is drawn.
 */
public final class PlaybackSettingsItems implements Function3 {
    /**
     * Chooses the branch taken by invoke. It is set once in the constructor, so a given instance
     * draws the same row on every call. Values 0 to 28 have their own case; every other value,
     * negative ones included, reaches the default case and draws the external-player row.
     */
    public final int index;
    /**
     * Handed to every callback object built in this file and checked with i(viewModel) on each
     * draw to decide whether a cached callback is rebuilt. Rows 0 and 1 also read its
     * contentRepository.loadState and mediaSyncer.status.
     */
    public final AppContainer viewModel;
    /**
     * Read through getValue() on every draw. Most rows cast the value to PlayerPrefs, but rows 16
     * to 19 cast it to ChildProfileSettings, so the held value must match the row chosen by index
     * or the cast throws ClassCastException. Rows 0 and 1 also take catalogRefresh and
     * guideRefresh from it when describing the next run.
     */
    public final g1_2 settingsState;

    /**
     * Stores the three arguments without any check; the g0_2 state goes into the g1_2 field, and
     * none of the values is read until invoke runs.
     */
    public PlaybackSettingsItems(AppContainer container, g0_2 state, int i) {
        this.index = i;
        this.viewModel = container;
        this.settingsState = state;
    }

    /**
     * Row 21 shows "Oui" or "Non" from homeBackgroundTrailers, and its click goes to a TaskRunner
     * built with 26. Like every row, it casts its own three arguments to LazyItemScope, s_2 and
     * Number, so a third argument that is not a Number throws ClassCastException before anything
     * is drawn.
     */
    private final Object renderBackgroundExtrasItem(Object itemScope, Object composerObj, Object flagsObj) {
        LazyItemScope scope = (LazyItemScope) itemScope;
        s_2 composer = (s_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        Intrinsics.f(scope, "$this$item");
        // Drawing is skipped only when flags masked with 0x11 equals 16 and F() also returns true;
        // then U() is the sole call made. For example, flags 16 gives 16 & 17 = 16 and may skip,
        // while flags 17 gives 17 and flags 0 gives 0, and both of those always draw.
        if ((flags & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            String status = ((PlayerPrefs) settingsState.getValue()).homeBackgroundTrailers ? "Oui" : "Non";
            composer.a0(899952988);
            AppContainer viewModel = this.viewModel;
            boolean changed = composer.i(viewModel);
            Object cached = composer.P();
            // A new TaskRunner is built and handed to k0 only when i(viewModel) returned true or
            // P() returned the m_2.a marker. On every other draw the object P() returned is used
            // as is, so the cast to Function0 below relies on that stored object being the
            // TaskRunner put there earlier.
            if (changed || cached == m_2.a) {
                cached = new TaskRunner(viewModel, 26);
                composer.k0(cached);
            }
            Function0 onClick = (Function0) cached;
            // Closes the group opened by a0(899952988). Every a0 call in this file is followed by
            // an r(false) once its callback has been obtained, and rows with two callbacks open
            // and close two such groups in turn.
            composer.r(false);
            // The final 28 follows a pattern that holds for every SettingsRow call in this file.
            // 28 is passed whenever the fifth argument is null, 12 when both callbacks are set,
            // and 44 when the sixth is null. In other words, 4 + 8 is always present, 16 is added
            // for a null fifth argument, and 32 is added for a null sixth.
            SettingsRows.SettingsRow("Extraits en fond de l'accueil", status, null, false, null, onClick, composer, 6, 28);
        }
        return Unit.a;
    }

    /**
     * Row 23 shows trailerPlayer.label and passes two callbacks: a Config built with 10 as the
     * fifth argument and a TaskRunner built with 27 as the sixth. Each is obtained inside its own
     * a0 and r(false) pair.
     */
    private final Object renderTrailerPlayerItem(Object itemScope, Object composerObj, Object flagsObj) {
        LazyItemScope scope = (LazyItemScope) itemScope;
        s_2 composer = (s_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        Intrinsics.f(scope, "$this$item");
        if ((flags & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            String currentValue = ((PlayerPrefs) settingsState.getValue()).trailerPlayer.label;
            composer.a0(899970459);
            AppContainer viewModel = this.viewModel;
            boolean changed = composer.i(viewModel);
            Object cached = composer.P();
            // m_2.a is read once into empty so that both cache checks below compare the P() result
            // against the same marker.
            a0_2 empty = m_2.a;
            if (changed || cached == empty) {
                cached = new Config(viewModel, 10);
                composer.k0(cached);
            }
            Function1 onSelect = (Function1) cached;
            composer.r(false);
            // A second a0 group with a different integer repeats the i(viewModel) test, so the
            // TaskRunner is rebuilt or reused separately from the Config above.
            composer.a0(899973146);
            boolean changedAction = composer.i(viewModel);
            Object cachedAction = composer.P();
            if (changedAction || cachedAction == empty) {
                cachedAction = new TaskRunner(viewModel, 27);
                composer.k0(cachedAction);
            }
            Function0 onClick = (Function0) cachedAction;
            composer.r(false);
            // Both callbacks are non-null here, which is why 12 is passed rather than the 28 used
            // by single-callback rows.
            SettingsRows.SettingsRow("Lecteur des bandes-annonces", currentValue, null, false, onSelect, onClick, composer, 6, 12);
        }
        return Unit.a;
    }

    /**
     * Row 24 shows "Oui" when trailerSound is true and "Muet" when it is false, unlike the
     * neighbouring yes/no rows that show "Non". Its click goes to a TaskRunner built with 28.
     */
    private final Object renderTrailerMuteItem(Object itemScope, Object composerObj, Object flagsObj) {
        LazyItemScope scope = (LazyItemScope) itemScope;
        s_2 composer = (s_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        Intrinsics.f(scope, "$this$item");
        if ((flags & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            String status = ((PlayerPrefs) settingsState.getValue()).trailerSound ? "Oui" : "Muet";
            composer.a0(899980656);
            AppContainer viewModel = this.viewModel;
            boolean changed = composer.i(viewModel);
            Object cached = composer.P();
            if (changed || cached == m_2.a) {
                cached = new TaskRunner(viewModel, 28);
                composer.k0(cached);
            }
            Function0 onClick = (Function0) cached;
            composer.r(false);
            SettingsRows.SettingsRow("Son des extraits", status, null, false, null, onClick, composer, 6, 28);
        }
        return Unit.a;
    }

    /**
     * Row 25 shows "Zoom (plein écran)" when zoomToFill is true and "Original" otherwise. Its
     * click goes to a TaskRunner built with 29, the highest TaskRunner number in the file; the
     * numbers used across all rows run from 11 to 29 with none repeated.
     */
    private final Object renderImageFormatItem(Object itemScope, Object composerObj, Object flagsObj) {
        LazyItemScope scope = (LazyItemScope) itemScope;
        s_2 composer = (s_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        Intrinsics.f(scope, "$this$item");
        if ((flags & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            String status = ((PlayerPrefs) settingsState.getValue()).zoomToFill ? "Zoom (plein écran)" : "Original";
            composer.a0(899988128);
            AppContainer viewModel = this.viewModel;
            boolean changed = composer.i(viewModel);
            Object cached = composer.P();
            if (changed || cached == m_2.a) {
                cached = new TaskRunner(viewModel, 29);
                composer.k0(cached);
            }
            Function0 onClick = (Function0) cached;
            composer.r(false);
            SettingsRows.SettingsRow("Format d'image", status, null, false, null, onClick, composer, 6, 28);
        }
        return Unit.a;
    }

    /**
     * Row 26 shows bufferSize.label, with a Config built with 11 for selection and a
     * SettingsClickAction built with 0 for clicks. SettingsClickAction is used only by rows 26,
     * 27, 28 and the default case, with the numbers 0 to 3.
     */
    private final Object renderBufferItem(Object itemScope, Object composerObj, Object flagsObj) {
        LazyItemScope scope = (LazyItemScope) itemScope;
        s_2 composer = (s_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        Intrinsics.f(scope, "$this$item");
        if ((flags & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            String currentValue = ((PlayerPrefs) settingsState.getValue()).bufferSize.label;
            composer.a0(899994349);
            AppContainer viewModel = this.viewModel;
            boolean changed = composer.i(viewModel);
            Object cached = composer.P();
            a0_2 empty = m_2.a;
            if (changed || cached == empty) {
                cached = new Config(viewModel, 11);
                composer.k0(cached);
            }
            Function1 onSelect = (Function1) cached;
            composer.r(false);
            composer.a0(899996588);
            boolean changedAction = composer.i(viewModel);
            Object cachedAction = composer.P();
            if (changedAction || cachedAction == empty) {
                cachedAction = new SettingsClickAction(viewModel, 0);
                composer.k0(cachedAction);
            }
            Function0 onClick = (Function0) cachedAction;
            composer.r(false);
            SettingsRows.SettingsRow("Mémoire tampon", currentValue, null, false, onSelect, onClick, composer, 6, 12);
        }
        return Unit.a;
    }

    private final Object renderSkipDurationItem(Object itemScope, Object composerObj, Object flagsObj) {
        LazyItemScope scope = (LazyItemScope) itemScope;
        s_2 composer = (s_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        Intrinsics.f(scope, "$this$item");
        if ((flags & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            // seekStepSeconds is passed whole with the " s" suffix. Unlike row 4, it is not split
            // into minutes, so a value of 90 is still given to W4.o_2.i as 90.
            String status = W4.o_2.i(((PlayerPrefs) settingsState.getValue()).seekStepSeconds, " s");
            composer.a0(900003659);
            AppContainer viewModel = this.viewModel;
            boolean changed = composer.i(viewModel);
            Object cached = composer.P();
            a0_2 empty = m_2.a;
            if (changed || cached == empty) {
                // The Config numbers across this file run from 0 to 12 without repeats; this row
                // takes 12, the last of them. Its click goes to SettingsClickAction with 1.
                cached = new Config(viewModel, 12);
                composer.k0(cached);
            }
            Function1 onSelect = (Function1) cached;
            composer.r(false);
            composer.a0(900007810);
            boolean changedAction = composer.i(viewModel);
            Object cachedAction = composer.P();
            if (changedAction || cachedAction == empty) {
                cachedAction = new SettingsClickAction(viewModel, 1);
                composer.k0(cachedAction);
            }
            Function0 onClick = (Function0) cachedAction;
            composer.r(false);
            SettingsRows.SettingsRow("Sauts gauche / droite", status, null, false, onSelect, onClick, composer, 6, 12);
        }
        return Unit.a;
    }

    /**
     * Row 28 uses the feminine forms "Activée" and "Désactivée (recommandé)" for tunneledPlayback.
     * Its only callback is SettingsClickAction 2, so the SettingsRow call passes 28 as its final
     * argument.
     */
    private final Object renderTunnelModeItem(Object itemScope, Object composerObj, Object flagsObj) {
        LazyItemScope scope = (LazyItemScope) itemScope;
        s_2 composer = (s_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        Intrinsics.f(scope, "$this$item");
        if ((flags & 0x11) == 16 && composer.F()) {
            composer.U();
        } else {
            String status = ((PlayerPrefs) settingsState.getValue()).tunneledPlayback ? "Activée" : "Désactivée (recommandé)";
            composer.a0(900015242);
            AppContainer viewModel = this.viewModel;
            boolean changed = composer.i(viewModel);
            Object cached = composer.P();
            if (changed || cached == m_2.a) {
                cached = new SettingsClickAction(viewModel, 2);
                composer.k0(cached);
            }
            Function0 onClick = (Function0) cached;
            composer.r(false);
            SettingsRows.SettingsRow("Lecture en tunnel", status, null, false, null, onClick, composer, 6, 28);
        }
        return Unit.a;
    }

    /**
     * Called once per draw of the item with the item scope, the s_2 object and the Number flags.
     * Each case performs its own casts, so only the path actually taken casts anything. The locals
     * before the switch are shared: status "Recharger" is the fallback text of rows 0 and 1, yes
     * feeds rows 2 and 3, enabled feeds row 7, disabled feeds row 16, and empty is the marker
     * every cache check compares with. Every path returns Unit.a.
     */
    @Override
    public final Object invoke(Object itemScope, Object composerObj, Object flagsObj) {
        String status = "Recharger";
        String enabled = "Activé";
        String disabled = "Désactivé";
        String yes = "Oui";
        Unit unit = Unit.a;
        a0_2 empty = m_2.a;
        AppContainer viewModel = this.viewModel;
        g1_2 settingsState = this.settingsState;
        switch (index) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // valueState is obtained from contentRepository.loadState through d_2.y. Its
                    // value is read twice as CatalogState: once here as an argument for the
                    // last-run value, and again below to choose the text, so the two reads may see
                    // different states between draws.
                    g0_2 valueState = d_2.y(viewModel.contentRepository.loadState, composer, 0);
                    Long zero = 0L;
                    CatalogState value = (CatalogState) valueState.getValue();
                    composer.a0(899686637);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    // LoadValueJob is built with viewModel and a null second argument, then cached
                    // in the same way as the click callbacks. It is used as the Function2 passed
                    // to d_2.U below.
                    if (changed || cached == empty) {
                        cached = new LoadValueJob(viewModel, null);
                        composer.k0(cached);
                    }
                    Function2 effect = (Function2) cached;
                    composer.r(false);
                    // lastRun is created from the boxed 0L above, the CatalogState value and the
                    // LoadValueJob effect. Its value is always read as a Number, and only a value
                    // above zero is treated as a recorded run, so the initial 0 never produces
                    // "Dernière".
                    g1_2 lastRun = d_2.U(zero, value, effect, composer, 6);
                    CatalogState current = (CatalogState) valueState.getValue();
                    // The branches are checked in this order: a CatalogLoading state wins first,
                    // then a CatalogError, then a positive lastRun. If none of them applies,
                    // status keeps "Recharger". For example, an error state takes the error text
                    // even when lastRun is positive, and a plain state with lastRun 0 leaves
                    // "Recharger".
                    if (current instanceof CatalogLoading) {
                        status = B2.c_2.k("En cours : ", ((CatalogLoading) current).progress, "…");
                    } else if (current instanceof CatalogError) {
                        status = W4.o_2.m("Échec : ", ((CatalogError) current).message);
                    } else if (((Number) lastRun.getValue()).longValue() > 0L) {
                        status = B2.c_2.k("Dernière : ", SettingsKt.formatDateTime(((Number) lastRun.getValue()).longValue()),
                                SettingsKt.describeNextRun(((Number) lastRun.getValue()).longValue(), ((PlayerPrefs) settingsState.getValue()).catalogRefresh));
                    }
                    composer.a0(899702059);
                    // The single | evaluates both g(valueState) and i(viewModel) on every draw, so
                    // neither test is skipped when the other is already true. The RefreshAction,
                    // given valueState and 0, is rebuilt when either test reports a change or P()
                    // yields empty.
                    boolean keyChanged = composer.g(valueState) | composer.i(viewModel);
                    Object cachedAction = composer.P();
                    if (keyChanged || cachedAction == empty) {
                        cachedAction = new RefreshAction(viewModel, valueState, 0);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Recharger chaînes, films et séries", status, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // Same shape as row 0, but it follows mediaSyncer.status, whose value is read
                    // as a String, and it uses LoadStateJob as the effect. Here a null value is
                    // the case that lets the last-run or fallback text appear.
                    g0_2 valueState = d_2.y(viewModel.mediaSyncer.status, composer, 0);
                    Long zero = 0L;
                    String stored = (String) valueState.getValue();
                    composer.a0(899711501);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new LoadStateJob(viewModel, null);
                        composer.k0(cached);
                    }
                    Function2 effect = (Function2) cached;
                    composer.r(false);
                    g1_2 lastRun = d_2.U(zero, stored, effect, composer, 6);
                    String current = (String) valueState.getValue();
                    // A non-null status string is shown exactly as it is. When the string is null,
                    // a positive lastRun gives "Dernier : ..." based on guideRefresh; otherwise
                    // the shared fallback "Recharger" is shown. For example, a null status with
                    // lastRun 0 shows "Recharger".
                    String text = current == null
                            ? ((Number) lastRun.getValue()).longValue() > 0L
                            ? B2.c_2.k("Dernier : ", SettingsKt.formatDateTime(((Number) lastRun.getValue()).longValue()),
                            SettingsKt.describeNextRun(((Number) lastRun.getValue()).longValue(), ((PlayerPrefs) settingsState.getValue()).guideRefresh)) : status : current;
                    composer.a0(899717724);
                    // RefreshAction receives 1 here, against 0 in row 0, and as there both change
                    // tests always run because the | operator does not short-circuit.
                    boolean keyChanged = composer.g(valueState) | composer.i(viewModel);
                    Object cachedAction = composer.P();
                    if (keyChanged || cachedAction == empty) {
                        cachedAction = new RefreshAction(viewModel, valueState, 1);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Recharger le guide TV", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // The test is negated: liveChannelPreview false gives "Non (économise la
                    // connexion)" and true gives the shared "Oui". Clicks go to TaskRunner 11.
                    String text = !((PlayerPrefs) settingsState.getValue()).liveChannelPreview ? "Non (économise la connexion)" : yes;
                    composer.a0(899728558);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 11);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Aperçu vidéo de la chaîne dans le Direct", text, null, false, null, onClick,
                            composer, 6, 28);
                }
                return unit;
            }
            case 3: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // Also negated: autoPlayNextEpisode false shows "Non (bouton seulement)" and
                    // true shows "Oui". Clicks go to TaskRunner 12.
                    String text = !((PlayerPrefs) settingsState.getValue()).autoPlayNextEpisode ? "Non (bouton seulement)" : yes;
                    composer.a0(899736488);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 12);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Épisode suivant automatique", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 4: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    int seconds = ((PlayerPrefs) settingsState.getValue()).nextEpisodePromptSeconds;
                    String text;
                    // Any value below 60, negative ones included, stays in seconds; for example,
                    // 45 goes to W4.o_2.i(45, " s").
                    if (seconds < 60) {
                        text = W4.o_2.i(seconds, " s");
                    } else {
                        // Integer division and remainder split the value. For example, 150 gives 2
                        // and 30, so the text is "2 min" followed by the W4.o_2.k result for 30.
                        // For 120 the remainder is 0, so the text is exactly "2 min".
                        int minutes = seconds / 60;
                        int remainder = seconds % 60;
                        text = minutes + " min" + (remainder > 0 ? W4.o_2.k(" ", remainder) : "");
                    }
                    // The " avant la fin" suffix is added after either branch, so it appears for
                    // both the seconds and the minutes form.
                    String label = B2.c_2.j(text, " avant la fin");
                    composer.a0(899745007);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        // This row has both callbacks, Config 0 for selection and TaskRunner 13
                        // for clicks, so its SettingsRow call ends with 12.
                        cached = new Config(viewModel, 0);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    composer.a0(899749286);
                    boolean changedAction = composer.i(viewModel);
                    Object cachedAction = composer.P();
                    if (changedAction || cachedAction == empty) {
                        cachedAction = new TaskRunner(viewModel, 13);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Proposer l'épisode suivant", label, null, false, onSelect, onClick, composer, 6, 12);
                }
                return unit;
            }
            case 5: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // nextEpisodeCountdownSeconds is always shown in seconds, with no minute split
                    // as in row 4, even when it is 60 or more. It uses Config 1 and TaskRunner 14.
                    String text = W4.o_2.i(((PlayerPrefs) settingsState.getValue()).nextEpisodeCountdownSeconds, " s");
                    composer.a0(899757419);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 1);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    composer.a0(899761570);
                    boolean changedAction = composer.i(viewModel);
                    Object cachedAction = composer.P();
                    if (changedAction || cachedAction == empty) {
                        cachedAction = new TaskRunner(viewModel, 14);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Compte à rebours avant l'épisode suivant", text, null, false, onSelect, onClick,
                            composer, 6, 12);
                }
                return unit;
            }
            case 6: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // Writes "Activé" and "Désactivé" as literals rather than through the shared
                    // enabled and disabled locals, though the strings are the same. Clicks go to
                    // TaskRunner 15.
                    String text = ((PlayerPrefs) settingsState.getValue()).audioPassthrough ? "Activé" : "Désactivé";
                    composer.a0(899770638);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 15);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Son numérique (passthrough Dolby / DTS)", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 7: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // Negated test: livePassthrough false shows "Désactivé (recommandé)" and true
                    // shows the shared enabled text. Clicks go to TaskRunner 16.
                    String text = !((PlayerPrefs) settingsState.getValue()).livePassthrough ? "Désactivé (recommandé)" : enabled;
                    composer.a0(899779126);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 16);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Passthrough sur le direct / replay", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 8: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // "Français" is shown only when Intrinsics.a returns true for audioLanguage
                    // and "fr"; every other result shows "VO". Clicks go to TaskRunner 17.
                    String text = Intrinsics.a(((PlayerPrefs) settingsState.getValue()).audioLanguage, "fr") ? "Français" : "VO";
                    composer.a0(899787083);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 17);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Langue audio préférée", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 9: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // preferSurroundTrack maps to "Oui" or "Non", and clicks go to TaskRunner 18.
                    String text = ((PlayerPrefs) settingsState.getValue()).preferSurroundTrack ? "Oui" : "Non";
                    composer.a0(899795858);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 18);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Piste surround (5.1 / Atmos) par défaut", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 10: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // The label comes from SettingsRows.formatOffset on audioDelay. Only a
                    // selection callback (Config 2) is passed and the click callback is null, so
                    // the call ends with 44, as rows 12, 15 and 22 do.
                    String text = SettingsRows.formatOffset(((PlayerPrefs) settingsState.getValue()).audioDelay);
                    composer.a0(899803157);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 2);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Décalage du son", text, null, false, onSelect, null, composer, 6, 44);
                }
                return unit;
            }
            case 11: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // The label is subtitleDefault.label. Selection goes to Config 3 and clicks go
                    // to TaskRunner 19.
                    String currentValue = ((PlayerPrefs) settingsState.getValue()).subtitleDefault.label;
                    composer.a0(899812627);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 3);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    composer.a0(899815058);
                    boolean changedAction = composer.i(viewModel);
                    Object cachedAction = composer.P();
                    if (changedAction || cachedAction == empty) {
                        cachedAction = new TaskRunner(viewModel, 19);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Par défaut", currentValue, null, false, onSelect, onClick, composer, 6, 12);
                }
                return unit;
            }
            case 12: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // subtitleSizePercent is passed with the " %" suffix. Only Config 4 is
                    // attached, so the call ends with 44.
                    String text = W4.o_2.i(((PlayerPrefs) settingsState.getValue()).subtitleSizePercent, " %");
                    composer.a0(899821873);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 4);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Taille", text, null, false, onSelect, null, composer, 6, 44);
                }
                return unit;
            }
            case 13: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // The label is subtitleColor.label. Selection goes to Config 5 and clicks go
                    // to TaskRunner 20.
                    String currentValue = ((PlayerPrefs) settingsState.getValue()).subtitleColor.label;
                    composer.a0(899829659);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 5);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    composer.a0(899832346);
                    boolean changedAction = composer.i(viewModel);
                    Object cachedAction = composer.P();
                    if (changedAction || cachedAction == empty) {
                        cachedAction = new TaskRunner(viewModel, 20);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Couleur", currentValue, null, false, onSelect, onClick, composer, 6, 12);
                }
                return unit;
            }
            case 14: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // subtitleBackground maps to "Oui" or "Non", and clicks go to TaskRunner 21.
                    String text = ((PlayerPrefs) settingsState.getValue()).subtitleBackground ? "Oui" : "Non";
                    composer.a0(899840220);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 21);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Fond derrière le texte", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 15: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // subtitleOffset uses the same formatOffset as rows 10 and 22. Only Config 6
                    // is attached.
                    String text = SettingsRows.formatOffset(((PlayerPrefs) settingsState.getValue()).subtitleOffset);
                    composer.a0(899847712);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 6);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Décalage", text, null, false, onSelect, null, composer, 6, 44);
                }
                return unit;
            }
            case 16: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // From here through row 19, the state value is cast to ChildProfileSettings
                    // instead of PlayerPrefs. kidsProfileEnabled false shows the shared disabled
                    // text, and clicks go to TaskRunner 22.
                    String text = ((ChildProfileSettings) settingsState.getValue()).kidsProfileEnabled ? "Activé (« Qui regarde ? » au lancement)"
                            : disabled;
                    composer.a0(899859506);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 22);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Profil Enfants", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            case 17: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    AgeFilter ageFilter = AgeFilter.INSTANCE;
                    List ageLimits = AgeFilter.AGE_LIMITS;
                    // The boundary is 10 itself: an age of 7 shows "Moins de 10 ans (tous
                    // publics)", while 10 and above go to W4.o_2.i with " ans", for example 12.
                    int age = ((ChildProfileSettings) settingsState.getValue()).childAge;
                    String text = age < 10 ? "Moins de 10 ans (tous publics)" : W4.o_2.i(age, " ans");
                    composer.a0(899883568);
                    // Both callbacks of this row depend on viewModel and AgeFilter.AGE_LIMITS, and
                    // the | operator makes both i calls run on every draw. The cached
                    // FilterFunction is then used through the i_2 and Function1 types, so it has
                    // to satisfy both casts.
                    boolean keyChanged = composer.i(viewModel) | composer.i(ageLimits);
                    Object cached = composer.P();
                    if (keyChanged || cached == empty) {
                        cached = new FilterFunction(viewModel, ageLimits);
                        composer.k0(cached);
                    }
                    i_2 options = (i_2) cached;
                    composer.r(false);
                    Function1 onSelect = (Function1) options;
                    composer.a0(899883829);
                    boolean callbackChanged = composer.i(viewModel) | composer.i(ageLimits);
                    Object cachedAction = composer.P();
                    if (callbackChanged || cachedAction == empty) {
                        // ActionDispatcher receives 17 together with the same ageLimits list used
                        // by FilterFunction.
                        cachedAction = new ActionDispatcher(viewModel, 17, ageLimits);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Âge de l'enfant", text, null, false, onSelect, onClick, composer, 6, 12);
                }
                return unit;
            }
            case 18: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // The label is accentColor.label from ChildProfileSettings. Selection goes to
                    // Config 7 and clicks go to TaskRunner 23.
                    String currentValue = ((ChildProfileSettings) settingsState.getValue()).accentColor.label;
                    composer.a0(899918215);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 7);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    composer.a0(899920262);
                    boolean changedAction = composer.i(viewModel);
                    Object cachedAction = composer.P();
                    if (changedAction || cachedAction == empty) {
                        cachedAction = new TaskRunner(viewModel, 23);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Couleur d'accent", currentValue, null, false, onSelect, onClick, composer, 6, 12);
                }
                return unit;
            }
            case 19: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // The label is posterSize.label from ChildProfileSettings. Selection goes to
                    // Config 8 and clicks go to TaskRunner 24; row 20 returns to PlayerPrefs.
                    String currentValue = ((ChildProfileSettings) settingsState.getValue()).posterSize.label;
                    composer.a0(899926863);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 8);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    composer.a0(899929166);
                    boolean changedAction = composer.i(viewModel);
                    Object cachedAction = composer.P();
                    if (changedAction || cachedAction == empty) {
                        cachedAction = new TaskRunner(viewModel, 24);
                        composer.k0(cachedAction);
                    }
                    Function0 onClick = (Function0) cachedAction;
                    composer.r(false);
                    SettingsRows.SettingsRow("Taille des affiches", currentValue, null, false, onSelect, onClick, composer, 6, 12);
                }
                return unit;
            }
            case 20: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // officialPosters true shows "Officielles (TMDB)" and false shows "Du
                    // fournisseur". Clicks go to TaskRunner 25.
                    String text = ((PlayerPrefs) settingsState.getValue()).officialPosters ? "Officielles (TMDB)" : "Du fournisseur";
                    composer.a0(899943574);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new TaskRunner(viewModel, 25);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Affiches", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
            // Rows 21 and 23 to 28 are delegated to private methods. Each receives the raw
            // arguments and does its own casts, so the shared locals above play no part there.
            case 21:
                return renderBackgroundExtrasItem(itemScope, composerObj, flagsObj);
            case 22: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // trailerAudioDelay is formatted with formatOffset. Only Config 9 is attached,
                    // so the call ends with 44.
                    String text = SettingsRows.formatOffset(((PlayerPrefs) settingsState.getValue()).trailerAudioDelay);
                    composer.a0(899961475);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new Config(viewModel, 9);
                        composer.k0(cached);
                    }
                    Function1 onSelect = (Function1) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Décalage du son des bandes-annonces", text, null, false, onSelect, null, composer, 6, 44);
                }
                return unit;
            }
            case 23:
                return renderTrailerPlayerItem(itemScope, composerObj, flagsObj);
            case 24:
                return renderTrailerMuteItem(itemScope, composerObj, flagsObj);
            case 25:
                return renderImageFormatItem(itemScope, composerObj, flagsObj);
            case 26:
                return renderBufferItem(itemScope, composerObj, flagsObj);
            case 27:
                return renderSkipDurationItem(itemScope, composerObj, flagsObj);
            case 28:
                return renderTunnelModeItem(itemScope, composerObj, flagsObj);
            // Reached for 29 and for every index outside 0 to 28. It shows externalPlayer as "Oui"
            // or "Non", and clicks go to SettingsClickAction 3.
            default: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                s_2 composer = (s_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((flags & 0x11) == 16 && composer.F()) {
                    composer.U();
                } else {
                    String text = ((PlayerPrefs) settingsState.getValue()).externalPlayer ? "Oui" : "Non";
                    composer.a0(900022772);
                    boolean changed = composer.i(viewModel);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new SettingsClickAction(viewModel, 3);
                        composer.k0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.r(false);
                    SettingsRows.SettingsRow("Lecteur externe (films, séries)", text, null, false, null, onClick, composer, 6, 28);
                }
                return unit;
            }
        }
    }
}
