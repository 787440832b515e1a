/*
 * Draws a program detail overlay: a full-screen scrim that takes key events through a handler
 * built over channelState, and a centred card. The card header shows artwork or the channel logo,
 * the channel and category line, the title, the time span with its length and the description.
 * customRecordingState picks what the area below holds: an action menu when false, a custom
 * recording form with start and end minute fields when true. The one focusRequester goes on the
 * first menu entry or on the start field. Handlers are built only when P() yields the empty marker
 * or a watched input reports a change.
 */
package app.guide2;

import G.h1_2;

import T3.AppContainer;

import W3.EpgEntity;
import W3.LiveChannelEntity;

import app.catalog2.ActiveRecording;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListIterator;

public final class ProgramDetailsContent implements F4.e {
    /**
     * Read as a Boolean twice per pass: once as the key handed to G.d_2.e with the focus block,
     * and once to choose between menu and form. The custom-recording entry and the Back button
     * each get a T3.t_2 built over it.
     */
    public final G.g0_2 customRecordingState;
    public final X.q_2 focusRequester;
    public final G.g0_2 channelState;
    public final LiveChannelEntity channel;
    public final EpgEntity program;
    public final SimpleDateFormat startTimeFormat;
    public final SimpleDateFormat endTimeFormat;
    public final Context context;
    public final AppContainer actionHandler;
    public final F4.a_2 onDismiss;
    public final ActiveRecording activeRecording;
    /**
     * When true, the record label becomes the replay variant and the single-connection note is
     * hidden; combined with canReplay false, it removes every recording entry.
     */
    public final boolean replayEnabled;
    /**
     * Holds whole minutes: the form shows this value and the end value as "N min", and the slot
     * text moves the start earlier by this value and the end later by the other.
     */
    public final G.g0_2 startMinutesState;
    public final G.g0_2 endMinutesState;
    /**
     * Set from the constructor argument hasLiveStream; it gates both the watch entry and the
     * from-start entry.
     */
    public final boolean hasWatchOption;
    public final F4.a_2 onWatch;
    public final F4.a_2 onWatchFromStart;
    public final boolean canReplay;
    public final F4.a_2 onReplay;
    /**
     * Compared with program.start; an equal value hides the reminder entry because the test is
     * strictly greater.
     */
    public final long reminderTimeMillis;
    public final boolean isReminderSet;
    public final boolean isFavorite;
    public final F4.a_2 onChangeDay;

    public ProgramDetailsContent(G.g0_2 customRecordingState, X.q_2 focusRequester, G.g0_2 channelState, LiveChannelEntity channel, EpgEntity program, SimpleDateFormat startTimeFormat, SimpleDateFormat endTimeFormat, Context context, AppContainer actions, F4.a_2 onDismiss, ActiveRecording activeRecording, boolean replayEnabled, G.g0_2 startMinutesState, G.g0_2 endMinutesState, boolean hasLiveStream, F4.a_2 onWatch, F4.a_2 onWatchFromStart, boolean canReplay, F4.a_2 onReplay, long reminderTimeMillis, boolean isReminderSet, boolean isFavorite, F4.a_2 onChangeDay) {
        this.customRecordingState = customRecordingState;
        this.focusRequester = focusRequester;
        this.channelState = channelState;
        this.channel = channel;
        this.program = program;
        this.startTimeFormat = startTimeFormat;
        this.endTimeFormat = endTimeFormat;
        this.context = context;
        this.actionHandler = actions;
        this.onDismiss = onDismiss;
        this.activeRecording = activeRecording;
        this.replayEnabled = replayEnabled;
        this.startMinutesState = startMinutesState;
        this.endMinutesState = endMinutesState;
        this.hasWatchOption = hasLiveStream;
        this.onWatch = onWatch;
        this.onWatchFromStart = onWatchFromStart;
        this.canReplay = canReplay;
        this.onReplay = onReplay;
        this.reminderTimeMillis = reminderTimeMillis;
        this.isReminderSet = isReminderSet;
        this.isFavorite = isFavorite;
        this.onChangeDay = onChangeDay;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        // The whole body is skipped in favour of U() only when the low two bits of the second
        // argument equal 2 and F() returns true; every other value renders the overlay.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.F()) {
            composer.U();
        } else {
            G.g0_2 customRecording = this.customRecordingState;
            Boolean isCustomRecording = (Boolean) customRecording.getValue();
            composer.a0(992603945);
            Object focusEffect = composer.P();
            G.a0_2 empty = G.m_2.a;
            X.q_2 requester = this.focusRequester;
            // The focus block L_2 is created only when P() returns the empty marker G.m_2.a, so it
            // captures the requester present at that moment; otherwise the object from P() is used
            // as is.
            if (focusEffect == empty) {
                focusEffect = new L_2(requester, null);
                composer.k0(focusEffect);
            }
            F4.e focusEffectBlock = (F4.e) focusEffect;
            composer.r(false);
            G.d_2.e(focusEffectBlock, composer, isCustomRecording);
            S.l_2 modifier = S.l_2.b;
            // The scrim colour and rectangle shape are applied to the full-size fill element, so
            // the key handler attached next covers the whole screen area, not just the card.
            long scrimColor = Z.o_2.e(3221225472L);
            Q3.j_2 rectangle = Z.o_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            S.o_2 scrimModifier = androidx.compose.foundation.a_2.b(fillMaxSize, scrimColor, rectangle);
            composer.a0(992610740);
            Object keyHandler = composer.P();
            if (keyHandler == empty) {
                // Built once, like the focus block, with no change check on channelState.
                keyHandler = new f4.x_2(this.channelState, 1);
                composer.k0(keyHandler);
            }
            F4.c_2 onKeyEvent = (F4.c_2) keyHandler;
            composer.r(false);
            S.o_2 rootModifier = androidx.compose.ui.input.key.a_2.b(scrimModifier, onKeyEvent);
            S.g_2 center = S.b_2.t;
            o0.I_2 rootPolicy = t.n_2.e(center, false);
            int rootHash = composer.P;
            G.s0 rootLocals = composer.n();
            S.o_2 rootMaterialized = S.a_2.d(composer, rootModifier);
            q0.k_2 nodeConstructor = q0.f_2.b;
            G.e applier = composer.a;
            // Each of the five layout nodes (root box, card column, header row, thumbnail box,
            // actions row) repeats one sequence. Policy, hash, locals and materialised modifier
            // are read first. Then m(nodeConstructor) runs when O_3 is true and n0() otherwise,
            // and policy, locals, hash and modifier are set in that order. The applier must be a
            // G.e, or G.d_2.L() is called and null thrown.
            if (!(applier instanceof G.e)) {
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
            G.d_2.d0(setMeasurePolicy, composer, rootPolicy);
            q0.e setLocals = q0.f_2.d;
            G.d_2.d0(setLocals, composer, rootLocals);
            q0.e setCompositeHash = q0.f_2.f;
            // The composite hash is written only when O_3 is true or the value from P() differs
            // from rootHash, which skips the write when they already match.
            if (composer.O_3 || !G4.k_2.a(composer.P(), rootHash)) {
                W4.o_2.w(rootHash, composer, rootHash, setCompositeHash);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, rootMaterialized);
            // padding (24) pads the card and is reused below as the gap between the header and the
            // actions.
            S.o_2 cardBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.h(modifier, 0.9F), p4.a_2.b,
                    y.f_2.a(16));
            float padding = 24;
            S.o_2 cardModifier = androidx.compose.foundation.layout.a_2.n(cardBackground, padding);
            t.H_2 cardPolicy = t.G_2.a(t.i_2.a, S.b_2.y, composer, 0);
            int cardHash = composer.P;
            G.s0 cardLocals = composer.n();
            S.o_2 cardMaterialized = S.a_2.d(composer, cardModifier);
            if (!(applier instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeConstructor);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, cardPolicy);
            G.d_2.d0(setLocals, composer, cardLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), cardHash)) {
                W4.o_2.w(cardHash, composer, cardHash, setCompositeHash);
            }
            G.d_2.d0(setModifier, composer, cardMaterialized);
            S.o_2 headerModifier = t.I_2.a();
            t.c_2 headerArrangement = t.i_2.b;
            S.e verticalAlignment = S.b_2.B;
            t.v_2 headerPolicy = t.t_2.a(headerArrangement, verticalAlignment, composer, 0);
            int headerHash = composer.P;
            G.s0 headerLocals = composer.n();
            S.o_2 headerMaterialized = S.a_2.d(composer, headerModifier);
            if (!(applier instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeConstructor);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, headerPolicy);
            G.d_2.d0(setLocals, composer, headerLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), headerHash)) {
                W4.o_2.w(headerHash, composer, headerHash, setCompositeHash);
            }
            G.d_2.d0(setModifier, composer, headerMaterialized);
            // thumbnailRadius (10) shapes the 260 by 146 box and also clips the image inside it,
            // so both keep the same corners.
            S.o_2 thumbnailSize = androidx.compose.foundation.layout.a_2.v(modifier, 260, 146);
            long thumbnailColor = Z.o_2.e(4280427042L);
            float thumbnailRadius = 10;
            S.o_2 thumbnailModifier = androidx.compose.foundation.a_2.b(thumbnailSize, thumbnailColor, y.f_2.a(thumbnailRadius));
            o0.I_2 thumbnailPolicy = t.n_2.e(center, false);
            int thumbnailHash = composer.P;
            G.s0 thumbnailLocals = composer.n();
            S.o_2 thumbnailMaterialized = S.a_2.d(composer, thumbnailModifier);
            if (!(applier instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeConstructor);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, thumbnailPolicy);
            G.d_2.d0(setLocals, composer, thumbnailLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), thumbnailHash)) {
                W4.o_2.w(thumbnailHash, composer, thumbnailHash, setCompositeHash);
            }
            G.d_2.d0(setModifier, composer, thumbnailMaterialized);
            EpgEntity program = this.program;
            String imageUrl = program.imageUrl;
            LiveChannelEntity channel = this.channel;
            // A missing program image falls back to the channel logo; when both are null nothing
            // is drawn and only the coloured box remains.
            if (imageUrl == null) {
                imageUrl = channel.logoUrl;
            }
            composer.a0(-247998102);
            if (imageUrl != null) {
                // Program artwork fills the box; a channel logo is shown inset instead.
                String programImage = program.imageUrl;
                // programImage is read again instead of testing imageUrl, because imageUrl is
                // non-null after a logo fallback. The logo gets o0.k_2.b scaling and 26 of inset
                // padding; the artwork gets o0.k_2.a and none.
                o0.L_2 contentScale = programImage != null ? o0.k_2.a : o0.k_2.b;
                h3.p_2.b(imageUrl, null,
                        androidx.compose.foundation.layout.a_2.n(a.a_2.n(fillMaxSize, y.f_2.a(thumbnailRadius)), programImage != null ? 0 : 26), null,
                        contentScale, 0.0F, composer, 48, 4024);
            }
            composer.r(false);
            composer.r(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, 12));
            String channelName = channel.name;
            String category = program.category;
            // With category "Sport" the suffix is " · Sport"; a null category gives an empty
            // suffix, so the line built by B2.c_2.j carries the channel name alone.
            String categorySuffix = category != null ? " · ".concat(category) : "";
            String channelLine = B2.c_2.j(channelName, categorySuffix);
            h1_2 localTypography = O2.b0_2.a;
            z0.G_2 channelStyle = ((O2.a0_2) composer.l(localTypography)).m;
            long mutedColor = p4.a_2.e;
            O2.Z_2.b(channelLine, null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, channelStyle, composer, 0, 0, 65530);
            z0.G_2 titleStyle = ((O2.a0_2) composer.l(localTypography)).f;
            long titleColor = Z.t_2.c;
            O2.Z_2.b(program.title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 384, 3120,
                    55290);
            long start = program.start;
            // Start is formatted with startTimeFormat and end with endTimeFormat, so the two
            // halves of the span can follow different patterns.
            String startText = this.startTimeFormat.format(new Date(start));
            // Capitalise the first letter of the formatted start date.
            if (startText.length() > 0) {
                // The length check keeps charAt(0) and substring(1) from throwing on an empty
                // formatted string.
                String firstLetter = String.valueOf(T2.u_2.C0(startText.charAt(0)));
                String rest = startText.substring(1);
                startText = firstLetter + rest;
            }
            long end = program.end;
            DateFormat endFormat = this.endTimeFormat;
            // Length is in whole minutes by integer division: a program from 20:00 to 21:30 spans
            // 5,400,000 ms and shows "· 90 min", while 5,399,999 ms truncates to 89.
            O2.Z_2.b(startText + " – " + endFormat.format(new Date(end)) + " · " + (end - start) / 60000 + " min", null, mutedColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2.a0_2) composer.l(localTypography)).m, composer, 0, 0, 65530);
            float spacing = 8;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, spacing));
            String description = program.description;
            // A null description, or one that O4.o_2.i0 accepts, is replaced by a fixed French
            // text saying the program has no description, so the block always shows some text.
            if (description == null || O4.o_2.i0(description)) {
                description = "Pas de description pour ce programme.";
            }
            z0.G_2 descriptionStyle = ((O2.a0_2) composer.l(localTypography)).k;
            O2.Z_2.b(description, null, p4.a_2.d, 0L, null, null, null, 0L, null, null, 0L, 2, false, 6, 0, null, descriptionStyle, composer, 0,
                    3120, 55290);
            composer.r(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, padding));
            // The actions row gets width 300, and its arrangement reuses spacing (8) from the
            // spacer above the description.
            S.o_2 actionsModifier = androidx.compose.foundation.layout.a_2.y(modifier, 300);
            t.v_2 actionsPolicy = t.t_2.a(new t.f_2(spacing), verticalAlignment, composer, 6);
            int actionsHash = composer.P;
            G.s0 actionsLocals = composer.n();
            S.o_2 actionsMaterialized = S.a_2.d(composer, actionsModifier);
            if (!(applier instanceof G.e)) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeConstructor);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, actionsPolicy);
            G.d_2.d0(setLocals, composer, actionsLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), actionsHash)) {
                W4.o_2.w(actionsHash, composer, actionsHash, setCompositeHash);
            }
            G.d_2.d0(setModifier, composer, actionsMaterialized);
            composer.a0(-62129165);
            composer.a0(-1387479510);
            // Read again from the same state: false builds the action menu, true builds the custom
            // recording form.
            boolean showCustomRecording = (Boolean) customRecording.getValue();
            Context context = this.context;
            AppContainer actionHandler = this.actionHandler;
            F4.a_2 onDismiss = this.onDismiss;
            if (!showCustomRecording) {
                composer.r(false);
                composer.a0(-1387446388);
                // Entries reach firstOptions in this order: watch, from start, replay, reminder,
                // recording entries, favourite, change day, close. The reminder and recording
                // entries go through W4.o_2.z calls that are handed the list.
                u4.b_2 firstOptions = android.support.v4.media.session.b_2.r();
                if (this.hasWatchOption) {
                    firstOptions.add(new s4.k_2("▶  Regarder", this.onWatch));
                    // The from-start entry also needs catchupDays above 0, so a channel with zero
                    // or negative days offers only the plain watch entry.
                    if (channel.catchupDays > 0) {
                        firstOptions.add(new s4.k_2("⏮  Depuis le début", this.onWatchFromStart));
                    }
                }
                boolean canReplay = this.canReplay;
                if (canReplay) {
                    firstOptions.add(new s4.k_2("⟲  Regarder en replay", this.onReplay));
                }
                composer.a0(-1387434336);
                // Offer a reminder only when the program starts after reminderTimeMillis.
                if (start > this.reminderTimeMillis) {
                    // isReminderSet switches the label between cancelling and setting the
                    // reminder; both labels use the same T3.y_2 handler with kind 5.
                    String reminderLabel = this.isReminderSet ? "Annuler le rappel" : "⏰  Rappeler";
                    composer.a0(-247902483);
                    // The checks are joined with | rather than ||, so every i/g call runs on each
                    // pass even after one reports true. The handler is rebuilt when any reports
                    // true or P() returns the empty marker.
                    boolean reminderChanged = composer.i(actionHandler) | composer.g(channel) | composer.g(program);
                    Object reminderAction = composer.P();
                    if (reminderChanged || reminderAction == empty) {
                        reminderAction = new T3.y_2(5, actionHandler, channel, program);
                        composer.k0(reminderAction);
                    }
                    W4.o_2.z(composer, false, reminderLabel, (F4.a_2) reminderAction, firstOptions);
                }
                composer.r(false);
                ActiveRecording recording = this.activeRecording;
                boolean replay = this.replayEnabled;
                // Three cases: an active recording offers one stop or cancel entry; replay enabled
                // without canReplay offers no recording entry; otherwise Record and Custom
                // recording are offered. For example, replayEnabled true with canReplay true lands
                // in the last case and uses the replay record label.
                if (recording != null) {
                    composer.a0(-247895832);
                    // A status that G4.k_2.a matches with "recording" gets the stop label; any
                    // other status gets the cancel label.
                    String stopLabel = G4.k_2.a(recording.status, "recording") ? "■  Arrêter l'enregistrement"
                            : "Annuler l'enregistrement";
                    composer.a0(-247891710);
                    boolean stopChanged = composer.i(context) | composer.i(actionHandler) | composer.g(recording);
                    Object stopAction = composer.P();
                    if (stopChanged || stopAction == empty) {
                        // K_2 with kind 0 captures context, actionHandler and the recording
                        // itself, and is rebuilt when any of those reports a change.
                        stopAction = new K_2(context, actionHandler, recording, 0);
                        composer.k0(stopAction);
                    }
                    W4.o_2.z(composer, false, stopLabel, (F4.a_2) stopAction, firstOptions);
                    composer.r(false);
                } else if (replay && !canReplay) {
                    // Only a0 and r(false) run here, so nothing reaches firstOptions in this case.
                    composer.a0(905654966);
                    composer.r(false);
                } else {
                    composer.a0(-247887707);
                    String recordLabel = replay ? "●  Enregistrer le replay" : "●  Enregistrer";
                    composer.a0(-247884835);
                    boolean recordChanged = composer.i(context) | composer.i(actionHandler) | composer.g(channel) | composer.g(program) | composer.g(onDismiss);
                    Object recordAction = composer.P();
                    if (recordChanged || recordAction == empty) {
                        // The E handler with kind 3 also captures onDismiss, unlike the stop
                        // handler.
                        recordAction = new app.episodes.ui.E(context, actionHandler, channel, program, onDismiss, 3);
                        composer.k0(recordAction);
                    }
                    W4.o_2.z(composer, false, recordLabel, (F4.a_2) recordAction, firstOptions);
                    composer.a0(-247881251);
                    Object customAction = composer.P();
                    if (customAction == empty) {
                        // Built once with no change check, like the Back handler in the form; both
                        // are built over customRecording.
                        customAction = new T3.t_2(customRecording, 14);
                        composer.k0(customAction);
                    }
                    W4.o_2.z(composer, false, "Enregistrement personnalisé…", (F4.a_2) customAction, firstOptions);
                    composer.r(false);
                }
                // The favourite entry is added in every menu case, and its handler depends only on
                // actionHandler and channel.
                String favoriteLabel = this.isFavorite ? "★  Retirer des favoris" : "☆  Ajouter aux favoris";
                composer.a0(-247876936);
                boolean favoriteChanged = composer.i(actionHandler) | composer.g(channel);
                Object favoriteAction = composer.P();
                if (favoriteChanged || favoriteAction == empty) {
                    favoriteAction = new T3.x_2(actionHandler, 8, channel);
                    composer.k0(favoriteAction);
                }
                F4.a_2 onToggleFavorite = (F4.a_2) favoriteAction;
                composer.r(false);
                firstOptions.add(new s4.k_2(favoriteLabel, onToggleFavorite));
                firstOptions.add(new s4.k_2("📅  Changer de jour…", this.onChangeDay));
                // Close uses onDismiss directly, the same callback captured by the record handler.
                firstOptions.add(new s4.k_2("Fermer", onDismiss));
                u4.b_2 menuItems = android.support.v4.media.session.b_2.h(firstOptions);
                composer.r(false);
                composer.a0(-1387399779);
                // index counts entries from 0; it can turn negative only after int overflow, in
                // which case t4.n_2.U() runs and null is thrown.
                ListIterator listIterator = menuItems.listIterator(0);
                int index = 0;
                while (listIterator.hasNext()) {
                    Object next = listIterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        t4.n_2.U();
                        throw null;
                    }
                    // Entry 0 gets the focus requester on its modifier and true as the fourth
                    // argument; later entries get the plain modifier and false.
                    s4.k_2 item = (s4.k_2) next;
                    // The first entry receives the initial focus.
                    app.animation.O_2.g((String) item.p, (F4.a_2) item.q,
                            androidx.compose.foundation.layout.a_2.h(modifier, 1.0F)
                            .i(index == 0 ? androidx.compose.ui.focus.a_2.b(modifier, requester) : modifier), index == 0, composer, 0, 0);
                    index = nextIndex;
                }
                composer.r(false);
                composer.a0(-1387392517);
                // The French note warns that, with a single-connection subscription, watching
                // another channel during a recording cuts the recording. It appears only with no
                // active recording and replay disabled.
                if (recording == null && !replay) {
                    z0.G_2 noteStyle = ((O2.a0_2) composer.l(O2.b0_2.a)).o;
                    O2.Z_2.b("Abonnement à une connexion : regarder une autre chaîne pendant l'enregistrement le coupe.",
                            null, p4.a_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 6,
                            0, 65530);
                }
                composer.r(false);
                composer.r(false);
            } else {
                // Form mode shows a heading, two minute fields, the resulting slot, then the
                // Record and Back buttons.
                O2.Z_2.b("Enregistrement personnalisé", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, ((O2.a0_2) composer.l(localTypography)).h, composer, 390, 0, 65530);
                G.g0_2 startMinutes = this.startMinutesState;
                // Both fields show their value followed by " min": the start value through
                // W4.o_2.i, the end value by plain concatenation, so 10 gives "10 min".
                String startMinutesText = W4.o_2.i(((Number) startMinutes.getValue()).intValue(), " min");
                // The requester sits on the start field, so in form mode it takes the focus role
                // that the first menu entry holds in menu mode.
                S.o_2 startFieldModifier = androidx.compose.ui.focus.a_2.b(modifier, requester);
                composer.a0(-1387471909);
                Object startChange = composer.P();
                if (startChange == empty) {
                    // g4.o_2 with kinds 9 and 10 wrap the start and end minute states; both are
                    // built once with no change check.
                    startChange = new g4.o_2(startMinutes, 9);
                    composer.k0(startChange);
                }
                F4.c_2 onStartChange = (F4.c_2) startChange;
                composer.r(false);
                T2.u_2.c("Commencer avant", startMinutesText, startFieldModifier, false, onStartChange, null, composer, 24582, 40);
                G.g0_2 endMinutes = this.endMinutesState;
                String endMinutesText = ((Number) endMinutes.getValue()).intValue() + " min";
                composer.a0(-1387467394);
                Object endChange = composer.P();
                if (endChange == empty) {
                    endChange = new g4.o_2(endMinutes, 10);
                    composer.k0(endChange);
                }
                F4.c_2 onEndChange = (F4.c_2) endChange;
                composer.r(false);
                T2.u_2.c("Finir après", endMinutesText, null, false, onEndChange, null, composer, 24582, 44);
                // For a program from 20:00 to 21:30, with start minutes 5 and end minutes 10, the
                // slot reads 19:55 – 21:40, and both ends use endTimeFormat. Multiplying by 60000L
                // forces long arithmetic; in int, 40,000 minutes times 60,000 would exceed the int
                // range.
                O2.Z_2.b(W4.o_2.n("Créneau : ",
                        endFormat.format(new Date(start - ((Number) startMinutes.getValue()).intValue() * 60000L)), " – ",
                        endFormat.format(new Date(((Number) endMinutes.getValue()).intValue() * 60000L + end))), null, mutedColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2.a0_2) composer.l(localTypography)).n, composer, 0, 0, 65530);
                composer.a0(-1387456595);
                boolean recordChanged = composer.i(context) | composer.i(actionHandler) | composer.g(channel) | composer.g(program) | composer.g(onDismiss);
                Object recordAction = composer.P();
                if (recordChanged || recordAction == empty) {
                    // n_2 receives the two minute state holders themselves, along with context,
                    // actionHandler, channel, program and onDismiss. Its change check covers all
                    // of these except the two states.
                    recordAction = new n_2(context, actionHandler, channel, program, onDismiss, startMinutes, endMinutes);
                    composer.k0(recordAction);
                }
                F4.a_2 onRecord = (F4.a_2) recordAction;
                composer.r(false);
                // Record is passed true as the fourth argument, as entry 0 is in the menu, and
                // Back is passed false.
                app.animation.O_2.g("●  Enregistrer", onRecord, androidx.compose.foundation.layout.a_2.h(modifier, 1.0F), true, composer, 3462,
                        0);
                composer.a0(-1387451905);
                Object backAction = composer.P();
                if (backAction == empty) {
                    backAction = new T3.t_2(customRecording, 13);
                    composer.k0(backAction);
                }
                F4.a_2 onBack = (F4.a_2) backAction;
                composer.r(false);
                app.animation.O_2.g("Retour", onBack, androidx.compose.foundation.layout.a_2.h(modifier, 1.0F), false, composer, 438, 8);
                composer.r(false);
                composer.r(false);
            }
            // Together with the r(true) calls after the thumbnail and the header, these three make
            // five, one per node started with e0(). They match, in reverse, the actions row, the
            // card and the root.
            composer.r(true);
            composer.r(true);
            composer.r(true);
        }
        // Returns s4.A_2.a on both the skipped path and the rendered path.
        return s4.A_2.a;
    }
}
