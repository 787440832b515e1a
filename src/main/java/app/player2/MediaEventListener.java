/*
 * Receives ExoPlayer analytics callbacks and folds what they report into the owning
 * ExoMediaPlayer. Each format or decoder callback replaces player.mediaInfo with a modified copy
 * and then emits that same copy as an InfoState through player.eventSink. The bandwidth callback
 * only updates a throughput figure. The video format callback may instead ask for a switch to VLC
 * when it finds an interlaced H.264 stream, and on Android 12+ it can pass the frame rate to the
 * video surface.
 */
package app.player2;

import app.catalog2.FrameRateMode;
import app.movies.ui.PlayerTextsKt;

import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.container.NalUnitUtil;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.ui.PlayerView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// ExoPlayer analytics callbacks that keep the engine's media info up to date
public final class MediaEventListener implements AnalyticsListener {
  public final ExoMediaPlayer player;

  public MediaEventListener(ExoMediaPlayer player) {
    this.player = player;
  }

  @Override
  public final void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
    Intrinsics.checkNotNullParameter(format, "format");
    ExoMediaPlayer player = this.player;
    // The player stores the new copy before it is emitted, so the stored info and the announced
    // info are the same object.
    MediaInfo copy = MediaInfo.copy(player.mediaInfo, null, null, PlayerTextsKt.describeAudioFormat(format), null, null, 27);
    player.mediaInfo = copy;
    InfoState infoState = new InfoState(copy);
    player.eventSink.invoke(infoState);
  }

  @Override
  public final void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int elapsedMs, long bytes, long bitrateEstimate) {
    // Bits per second become kilobits by integer division: 12,500,000 gives 12500, and any
    // estimate under 1000 gives 0.
    player.throughputKbps = bitrateEstimate / 1000;
  }

  @Override
  public final void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
    Intrinsics.checkNotNullParameter(format, "format");
    String mime = format.sampleMimeType;
    // interlaced H.264 stream: ExoPlayer cannot deinterlace it
    boolean interlace = false;
    // Only H.264 is checked. Its first initialization buffer holds the SPS, whose frameMbsOnlyFlag
    // is false for interlaced coding.
    if (Intrinsics.areEqual(mime, "video/avc")) {
      List initData = format.initializationData;
      Intrinsics.checkNotNullExpressionValue(initData, "initializationData");
      byte[] csd0 = (byte[]) CollectionsKt.firstOrNull(initData);
      if (csd0 != null) {
        // skip the start code (zero bytes followed by 01) before parsing the SPS
        int sc = 0;
        while (sc < csd0.length && csd0[sc] == 0) sc++;
        // For 00 00 00 01 67…, sc stops at 3 and the 01 makes parsing start at 4. With no leading
        // zeros, or no 01 after them, parsing starts at 0.
        int sps = (1 <= sc && sc < csd0.length && csd0[sc] == 1) ? sc + 1 : 0;
        Object result;
        try {
          result = !NalUnitUtil.parseSpsNalUnit(csd0, sps, csd0.length).frameMbsOnlyFlag;
        } catch (Throwable ex) {
          result = ResultKt.createFailure(ex);
        }
        // A parse failure counts as progressive, so a malformed SPS never triggers the VLC
        // request.
        interlace = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
      }
    }
    ExoMediaPlayer player = this.player;
    int height = format.height;
    if (interlace) {
      // With height 1080 the reason contains "1080i". This branch emits no InfoState and changes
      // no other player field.
      ExoMediaPlayer.requestVlcFallback(player, "flux entrelacé " + height + "i (ExoPlayer ne désentrelace pas)");
    } else {
      // Takes the first positive value in the order peak, average, plain bitrate. For example,
      // peak -1 and average 8,000,000 give 8000 kbps. If none is positive, bitrateKbps keeps its
      // previous value.
      Iterable rates = CollectionsKt.listOf(format.peakBitrate, format.averageBitrate, format.bitrate);
      Number found = null;
      for (Object element : rates) {
        Number candidate = (Number) element;
        int durationUs = candidate.intValue();
        found = (durationUs > 0) ? candidate : null;
        if (found != null) break;
      }
      Number microsEstimate = found;
      if (microsEstimate != null) {
        player.bitrateKbps = microsEstimate.intValue() / 1000L;
      }
      float fps = format.frameRate;
      // A non-positive rate becomes null. That drops the rate from the summary and skips the
      // surface call below.
      Float fRound = (fps > 0.0f) ? fps : null;
      MediaInfo mediaInfo = player.mediaInfo;
      String videoCodec;
      if (mime != null) {
        switch (mime) {
          case "video/avc":
            videoCodec = "H.264";
            break;
          case "video/dolby-vision":
            videoCodec = "HEVC DV";
            break;
          case "video/hevc":
            videoCodec = "HEVC";
            break;
          case "video/x-vnd.on2.vp9":
            videoCodec = "VP9";
            break;
          case "video/av01":
            videoCodec = "AV1";
            break;
          case "video/mpeg2":
            videoCodec = "MPEG-2";
            break;
          default:
            // Unknown MIME types show the text after the last slash, so video/mp4v-es gives
            // mp4v-es. A null MIME leaves the codec out.
            videoCodec = (mime != null) ? StringsKt.substringAfterLast(mime, '/', mime) : null;
            break;
        }
      } else videoCodec = (mime != null) ? StringsKt.substringAfterLast(mime, '/', mime) : null;
      int width = format.width;
      String resolutionText = (width > 0) ? (width + "×" + height) : null;
      String str = null;
      if (fRound != null) {
        Float fFR = fRound;
        Object[] objArr = new Object[1];
        float f = fFR.floatValue();
        Locale FRANCE = Locale.FRANCE;
        objArr[0] = Float.valueOf(f);
        // French formatting turns 25.0 into "25,000 i/s", and stripping ",000" leaves "25 i/s". A
        // rate of 23.976 stays "23,976 i/s".
        str = StringsKt.replace(String.format(FRANCE, "%.3f i/s", Arrays.copyOf(objArr, 1)), ",000", "", false);
      }
      String frameRateText = str;
      // Joins the non-null parts with spaces, for example "H.264 1920×1080 25 i/s".
      String summary = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{videoCodec, resolutionText, frameRateText}), " ", "", "", -1, "...", null);
      // Dolby Vision is recognised by its MIME type or by a codecs string starting with "dv"
      String hdrText;
      if (Intrinsics.areEqual(mime, "video/dolby-vision")) {
        hdrText = "Dolby Vision";
      } else {
        String streamCodecs = format.codecs;
        if (streamCodecs != null && StringsKt.startsWith(streamCodecs, "dv", false)) {
          hdrText = "Dolby Vision";
        } else {
          ColorInfo color = format.colorInfo;
          // Transfer values 6 and 7 are labelled HDR10 and HLG. Any other transfer, or missing
          // color info, gives no label.
          if (color != null && color.colorTransfer == 6) {
            hdrText = "HDR10";
          } else if (color != null && color.colorTransfer == 7) {
            hdrText = "HLG";
          } else {
            hdrText = null;
          }
        }
      }
      // When no label was found the existing hdr is kept, so a Dolby Vision label set by
      // onVideoDecoderInitialized survives a later format change.
      MediaInfo copy = MediaInfo.copy(mediaInfo, summary, hdrText != null ? hdrText : player.mediaInfo.hdr, null, null, null, 28);
      player.mediaInfo = copy;
      InfoState next = new InfoState(copy);
      player.eventSink.invoke(next);
      if (fRound != null) {
        float f2 = fRound;
        // on Android 12+ the surface is told the content frame rate
        if (player.frameRateMode == FrameRateMode.ALWAYS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          PlayerView playerView = player.playerView;
          View videoSurfaceView = (playerView != null) ? playerView.getVideoSurfaceView() : null;
          // Only a SurfaceView qualifies. Any other view type, a missing view or an invalid
          // surface skips the call.
          SurfaceView sv = (videoSurfaceView instanceof SurfaceView) ? (SurfaceView) videoSurfaceView : null;
          if (sv != null) {
            SurfaceHolder holder = sv.getHolder();
            Surface surface = (holder != null) ? holder.getSurface() : null;
            if (surface != null && surface.isValid()) {
              try {
                // Any exception from setFrameRate is caught and discarded, so the format callback
                // still completes.
                surface.setFrameRate(f2, Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE);
              } catch (Throwable th) {
                ResultKt.createFailure(th);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public final void onAudioTrackInitialized(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig config) {
    // Encodings in this set are shown as decoded PCM; every other encoding is shown as
    // passthrough.
    boolean isPcm = SetsKt.setOf(2, 4, 21, 22, 3).contains(config.encoding);
    ExoMediaPlayer player = this.player;
    MediaInfo copy = MediaInfo.copy(player.mediaInfo, null, null, null, isPcm ? "PCM (décodé)" : "Bitstream (passthrough)", null, 23);
    player.mediaInfo = copy;
    InfoState infoState = new InfoState(copy);
    player.eventSink.invoke(infoState);
  }

  @Override
  public final void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    Intrinsics.checkNotNullParameter(decoderName, "decoderName");
    // a Dolby Vision decoder marks the stream as Dolby Vision
    int isDolbyVision = (StringsKt.contains(decoderName, "dovi", true) || StringsKt.contains(decoderName, "dolby", true)) ? 1 : 0;
    ExoMediaPlayer player = this.player;
    MediaInfo it = player.mediaInfo;
    // The decoder name is always stored. The hdr field changes only to Dolby Vision and otherwise
    // keeps its current value.
    MediaInfo mediaInfoCopy = MediaInfo.copy(it, null, (isDolbyVision != 0) ? "Dolby Vision" : it.hdr, null, null, decoderName, 13);
    player.mediaInfo = mediaInfoCopy;
    InfoState infoState = new InfoState(mediaInfoCopy);
    player.eventSink.invoke(infoState);
  }
}
