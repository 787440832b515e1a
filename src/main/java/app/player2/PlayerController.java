/*
 * Drives one playback session. It builds a list of source URLs from a PlayRequest, creates an
 * ExoMediaPlayer or VlcPlayer inside the attached FrameLayout, and publishes each change as an
 * immutable PlayerUiState through a MutableStateFlow. Engines report back through the static
 * onEvent, which updates the flow, logs stalls, sends network errors to recover and restarts on
 * VLC when asked. Every start, switch, reload or recovery goes through startEngine, which needs a
 * view from attachView and releases the previous engine before opening the next. Constructing a
 * controller releases the one held in the static current field.
 */
package app.player2;

import app.catalog2.PlayRequest;
import app.catalog2.PlayerPrefs;
import app.catalog2.PlayerType;

import app.actions.AppContainer;
import app.core.DiagLog;
import app.torrivel.api.TorriVelApi;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Pilote le moteur de lecture (ExoPlayer ou VLC) : état de l'interface,
 * reconnexions, changement de source et sauvegarde de la position.
 */
public final class PlayerController {

    /** The controller on screen; a new one releases the one before it. */
    public static PlayerController current;

    public final Context context;
    public final AppContainer app;
    public final PlayRequest request;
    /**
     * Main-dispatcher scope for the position poll and notice jobs; release cancels it, and both
     * jobs with it.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * stateFlow and state hold the same flow object, so a write through one is seen through the
     * other.
     */
    public final MutableStateFlow<PlayerUiState> stateFlow;
    public final MutableStateFlow<PlayerUiState> state;

    public PlayerEngine engine;
    public FrameLayout frameLayout;

    public final ArrayList<String> sources;
    /**
     * Index into sources of the URL passed to open; nextSource and recover advance it modulo
     * sources.size().
     */
    public int sourceIndex;
    /**
     * Reconnects tried on the current version; recover allows one, then moves to another version
     * and sets this back to 0.
     */
    public int retryCount;
    /**
     * Version switches made by recover; once it equals sources.size() - 1, the next failure after
     * a reconnect shows an error.
     */
    public int versionIndex;
    /**
     * PositionPoll coroutine for the running engine; startEngine cancels and replaces it,
     * suspendPlayback cancels it.
     */
    public Job positionJob;
    /**
     * Job launched for the last notice, kept so the next showNotice can cancel it.
     */
    public Job noticeJob;
    /**
     * Set by togglePlayback; the state's playing flag becomes its negation after each toggle.
     */
    public boolean paused;
    /**
     * Written by suspendPlayback; attachView and restoreEngine start from it, and recover falls
     * back to it when the engine reports no position.
     */
    public Long savedPositionMs;
    /**
     * kind and contentId joined by a colon, for example "movie:42"; this string is what the
     * "vlc_needed" preference set stores.
     */
    public final String cacheKey;
    /**
     * startEngine resets this to -1 and the two sample fields below to 0, so no value from the
     * previous engine carries over.
     */
    public long pendingSeekMs = -1L;
    public long lastPositionSampleMs;
    public long lastSampleTimeMs;
    /**
     * Set by Ready, cleared by startEngine; the Buffering branch logs stalls only while it is
     * true.
     */
    public boolean playbackStarted;

    public PlayerController(Context context, AppContainer app, PlayRequest request) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "req");
        this.context = context;
        this.app = app;
        this.request = request;
        List alternatives = request.alternatives;
        // Initial state: EXO backend, buffering on, no error or notice, empty MediaInfo, and
        // sourceCount equal to the alternatives plus the main url, e.g. 2 alternatives give 3.
        MutableStateFlow<PlayerUiState> flow = StateFlowKt.MutableStateFlow(new PlayerUiState(
                PlayerBackend.EXO,
                false,
                true,
                0L,
                0L,
                0L,
                0,
                alternatives.size() + 1,
                null,
                null,
                false,
                new MediaInfo(null, 31),
                0));
        this.stateFlow = flow;
        this.state = flow;
        // Holds the main url, then the alternatives, so that the main url plays first. Its size
        // matches the alternatives.size() + 1 given as sourceCount above.
        this.sources = new ArrayList<>(CollectionsKt.plus(CollectionsKt.listOf(request.url), (Iterable<String>) alternatives));
        this.cacheKey = request.kind + ':' + request.contentId;
        // A controller that replaces another releases it first, saving its progress and freeing
        // its engine and view.
        PlayerController textCache = current;
        if (Intrinsics.areEqual(textCache, this)) {
            return;
        }
        if (textCache != null) {
            textCache.release();
        }
        current = this;
    }

    /** Traite un événement du moteur et met à jour l'état affiché. */
    public static final void onEvent(PlayerController controller, PlayerEvent event) {
        MutableStateFlow<PlayerUiState> flow = controller.stateFlow;
        // Each update below retries until compareAndSet accepts a copy built from the value just read. A
        // concurrent write in between makes compareAndSet fail, and the loop starts again on the new value.
        if (Intrinsics.areEqual(event, Ready.INSTANCE)) {
            // Marked before the state update so only stalls after the first Ready are logged;
            // startEngine clears it for the next engine.
            controller.playbackStarted = true;
            while (true) {
                PlayerUiState current = flow.getValue();
                PlayerUiState s = current;
                // Mask 7675 is every bit except 4 and 512, so buffering becomes false and error is
                // cleared while all other fields are kept.
                if (flow.compareAndSet(
                        current,
                        PlayerUiState.copyWith(s, null, false, false, 0L, 0L, 0L, 0, null, null, false, null, 0, 7675))) {
                    return;
                }
            }
        }
        PlayRequest req = controller.request;
        if (event instanceof Buffering) {
            Buffering buffering = (Buffering) event;
            while (true) {
                PlayerUiState current = flow.getValue();
                PlayerUiState s = current;
                // Mask 8187 leaves only bit 4 open, copying buffering from the event.
                if (flow.compareAndSet(
                        current,
                        PlayerUiState.copyWith(s, null, false, buffering.buffering, 0L, 0L, 0L, 0, null, null, false, null, 0, 8187))) {
                    break;
                }
            }
            // Logs only a stall after playback started, and only for content that is neither live
            // nor replay.
            if (buffering.buffering && controller.playbackStarted && !req.live && !Intrinsics.areEqual(req.kind, "replay")) {
                PlayerEngine playerEngine = controller.engine;
                if (playerEngine != null) {
                    // Both engine figures are divided by 1000 and printed as Mb/s: a bitrate of
                    // 4500 gives "débit 4.5 Mb/s", and a throughput of 0 or less leaves out the
                    // flux part.
                    double bitrateMbps = playerEngine.getBitrate() / 1000.0;
                    String throughput = playerEngine.getThroughput() > 0L
                            ? ", flux " + playerEngine.getThroughput() / 1000.0 + " Mb/s"
                            : "";
                    DiagLog.INSTANCE.log("lecteur", req.title + " : coupure (débit " + bitrateMbps + " Mb/s" + throughput + ")");
                }
            }
        } else if (Intrinsics.areEqual(event, Ended.INSTANCE)) {
            // Progress is saved first, then mask 7167 sets only ended to true.
            controller.saveProgress();
            while (true) {
                PlayerUiState current = flow.getValue();
                PlayerUiState s = current;
                if (flow.compareAndSet(
                        current,
                        PlayerUiState.copyWith(s, null, false, false, 0L, 0L, 0L, 0, null, null, true, null, 0, 7167))) {
                    break;
                }
            }
        } else if (event instanceof ErrorState) {
            ErrorState error = (ErrorState) event;
            // Network errors go through recover (reconnect, then other versions); any other error
            // is shown at once.
            boolean recoverable = error.network;
            String message = error.message;
            if (recoverable) {
                controller.recover(message);
            } else {
                controller.showError(message);
            }
        } else if (event instanceof NeedsVlc) {
            String message = ((NeedsVlc) event).reason;
            PlayerEngine playerEngine = controller.engine;
            if (playerEngine != null) {
                // Nothing happens without an engine or when it already runs on VLC.
                PlayerBackend current = playerEngine.getEngine();
                PlayerBackend vlc = PlayerBackend.VLC;
                if (current != vlc) {
                    AppContainer appContainer = controller.app;
                    // With the engine setting at PlayerType.EXO the request becomes an error
                    // instead of a switch.
                    if (appContainer.playerSettings.getSettings().engine == PlayerType.EXO) {
                        controller.showError("ExoPlayer : " + message);
                    } else {
                        DiagLog.INSTANCE.log("lecteur", req.title + " → VLC : " + message);
                        // Mémorise que ce média exige VLC (au plus 500 clés).
                        TorriVelApi store = appContainer.playerSettings;
                        String key = controller.cacheKey;
                        SharedPreferences sharedPreferences = (SharedPreferences) store.first;
                        Set<String> stringSet = sharedPreferences.getStringSet("vlc_needed", SetsKt.emptySet());
                        Intrinsics.checkNotNull(stringSet);
                        // A mutable copy is edited because the set from getStringSet must not be
                        // changed; add returning false means the key is already stored and nothing
                        // is written.
                        Set<String> set = CollectionsKt.toMutableSet(stringSet);
                        if (set.add(key)) {
                            // Keeps only the last 500 keys in the set's iteration order, so the
                            // stored set holds at most 500 entries.
                            sharedPreferences.edit().putStringSet("vlc_needed", CollectionsKt.toSet(CollectionsKt.takeLast(CollectionsKt.toList(set), 500))).apply();
                        }
                        // Restarts on VLC from the current position, or from req.startMs when the
                        // engine reports 0 or less.
                        long position = playerEngine.getPosition();
                        Long l = position;
                        if (position <= 0L) {
                            l = null;
                        }
                        controller.startEngine(vlc, l != null ? l.longValue() : req.startMs);
                    }
                }
            }
        } else if (Intrinsics.areEqual(event, TracksChanged.INSTANCE)) {
            while (true) {
                PlayerUiState current = flow.getValue();
                PlayerUiState s = current;
                // Mask 4095 leaves only bit 4096 open; the incremented tracksVersion makes the new
                // state unequal to the old one, so the flow emits it even when nothing else
                // changed.
                if (flow.compareAndSet(
                        current,
                        PlayerUiState.copyWith(s, null, false, false, 0L, 0L, 0L, 0, null, null, false, null, s.tracksVersion + 1, 4095))) {
                    break;
                }
            }
        } else {
            if (!(event instanceof InfoState)) {
                throw new NoWhenBranchMatchedException();
            }
            MediaInfo info = ((InfoState) event).info;
            while (true) {
                PlayerUiState current = flow.getValue();
                PlayerUiState s = current;
                // Mask 6143 replaces only info.
                if (flow.compareAndSet(
                        current,
                        PlayerUiState.copyWith(s, null, false, false, 0L, 0L, 0L, 0, null, null, false, info, 0, 6143))) {
                    break;
                }
            }
        }
    }

    /** Relie la vue et démarre le moteur, ou reprend après une mise en arrière-plan. */
    public final void attachView(FrameLayout view) {
        // With an engine already running only the view reference changes; otherwise the chosen
        // backend starts from savedPositionMs, or req.startMs when nothing was saved.
        this.frameLayout = view;
        if (this.engine == null) {
            PlayerBackend backend = chooseEngine();
            Long l = this.savedPositionMs;
            startEngine(backend, l != null ? l.longValue() : this.request.startMs);
        }
    }

    /**
     * Logs the failure, then mask 7675 stores the message as error and turns buffering off,
     * keeping every other field.
     */
    public final void showError(String message) {
        DiagLog.INSTANCE.log("lecteur", this.request.title + " : échec — " + message);
        MutableStateFlow<PlayerUiState> flow = this.stateFlow;
        while (true) {
            PlayerUiState current = flow.getValue();
            PlayerUiState s = current;
            if (flow.compareAndSet(
                    current,
                    PlayerUiState.copyWith(s, null, false, false, 0L, 0L, 0L, 0, null, message, false, null, 0, 7675))) {
                return;
            }
        }
    }

    /** Choix automatique : ExoPlayer, sauf replay, timeshift ou média déjà noté comme exigeant VLC. */
    public final PlayerBackend chooseEngine() {
        // Ordinal 1 gives EXO, 2 gives VLC, 0 falls through to the automatic rules below, and any
        // other ordinal throws.
        int ordinal = this.app.playerSettings.getSettings().engine.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return PlayerBackend.EXO;
            }
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            return PlayerBackend.VLC;
        }

        PlayRequest req = this.request;
        // Replay or a positive timeshiftMin always gets VLC; otherwise, e.g. timeshiftMin 0 with
        // the key absent, EXO is returned.
        if (!Intrinsics.areEqual(req.kind, "replay") && req.timeshiftMin <= 0) {
            TorriVelApi apiSettings = this.app.playerSettings;
            apiSettings.getClass();
            String key = this.cacheKey;
            Intrinsics.checkNotNullParameter(key, "key");

            SharedPreferences sharedPreferences = (SharedPreferences) apiSettings.first;
            Set<String> stringSet = sharedPreferences.getStringSet("vlc_needed", SetsKt.emptySet());
            Intrinsics.checkNotNull(stringSet);
            if (!stringSet.contains(key)) {
                return PlayerBackend.EXO;
            }
        }
        return PlayerBackend.VLC;
    }

    /**
     * True for live streams and for kind "replay"; startEngine uses it to open with the live
     * prefs.
     */
    public final boolean isLiveOrReplay() {
        PlayRequest item = this.request;
        return item.live || Intrinsics.areEqual(item.kind, "replay");
    }

    /** Passe à la source suivante ; sans effet s'il n'y en a qu'une. */
    public final void nextSource() {
        if (this.sources.size() < 2) {
            return;
        }
        // Wraps around, e.g. with 3 sources index 2 becomes 0; versionIndex and retryCount stay as
        // they are, and the current backend (EXO without an engine) and position are reused.
        this.sourceIndex = (this.sourceIndex + 1) % this.sources.size();
        PlayerEngine playerEngine = this.engine;
        PlayerBackend playerBackend = null;
        playerBackend = playerEngine != null ? playerEngine.getEngine() : null;
        if (playerBackend == null) {
            playerBackend = PlayerBackend.EXO;
        }
        PlayerEngine playerEngine2 = this.engine;
        startEngine(playerBackend, playerEngine2 != null ? playerEngine2.getPosition() : this.request.startMs);
    }

    /** Affiche un message dans l'interface. */
    public final void showNotice(String message) {
        // Cancels the job launched for the previous notice before replacing it.
        Job job = this.noticeJob;
        if (job != null) {
            job.cancel(null);
        }
        MutableStateFlow<PlayerUiState> flow = this.stateFlow;
        while (true) {
            PlayerUiState current = flow.getValue();
            PlayerUiState s = current;
            // Mask 7935 leaves only bit 256 open, setting notice.
            if (flow.compareAndSet(
                    current,
                    PlayerUiState.copyWith(s, null, false, false, 0L, 0L, 0L, 0, message, null, false, null, 0, 7935))) {
                break;
            }
        }
        ClearNoticeJob noticeBlock = new ClearNoticeJob(this);

        // Launched on the controller scope, so release cancels it too.
        this.noticeJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, noticeBlock);
    }

    /** Une reconnexion, puis les autres versions, puis l'échec. */
    public final void recover(String reason) {
        // Resume point: the engine position if above 0, else savedPositionMs, else req.startMs.
        Long l = null;
        PlayerEngine playerEngine = this.engine;
        PlayRequest req = this.request;
        if (playerEngine != null) {
            long position = playerEngine.getPosition();
            l = position > 0L ? Long.valueOf(position) : null;
        }
        if (l == null) {
            l = this.savedPositionMs;
            if (l == null) {
                l = req.startMs;
            }
        }
        PlayerEngine playerEngine2 = this.engine;
        PlayerBackend playerBackend = null;
        playerBackend = playerEngine2 != null ? playerEngine2.getEngine() : null;
        if (playerBackend == null) {
            playerBackend = PlayerBackend.EXO;
        }
        int retries = this.retryCount;
        // With 3 sources: the 1st failure reconnects, the 2nd moves to a second version, the 3rd
        // reconnects, the 4th moves to a third version, the 5th reconnects and the 6th shows the
        // error.
        if (retries < 1) {
            this.retryCount = retries + 1;
            DiagLog.INSTANCE.log("lecteur", req.title + " : " + reason + " → reconnexion");
            showNotice("Reconnexion…");
            startEngine(playerBackend, l.longValue());
        } else if (this.versionIndex < this.sources.size() - 1) {
            this.versionIndex++;
            this.retryCount = 0;
            // versionIndex counts switches while sourceIndex wraps, so a run that began after
            // nextSource, e.g. at index 2 of 3, still tries 0 then 1.
            this.sourceIndex = (this.sourceIndex + 1) % this.sources.size();
            // The log shows a 1-based position, e.g. "version 2/3" for sourceIndex 1.
            DiagLog.INSTANCE.log("lecteur", req.title + " : " + reason + " → version " + (this.sourceIndex + 1) + "/" + this.sources.size());
            showNotice("Flux bloqué : passage à une autre version");
            startEngine(playerBackend, l.longValue());
        } else {
            showError(reason);
        }
    }

    /**
     * Does nothing without an engine; otherwise pauses or plays according to isPlaying, saves
     * progress on pause, and mask 8189 then sets only playing to the negation of paused.
     */
    public final void togglePlayback() {
        PlayerEngine playerEngine = this.engine;
        if (playerEngine == null) {
            return;
        }
        if (playerEngine.isPlaying()) {
            playerEngine.pause();
            this.paused = true;
            saveProgress();
        } else {
            playerEngine.play();
            this.paused = false;
        }

        MutableStateFlow<PlayerUiState> flow = this.stateFlow;
        while (true) {
            PlayerUiState current = flow.getValue();
            PlayerUiState s = current;
            if (flow.compareAndSet(
                    current,
                    PlayerUiState.copyWith(s, null, !this.paused, false, 0L, 0L, 0L, 0, null, null, false, null, 0, 8189))) {
                return;
            }
        }
    }

    public final void seekBy(long deltaMs) {
        PlayerEngine playerEngine = this.engine;
        if (playerEngine == null) {
            return;
        }
        // Clamps to 0 and, with a known duration, to one second before the end: position 55000,
        // delta 10000 and duration 60000 give 59000; position 5000 and delta -10000 give 0.
        long d = playerEngine.getDuration();
        long target = RangesKt.coerceAtLeast(playerEngine.getPosition() + deltaMs, 0L);
        if (d > 0) {
            target = RangesKt.coerceAtMost(target, d - 1000);
        }

        playerEngine.seekTo(target);

        MutableStateFlow<PlayerUiState> flow = this.stateFlow;
        while (true) {
            PlayerUiState current = flow.getValue();
            PlayerUiState s = current;
            // Mask 8183 leaves only bit 8 open, showing the target position at once.
            if (flow.compareAndSet(
                    current,
                    PlayerUiState.copyWith(s, null, false, false, target, 0L, 0L, 0, null, null, false, null, 0, 8183))) {
                return;
            }
        }
    }

    /** Bascule forcée VLC/ExoPlayer. Préserve la position courante. */
    public final void switchEngine(PlayerBackend backend) {
        PlayerEngine playerEngine = this.engine;
        // Asking for the backend already running does nothing; otherwise it restarts at the
        // current position.
        if ((playerEngine != null ? playerEngine.getEngine() : null) == backend) {
            return;
        }
        PlayerEngine playerEngine2 = this.engine;
        startEngine(backend, playerEngine2 != null ? playerEngine2.getPosition() : this.request.startMs);
    }

    public final void reload() {
        PlayerEngine playerEngine = this.engine;
        // Restarts on the same backend, or on chooseEngine's pick without an engine; startEngine
        // does nothing when no view is attached.
        PlayerBackend playerBackend2 = playerEngine != null ? playerEngine.getEngine() : null;
        if (playerBackend2 == null) {
            playerBackend2 = chooseEngine();
        }

        PlayerEngine playerEngine2 = this.engine;
        startEngine(playerBackend2, playerEngine2 != null ? playerEngine2.getPosition() : this.request.startMs);
    }

    public final void suspendPlayback() {
        PlayerEngine playerEngine = this.engine;
        if (playerEngine == null) {
            return;
        }
        // Position and progress are read before release because saveProgress needs the engine,
        // which is null afterwards.
        this.savedPositionMs = playerEngine.getPosition();
        saveProgress();
        Job job = this.positionJob;
        if (job != null) {
            job.cancel(null);
        }
        // frameLayout is kept so restoreEngine can start again into the same view.
        playerEngine.release();
        this.engine = null;
    }

    public final void restoreEngine() {
        if (this.engine != null || this.frameLayout == null) {
            return;
        }
        // The backend comes from the state, last set by startEngine, and the position from
        // suspendPlayback.
        PlayerBackend backend = ((PlayerUiState) this.stateFlow.getValue()).engine;
        Long l = this.savedPositionMs;
        startEngine(backend, l != null ? l.longValue() : this.request.startMs);
    }

    public final void release() {
        // Runs first, while the engine still exists to report its position.
        saveProgress();

        // Cancels positionJob and noticeJob with the scope; SaveProgress runs on app.scope, so the
        // save just launched goes on.
        CoroutineScopeKt.cancel(this.scope, null);

        PlayerEngine playerEngine = this.engine;
        if (playerEngine != null) {
            playerEngine.release();
        }
        this.engine = null;
        FrameLayout view = this.frameLayout;
        if (view != null) {
            view.removeAllViews();
        }
        this.frameLayout = null;
        // Clears the static slot only if it still points to this controller, so a newer controller
        // stays registered.
        PlayerController playerController = current;
        if (playerController == this) {
            current = null;
        }
    }

    /** Enregistre la position, hors direct, replay et enregistrement. */
    public final void saveProgress() {
        PlayRequest req = this.request;
        if (req.live || Intrinsics.areEqual(req.kind, "replay") || Intrinsics.areEqual(req.kind, "recording")) {
            return;
        }

        PlayerEngine playerEngine = this.engine;
        if (playerEngine == null) {
            return;
        }
        long position = playerEngine.getPosition();
        long duration = playerEngine.getDuration();
        // A duration or position of 0 or less skips the save.
        if (duration > 0 && position > 0) {
            // Launched on app.scope rather than the controller scope, so release cancelling its
            // own scope does not stop it.
            BuildersKt.launch(this.app.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveProgress(this, position, duration));
        }
    }

    /**
     * Every engine start goes through here: it releases the old engine, creates the new one in the
     * view, opens the current source, resets the state and restarts the position poll.
     */
    public final void startEngine(PlayerBackend backend, long positionMs) {

        FrameLayout view = this.frameLayout;
        // Without a view nothing happens: no engine is created and the state is left as it was.
        if (view == null) {
            return;
        }
        // The old engine is released and the view emptied first, so two engines are never attached
        // at once.
        PlayerEngine playerEngine = this.engine;
        if (playerEngine != null) {
            playerEngine.release();
        }
        view.removeAllViews();
        // Per-engine bookkeeping starts over, so stalls are logged only after this engine's own
        // Ready.
        this.playbackStarted = false;

        this.lastSampleTimeMs = 0L;

        this.lastPositionSampleMs = 0L;
        this.pendingSeekMs = -1L;

        PlayerBackend playerBackend = PlayerBackend.EXO;
        AppContainer appContainer = this.app;
        Context ctx = this.context;
        PlayerEngine secondEngine;
        if (backend == playerBackend) {
            OkHttpClient httpClient = appContainer.httpClient;
            // Both engines report into the static onEvent with this controller.
            Function1<PlayerEvent, Unit> onEvent = event -> {
                onEvent(this, event);
                return Unit.INSTANCE;
            };
            secondEngine = new ExoMediaPlayer(ctx, httpClient, onEvent);
        } else {
            Function1<PlayerEvent, Unit> onEvent = event -> {
                onEvent(this, event);
                return Unit.INSTANCE;
            };
            secondEngine = new VlcPlayer(ctx, onEvent);
        }

        // Assigned before open so that onEvent calls made while opening see the new engine.
        this.engine = secondEngine;
        secondEngine.attachView(view);


        PlayerPrefs prefs = appContainer.playerSettings.getSettings();
        // For live or replay, a copy of the prefs is used that carries audioDelayLiveMs and
        // passthrough only when both passthrough and passthroughLive are set.
        if (isLiveOrReplay()) {
            int audioDelayLiveMs = prefs.audioDelayLiveMs;
            prefs = PlayerPrefs.copy$default(
                    prefs, prefs.passthrough && prefs.passthroughLive,
                    null, null, null, null, audioDelayLiveMs, 0, null, false, false, 0, false, 0, null,
                    false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0,
                    1073741790);
        }
        // Live streams always open at 0, ignoring positionMs.
        secondEngine.open(this.sources.get(this.sourceIndex),
                this.request.live ? 0L : positionMs, prefs);

        MutableStateFlow<PlayerUiState> flow = this.stateFlow;
        while (true) {
            PlayerUiState current = flow.getValue();
            PlayerUiState s = current;
            // Mask 4538 opens bits 1, 4, 64, 512, 1024 and 2048: new backend and sourceIndex,
            // buffering on, error cleared, ended false, empty info; playing, times, notice and
            // tracksVersion are kept.
            if (flow.compareAndSet(
                    current,
                    PlayerUiState.copyWith(s, backend, false, true, 0L, 0L, 0L, this.sourceIndex, null, null, false, new MediaInfo(null, 31), 0, 4538))) {
                break;
            }
        }
        // A poll left from the previous engine is cancelled before the new one starts.
        Job job = this.positionJob;
        if (job != null) {
            job.cancel(null);
        }
        PositionPoll pollBlock = new PositionPoll(this);

        this.positionJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pollBlock);
    }
}
