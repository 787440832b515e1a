/*
 * Draws seven settings and player pieces through one three-argument g, choosing the body by kind
 * and casting first and second to the types that body needs. Kind 0 shows a trailer player only
 * while a trailer is present; kinds 1 and 2 lay out a row inside a Surface receiver, one for an
 * EpgEntity with time range, title and description, one for an icon and label; kinds 3 to 5 and
 * the default build rows through SettingsRows.row for audio delay, playback engine, hidden
 * categories, and the license, home app and version block. Click handlers sit in composer slots,
 * rebuilt only when their inputs change.
 */
package app.home;

import android.content.Context;
import app.actions.AppContainer;
import app.actions.ViewActions;
import app.catalog2.ActiveLicense;
import app.catalog2.AppUpdate;
import app.catalog2.ChildProfileSettings;
import app.catalog2.LicenseState;
import app.catalog2.PlayRequest;
import app.catalog2.PlayerPrefs;
import app.database.EpgEntity;
import app.player2.PlayerAction;
import app.player2.PlayerBackend;
import app.player2.PlayerController;
import app.player2.PlayerUiState;
import app.search.ToggleAction;
import app.settings.SettingsClickAction;
import app.trailer.Trailer;
import app.ui.SettingsRows;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SettingsComposable implements F4.f_2 {
    /**
     * Picks the body of g: 0 to 5 each have their own case, and any other value, negative ones
     * included, runs the default license, home app and version block.
     */
    public final int kind;

    /**
     * Its type depends on kind: a G.g0_2 holding the Trailer (0), the SimpleDateFormat (1), the
     * f0.e icon (2), the PlayerController (3), the PlayerUiState (4), the F4.a_2 given to the row
     * (5) or the AppContainer (default); a mismatch throws ClassCastException when g casts it.
     */
    public final Object first;

    /**
     * Paired with first by kind: the HomeViewModel (0), the EpgEntity (1), the label String (2), a
     * G.g1_2 holding PlayerPrefs (3), the PlayerController (4), a G.g1_2 holding
     * ChildProfileSettings (5) or the Context for the package lookup (default).
     */
    public final Object second;

    /**
     * kind sits between the two inputs, so callers pass first, then kind, then second.
     */
    public SettingsComposable(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                m.u_2 animatedVisibility = (m.u_2) obj;
                G.s_2 composer = (G.s_2) obj2;
                ((Number) obj3).intValue();
                G4.k_2.f(animatedVisibility, "$this$AnimatedVisibility");
                // The trailer is read from first on every call, so once it turns null nothing is
                // drawn and neither Y nor the matching r(false) runs.
                Trailer value = (Trailer) ((G.g0_2) this.first).getValue();
                if (value != null) {
                    composer.Y(648920530, value.video);
                    HomeViewModel homeViewModel = (HomeViewModel) this.second;
                    // Sound and delay come from a fresh playerSettings.w() read each time rather
                    // than stored values, so the player gets the settings current at that moment.
                    HomeScreenKt.renderTrailerPlayer(value, homeViewModel.container.playerSettings.w().trailerSound,
                            homeViewModel.container.playerSettings.w().trailerAudioDelayMs, composer, 0);
                    composer.r(false);
                }
                return s4.A_2.a;
            }
            case 1: {
                t.q_2 surface = (t.q_2) obj;
                G.s_2 composer = (G.s_2) obj2;
                int changed = ((Number) obj3).intValue();
                G4.k_2.f(surface, "$this$Surface");
                // The skip path needs the 16 bit set and the 1 bit clear before F() is asked:
                // changed 16 gives 16 & 17 = 16 and may skip, while 17 or 0 gives 17 or 0 and
                // always draws. Kinds 2 to 5 use the same test.
                if ((changed & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    S.l_2 baseModifier = S.l_2.b;
                    S.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 16, 10);
                    S.f_2 verticalAlignment = S.b_2.z;
                    t.H_2 rowPolicy = t.G_2.a(t.i_2.a, verticalAlignment, composer, 48);
                    int rowKeyHash = composer.P;
                    G.s0 rowLocals = composer.n();
                    S.o_2 rowModifier = S.a_2.d(composer, paddedModifier);
                    q0.g_2.m.getClass();
                    q0.k_2 nodeConstructor = q0.f_2.b;
                    // hasApplier is computed once and checked again before the column, so both
                    // nodes fail alike: L() runs and, if it returns, throw null raises
                    // NullPointerException.
                    boolean hasApplier = composer.a instanceof G.e;
                    if (!hasApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    q0.e setMeasurePolicy = q0.f_2.e_2;
                    G.d_2.d0(setMeasurePolicy, composer, rowPolicy);
                    q0.e setLocals = q0.f_2.d;
                    G.d_2.d0(setLocals, composer, rowLocals);
                    q0.e setKeyHash = q0.f_2.f;
                    if (composer.O_3 || !G4.k_2.a(composer.P(), rowKeyHash)) {
                        W4.o_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    q0.e setModifier = q0.f_2.c;
                    G.d_2.d0(setModifier, composer, rowModifier);
                    EpgEntity entry = (EpgEntity) this.second;
                    // java.util.Date reads its argument as epoch milliseconds, so entry.start and
                    // entry.stop must be in milliseconds; both ends use the same format object
                    // from first.
                    Date start = new Date(entry.start);
                    // first is cast to SimpleDateFormat, not just DateFormat, so any other
                    // DateFormat subclass stored there fails with ClassCastException.
                    DateFormat format = (SimpleDateFormat) this.first;
                    String timeRange = B2.c_2.u(format.format(start), " \u2013 ", format.format(new Date(entry.stop)));
                    G.h1_2 typographyLocal = O2.b0_2.a;
                    z0.G_2 timeStyle = ((O2.a0_2) composer.l(typographyLocal)).m;
                    O2.Z_2.b(timeRange, androidx.compose.foundation.layout.a_2.y(baseModifier, 130), 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 48, 0, 65532);
                    // The column repeats the row's node sequence with its own policy, locals and
                    // key hash, reusing the constructor and setters taken for the row.
                    S.o_2 columnBase = t.I_2.a();
                    t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
                    int columnKeyHash = composer.P;
                    G.s0 columnLocals = composer.n();
                    S.o_2 columnModifier = S.a_2.d(composer, columnBase);
                    if (!hasApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(setMeasurePolicy, composer, columnPolicy);
                    G.d_2.d0(setLocals, composer, columnLocals);
                    if (composer.O_3 || !G4.k_2.a(composer.P(), columnKeyHash)) {
                        W4.o_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    G.d_2.d0(setModifier, composer, columnModifier);
                    z0.G_2 titleStyle = ((O2.a0_2) composer.l(typographyLocal)).i;
                    String title = entry.title;
                    O2.Z_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            titleStyle, composer, 0, 3120, 55294);
                    // a0 and r(false) run whether or not description is null, so the calls around
                    // the optional text stay the same in both cases; a null description leaves
                    // only the title.
                    composer.a0(-1428564979);
                    String description = entry.description;
                    if (description != null) {
                        O2.Z_2.b(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                                null, ((O2.a0_2) composer.l(typographyLocal)).l, composer, 0, 3120, 55294);
                    }
                    composer.r(false);
                    composer.r(true);
                    composer.r(true);
                }
                return s4.A_2.a;
            }
            case 2: {
                t.q_2 surface = (t.q_2) obj;
                G.s_2 composer = (G.s_2) obj2;
                int changed = ((Number) obj3).intValue();
                G4.k_2.f(surface, "$this$Surface");
                if ((changed & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    S.l_2 baseModifier = S.l_2.b;
                    S.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.a_2.b, 11, 0.0F, 14, 0.0F, 10);
                    S.f_2 verticalAlignment = S.b_2.z;
                    t.H_2 rowPolicy = t.G_2.a(t.i_2.a, verticalAlignment, composer, 48);
                    int keyHash = composer.P;
                    G.s0 locals = composer.n();
                    S.o_2 rowModifier = S.a_2.d(composer, paddedModifier);
                    q0.g_2.m.getClass();
                    q0.k_2 nodeConstructor = q0.f_2.b;
                    if (!(composer.a instanceof G.e)) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(q0.f_2.e_2, composer, rowPolicy);
                    G.d_2.d0(q0.f_2.d, composer, locals);
                    q0.e setKeyHash = q0.f_2.f;
                    if (composer.O_3 || !G4.k_2.a(composer.P(), keyHash)) {
                        W4.o_2.w(keyHash, composer, keyHash, setKeyHash);
                    }
                    G.d_2.d0(q0.f_2.c, composer, rowModifier);
                    S.o_2 iconModifier = androidx.compose.foundation.layout.a_2.u(baseModifier, 16);
                    O2.y_2.a((f0.e) this.first, null, iconModifier, 0L, composer, 432, 8);
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(baseModifier, 6));
                    z0.G_2 labelStyle = ((O2.a0_2) composer.l(O2.b0_2.a)).n;
                    // second must be a String; a null label passes the cast and reaches Z_2.b
                    // unchanged.
                    O2.Z_2.b((String) this.second, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, labelStyle, composer, 0, 3456, 53246);
                    composer.r(true);
                }
                return s4.A_2.a;
            }
            case 3: {
                u.c_2 item = (u.c_2) obj;
                G.s_2 composer = (G.s_2) obj2;
                int changed = ((Number) obj3).intValue();
                G4.k_2.f(item, "$this$item");
                if ((changed & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // observedPrefs is read from second, but the delay shown and edited comes from
                    // playerSettings.w(), read again on each draw.
                    PlayerPrefs observedPrefs = (PlayerPrefs) ((G.g0_2) (G.g1_2) this.second).getValue();
                    PlayerController playerController = (PlayerController) this.first;
                    PlayerPrefs prefs = playerController.app.playerSettings.w();
                    int delay;
                    // Live or replay playback shows audioDelayLiveMs and any other playback shows
                    // audioDelayMs, so each mode keeps its own delay.
                    if (playerController.isLiveOrReplay()) {
                        delay = prefs.audioDelayLiveMs;
                    } else {
                        delay = prefs.audioDelayMs;
                    }
                    PlayRequest request = playerController.request;
                    // The title uses the live/replay wording when the request is live or its kind
                    // is exactly "replay". This test is separate from isLiveOrReplay() above.
                    String title = !request.live && !G4.k_2.a(request.kind, "replay") ? "D\u00e9calage du son"
                            : "D\u00e9calage du son (direct / replay)";
                    String delayText = SettingsRows.formatDelay(delay);
                    composer.a0(1800646865);
                    // Using | rather than || runs both i and e on every pass, so each input is
                    // checked even when the first already reports a change.
                    boolean inputsChanged = composer.i(playerController) | composer.e(delay);
                    Object remembered = composer.P();
                    // A new PlayerAction is built and stored with k0 only when an input changed or
                    // the slot held G.m_2.a; otherwise the object read from P() is reused as the
                    // value-change handler.
                    if (inputsChanged || remembered == G.m_2.a) {
                        remembered = new PlayerAction(playerController, delay, 1);
                        composer.k0(remembered);
                    }
                    F4.c_2 onValueChange = (F4.c_2) remembered;
                    composer.r(false);
                    // The action fills the fifth argument, which kinds 4 and 5 leave null, while
                    // the sixth, their click slot, is null here.
                    SettingsRows.row(title, delayText, null, false, onValueChange, null, composer, 0, 44);
                }
                return s4.A_2.a;
            }
            case 4: {
                u.c_2 item = (u.c_2) obj;
                G.s_2 composer = (G.s_2) obj2;
                int changed = ((Number) obj3).intValue();
                G4.k_2.f(item, "$this$item");
                if ((changed & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    PlayerBackend engine = ((PlayerUiState) this.first).engine;
                    // playerBackend ends as the engine to switch to: VLC when the current engine
                    // is EXO and EXO for any other engine, e.g. current VLC gives EXO; the row
                    // still shows the current engine's label.
                    PlayerBackend playerBackend = PlayerBackend.EXO;
                    if (engine == playerBackend) {
                        playerBackend = PlayerBackend.VLC;
                    }
                    String engineLabel = engine.label;
                    composer.a0(1800688135);
                    PlayerController playerController = (PlayerController) this.second;
                    // The ToggleAction is rebuilt when the controller or the target backend
                    // changes and reused otherwise.
                    boolean inputsChanged = composer.i(playerController) | composer.g(playerBackend);
                    Object remembered = composer.P();
                    if (inputsChanged || remembered == G.m_2.a) {
                        remembered = new ToggleAction(playerController, playerBackend, 1);
                        composer.k0(remembered);
                    }
                    F4.a_2 onClick = (F4.a_2) remembered;
                    composer.r(false);
                    SettingsRows.row("Moteur de lecture", engineLabel, null, false, null, onClick, composer, 6, 28);
                }
                return s4.A_2.a;
            }
            case 5: {
                u.c_2 item = (u.c_2) obj;
                G.s_2 composer = (G.s_2) obj2;
                int changed = ((Number) obj3).intValue();
                G4.k_2.f(item, "$this$item");
                if ((changed & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    // The value text is built from the size of hiddenCategories in the
                    // ChildProfileSettings read from second on each draw, and the row's click
                    // comes straight from first.
                    SettingsRows.row("Cat\u00e9gories masqu\u00e9es",
                            W4.o_2.i(((ChildProfileSettings) ((G.g1_2) this.second).getValue()).hiddenCategories.size(),
                                    " masqu\u00e9e(s)"),
                            null, false, null, (F4.a_2) this.first, composer, 6, 28);
                }
                return s4.A_2.a;
            }
            default: {
                u.c_2 item = (u.c_2) obj;
                G.s_2 composer = (G.s_2) obj2;
                int changed = ((Number) obj3).intValue();
                G4.k_2.f(item, "$this$item");
                // When the 6 bits are clear, g(item) adds 4 or 2 first, then the body is skipped
                // only if masking with 19 gives 18 and F() holds: changed 16 becomes 20 when g is
                // true and 20 & 19 = 16, so it draws; when false it becomes 18 and may skip.
                if ((((changed & 6) == 0 ? changed | (composer.g(item) ? 4 : 2) : changed) & 19) == 18
                        && composer.F()) {
                    composer.U();
                } else {
                    AppContainer container = (AppContainer) this.first;
                    G.g1_2 licenseState = G.d_2.y(container.getLibrary().licenseStatus, composer, 0);
                    G.g1_2 updateState = G.d_2.y(container.getLibrary().availableUpdate, composer, 0);
                    LicenseState status = (LicenseState) licenseState.getValue();
                    ActiveLicense license;
                    // Any status that is not an ActiveLicense, null included, leaves license null
                    // and the row shows the dash text.
                    if (status instanceof ActiveLicense) {
                        license = (ActiveLicense) status;
                    } else {
                        license = null;
                    }
                    String licenseText;
                    if (license != null) {
                        String owner = license.owner;
                        String ownerOrNull = O4.o_2.i0(owner) ? null : owner;
                        long expiresAt = license.expiresAt;
                        // expiresAt is read as epoch milliseconds and shown as dd/MM/yyyy in the
                        // French locale with a new formatter per draw; zero or a negative value
                        // gives the fixed "sans fin" text.
                        String expiry = expiresAt > 0L
                                ? W4.o_2.m("expire le ",
                                        new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(new Date(expiresAt)))
                                : "sans fin";
                        String offline = license.offline ? "hors ligne" : null;
                        // The four parts go in the order name, owner, expiry, offline marker, with
                        // the middle-dot separator; owner is null when i0 holds for it and the
                        // marker is null unless the license is offline.
                        licenseText = t4.m_2.n0(
                                t4.m_2.f0(t4.n_2.R(new String[]{license.name, ownerOrNull, expiry, offline})),
                                " \u00b7 ", null, null, null, 62);
                    } else {
                        licenseText = "\u2014";
                    }
                    SettingsRows.row("Licence", licenseText, null, false, null, null, composer, 6, 60);
                    // The slot is written only when it holds emptyMarker, so the package lookup
                    // runs on the first pass and its Boolean is reused after; an install made
                    // later is not reflected while the slot keeps that value.
                    composer.a0(900147598);
                    Context context = (Context) this.second;
                    Object installed = composer.P();
                    G.a0_2 emptyMarker = G.m_2.a;
                    if (installed == emptyMarker) {
                        // The companion home app counts as installed when its package can be resolved.
                        Object packageInfo;
                        // Any Throwable from the lookup, including the NameNotFoundException the
                        // package manager throws for an unknown package, is caught so drawing goes
                        // on; the instanceof test on packageInfo then decides installed.
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo("com.dalvetix.home", 0);
                        } catch (Throwable th) {
                            packageInfo = s4.a_2.b(th);
                        }
                        installed = !(packageInfo instanceof s4.m_2);
                        composer.k0(installed);
                    }
                    boolean isInstalled = (Boolean) installed;
                    composer.r(false);
                    String homeText = isInstalled ? "Install\u00e9 \u00b7 OK pour le mettre \u00e0 jour"
                            : "OK pour l'installer";
                    composer.a0(900155448);
                    boolean containerChanged = composer.i(container);
                    Object installAction = composer.P();
                    if (containerChanged || installAction == emptyMarker) {
                        installAction = new SettingsClickAction(container, 6);
                        composer.k0(installAction);
                    }
                    F4.a_2 onInstallClick = (F4.a_2) installAction;
                    composer.r(false);
                    SettingsRows.row("\u00c9cran d'accueil Ultravision", homeText, null, false, null, onInstallClick,
                            composer, 6, 28);
                    composer.a0(900164372);
                    Object messageHolder = composer.P();
                    if (messageHolder == emptyMarker) {
                        // The message holder is created once, with null as its first argument, and
                        // then reused, so its value is read fresh on each pass.
                        messageHolder = G.d_2.R(null, G.a0_2.u);
                        composer.k0(messageHolder);
                    }
                    G.g1_2 updateMessage = (G.g0_2) messageHolder;
                    composer.r(false);
                    AppUpdate appUpdate = (AppUpdate) updateState.getValue();
                    String suffix;
                    // The assignment inside the test always yields a non-null string, so the inner
                    // branch runs only when appUpdate is null; then a stored message wins over the
                    // default prompt, and with an update present the suffix names its versionName.
                    if (appUpdate == null || (suffix = " \u00b7 OK pour installer la " + appUpdate.versionName) == null) {
                        String message = (String) updateMessage.getValue();
                        if (message != null) {
                            suffix = " \u00b7 ".concat(message);
                        } else {
                            suffix = " \u00b7 OK pour rechercher une mise \u00e0 jour";
                        }
                    }
                    String versionText = "Ultravision 0.8.5 (49)" + suffix;
                    composer.a0(900175373);
                    // | again runs both checks; the ViewActions object is rebuilt when updateState
                    // or container changes and receives the same message holder the suffix reads.
                    boolean inputsChanged = composer.g(updateState) | composer.i(container);
                    Object versionAction = composer.P();
                    if (inputsChanged || versionAction == emptyMarker) {
                        versionAction = new ViewActions(9, container, updateState, updateMessage);
                        composer.k0(versionAction);
                    }
                    F4.a_2 onVersionClick = (F4.a_2) versionAction;
                    composer.r(false);
                    SettingsRows.row("Version", versionText, null, false, null, onVersionClick, composer, 6, 28);
                }
                return s4.A_2.a;
            }
        }
    }
}
