package app.player2;

import H1.e0_2;

import app.catalog2.BufferProfile;
import app.catalog2.FrameRateMode;
import app.catalog2.PlayerPrefs;
import app.movies.ui.CommonUtilsKt;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.media3.ui.SubtitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import p1.F;
import p1.V_2;
import p1.W_2;
import p1.Y_2;
import p1.a0_2;
import p1.b0_2;
import p1.c0_2;

import x1.C_2;
import x1.Z_2;
import x1.d0_2;

import x2.H_2;

import x3.D_2;
import x3.I_2;

/**
 * Wraps one player instance per load. The player and both views are null until load and attach,
 * and release sets them back to null, so every accessor here must check for null.
 */
public final class ExoMediaPlayer implements PlayerEngine {
    public C_2 player;
    public H_2 playerView;
    public SubtitleView subtitleView;
    public volatile long audioDelayUs;
    public int extraDelayMs;
    public boolean playbackStarted;
    public boolean vlcFallbackRequested;
    public long reportedValue;
    public long reportedExtra;
    public final Context context;
    public final i5.v_2 httpClient;
    public final F4.c_2 eventSink;
    public final PlayerBackend backend;
    public final Handler handler;
    public FrameRateMode frameRateMode;
    public MediaInfo mediaInfo;
    public final PlayerListener playerListener;
    public final MediaEventListener mediaEventListener;

    public ExoMediaPlayer(Context context, i5.v_2 http, O0.p_2 eventSink) {
        G4.k_2.f(context, "context");
        G4.k_2.f(http, "http");
        this.context = context;
        this.httpClient = http;
        this.eventSink = eventSink;
        this.backend = PlayerBackend.EXO;
        this.handler = new Handler(Looper.getMainLooper());
        this.frameRateMode = FrameRateMode.ALWAYS;
        this.mediaInfo = new MediaInfo(null, 31);
        this.playerListener = new PlayerListener(this);
        this.mediaEventListener = new MediaEventListener(this);
    }

    /** Asks once for the VLC engine to take over playback. */
    public static final void requestVlcFallback(ExoMediaPlayer exoMediaPlayer, String reason) {
        if (!exoMediaPlayer.vlcFallbackRequested) {
            exoMediaPlayer.vlcFallbackRequested = true;
            NeedsVlc event = new NeedsVlc(reason);
            exoMediaPlayer.eventSink.a(event);
        }
    }

    @Override
    public final PlayerBackend backend() {
        return this.backend;
    }

    @Override
    public final void play() {
        C_2 exo = this.player;
        if (exo != null) {
            exo.b0(true);
        }
    }

    @Override
    public final long duration() {
        C_2 exo = this.player;
        long result = 0L;
        if (exo != null) {
            long duration = exo.K();
            Long valid = duration;
            // An unset sentinel or a non-positive length both count as unknown and give 0.
            if (duration == -9223372036854775807L || duration <= 0L) {
                valid = null;
            }
            if (valid != null) {
                result = valid;
            }
        }
        return result;
    }

    @Override
    public final long bufferedAheadMs() {
        C_2 exo = this.player;
        long result = 0L;
        if (exo != null) {
            exo.o0();
            long buffered;
            if (exo.P()) {
                Z_2 info = exo.j0;
                buffered = info.k.equals(info.b) ? s1.v_2.Y(exo.j0.q) : exo.K();
            } else {
                buffered = exo.z();
            }
            // Buffered-ahead is the buffered end minus the current position, passed with 0 as the
            // second argument. For example, 42000 buffered at 30000 gives 12000.
            result = S2.A_2.N(buffered - exo.F(), 0L);
        }
        return result;
    }

    @Override
    public final void setAudioDelayMs(int delayMs) {
        // The multiplication is done in long, so large millisecond values do not overflow int. For
        // example, 250 ms gives 250000 µs.
        this.audioDelayUs = delayMs * 1000L;
    }

    @Override
    public final long reportedExtra() {
        return this.reportedExtra;
    }

    @Override
    public final void selectSubtitle(String id) {
        C_2 exo = this.player;
        if (exo == null) {
            return;
        }
        // A null id turns text tracks off. The cues are cleared on this class's own SubtitleView
        // because attach hides the view's embedded one, so that view would otherwise keep showing
        // the last cue.
        if (id == null) {
            K1.j_2 parameters = exo.O();
            K1.i_2 builder = new K1.i_2(parameters);
            builder.j(3, true);
            exo.d0(builder.f());
            SubtitleView subtitleView = this.subtitleView;
            if (subtitleView != null) {
                subtitleView.setCues(t4.u_2.p);
            }
        } else {
            selectTrack(3, id);
        }
    }

    @Override
    public final void setMuted(boolean z) {
        H_2 view = this.playerView;
        if (view == null) {
            return;
        }
        // The flag only chooses resize mode 4 or 0. load passes the zoom preference here.
        view.setResizeMode(z ? 4 : 0);
    }

    @Override
    public final List subtitleTracks() {
        C_2 exo = this.player;
        b0_2 parameters;
        D_2 disabledTypes;
        boolean textDisabled;
        // While text is disabled, no track is reported as selected, so a null selection made in
        // selectSubtitle shows as off.
        if (exo != null && (parameters = exo.O()) != null && (disabledTypes = parameters.B) != null
                && disabledTypes.contains(3)) {
            textDisabled = true;
        } else {
            textDisabled = false;
        }
        Iterable tracks = tracksOfType(3);
        ArrayList list = new ArrayList<>(t4.o_2.V(tracks, 10));
        for (s4.k_2 entry : (Iterable<s4.k_2>) tracks) {
            String id = (String) entry.p;
            s4.k_2 location = (s4.k_2) entry.q;
            c0_2 group = (c0_2) location.p;
            int index = ((Number) location.q).intValue();
            p1.p_2 format = group.b.d[index];
            G4.k_2.e(format, "getTrackFormat(...)");
            Described described = CommonUtilsKt.describeFormat(format);
            boolean selected = !textDisabled && group.e[index];
            String details = t4.m_2.n0(described.details, " \u00b7 ", null, null, null, 62);
            if (O4.o_2.i0(details)) {
                details = null;
            }
            list.add(new TrackOption(id, described.label, details, selected));
        }
        return list;
    }

    @Override
    public final boolean isPlaying() {
        K3.d_2 base = this.player;
        return base != null && base.j();
    }

    @Override
    public final List audioTracks() {
        Iterable tracks = tracksOfType(1);
        int size = t4.o_2.V(tracks, 10);
        ArrayList list = new ArrayList<>(size);
        for (s4.k_2 entry : (Iterable<s4.k_2>) tracks) {
            String id = (String) entry.p;
            s4.k_2 location = (s4.k_2) entry.q;
            c0_2 group = (c0_2) location.p;
            int index = ((Number) location.q).intValue();
            p1.p_2 format = group.b.d[index];
            G4.k_2.e(format, "getTrackFormat(...)");
            Described described = CommonUtilsKt.describeFormat(format);
            boolean selected = group.e[index];
            String extra = CommonUtilsKt.audioDetail(format);
            String details = t4.m_2.n0(t4.m_2.u0(described.details, extra), " \u00b7 ", null, null, null, 62);
            list.add(new TrackOption(id, described.label, details, selected));
        }
        return list;
    }

    @Override
    public final void setExtraDelayMs(int delayMs) {
        // Negative values are stored as 0, and load applies the same rule.
        this.extraDelayMs = delayMs < 0 ? 0 : delayMs;
    }

    @Override
    public final long reportedValue() {
        return this.reportedValue;
    }

    @Override
    public final void load(String url, long startMs, PlayerPrefs prefs) {
        G4.k_2.f(url, "url");
        G4.k_2.f(prefs, "prefs");
        this.frameRateMode = prefs.frameRateMode;
        SubtitleView subtitleView = this.subtitleView;
        if (subtitleView != null) {
            // This scales the base size from attach by a percentage. 100 gives 0.061295 and 150
            // gives 0.0919425.
            subtitleView.setFractionalTextSize(prefs.subtitleSize * 0.061295F / 100.0F);
            int foreground = prefs.subtitleColor.argb;
            int background = prefs.subtitleBackground ? -1291845632 : 0;
            subtitleView.setStyle(new x2.d_2(foreground, background, 0, 2, -16777216, null));
            subtitleView.setApplyEmbeddedStyles(false);
        }
        this.audioDelayUs = prefs.audioDelayMs * 1000L;
        int extraDelay = prefs.extraDelayMs;
        this.extraDelayMs = extraDelay < 0 ? 0 : extraDelay;
        x1.l_2 renderersFactory = new PlayerRenderersFactory(prefs.audioPassthrough, this, this.context);
        renderersFactory.c = true;
        BufferProfile bufferProfile = prefs.bufferProfile;
        int minBufferMs = bufferProfile.minBufferMs;
        int maxBufferMs = bufferProfile.maxBufferMs;
        int bufferForPlaybackMs = bufferProfile.bufferForPlaybackMs;
        int bufferForPlaybackAfterRebufferMs = bufferProfile.bufferForPlaybackAfterRebufferMs;
        // These run before the load control is built: each playback threshold is checked against
        // 0, min against both thresholds, and max against min.
        x1.i_2.a(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
        x1.i_2.a(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        x1.i_2.a(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
        x1.i_2.a(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        x1.i_2.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        L1.f_2 allocator = new L1.f_2();
        x1.i_2 loadControl = new x1.i_2(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs);
        K1.q_2 trackSelector = new K1.q_2(this.context);
        K1.i_2 parameters = trackSelector.d().a();
        if (!O4.o_2.i0(prefs.audioLanguage)) {
            // The preferred language comes first, with "fre" and then "fra" after it in that
            // order.
            parameters.n = a0_2.c(new String[]{prefs.audioLanguage, "fre", "fra"});
        }
        if (prefs.preferHdAudio) {
            parameters.r = I_2.n(new String[]{"audio/true-hd", "audio/eac3-joc", "audio/eac3", "audio/vnd.dts.hd",
                    "audio/vnd.dts", "audio/ac3"});
        }
        parameters.O = prefs.tunneling;
        // Only ordinals 0, 1 and 2 are handled, and any other subtitle mode throws. A new mode
        // needs its own branch here.
        int ordinal = prefs.subtitleMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new K3.u_2();
                }
                parameters.t = a0_2.c(new String[]{"fr", "fre", "fra"});
            } else {
                parameters.v = 1;
            }
        } else {
            parameters.i();
        }
        trackSelector.h(new K1.j_2(parameters));
        b3.k_2 httpDataSourceFactory = new b3.k_2(this.httpClient);
        httpDataSourceFactory.s = "Salon/0.1 (Linux; Android TV)";
        B.y_2 dataSourceFactory = new B.y_2(this.context, httpDataSourceFactory);
        x1.o_2 builder = new x1.o_2(this.context, renderersFactory);
        s1.a_2.j(!builder.y);
        builder.f = new H1.n_2(loadControl, 1);
        s1.a_2.j(!builder.y);
        builder.e_2 = new H1.n_2(trackSelector, 2);
        H1.q_2 mediaSourceFactory = new H1.q_2(dataSourceFactory);
        s1.a_2.j(!builder.y);
        builder.d = new H1.n_2(mediaSourceFactory, 3);
        p1.e audioAttributes = new p1.e(3);
        s1.a_2.j(!builder.y);
        builder.k = audioAttributes;
        builder.l = true;
        s1.a_2.j(!builder.y);
        builder.m = true;
        // SEAMLESS gives strategy 0; every other mode gives Integer.MIN_VALUE.
        int frameRateStrategy = prefs.frameRateMode == FrameRateMode.SEAMLESS ? 0 : Integer.MIN_VALUE;
        s1.a_2.j(!builder.y);
        builder.o = frameRateStrategy;
        C_2 exo = builder.a();
        // Both listeners are registered before the media item is set, so events from preparing the
        // first item reach them.
        exo.l.a(this.playerListener);
        y1.f_2 analytics = exo.r;
        analytics.u.a(this.mediaEventListener);
        H_2 view = this.playerView;
        if (view != null) {
            view.setPlayer(exo);
        }
        this.player = exo;
        setMuted(prefs.zoom);
        p1.r clipping = new p1.r();
        p1.u_2 drm = new p1.u_2();
        List streamKeys = Collections.emptyList();
        x3.b0_2 subtitleConfigs = x3.b0_2.t;
        p1.w_2 liveConfig = new p1.w_2();
        p1.z_2 requestMetadata = p1.z_2.a;
        Uri uri = Uri.parse(url);
        // URLs whose part after the last '.' matches m3u8 get the HLS playlist MIME type.
        // Otherwise the type stays null.
        String mimeType = O4.v_2.V(O4.o_2.A0(url, '.', url), "m3u8", false) ? "application/x-mpegURL" : null;
        s1.a_2.j((Uri) drm.e_2 == null || (UUID) drm.d != null);
        p1.y_2 localConfig;
        if (uri != null) {
            localConfig = new p1.y_2(uri, mimeType, (UUID) drm.d != null ? new p1.v_2(drm) : null, streamKeys, null,
                    subtitleConfigs, null, -9223372036854775807L);
        } else {
            localConfig = null;
        }
        x3.b0_2 mediaItems = I_2.t(new p1.C_2("", new p1.t_2(clipping), localConfig, new p1.x_2(liveConfig), F.H,
                requestMetadata));
        exo.o0();
        ArrayList mediaSources = exo.x(mediaItems);
        exo.o0();
        // The playback starts at startMs, given in milliseconds.
        exo.Z(mediaSources, 0, startMs, false);
        exo.T();
        exo.b0(true);
    }

    @Override
    public final long position() {
        C_2 exo = this.player;
        return exo != null ? exo.F() : 0L;
    }

    @Override
    public final void seekTo(long positionMs) {
        K3.d_2 base = this.player;
        if (base != null) {
            base.n(5, S2.A_2.N(positionMs, 0L));
        }
    }

    @Override
    public final void attach(FrameLayout container) {
        G4.k_2.f(container, "container");
        Context context = this.context;
        H_2 view = new H_2(context);
        view.setUseController(false);
        // Both views fill the container. The SubtitleView is added second so it draws above the
        // video view, and the view's own subtitle view is hidden (8 = GONE) so cues appear only
        // once.
        view.setShowBuffering(0);
        view.setFocusable(false);
        View embeddedSubtitles = view.getSubtitleView();
        if (embeddedSubtitles != null) {
            embeddedSubtitles.setVisibility(8);
        }
        SubtitleView subtitles = new SubtitleView(context, null);
        subtitles.setApplyEmbeddedStyles(true);
        // This is the base size that load scales by the subtitleSize preference.
        subtitles.setFractionalTextSize(0.061295F);
        container.addView(view, new FrameLayout.LayoutParams(-1, -1));
        container.addView(subtitles, new FrameLayout.LayoutParams(-1, -1));
        this.playerView = view;
        this.subtitleView = subtitles;
    }

    @Override
    public final void pause() {
        C_2 exo = this.player;
        if (exo != null) {
            exo.b0(false);
        }
    }

    @Override
    public final void selectAudio(String id) {
        G4.k_2.f(id, "id");
        selectTrack(1, id);
    }

    @Override
    public final void release() {
        // Pending callbacks go first so nothing posted to the main looper runs against a player
        // that is being released.
        this.handler.removeCallbacksAndMessages(null);
        // This step only runs from API 31. Any Throwable from it is caught so the rest of release
        // still runs.
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                H_2 view = this.playerView;
                View videoSurfaceView = view != null ? view.getVideoSurfaceView() : null;
                SurfaceView surfaceView = videoSurfaceView instanceof SurfaceView ? (SurfaceView) videoSurfaceView : null;
                if (surfaceView != null) {
                    SurfaceHolder holder = surfaceView.getHolder();
                    if (holder != null) {
                        Surface surface = holder.getSurface();
                        if (surface != null) {
                            if (!surface.isValid()) {
                                surface = null;
                            }
                            if (surface != null) {
                                A0.k_2.k(surface);
                            }
                        }
                    }
                }
            } catch (Throwable error) {
                s4.a_2.b(error);
            }
        }
        C_2 exo = this.player;
        if (exo != null) {
            // The listeners are detached before teardown, so no callbacks reach this object while
            // the player is being released.
            exo.V(this.playerListener);
            exo.o0();
            exo.r.u.e(this.mediaEventListener);
            exo.h0();
            exo.o0();
            // Remove every media item from the playlist before releasing the player.
            ArrayList holders = exo.o;
            int size = holders.size();
            int min = Math.min(Integer.MAX_VALUE, size);
            if (size > 0 && min != 0) {
                Z_2 info = exo.j0;
                int windowIndex = exo.J(info);
                long positionMs = exo.A(info);
                int previousCount = holders.size();
                exo.H++;
                exo.W(min);
                d0_2 timeline = new d0_2(holders, exo.L);
                W_2 oldTimeline = info.a;
                Pair periodPosition;
                if (!oldTimeline.q() && !timeline.q()) {
                    long positionUs = s1.v_2.N(positionMs);
                    periodPosition = oldTimeline.j((V_2) exo.a, exo.n, windowIndex, positionUs);
                    Object periodUid = periodPosition.first;
                    if (timeline.b(periodUid) == -1) {
                        int repeatMode = exo.F_2;
                        boolean shuffle = exo.G;
                        int newWindowIndex = x1.H_2.G((V_2) exo.a, exo.n, repeatMode, shuffle, periodUid, oldTimeline,
                                timeline);
                        if (newWindowIndex != -1) {
                            V_2 newWindow = (V_2) exo.a;
                            timeline.n(newWindowIndex, newWindow, 0L);
                            periodPosition = exo.R(timeline, newWindowIndex, s1.v_2.Y(newWindow.l));
                        } else {
                            periodPosition = exo.R(timeline, -1, -9223372036854775807L);
                        }
                    }
                } else {
                    boolean becameEmpty = !oldTimeline.q() && timeline.q();
                    periodPosition = exo.R(timeline, becameEmpty ? -1 : windowIndex,
                            becameEmpty ? -9223372036854775807L : positionMs);
                }
                Z_2 newInfo = exo.Q(info, timeline, periodPosition);
                int state = newInfo.e;
                // If every item was removed and the old window index is past the new timeline,
                // state 4 is set unless the state was already 1 or 4.
                Z_2 finalInfo = state != 1 && state != 4 && min > 0 && min == previousCount
                        && windowIndex >= newInfo.a.p() ? newInfo.g(4) : newInfo;
                e0_2 shuffleOrder = exo.L;
                s1.s_2 internalHandler = exo.k.w;
                s1.r message = s1.s_2.b();
                message.a = internalHandler.a.obtainMessage(20, 0, min, shuffleOrder);
                message.b();
                exo.l0(finalInfo, 0, !finalInfo.b.a.equals(exo.j0.b.a), 4, exo.G(finalInfo), -1, false);
            }
            exo.U();
        }
        // The fields are cleared after the player is torn down and the views are detached. A
        // second call then finds everything null and does nothing more.
        this.player = null;
        H_2 view = this.playerView;
        if (view != null) {
            view.setPlayer(null);
        }
        View videoView = this.playerView;
        ViewParent parent = videoView != null ? videoView.getParent() : null;
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(this.playerView);
        }
        View subtitles = this.subtitleView;
        ViewParent parent2 = subtitles != null ? subtitles.getParent() : null;
        ViewGroup viewGroup2 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
        if (viewGroup2 != null) {
            viewGroup2.removeView(this.subtitleView);
        }
        this.playerView = null;
        this.subtitleView = null;
    }

    /** Lists the supported tracks of a type as pairs of "group:track" id and (group, track index). */
    public final List tracksOfType(int type) {
        C_2 exo = this.player;
        if (exo == null) {
            return t4.u_2.p;
        }
        I_2 groups = exo.I().a;
        G4.k_2.e(groups, "getGroups(...)");
        N4.o_2 indexedGroups = t4.m_2.I0(groups);
        ArrayList matching = new ArrayList<>();
        Iterator iterator = indexedGroups.iterator();
        while (true) {
            N4.d_2 indexedIterator = (N4.d_2) iterator;
            if (!indexedIterator.r.hasNext()) {
                break;
            }
            Object element = indexedIterator.next();
            if (((c0_2) ((t4.x_2) element).b).b.c == type) {
                matching.add(element);
            }
        }
        ArrayList result = new ArrayList<>();
        for (t4.x_2 indexedGroup : (ArrayList<t4.x_2>) matching) {
            int groupIndex = indexedGroup.a;
            c0_2 group = (c0_2) indexedGroup.b;
            L4.b_2 range = S2.A_2.D0(0, group.a);
            ArrayList supported = new ArrayList<>();
            Iterator rangeIterator = range.iterator();
            while (((L4.c_2) rangeIterator).r) {
                Object element = ((t4.y_2) rangeIterator).next();
                if (group.d(((Number) element).intValue())) {
                    supported.add(element);
                }
            }
            ArrayList entries = new ArrayList<>(t4.o_2.V(supported, 10));
            for (Number number : (ArrayList<Number>) supported) {
                int trackIndex = number.intValue();
                String id = groupIndex + ":" + trackIndex;
                Integer boxedIndex = trackIndex;
                s4.k_2 location = new s4.k_2(group, boxedIndex);
                entries.add(new s4.k_2(id, location));
            }
            t4.s_2.Z(entries, result);
        }
        return result;
    }

    /**
     * Without a player, or with an id not found among the current tracks, the selection stays
     * unchanged. Otherwise the type is enabled and overridden to that single track.
     */
    public final void selectTrack(int type, String id) {
        C_2 exo = this.player;
        if (exo == null) {
            return;
        }
        Iterator iterator = tracksOfType(type).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!G4.k_2.a(((s4.k_2) found).p, id));
        s4.k_2 entry = (s4.k_2) found;
        if (entry == null) {
            return;
        }
        s4.k_2 location = (s4.k_2) entry.q;
        K1.j_2 parameters = exo.O();
        K1.i_2 builder = new K1.i_2(parameters);
        builder.j(type, false);
        builder.d(new Y_2(((c0_2) location.p).b, I_2.t(((Number) location.q).intValue())));
        exo.d0(builder.f());
    }
}
