/*
 * Plays media through libVLC behind the PlayerEngine interface. One LibVLC instance is shared by
 * all VlcPlayer objects through static fields, and it is rebuilt only when the passthrough
 * preference changes. Each open builds a MediaPlayer on that instance, sets up the Media from
 * PlayerPrefs and starts playback. attachView must run before open if the video is to reach the
 * layout. Every control method forwards to the current MediaPlayer, and without one it does
 * nothing or returns an empty list or 0.
 */
package app.player2;

import app.catalog2.PlayerPrefs;
import app.movies.ui.PlayerTextsKt;
import app.player.PlayerEventListener;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

// libVLC playback engine
public final class VlcPlayer implements PlayerEngine {
  /**
   * Process-wide instance reused by every VlcPlayer. open replaces it when spdifEnabled differs
   * from the preference.
   */
  public static LibVLC sharedLibVlc;
  /**
   * The passthrough setting the shared instance was built with. It is null until the first open,
   * which forces a build.
   */
  public static Boolean spdifEnabled;
  public final Context context;
  public final Function1<PlayerEvent, Unit> sink;
  /**
   * Null before open and after release; each control method checks it.
   */
  public MediaPlayer player;
  public MediaInfo info;
  /**
   * Set by attachView. open attaches the MediaPlayer to it only if it already exists.
   */
  public VLCVideoLayout layout;
  public boolean ready;

  public VlcPlayer(Context context, Function1<PlayerEvent, Unit> sink) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.sink = sink;
    this.info = new MediaInfo("libVLC (MediaCodec)", 15);
  }

  public final PlayerBackend backend = PlayerBackend.VLC;

  @Override
  public PlayerBackend getEngine() {
    return this.backend;
  }

  @Override
  public void play() {
    MediaPlayer mediaPlayer = this.player;
    if (mediaPlayer != null) mediaPlayer.play();
  }

  @Override
  public long getDuration() {
    MediaPlayer mp = this.player;
    // A negative length, or a missing player, reads as 0.
    return (mp != null) ? RangesKt.coerceAtLeast(mp.getLength(), 0L) : 0L;
  }

  @Override
  public long getBufferedAheadMs() {
    // This engine reports 0 for buffered-ahead time, throughput and bitrate.
    return 0L;
  }

  @Override
  public void setAudioDelayMs(int offset) {
    MediaPlayer mp = this.player;
    // libVLC takes delays in microseconds, so 250 ms becomes 250,000.
    if (mp != null) mp.setAudioDelay(offset * 1000L);
  }

  @Override
  public long getThroughput() {
    return 0L;
  }

  @Override
  public void selectSubtitleTrack(String id) {
    MediaPlayer mp = this.player;
    if (mp != null) {
      // A null or non-numeric id passes -1, and "3" passes 3.
      mp.setSpuTrack((id != null) ? StringsKt.toIntOrNull(id) != null ? StringsKt.toIntOrNull(id).intValue() : -1 : -1);
    }
  }

  @Override
  public void setZoom(boolean zoom) {
    MediaPlayer mp = this.player;
    if (mp != null) mp.setVideoScale(zoom ? MediaPlayer.ScaleType.SURFACE_FIT_SCREEN : MediaPlayer.ScaleType.SURFACE_BEST_FIT);
  }

  /**
   * Matches substrings of the lowercased label in the order French, English, Spanish, German,
   * Italian, Japanese, and the first match wins. "Français 5.1" gives fr; a null or unmatched
   * label gives null.
   */
  public static String languageCodeOf(String label) {
    String lower = (label != null) ? label.toLowerCase(Locale.ROOT) : null;
    if (lower == null) return null;
    if (StringsKt.contains(lower, "fran", false) || StringsKt.contains(lower, "french", false)) return "fr";
    if (StringsKt.contains(lower, "angl", false) || StringsKt.contains(lower, "english", false)) return "en";
    if (StringsKt.contains(lower, "espa", false) || StringsKt.contains(lower, "spanish", false)) return "es";
    if (StringsKt.contains(lower, "allem", false) || StringsKt.contains(lower, "german", false) || StringsKt.contains(lower, "deutsch", false)) return "de";
    if (StringsKt.contains(lower, "ital", false)) return "it";
    if (StringsKt.contains(lower, "japon", false) || StringsKt.contains(lower, "japanese", false)) return "ja";
    return null;
  }

  @Override
  public List getSubtitleTracks() {
    // Without a player this returns an empty list. Option ids are the track ids as strings, which
    // selectSubtitleTrack parses back.
    MediaPlayer mp = this.player;
    if (mp == null) return CollectionsKt.emptyList();
    org.videolan.libvlc.MediaPlayer.TrackDescription[] raw = mp.getSpuTracks();
    org.videolan.libvlc.MediaPlayer.TrackDescription[] all = (raw != null) ? raw : new org.videolan.libvlc.MediaPlayer.TrackDescription[0];
    // subtitle tracks with a negative id are left out
    List<org.videolan.libvlc.MediaPlayer.TrackDescription> filtered = new ArrayList<>();
    for (org.videolan.libvlc.MediaPlayer.TrackDescription t : all) {
      if (t.id >= 0) filtered.add(t);
    }
    ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
    for (org.videolan.libvlc.MediaPlayer.TrackDescription it : filtered) {
      // The raw track name serves as both the name and, through languageCodeOf, the language hint.
      Described described = PlayerTextsKt.describeTrack(languageCodeOf(it.name), it.name, false, false, false, false);
      String valueOf = String.valueOf(it.id);
      boolean active = it.id == mp.getSpuTrack();
      String str = it.name;
      // The detail is the describeTrack usage items followed by the raw name, joined with " · ".
      String usage = CollectionsKt.joinToString(CollectionsKt.plus(described.usage, str), " · ", "", "", -1, "...", null);
      options.add(new TrackOption(valueOf, described.label, usage, active));
    }
    return options;
  }

  @Override
  public boolean isPlaying() {
    MediaPlayer mp = this.player;
    return mp != null && mp.isPlaying();
  }

  @Override
  public List getAudioTracks() {
    MediaPlayer mp = this.player;
    // Without a player this returns an empty list. Option ids are the numeric track ids that
    // selectAudioTrack parses back.
    if (mp == null) return CollectionsKt.emptyList();
    org.videolan.libvlc.MediaPlayer.TrackDescription[] raw = mp.getAudioTracks();
    org.videolan.libvlc.MediaPlayer.TrackDescription[] all = (raw != null) ? raw : new org.videolan.libvlc.MediaPlayer.TrackDescription[0];
    // audio tracks with a negative id are left out
    List<org.videolan.libvlc.MediaPlayer.TrackDescription> filtered = new ArrayList<>();
    for (org.videolan.libvlc.MediaPlayer.TrackDescription t : all) {
      if (t.id >= 0) filtered.add(t);
    }
    ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
    for (org.videolan.libvlc.MediaPlayer.TrackDescription it : filtered) {
      Described described = PlayerTextsKt.describeTrack(languageCodeOf(it.name), it.name, false, false, false, false);
      String valueOf = String.valueOf(it.id);
      boolean active = it.id == mp.getAudioTrack();
      String str = it.name;
      String usage = CollectionsKt.joinToString(CollectionsKt.plus(described.usage, str), " · ", "", "", -1, "...", null);
      options.add(new TrackOption(valueOf, described.label, usage, active));
    }
    return options;
  }

  @Override
  public void setSubtitleDelayMs(int delayMs) {
    MediaPlayer mp = this.player;
    if (mp != null) mp.setSpuDelay(delayMs * 1000L);
  }

  @Override
  public long getBitrate() {
    return 0L;
  }

  @Override
  public void open(String url, long startMs, PlayerPrefs prefs) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(prefs, "prefs");
    Context c = this.context;
    Intrinsics.checkNotNullParameter(c, "context");
    LibVLC lib = sharedLibVlc;
    boolean wantSpdif = prefs.passthrough;
    // the shared LibVLC instance is rebuilt when the S/PDIF setting changes
    if (lib == null || !Intrinsics.areEqual(spdifEnabled, wantSpdif)) {
      // The old instance is released before its replacement is built.
      if (lib != null) lib.release();
      // These options are the same for every build, and --spdif is the only one that varies.
      List args = CollectionsKt.arrayListOf("--no-stats", "--audio-time-stretch", "--deinterlace=-1", "--deinterlace-mode=yadif", "--avcodec-skiploopfilter=1", "--verbose=-1");
      if (wantSpdif) args.add("--spdif");
      lib = new LibVLC(c.getApplicationContext(), args);
      sharedLibVlc = lib;
      spdifEnabled = wantSpdif;
    }
    MediaPlayer mp = new MediaPlayer(lib);
    this.player = mp;
    VLCVideoLayout vlcVideoLayout = this.layout;
    // Views attach only if attachView ran earlier. A layout created after open is not attached to
    // this player.
    if (vlcVideoLayout != null) mp.attachViews(vlcVideoLayout, null, true, false);
    // Applied after the player exists, because setZoom does nothing while player is null.
    setZoom(prefs.zoom);

    Media media = new Media(lib, Uri.parse(url));
    media.setHWDecoderEnabled(true, false);
    media.addOption(":network-caching=" + prefs.buffer.startBufferMs);
    media.addOption(":http-user-agent=Salon/0.1 (Linux; Android TV)");
    media.addOption(":http-reconnect");
    // libVLC takes the start in seconds, so 90,000 ms gives :start-time=90.0. A value of 0 or
    // below adds no option.
    if (startMs > 0L) media.addOption(":start-time=" + (startMs / 1000.0));
    if (!StringsKt.isBlank(prefs.audioLanguage)) media.addOption(":audio-language=fre,fra,fr");
    // The size is clamped to 50–200 and then divided into 1600 with integer division: 50 gives 32,
    // 100 gives 16, 150 gives 10, 200 gives 8.
    media.addOption(":freetype-rel-fontsize=" + (1600 / RangesKt.coerceIn(prefs.subtitleSize, 50, 200)));
    // Keeps only the low 24 bits and drops alpha, so 0xFFFFFF00 becomes 16776960.
    media.addOption(":freetype-color=" + (prefs.subtitleColor.argb & 16777215));
    if (prefs.subtitleBackground) media.addOption(":freetype-background-opacity=180");
    mp.setMedia(media);
    media.release();
    // The listener is installed before play, so it is in place when playback events start.
    mp.setEventListener(new PlayerEventListener(this, prefs));
    mp.play();
  }

  @Override
  public long getPosition() {
    MediaPlayer mp = this.player;
    return (mp != null) ? RangesKt.coerceAtLeast(mp.getTime(), 0L) : 0L;
  }

  @Override
  public void seekTo(long posMs) {
    MediaPlayer mediaPlayer = this.player;
    // Negative targets seek to 0.
    if (mediaPlayer != null) mediaPlayer.setTime(RangesKt.coerceAtLeast(posMs, 0L));
  }

  @Override
  public void attachView(FrameLayout container) {
    Intrinsics.checkNotNullParameter(container, "container");
    VLCVideoLayout vlcVideoLayout = new VLCVideoLayout(this.context);
    // MATCH_PARENT on both sides makes the layout fill the container.
    container.addView(vlcVideoLayout, new FrameLayout.LayoutParams(-1, -1));
    this.layout = vlcVideoLayout;
  }

  @Override
  public void pause() {
    MediaPlayer mediaPlayer = this.player;
    if (mediaPlayer != null) mediaPlayer.pause();
  }

  @Override
  public void selectAudioTrack(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // Non-numeric ids are ignored, whereas selectSubtitleTrack turns them into -1.
    Integer intMIdNumber = StringsKt.toIntOrNull(id);
    if (intMIdNumber != null) {
      int mId = intMIdNumber.intValue();
      MediaPlayer mediaPlayer = this.player;
      if (mediaPlayer != null) mediaPlayer.setAudioTrack(mId);
    }
  }

  @Override
  public void release() {
    MediaPlayer mediaPlayer = this.player;
    if (mediaPlayer != null) {
      // The listener is cleared first, so stop and release deliver nothing to it.
      mediaPlayer.setEventListener(null);
      mediaPlayer.stop();
      mediaPlayer.detachViews();
      mediaPlayer.release();
    }
    this.player = null;
    VLCVideoLayout vlcVideoLayout = this.layout;
    // The layout is taken out of whatever ViewGroup holds it before the reference is dropped.
    ViewParent view = (vlcVideoLayout != null) ? vlcVideoLayout.getParent() : null;
    ViewGroup parent = (view instanceof ViewGroup) ? (ViewGroup) view : null;
    if (parent != null) parent.removeView(this.layout);
    this.layout = null;
  }
}
