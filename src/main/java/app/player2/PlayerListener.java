/*
 * Relays media3 player callbacks to an ExoMediaPlayer host. Cues go to its subtitle view, either
 * at once or after the combined audio and subtitle delay through the host's handler. Errors and
 * unplayable tracks become ErrorState events or calls to requestVlcFallback. Playback states
 * become Buffering, Ready and Ended events on the host's eventSink. The listener keeps no state of
 * its own; it reads the host's fields and sets playbackStarted there.
 */
package app.player2;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.ui.SubtitleView;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerListener implements Player.Listener {
    public final ExoMediaPlayer host;

    public PlayerListener(ExoMediaPlayer host) { this.host = host; }

    @Override public final void onCues(CueGroup cueGroup) {
        Intrinsics.checkNotNullParameter(cueGroup, "cueGroup");
        List<Cue> cues = cueGroup.cues;
        ExoMediaPlayer hp = this.host;
        // With no delay the cues go straight to the view. Otherwise they are posted after the
        // audio delay, so subtitles stay in step with the delayed sound, plus the subtitle delay;
        // with an audio delay of 300 ms (300000 µs), cues appear 300 ms later.
        long delayMs = hp.audioDelayUs / 1000L + hp.subtitleDelayMs;
        // A negative subtitle delay can cancel the audio delay: 300000 µs with −400 ms gives −100,
        // so the cues are set at once. The microsecond part is truncated, so 1500 µs counts as 1
        // ms.
        if (delayMs <= 0) {
            SubtitleView sv = hp.subtitleView;
            if (sv != null) sv.setCues(cues);
        } else {
            // The cue list is captured now, but subtitleView is read again when the task runs, so
            // a view that has become null by then gets nothing.
            hp.handler.postDelayed(() -> {
                SubtitleView sv = hp.subtitleView;
                if (sv != null) sv.setCues(cues);
            }, delayMs);
        }
    }

    @Override public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        int c = error.errorCode;
        // Maps the code to the name of the matching PlaybackException constant by testing each
        // known value in turn. Unknown codes of 1000000 or more read "custom error code", and any
        // other unknown code reads "invalid error code".
        String name = c != -110 ? c != -109 ? c != -108 ? c != -107 ? c != -106 ? c != -105 ? c != -104 ? c != -103 ? c != -102 ? c != -100 ? c != -6 ? c != -4 ? c != -3 ? c != -2 ? c != 7000 ? c != 7001 ? c != 1000 ? c != 1001 ? c != 1002 ? c != 1003 ? c != 1004 ? c != 2000 ? c != 2001 ? c != 2002 ? c != 2003 ? c != 2004 ? c != 2005 ? c != 2006 ? c != 2007 ? c != 2008 ? c != 3001 ? c != 3002 ? c != 3003 ? c != 3004 ? c != 4001 ? c != 4002 ? c != 4003 ? c != 4004 ? c != 4005 ? c != 4006 ? c != 5001 ? c != 5002 ? c != 5003 ? c != 5004 ? c != 6000 ? c != 6001 ? c != 6002 ? c != 6003 ? c != 6004 ? c != 6005 ? c != 6006 ? c != 6007 ? c != 6008 ? c >= 1000000 ? "custom error code" : "invalid error code" : "ERROR_CODE_DRM_LICENSE_EXPIRED" : "ERROR_CODE_DRM_DEVICE_REVOKED" : "ERROR_CODE_DRM_SYSTEM_ERROR" : "ERROR_CODE_DRM_DISALLOWED_OPERATION" : "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED" : "ERROR_CODE_DRM_CONTENT_ERROR" : "ERROR_CODE_DRM_PROVISIONING_FAILED" : "ERROR_CODE_DRM_SCHEME_UNSUPPORTED" : "ERROR_CODE_DRM_UNSPECIFIED" : "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED" : "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED" : "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED" : "ERROR_CODE_AUDIO_TRACK_INIT_FAILED" : "ERROR_CODE_DECODING_RESOURCES_RECLAIMED" : "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED" : "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES" : "ERROR_CODE_DECODING_FAILED" : "ERROR_CODE_DECODER_QUERY_FAILED" : "ERROR_CODE_DECODER_INIT_FAILED" : "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED" : "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED" : "ERROR_CODE_PARSING_MANIFEST_MALFORMED" : "ERROR_CODE_PARSING_CONTAINER_MALFORMED" : "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE" : "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED" : "ERROR_CODE_IO_NO_PERMISSION" : "ERROR_CODE_IO_FILE_NOT_FOUND" : "ERROR_CODE_IO_BAD_HTTP_STATUS" : "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE" : "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT" : "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED" : "ERROR_CODE_IO_UNSPECIFIED" : "ERROR_CODE_FAILED_RUNTIME_CHECK" : "ERROR_CODE_TIMEOUT" : "ERROR_CODE_BEHIND_LIVE_WINDOW" : "ERROR_CODE_REMOTE_ERROR" : "ERROR_CODE_UNSPECIFIED" : "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED" : "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED" : "ERROR_CODE_INVALID_STATE" : "ERROR_CODE_BAD_VALUE" : "ERROR_CODE_PERMISSION_DENIED" : "ERROR_CODE_NOT_SUPPORTED" : "ERROR_CODE_DISCONNECTED" : "ERROR_CODE_AUTHENTICATION_EXPIRED" : "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED" : "ERROR_CODE_CONCURRENT_STREAM_LIMIT" : "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED" : "ERROR_CODE_NOT_AVAILABLE_IN_REGION" : "ERROR_CODE_SKIP_LIMIT_REACHED" : "ERROR_CODE_SETUP_REQUIRED" : "ERROR_CODE_END_OF_PLAYLIST" : "ERROR_CODE_CONTENT_ALREADY_PLAYING";
        // Turns the name into readable text: 2001 gives ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
        // then "io network connection failed". Names without the prefix pass through unchanged.
        String detail = StringsKt.removePrefix(name, "ERROR_CODE_").toLowerCase(Locale.ROOT);
        detail = detail.replace('_', ' ');

        ExoMediaPlayer hp = this.host;
        // Besides the 2xxx input/output codes, 1002 (behind live window) and 1003 (timeout) also
        // count as network failures.
        if (c >= 2000 && c < 3000 || c == 1002 || c == 1003) {
            // Network problems are reported as blocking errors.
            hp.eventSink.invoke(new ErrorState("Coupure réseau (" + detail + ").", true));
        } else if (c >= 3000 && c < 6000) {
            // Codes 3000–5999 cover parsing, decoding and audio track failures. These go through
            // requestVlcFallback rather than emitting an ErrorState.
            ExoMediaPlayer.requestVlcFallback(hp, "format non pris en charge par ExoPlayer (" + detail + ")");
        } else {
            // Everything else is reported with the flag set to false: DRM codes 6000–6008, the
            // 7000s, 1000, 1001, 1004, the negative codes and unknown codes.
            hp.eventSink.invoke(new ErrorState("Lecture impossible (" + detail + ").", false));
        }
    }

    @Override public final void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        // Type 2 is video and type 1 is audio. Video is checked first, so at most one fallback is
        // requested per call. TracksChanged is emitted even after a fallback request.
        if (allTracksUnsupported(tracks, 2)) {
            ExoMediaPlayer.requestVlcFallback(this.host,"vidéo non prise en charge");
        } else if (allTracksUnsupported(tracks, 1)) {
            ExoMediaPlayer.requestVlcFallback(this.host,"son non pris en charge (DTS sans passthrough ?)");
        }
        this.host.eventSink.invoke(TracksChanged.INSTANCE);
    }

    @Override public final void onPlaybackStateChanged(int state) {
        ExoMediaPlayer hp = this.host;
        // States 2, 3 and 4 are buffering, ready and ended; any other state emits nothing.
        if (state == 2) {
            hp.eventSink.invoke(new Buffering(true));
            return;
        }
        if (state == 3) {
            hp.eventSink.invoke(new Buffering(false));
            // playbackStarted is set on the first ready state and never cleared here, so Ready is
            // emitted only once.
            if (!hp.playbackStarted) {
                hp.playbackStarted = true;
                hp.eventSink.invoke(Ready.INSTANCE);
                return;
            }
            return;
        }
        if (state == 4) {
            hp.eventSink.invoke(Ended.INSTANCE);
        }
    }

    // True when there are groups of the given type and none of their tracks is supported.
    public static final boolean allTracksUnsupported(Tracks tracks, int trackType) {
        // Stays false when no group has the type, so media with no audio track never counts as
        // unsupported audio. For example, one audio group of two unsupported tracks returns true,
        // while any supported track returns false at once.
        boolean anyGroup = false;
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != trackType) {
                continue;
            }
            anyGroup = true;
            for (int i = 0; i < group.length; i++) {
                if (group.isTrackSupported(i)) {
                    return false;
                }
            }
        }
        return anyGroup;
    }
}
