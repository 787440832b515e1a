/*
 * Wraps a media3 ExoPlayer behind the PlayerEngine interface so that a URL can be played with the
 * user's preferences. attachView first adds a PlayerView and a separate SubtitleView to a
 * container. open then builds the player from PlayerPrefs (renderers, buffer sizes, track
 * preferences, OkHttp data source), hooks up the two listeners, hands the player to the view and
 * starts playback. The other queries and commands read from or forward to the current player, and
 * return 0 or an empty list, or do nothing, while no player exists. release undoes both steps, so
 * after release, open shows video only if attachView runs again.
 */
package app.player2;

import app.catalog2.BufferProfile;
import app.catalog2.FrameRateMode;
import app.catalog2.PlayerPrefs;
import app.movies.ui.PlayerTextsKt;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

public final class ExoMediaPlayer implements PlayerEngine {
    public ExoPlayer player;
    public PlayerView playerView;
    public SubtitleView subtitleView;
    /**
     * Audio delay in microseconds, written by setAudioDelayMs and open. It is volatile so that a
     * write on one thread is seen by any other thread that reads it.
     */
    public volatile long audioDelayUs;
    /**
     * Subtitle delay in milliseconds. Both writers, open and setSubtitleDelayMs, keep it at 0 or
     * more.
     */
    public int subtitleDelayMs;
    public boolean playbackStarted;
    /**
     * Guards requestVlcFallback, so NeedsVlc is sent at most once while this stays true.
     */
    public boolean vlcFallbackRequested;
    /**
     * Returned as stored by getBitrate and getThroughput, with no check for a player.
     */
    public long bitrateKbps;
    public long throughputKbps;
    public final Context context;
    public final OkHttpClient httpClient;
    public final Function1<PlayerEvent, Unit> eventSink;
    public final PlayerBackend backend;
    public final Handler handler;
    /**
     * Starts as ALWAYS and is replaced by prefs.frameRate on each open.
     */
    public FrameRateMode frameRateMode;
    /**
     * Starts with all five fields null: mask 31 has bit 16 set, so even the decoder argument is
     * dropped.
     */
    public MediaInfo mediaInfo;
    /**
     * A single listener pair per instance, so release removes exactly the objects that open added.
     */
    public final PlayerListener playerListener;
    public final MediaEventListener mediaEventListener;

    public ExoMediaPlayer(Context context, OkHttpClient http, Function1<PlayerEvent, Unit> eventSink) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(http, "http");
        this.context = context;
        this.httpClient = http;
        this.eventSink = eventSink;
        this.backend = PlayerBackend.EXO;
        // Handler on the main looper; release drops every callback and message posted to it.
        this.handler = new Handler(Looper.getMainLooper());
        this.frameRateMode = FrameRateMode.ALWAYS;
        this.mediaInfo = new MediaInfo(null, 31);
        this.playerListener = new PlayerListener(this);
        this.mediaEventListener = new MediaEventListener(this);
    }

    /** Asks once for the VLC engine to take over playback. */
    public static final void requestVlcFallback(ExoMediaPlayer exoMediaPlayer, String reason) {
        // Only the first request emits an event; reasons given in later calls are dropped.
        if (!exoMediaPlayer.vlcFallbackRequested) {
            exoMediaPlayer.vlcFallbackRequested = true;
            NeedsVlc event = new NeedsVlc(reason);
            exoMediaPlayer.eventSink.invoke(event);
        }
    }

    @Override
    public final PlayerBackend getEngine() {
        return this.backend;
    }

    @Override
    public final void play() {
        ExoPlayer exo = this.player;
        if (exo != null) {
            exo.setPlayWhenReady(true);
        }
    }

    @Override
    public final long getDuration() {
        // Falls back to 0 when there is no player, or when the duration is unknown (C.TIME_UNSET)
        // or not positive, so callers never see the unset marker.
        ExoPlayer exo = this.player;
        long result = 0L;
        if (exo != null) {
            long duration = exo.getDuration();
            Long valid = duration;
            if (duration == C.TIME_UNSET || duration <= 0L) {
                valid = null;
            }
            if (valid != null) {
                result = valid;
            }
        }
        return result;
    }

    @Override
    public final long getBufferedAheadMs() {
        ExoPlayer exo = this.player;
        long result = 0L;
        if (exo != null) {
            long buffered = exo.getBufferedPosition();
            // Buffered-ahead is the buffered end minus the current position, at least 0. For
            // example, 42000 buffered at 30000 gives 12000.
            result = Math.max(buffered - exo.getCurrentPosition(), 0L);
        }
        return result;
    }

    @Override
    public final void setAudioDelayMs(int delayMs) {
        // Stored in microseconds, and negatives are kept: -150 gives -150000. Only the field
        // changes; the player is not rebuilt.
        this.audioDelayUs = delayMs * 1000L;
    }

    @Override
    public final long getThroughput() {
        return this.throughputKbps;
    }

    @Override
    public final void selectSubtitleTrack(String id) {
        ExoPlayer exo = this.player;
        if (exo == null) {
            return;
        }
        // A null id turns text off by disabling the whole text type, then clears the cues already
        // drawn on the separate SubtitleView. selectTrack enables the type again.
        if (id == null) {
            TrackSelectionParameters.Builder builder = exo.getTrackSelectionParameters().buildUpon();
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
            exo.setTrackSelectionParameters(builder.build());
            SubtitleView subtitleView = this.subtitleView;
            if (subtitleView != null) {
                subtitleView.setCues(Collections.emptyList());
            }
        } else {
            selectTrack(C.TRACK_TYPE_TEXT, id);
        }
    }

    @Override
    public final void setZoom(boolean zoom) {
        PlayerView view = this.playerView;
        if (view == null) {
            return;
        }
        // The flag only chooses between zoom and fit. load passes the zoom preference here.
        view.setResizeMode(zoom ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    @Override
    public final List getSubtitleTracks() {
        ExoPlayer exo = this.player;
        // While text is disabled, no track is reported as selected, so a null selection made in
        // selectSubtitleTrack shows as off.
        boolean textDisabled = exo != null
                && exo.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT);
        List<Pair<String, Pair<Tracks.Group, Integer>>> tracks = tracksOfType(C.TRACK_TYPE_TEXT);
        ArrayList list = new ArrayList<>(tracks.size());
        for (Pair<String, Pair<Tracks.Group, Integer>> entry : tracks) {
            String id = entry.getFirst();
            Tracks.Group group = entry.getSecond().getFirst();
            int index = entry.getSecond().getSecond();
            Format format = group.getTrackFormat(index);
            Described described = PlayerTextsKt.trackLabelOf(format);
            boolean selected = !textDisabled && group.isTrackSelected(index);
            // Usage labels are joined with a middle dot and no length limit, so [A, B] gives "A ·
            // B". An empty list gives a blank string, which becomes null details.
            String details = CollectionsKt.joinToString(described.usage, " \u00b7 ", "", "", -1, "...", null);
            if (StringsKt.isBlank(details)) {
                details = null;
            }
            list.add(new TrackOption(id, described.label, details, selected));
        }
        return list;
    }

    @Override
    public final boolean isPlaying() {
        ExoPlayer base = this.player;
        return base != null && base.isPlaying();
    }

    @Override
    public final List getAudioTracks() {
        List<Pair<String, Pair<Tracks.Group, Integer>>> tracks = tracksOfType(C.TRACK_TYPE_AUDIO);
        ArrayList list = new ArrayList<>(tracks.size());
        for (Pair<String, Pair<Tracks.Group, Integer>> entry : tracks) {
            String id = entry.getFirst();
            Tracks.Group group = entry.getSecond().getFirst();
            int index = entry.getSecond().getSecond();
            Format format = group.getTrackFormat(index);
            Described described = PlayerTextsKt.trackLabelOf(format);
            // Unlike the subtitle list, there is no disabled-type check here, since no method in
            // this class disables the audio type.
            boolean selected = group.isTrackSelected(index);
            String extra = PlayerTextsKt.describeAudioFormat(format);
            // The format description is always appended, so details are never null. Usage [A] with
            // format B gives "A · B", and empty usage gives just B.
            String details = CollectionsKt.joinToString(CollectionsKt.plus(described.usage, extra), " \u00b7 ", "", "", -1, "...", null);
            list.add(new TrackOption(id, described.label, details, selected));
        }
        return list;
    }

    @Override
    public final void setSubtitleDelayMs(int delayMs) {
        // Negative delays become 0: -300 gives 0, while 250 stays 250.
        this.subtitleDelayMs = delayMs < 0 ? 0 : delayMs;
    }

    @Override
    public final long getBitrate() {
        return this.bitrateKbps;
    }

    @Override
    public final void open(String url, long startMs, PlayerPrefs prefs) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.frameRateMode = prefs.frameRate;
        SubtitleView subtitleView = this.subtitleView;
        if (subtitleView != null) {
            // Scales the base fraction by the percent preference. 100 gives 0.061295, the value
            // attachView sets, and 50 gives about 0.0306.
            subtitleView.setFractionalTextSize(prefs.subtitleSize * 0.061295F / 100.0F);
            int foreground = prefs.subtitleColor.argb;
            // When enabled, the background is one fixed colour; otherwise it is 0, which as ARGB
            // is fully transparent.
            int background = prefs.subtitleBackground ? -1291845632 : 0;
            subtitleView.setStyle(new androidx.media3.ui.CaptionStyleCompat(foreground, background, 0, 2, -16777216, null));
            // Embedded styles are turned off so that the colours set here are not overridden by
            // styling inside the subtitle stream; attachView had turned them on. This block only
            // runs if attachView came first.
            subtitleView.setApplyEmbeddedStyles(false);
        }
        // Both delays are reset from prefs, with the same microsecond conversion and non-negative
        // clamp as the setters.
        this.audioDelayUs = prefs.audioDelayMs * 1000L;
        int subtitleDelay = prefs.subtitleDelayMs;
        this.subtitleDelayMs = subtitleDelay < 0 ? 0 : subtitleDelay;
        // The factory receives this instance together with the passthrough flag. Decoder fallback
        // lets media3 try another decoder when the first one fails to start.
        DefaultRenderersFactory renderersFactory = new PlayerFactory(prefs.passthrough, this, this.context);
        renderersFactory.setEnableDecoderFallback(true);
        BufferProfile bufferProfile = prefs.buffer;
        // Profile fields map to the load-control arguments by position: target is the minimum
        // buffer, start is the threshold for first playback, and maxRebuffer is the threshold
        // after a stall. A failed builder check throws, so open stops before any player is built.
        int minBufferMs = bufferProfile.targetBufferMs;
        int maxBufferMs = bufferProfile.maxBufferMs;
        int bufferForPlaybackMs = bufferProfile.startBufferMs;
        int bufferForPlaybackAfterRebufferMs = bufferProfile.maxRebufferMs;
        // The builder checks each playback threshold against 0, min against both thresholds, and
        // max against min.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
        DefaultTrackSelector.Parameters.Builder parameters = trackSelector.getParameters().buildUpon();
        // A blank language keeps media3's default. Otherwise the chosen language is tried before
        // the two French codes.
        if (!StringsKt.isBlank(prefs.audioLanguage)) {
            parameters.setPreferredAudioLanguages(prefs.audioLanguage, "fre", "fra");
        }
        if (prefs.surroundFirst) {
            // The listed MIME types rank from first to last, so a TrueHD track wins over AC-3 when
            // both exist.
            parameters.setPreferredAudioMimeTypes("audio/true-hd", "audio/eac3-joc", "audio/eac3", "audio/vnd.dts.hd",
                    "audio/vnd.dts", "audio/ac3");
        }
        parameters.setTunnelingEnabled(prefs.tunneling);
        // Ordinal 1 stops a default flag alone from selecting text, so forced tracks remain
        // eligible. Ordinal 2 prefers French text, and any other ordinal throws.
        int ordinal = prefs.subtitles.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                parameters.setPreferredTextLanguages("fr", "fre", "fra");
            } else {
                parameters.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT);
            }
        }
        // Ordinal 0 keeps media3's own text selection: forced and default-flagged tracks.
        trackSelector.setParameters(parameters);
        OkHttpDataSource.Factory httpDataSourceFactory = new OkHttpDataSource.Factory(this.httpClient);
        httpDataSourceFactory.setUserAgent("Salon/0.1 (Linux; Android TV)");
        // OkHttp loads network URLs with the fixed user agent. DefaultDataSource serves local and
        // content URIs itself and passes everything else to it.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this.context, httpDataSourceFactory);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context, renderersFactory);
        builder.setLoadControl(loadControl);
        builder.setTrackSelector(trackSelector);
        builder.setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory));
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build();
        // Passing true lets the player manage audio focus itself, and the noisy flag pauses
        // playback when output becomes noisy, such as when headphones are unplugged.
        builder.setAudioAttributes(audioAttributes, true);
        builder.setHandleAudioBecomingNoisy(true);
        // Only SEAMLESS passes 0; every other mode, ALWAYS included, passes Integer.MIN_VALUE.
        int frameRateStrategy = prefs.frameRate == FrameRateMode.SEAMLESS ? 0 : Integer.MIN_VALUE;
        builder.setVideoChangeFrameRateStrategy(frameRateStrategy);
        ExoPlayer exo = builder.build();
        // These are the same listener objects that release removes.
        exo.addListener(this.playerListener);
        exo.addAnalyticsListener(this.mediaEventListener);
        PlayerView view = this.playerView;
        // The view receives the player only if attachView ran before open.
        if (view != null) {
            view.setPlayer(exo);
        }
        this.player = exo;
        setZoom(prefs.zoom);
        // HLS is detected from the text after the last dot (or the whole URL if it has no dot),
        // matched case-sensitively. ".../index.m3u8?x=1" gives "m3u8?x=1" and the HLS type, while
        // "movie.mkv" gives null and lets media3 infer the type.
        String mimeType = StringsKt.startsWith(StringsKt.substringAfterLast(url, '.', url), "m3u8", false) ? "application/x-mpegURL" : null;
        MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse(url)).setMimeType(mimeType).build();
        // The item starts at startMs. prepare begins loading, and play-when-ready starts output
        // once enough has been buffered.
        exo.setMediaItem(mediaItem, startMs);
        exo.prepare();
        exo.setPlayWhenReady(true);
    }

    @Override
    public final long getPosition() {
        ExoPlayer exo = this.player;
        return exo != null ? exo.getCurrentPosition() : 0L;
    }

    @Override
    public final void seekTo(long positionMs) {
        ExoPlayer base = this.player;
        if (base != null) {
            // Negative targets clamp to 0, so -5000 seeks to the start.
            base.seekTo(Math.max(positionMs, 0L));
        }
    }

    @Override
    public final void attachView(FrameLayout container) {
        Intrinsics.checkNotNullParameter(container, "container");
        Context context = this.context;
        PlayerView view = new PlayerView(context);
        // With no controller UI and focus turned off, key handling stays with the host screen.
        view.setUseController(false);
        view.setShowBuffering(0);
        view.setFocusable(false);
        View embeddedSubtitles = view.getSubtitleView();
        if (embeddedSubtitles != null) {
            embeddedSubtitles.setVisibility(8);
        }
        // Cues are drawn on this separate SubtitleView, which open styles and selectSubtitleTrack
        // clears. Its default size fraction matches open's scaling at a size of 100.
        SubtitleView subtitles = new SubtitleView(context, null);
        subtitles.setApplyEmbeddedStyles(true);
        subtitles.setFractionalTextSize(0.061295F);
        // It is added after the video view, so in the FrameLayout the subtitles draw above the
        // video; both views fill the container.
        container.addView(view, new FrameLayout.LayoutParams(-1, -1));
        container.addView(subtitles, new FrameLayout.LayoutParams(-1, -1));
        this.playerView = view;
        this.subtitleView = subtitles;
    }

    @Override
    public final void pause() {
        ExoPlayer exo = this.player;
        if (exo != null) {
            exo.setPlayWhenReady(false);
        }
    }

    @Override
    public final void selectAudioTrack(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        selectTrack(C.TRACK_TYPE_AUDIO, id);
    }

    @Override
    public final void release() {
        // Pending handler work is dropped first, so nothing posted earlier runs against a released
        // player.
        this.handler.removeCallbacksAndMessages(null);
        // On Android 12 and later the surface frame rate is reset. Any error there is swallowed so
        // that the rest of release still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                PlayerView view = this.playerView;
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
                                // Frame rate 0 takes back the rate given in onVideoInputFormatChanged.
                                surface.setFrameRate(0f, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT, Surface.CHANGE_FRAME_RATE_ALWAYS);
                            }
                        }
                    }
                }
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        }
        ExoPlayer exo = this.player;
        if (exo != null) {
            // Listeners are removed before stop, so they receive no callbacks from this teardown.
            exo.removeListener(this.playerListener);
            exo.removeAnalyticsListener(this.mediaEventListener);
            exo.stop();
            // Remove every media item from the playlist before releasing the player.
            exo.clearMediaItems();
            exo.release();
        }
        // With player null, the methods that use the player fall back to their no-player results.
        this.player = null;
        PlayerView view = this.playerView;
        if (view != null) {
            view.setPlayer(null);
        }
        View videoView = this.playerView;
        ViewParent parent = videoView != null ? videoView.getParent() : null;
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            // Both views leave their parents and are then forgotten, so a later open has no view
            // until attachView runs again.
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
    public final List<Pair<String, Pair<Tracks.Group, Integer>>> tracksOfType(int type) {
        ExoPlayer exo = this.player;
        if (exo == null) {
            return Collections.emptyList();
        }
        // Groups come from the tracks the player currently knows about.
        List<Tracks.Group> groups = exo.getCurrentTracks().getGroups();
        ArrayList<Pair<String, Pair<Tracks.Group, Integer>>> result = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            Tracks.Group group = groups.get(groupIndex);
            if (group.getType() != type) {
                continue;
            }
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (group.isTrackSupported(trackIndex)) {
                    // The id uses the index among all groups, so an audio track in group 1, track
                    // 0 is "1:0" even when group 0 is video. Unsupported tracks are skipped but
                    // keep their index, so ids can have gaps.
                    result.add(new Pair<>(groupIndex + ":" + trackIndex, new Pair<>(group, trackIndex)));
                }
            }
        }
        return result;
    }

    public final void selectTrack(int type, String id) {
        ExoPlayer exo = this.player;
        if (exo == null) {
            return;
        }
        Pair<String, Pair<Tracks.Group, Integer>> entry = null;
        // The search runs over the current list, so an id taken from an older list only matches if
        // the groups have not changed since.
        for (Pair<String, Pair<Tracks.Group, Integer>> candidate : tracksOfType(type)) {
            if (Intrinsics.areEqual(candidate.getFirst(), id)) {
                entry = candidate;
                break;
            }
        }
        // Ids that match no current track are ignored.
        if (entry == null) {
            return;
        }
        Pair<Tracks.Group, Integer> location = entry.getSecond();
        TrackSelectionParameters.Builder builder = exo.getTrackSelectionParameters().buildUpon();
        // Enabling the type undoes a null subtitle selection. The override replaces any earlier
        // one for this type and selects that single track.
        builder.setTrackTypeDisabled(type, false);
        builder.setOverrideForType(new TrackSelectionOverride(location.getFirst().getMediaTrackGroup(), location.getSecond()));
        exo.setTrackSelectionParameters(builder.build());
    }
}
