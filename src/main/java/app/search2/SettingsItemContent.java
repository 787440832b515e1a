/*
 * Fills in the body of one row in a settings list; the type given at construction picks one of
 * eight row kinds, and g switches on it each time the row is drawn. Each branch renders a label,
 * through CoroutineRoom.SettingsRow in every case but 0, with a summary or action taken from
 * AppContainer or the Android context. Actions and local state are stored after the first pass and
 * rebuilt only when the container or context they depend on reports a change, or never when
 * nothing is checked. Cases 2 to 4 read their summaries from G.d_2.T results and fall back to
 * fixed text while those are null.
 */
package app.search2;

import G.a0_2;
import G.g0_2;
import G.g1_2;
import G.s_2;

import app.components.CoroutineRoom;

import app.actions.AppContainer;
import app.actions.SettingsActions;
import app.actions.TaskRunner;
import app.actions.ViewActions;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.animation.MovieUiKt;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.settings.ConnectionTimestampLoader;
import app.settings.LoadCountsJob;
import app.settings.LoadEpgStatsJob;
import app.settings.LoadResultJob;
import app.settings.LoadSerializableJob;
import app.settings.SettingsKt;

import s4.A_2;
import s4.q_2;

public final class SettingsItemContent implements F4.f_2 {
    /**
     * Picks the branch in g: 0 to 6 each have a case, and any other value, negative ones included,
     * falls to the default reports toggle.
     */
    public final int type;
    public final AppContainer container;

    public SettingsItemContent(AppContainer appContainer, int type) {
        this.type = type;
        this.container = appContainer;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                u.c_2 item = (u.c_2) scope;
                s_2 composer = (s_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                G4.k_2.f(item, "$this$item");
                // The row is drawn unless flags & 17 equals 16 and composer.F() returns true.
                // Flags 0 always draws, while flags 16 with F() true goes to composer.U() instead.
                // Every case repeats this test.
                if ((flags & 17) != 16 || !composer.F()) {
                    composer.a0(-1520261084);
                    AppContainer appContainer = this.container;
                    boolean changed = composer.i(appContainer);
                    Object clearAction = composer.P();
                    // TaskRunner code 9 is created on the first pass, or when composer.i reports
                    // the container changed, and then stored so later passes hand ActionButton the
                    // same instance.
                    if (changed || clearAction == G.m_2.a) {
                        clearAction = new TaskRunner(appContainer, 9);
                        composer.k0(clearAction);
                    }
                    composer.r(false);
                    // This is the only branch that draws an ActionButton instead of a SettingsRow.
                    MovieUiKt.ActionButton("Effacer", (F4.a_2) clearAction, null, false, composer, 6, 12);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 1:
                u.c_2 item2 = (u.c_2) scope;
                s_2 composer2 = (s_2) composerArg;
                int flags2 = ((Number) changedArg).intValue();
                G4.k_2.f(item2, "$this$item");
                if ((flags2 & 17) != 16 || !composer2.F()) {
                    t.b_2.b(composer2, androidx.compose.foundation.layout.a_2.j(S.l_2.b, 10));
                    composer2.a0(-1726781782);
                    AppContainer appContainer2 = this.container;
                    boolean changed2 = composer2.i(appContainer2);
                    Object resetAction = composer2.P();
                    if (changed2 || resetAction == G.m_2.a) {
                        // Built the same way as case 0 but with code 10, so this reset row and the
                        // clear button each keep their own TaskRunner.
                        resetAction = new TaskRunner(appContainer2, 10);
                        composer2.k0(resetAction);
                    }
                    composer2.r(false);
                    CoroutineRoom.SettingsRow("Rétablir l'ordre par défaut", null, null, false, null, (F4.a_2) resetAction, composer2, 54, 28);
                    break;
                } else {
                    composer2.U();
                    break;
                }
            case 2:
                u.c_2 item3 = (u.c_2) scope;
                s_2 composer3 = (s_2) composerArg;
                int flags3 = ((Number) changedArg).intValue();
                G4.k_2.f(item3, "$this$item");
                if ((flags3 & 17) != 16 || !composer3.F()) {
                    composer3.a0(900050282);
                    AppContainer appContainer3 = this.container;
                    boolean changed3 = composer3.i(appContainer3);
                    Object subscriptionJob = composer3.P();
                    a0_2 empty = G.m_2.a;
                    if (changed3 || subscriptionJob == empty) {
                        // The job is cached per container, so a new container gives a new job for
                        // G.d_2.T below.
                        subscriptionJob = new LoadSerializableJob(appContainer3, null);
                        composer3.k0(subscriptionJob);
                    }
                    composer3.r(false);
                    g1_2 subscriptionState = G.d_2.T((F4.e) subscriptionJob, composer3, null);
                    // 1 is passed to G.d_2.T as the initial value for the connection limit used in
                    // the summary.
                    Integer initialConnections = 1;
                    composer3.a0(900053517);
                    boolean changed4 = composer3.i(appContainer3);
                    Object connectionsJob = composer3.P();
                    if (changed4 || connectionsJob == empty) {
                        connectionsJob = new LoadResultJob(appContainer3, null);
                        composer3.k0(connectionsJob);
                    }
                    composer3.r(false);
                    g1_2 connectionsState = G.d_2.T((F4.e) connectionsJob, composer3, initialConnections);
                    q_2 subscription = (q_2) subscriptionState.getValue();
                    String summary;
                    // A null subscription shows the Inconnu text; otherwise p, q and r of the q_2
                    // value give the text, the expiry and the active connection count.
                    if (subscription != null) {
                        String str = (String) subscription.p;
                        long expiry = ((Number) subscription.q).longValue();
                        int activeConnections = ((Number) subscription.r).intValue();
                        // Expiry is taken as seconds and multiplied by 1000 for Date, and 0 or
                        // below gives sans date de fin. The connection part reads active, then the
                        // limit: active 2 and limit 3 gives 2 / 3 connexions, while limit 1 gives
                        // 2 / 1 connexion. The three parts and the separator go to t4.m_2.n0.
                        summary = t4.m_2.n0(t4.l_2.u0(new String[]{str, expiry > 0L ? W4.o_2.m("expire le ", new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(new Date(expiry * 1000))) : "sans date de fin", activeConnections + " / " + ((Number) connectionsState.getValue()).intValue() + " connexion" + (((Number) connectionsState.getValue()).intValue() > 1 ? "s" : "")}), " · ", null, null, null, 62);
                    } else {
                        summary = "Inconnu (recharge les chaînes)";
                    }
                    // This row gets no click action, a null sixth argument, as do the Contenu and
                    // Guide TV rows.
                    CoroutineRoom.SettingsRow("Abonnement", summary, null, false, null, null, composer3, 6, 60);
                    break;
                } else {
                    composer3.U();
                    break;
                }
            case 3:
                u.c_2 item4 = (u.c_2) scope;
                s_2 composer4 = (s_2) composerArg;
                int flags4 = ((Number) changedArg).intValue();
                G4.k_2.f(item4, "$this$item");
                if ((flags4 & 17) != 16 || !composer4.F()) {
                    composer4.a0(900074484);
                    AppContainer appContainer4 = this.container;
                    boolean changed5 = composer4.i(appContainer4);
                    Object countsJob = composer4.P();
                    if (changed5 || countsJob == G.m_2.a) {
                        countsJob = new LoadCountsJob(appContainer4, null);
                        composer4.k0(countsJob);
                    }
                    composer4.r(false);
                    // LoadCountsJob is cached per container like the other jobs; its result is
                    // read as a list whose first three entries are films, series and channels.
                    List counts = (List) G.d_2.T((F4.e) countsJob, composer4, null).getValue();
                    // A non-null counts must hold at least three numbers, or get throws
                    // IndexOutOfBoundsException. Each number is shown with French integer
                    // grouping, and a null list leaves str2 null, so the next step shows the
                    // ellipsis.
                    String str2 = counts != null ? NumberFormat.getIntegerInstance(Locale.FRANCE).format(Integer.valueOf(((Number) counts.get(0)).intValue())) + " films · " + NumberFormat.getIntegerInstance(Locale.FRANCE).format(Integer.valueOf(((Number) counts.get(1)).intValue())) + " séries · " + NumberFormat.getIntegerInstance(Locale.FRANCE).format(Integer.valueOf(((Number) counts.get(2)).intValue())) + " chaînes" : null;
                    if (str2 == null) {
                        str2 = "…";
                    }
                    CoroutineRoom.SettingsRow("Contenu", str2, null, false, null, null, composer4, 6, 60);
                    break;
                } else {
                    composer4.U();
                    break;
                }
            case 4:
                u.c_2 item5 = (u.c_2) scope;
                s_2 composer5 = (s_2) composerArg;
                int flags5 = ((Number) changedArg).intValue();
                G4.k_2.f(item5, "$this$item");
                if ((flags5 & 17) != 16 || !composer5.F()) {
                    composer5.a0(900087503);
                    AppContainer appContainer5 = this.container;
                    boolean changed6 = composer5.i(appContainer5);
                    Object epgJob = composer5.P();
                    if (changed6 || epgJob == G.m_2.a) {
                        epgJob = new LoadEpgStatsJob(appContainer5, null);
                        composer5.k0(epgJob);
                    }
                    composer5.r(false);
                    q_2 epgStats = (q_2) G.d_2.T((F4.e) epgJob, composer5, null).getValue();
                    String str3 = null;
                    if (epgStats != null) {
                        // p, q and r are read as program count, channel count and last timestamp,
                        // and the timestamp may be null; only the program count gets French
                        // grouping.
                        int programCount = ((Number) epgStats.p).intValue();
                        int channelCount = ((Number) epgStats.q).intValue();
                        Long lastTs = (Long) epgStats.r;
                        String str4 = NumberFormat.getIntegerInstance(Locale.FRANCE).format(Integer.valueOf(programCount)) + " programmes · " + channelCount + " chaînes";
                        String suffix;
                        // The suffix is empty when lastTs is null or W4.o_2.m returns null, so a
                        // null lastTs gives just the two counts with programmes and chaînes.
                        if (lastTs == null || (suffix = W4.o_2.m(" · jusqu'au ", SettingsKt.formatDate(lastTs.longValue()))) == null) {
                            suffix = "";
                        }
                        str3 = str4 + suffix;
                    }
                    if (str3 == null) {
                        str3 = "…";
                    }
                    CoroutineRoom.SettingsRow("Guide TV", str3, null, false, null, null, composer5, 6, 60);
                    break;
                } else {
                    composer5.U();
                    break;
                }
            case 5:
                u.c_2 item6 = (u.c_2) scope;
                s_2 composer6 = (s_2) composerArg;
                int flags6 = ((Number) changedArg).intValue();
                G4.k_2.f(item6, "$this$item");
                A_2 unit = A_2.a;
                if ((flags6 & 17) != 16 || !composer6.F()) {
                    Context context = (Context) composer6.l(AndroidCompositionLocals_androidKt.b);
                    composer6.a0(900102642);
                    Object sizeHolder = composer6.P();
                    a0_2 empty2 = G.m_2.a;
                    // No input is checked here, so cacheSizeState is created once with null and
                    // kept across later passes; while it holds null the summary shows the
                    // ellipsis.
                    if (sizeHolder == empty2) {
                        sizeHolder = G.d_2.R(null, a0_2.u);
                        composer6.k0(sizeHolder);
                    }
                    g0_2 cacheSizeState = (g0_2) sizeHolder;
                    composer6.r(false);
                    composer6.a0(900105250);
                    boolean changed7 = composer6.i(context);
                    Object sizeLoader = composer6.P();
                    if (changed7 || sizeLoader == empty2) {
                        // The loader gets cacheSizeState and is rebuilt only when the context
                        // changes; it is passed to G.d_2.e together with A_2.a.
                        sizeLoader = new ConnectionTimestampLoader(context, cacheSizeState, null);
                        composer6.k0(sizeLoader);
                    }
                    composer6.r(false);
                    G.d_2.e((F4.e) sizeLoader, composer6, unit);
                    Long cacheBytes = (Long) cacheSizeState.getValue();
                    // Bytes are divided by 1048576 with integer division: 5500000 bytes gives 5
                    // Mo, and anything under 1048576 gives 0 Mo.
                    String str5 = cacheBytes != null ? (cacheBytes.longValue() / 1048576) + " Mo · OK pour vider" : null;
                    if (str5 == null) {
                        str5 = "…";
                    }
                    composer6.a0(900114381);
                    AppContainer appContainer6 = this.container;
                    // ViewActions code 8 is rebuilt when either the container or the context
                    // changes, and holds the same cacheSizeState that the size text reads.
                    boolean changed8 = composer6.i(appContainer6) | composer6.i(context);
                    Object clearCacheAction = composer6.P();
                    if (changed8 || clearCacheAction == empty2) {
                        clearCacheAction = new ViewActions(8, appContainer6, context, cacheSizeState);
                        composer6.k0(clearCacheAction);
                    }
                    composer6.r(false);
                    F4.a_2 action2 = (F4.a_2) clearCacheAction;
                    CoroutineRoom.SettingsRow("Cache (images, fichiers temporaires)", str5, null, false, null, action2, composer6, 6, 28);
                    break;
                } else {
                    composer6.U();
                    break;
                }
            case 6:
                u.c_2 item7 = (u.c_2) scope;
                s_2 composer7 = (s_2) composerArg;
                int flags7 = ((Number) changedArg).intValue();
                G4.k_2.f(item7, "$this$item");
                if ((flags7 & 17) != 16 || !composer7.F()) {
                    composer7.a0(899634060);
                    Object dialogHolder = composer7.P();
                    a0_2 empty3 = G.m_2.a;
                    if (dialogHolder == empty3) {
                        // feedbackOpen starts false and, with no checked input, is created only
                        // once; the row's click and the dialog both work through it.
                        dialogHolder = G.d_2.R(Boolean.FALSE, a0_2.u);
                        composer7.k0(dialogHolder);
                    }
                    g0_2 feedbackOpen = (g0_2) dialogHolder;
                    // openAction is read back through B2.c_2.g and, like feedbackOpen, is built
                    // only when nothing was stored, as Provider2 code 2 over the flag.
                    Object openAction = B2.c_2.g(composer7, false, 899638105);
                    if (openAction == empty3) {
                        openAction = new Provider2(feedbackOpen, 2);
                        composer7.k0(openAction);
                    }
                    F4.a_2 action3 = (F4.a_2) openAction;
                    composer7.r(false);
                    CoroutineRoom.SettingsRow("Donner mon avis, proposer une amélioration", "Écrire ou dicter", null, false, null, action3, composer7, 196662, 28);
                    // FeedbackDialog is part of the row only while feedbackOpen is true. Once
                    // closeAction sets the flag back, it leaves on the next pass.
                    if (((Boolean) feedbackOpen.getValue()).booleanValue()) {
                        composer7.a0(899640026);
                        Object closeAction = composer7.P();
                        // Provider2 code 3 is stored the first time the dialog branch runs and
                        // reused each later time the dialog opens.
                        if (closeAction == empty3) {
                            closeAction = new Provider2(feedbackOpen, 3);
                            composer7.k0(closeAction);
                        }
                        F4.a_2 action4 = (F4.a_2) closeAction;
                        composer7.r(false);
                        SettingsKt.FeedbackDialog(this.container, action4, composer7, 48);
                    }
                    break;
                } else {
                    composer7.U();
                    break;
                }
            default:
                u.c_2 item8 = (u.c_2) scope;
                s_2 composer8 = (s_2) composerArg;
                int flags8 = ((Number) changedArg).intValue();
                G4.k_2.f(item8, "$this$item");
                if ((flags8 & 17) != 16 || !composer8.F()) {
                    composer8.a0(899642563);
                    Object reportsHolder = composer8.P();
                    a0_2 empty4 = G.m_2.a;
                    AppContainer appContainer7 = this.container;
                    if (reportsHolder == empty4) {
                        // The holder is built only when nothing was stored, so
                        // reportsPreference().current() is read only on that first pass; the flag
                        // is the result of G4.k_2.a on current() and Boolean.TRUE.
                        reportsHolder = G.d_2.R(Boolean.valueOf(G4.k_2.a(appContainer7.reportsPreference().current(), Boolean.TRUE)), a0_2.u);
                        composer8.k0(reportsHolder);
                    }
                    g0_2 reportsEnabled = (g0_2) reportsHolder;
                    composer8.r(false);
                    // The label reads reportsEnabled on each pass, not the preference.
                    String reportsLabel = ((Boolean) reportsEnabled.getValue()).booleanValue() ? "Oui (automatique)" : "Non";
                    composer8.a0(899647753);
                    boolean changed9 = composer8.i(appContainer7);
                    Object toggleAction = composer8.P();
                    if (changed9 || toggleAction == empty4) {
                        // SettingsActions code 5 also gets reportsEnabled and is rebuilt only when
                        // the container changes.
                        toggleAction = new SettingsActions(appContainer7, reportsEnabled, 5);
                        composer8.k0(toggleAction);
                    }
                    composer8.r(false);
                    F4.a_2 action5 = (F4.a_2) toggleAction;
                    CoroutineRoom.SettingsRow("Envoyer les rapports à Lumora", reportsLabel, null, false, null, action5, composer8, 6, 28);
                    break;
                } else {
                    composer8.U();
                    break;
                }
        }
        return A_2.a;
    }
}
