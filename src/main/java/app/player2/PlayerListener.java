package app.player2;

import androidx.media3.ui.SubtitleView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import G4.k_2;
import O4.o_2;
import S2.A_2;
import app.callbacks.CuesUpdate;
import p1.K_2;
import p1.O_2;
import p1.c0_2;
import p1.d0_2;
import x3.I_2;

/**
 * Forwards player events to the host: subtitle cues, errors, track changes and playback state each
 * become a host update or an event on its eventSink.
 */
public final class PlayerListener implements O_2 {
    public final ExoMediaPlayer host;

    public PlayerListener(ExoMediaPlayer host) { this.host = host; }

    @Override public final void p(r1.c_2 cueGroup) {
        k_2.f(cueGroup, "cueGroup");
        I_2 cues = cueGroup.a;
        k_2.e(cues, "cues");
        ExoMediaPlayer hp = this.host;
        // With no audio delay the cues go straight to the view. Otherwise they are posted after
        // the same delay so subtitles stay in step with the delayed sound; with audioDelayMs 300,
        // cues appear 300 ms later.
        if (hp.audioDelayMs <= 0) {
            SubtitleView sv = hp.subtitleView;
            if (sv != null) sv.setCues(cues);
        } else {
            hp.mainHandler.postDelayed(new CuesUpdate(hp, 16, cues), hp.audioDelayMs);
        }
    }

    @Override public final void b(K_2 error) {
        k_2.f(error, "error");
        int c = error.p;
        // Any code missing from this table yields "custom error code" when it is 1000000 or above,
        // and "invalid error code" otherwise.
        String name = c != -110 ? c != -109 ? c != -108 ? c != -107 ? c != -106 ? c != -105 ? c != -104 ? c != -103 ? c != -102 ? c != -100 ? c != -6 ? c != -4 ? c != -3 ? c != -2 ? c != 7000 ? c != 7001 ? c != 1000 ? c != 1001 ? c != 1002 ? c != 1003 ? c != 1004 ? c != 2000 ? c != 2001 ? c != 2002 ? c != 2003 ? c != 2004 ? c != 2005 ? c != 2006 ? c != 2007 ? c != 2008 ? c != 3001 ? c != 3002 ? c != 3003 ? c != 3004 ? c != 4001 ? c != 4002 ? c != 4003 ? c != 4004 ? c != 4005 ? c != 4006 ? c != 5001 ? c != 5002 ? c != 5003 ? c != 5004 ? c != 6000 ? c != 6001 ? c != 6002 ? c != 6003 ? c != 6004 ? c != 6005 ? c != 6006 ? c != 6007 ? c != 6008 ? c >= 1000000 ? "custom error code" : "invalid error code" : "ERROR_CODE_DRM_LICENSE_EXPIRED" : "ERROR_CODE_DRM_DEVICE_REVOKED" : "ERROR_CODE_DRM_SYSTEM_ERROR" : "ERROR_CODE_DRM_DISALLOWED_OPERATION" : "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED" : "ERROR_CODE_DRM_CONTENT_ERROR" : "ERROR_CODE_DRM_PROVISIONING_FAILED" : "ERROR_CODE_DRM_SCHEME_UNSUPPORTED" : "ERROR_CODE_DRM_UNSPECIFIED" : "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED" : "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED" : "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED" : "ERROR_CODE_AUDIO_TRACK_INIT_FAILED" : "ERROR_CODE_DECODING_RESOURCES_RECLAIMED" : "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED" : "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES" : "ERROR_CODE_DECODING_FAILED" : "ERROR_CODE_DECODER_QUERY_FAILED" : "ERROR_CODE_DECODER_INIT_FAILED" : "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED" : "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED" : "ERROR_CODE_PARSING_MANIFEST_MALFORMED" : "ERROR_CODE_PARSING_CONTAINER_MALFORMED" : "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE" : "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED" : "ERROR_CODE_IO_NO_PERMISSION" : "ERROR_CODE_IO_FILE_NOT_FOUND" : "ERROR_CODE_IO_BAD_HTTP_STATUS" : "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE" : "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT" : "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED" : "ERROR_CODE_IO_UNSPECIFIED" : "ERROR_CODE_FAILED_RUNTIME_CHECK" : "ERROR_CODE_TIMEOUT" : "ERROR_CODE_BEHIND_LIVE_WINDOW" : "ERROR_CODE_REMOTE_ERROR" : "ERROR_CODE_UNSPECIFIED" : "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED" : "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED" : "ERROR_CODE_INVALID_STATE" : "ERROR_CODE_BAD_VALUE" : "ERROR_CODE_PERMISSION_DENIED" : "ERROR_CODE_NOT_SUPPORTED" : "ERROR_CODE_DISCONNECTED" : "ERROR_CODE_AUTHENTICATION_EXPIRED" : "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED" : "ERROR_CODE_CONCURRENT_STREAM_LIMIT" : "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED" : "ERROR_CODE_NOT_AVAILABLE_IN_REGION" : "ERROR_CODE_SKIP_LIMIT_REACHED" : "ERROR_CODE_SETUP_REQUIRED" : "ERROR_CODE_END_OF_PLAYLIST" : "ERROR_CODE_CONTENT_ALREADY_PLAYING";
        String detail = o_2.q0(name, "ERROR_CODE_").toLowerCase(Locale.ROOT);
        k_2.e(detail, "toLowerCase(...)");
        // Underscores become spaces, so a lowercased io_bad_http_status reads "io bad http status"
        // inside the message.
        detail = detail.replace('_', ' ');
        k_2.e(detail, "replace(...)");

        ExoMediaPlayer hp = this.host;
        // The 2xxx range plus 1002 and 1003 (behind live window, timeout) count as network loss.
        // These errors are emitted as blocking.
        if (c >= 2000 && c < 3000 || c == 1002 || c == 1003) {
            // Network problems are reported as blocking errors.
            hp.eventSink.emit(new ErrorState("Coupure réseau (" + detail + ").", true));
        } else if (c >= 3000 && c < 6000) {
            // Codes 3000–5999 cover parsing, decoding and audio track failures. These go through
            // reportErrorOnce rather than emitting an ErrorState.
            ExoMediaPlayer.reportErrorOnce(hp, "format non pris en charge par ExoPlayer (" + detail + ")");
        } else {
            // Every other code, including DRM and negative ones, yields a non-blocking error.
            hp.eventSink.emit(new ErrorState("Lecture impossible (" + detail + ").", false));
        }
    }

    @Override public final void j(d0_2 tracks) {
        k_2.f(tracks, "tracks");
        // Type 2 is checked before type 1, so at most one message is reported per track change.
        // The progress event is emitted either way.
        if (allTracksUnsupported(tracks, 2)) {
            ExoMediaPlayer.reportErrorOnce(this.host,"vidéo non prise en charge");
        } else if (allTracksUnsupported(tracks, 1)) {
            ExoMediaPlayer.reportErrorOnce(this.host,"son non pris en charge (DTS sans passthrough ?)");
        }
        this.host.eventSink.emit(ProgressPage.INSTANCE);
    }

    @Override public final void w(int state) {
        ExoMediaPlayer hp = this.host;
        if (state == 2) {
            hp.eventSink.emit(new Buffering(true));
            return;
        }
        if (state == 3) {
            hp.eventSink.emit(new Buffering(false));
            // autoStart is set on the first ready state and never cleared here, so TitleRef is
            // emitted only once.
            if (!hp.autoStart) {
                hp.autoStart = true;
                hp.eventSink.emit(TitleRef.INSTANCE);
                return;
            }
            return;
        }
        if (state == 4) {
            hp.eventSink.emit(Provider2.INSTANCE);
        }
    }

    // True when there are groups of the given type and none of their tracks is supported.
    public static final boolean allTracksUnsupported(d0_2 tracks, int trackType) {
        Iterable $this$filter$iv = tracks.a;
        k_2.e($this$filter$iv, "getGroups(...)");
        Collection destination$iv$iv = new ArrayList();
        for (Object element$iv$iv : $this$filter$iv) {
            c0_2 it = (c0_2) element$iv$iv;
            if (it.b.c == trackType) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        List typeGroups = (List) destination$iv$iv;
        // No groups of this type means nothing is unsupported, so the result is false.
        if (typeGroups.isEmpty()) {
            return false;
        }
        for (Object element$iv : typeGroups) {
            c0_2 it2 = (c0_2) element$iv;
            L4.b_2 $this$listIterator$iv = A_2.D0(0, it2.a);
            if ($this$listIterator$iv instanceof Collection && ((Collection) $this$listIterator$iv).isEmpty()) {
                continue;
            }
            Iterator it3 = $this$listIterator$iv.iterator();
            while (((L4.c_2) it3).r) {
                // One supported track in any matching group is enough to return false.
                if (it2.d(((t4.y_2) it3).a())) {
                    return false;
                }
            }
        }
        return true;
    }
}
