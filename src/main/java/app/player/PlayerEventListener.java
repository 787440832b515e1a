/*
 * Turns libVLC player events into engine events and passes each one to the sink of a single
 * VlcPlayer. That player object is shared state: the listener reads its player and sink, sets its
 * ready flag, and rewrites its media info. A Buffering event reports whether loading is under
 * 100%. A Playing event ends buffering, sends Ready only the first time, and applies the audio and
 * subtitle delays from prefs. Video-output and stream events refresh the video and audio
 * descriptions, then send InfoState followed by TracksChanged, while end and error events become
 * Ended and ErrorState.
 */
package app.player;

import app.catalog2.PlayerPrefs;
import app.player2.Buffering;
import app.player2.Ended;
import app.player2.ErrorState;
import app.player2.InfoState;
import app.player2.MediaInfo;
import app.player2.PlayerEvent;
import app.player2.Ready;
import app.player2.TracksChanged;
import app.player2.VlcPlayer;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/** libVLC's events for one VlcPlayer, as engine events; prefs gives the delays applied on Playing. */
public final class PlayerEventListener implements MediaPlayer.EventListener {
    public final VlcPlayer vlc;
    public final PlayerPrefs prefs;

    public PlayerEventListener(VlcPlayer vlc, PlayerPrefs prefs) {
        this.vlc = vlc;
        this.prefs = prefs;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            // The buffering percentage counts as still loading below 100, so 42.5 sends
            // Buffering(true) and 100 sends Buffering(false).
            case MediaPlayer.Event.Buffering: {
                VlcPlayer vlc = this.vlc;
                vlc.sink.invoke(new Buffering(event.getBuffering() < 100f));
            }
            break;

            case MediaPlayer.Event.Playing: {
                VlcPlayer vlc = this.vlc;
                vlc.sink.invoke(new Buffering(false));
                // The ready flag makes Ready go out only once, however many Playing events
                // follow.
                if (!vlc.ready) {
                    vlc.ready = true;
                    vlc.sink.invoke(Ready.INSTANCE);
                }
                PlayerPrefs prefs = this.prefs;
                // The prefs hold delays in milliseconds and the player is given that value times
                // 1000, so 250 ms is passed as 250000.
                int i = prefs.audioDelayMs;
                MediaPlayer p = vlc.player;

                if (p != null) {
                    p.setAudioDelay((long) i * 1000L);
                }

                // The player is read and null-checked again before the subtitle delay, so each
                // setter runs only while a player is attached.
                p = vlc.player;
                if (p != null) {
                    p.setSpuDelay((long) prefs.subtitleDelayMs * 1000L);
                }
            }
            break;

            case MediaPlayer.Event.Vout:
            case MediaPlayer.Event.ESAdded:
            case MediaPlayer.Event.ESSelected: {
                VlcPlayer vlc = this.vlc;
                MediaPlayer p = vlc.player;
                Function1<PlayerEvent, Unit> sink = vlc.sink;

                if (p != null) {
                    try {
                        MediaPlayer.TrackDescription selectedTrack = null;
                        IMedia.VideoTrack vt = p.getCurrentVideoTrack();

                        if (vt != null) {
                            // A zero or negative denominator gives a rate of 0, which avoids the
                            // division and leaves the rate text out; for example, 24000/1001 gives
                            // about 23.976.
                            float fps = vt.frameRateDen > 0
                                    ? (float) vt.frameRateNum / vt.frameRateDen
                                    : 0f;
                            MediaInfo mi = vlc.info;
                            String codec = vt.codec != null
                                    ? StringsKt.trim(vt.codec).toString()
                                    : null;
                            String resol = vt.width > 0
                                    ? vt.width + "×" + vt.height
                                    : null;
                            // The rate is formatted with three decimals in the root locale, then
                            // ".000" is dropped and the dot becomes a comma, so 25.0 reads "25
                            // i/s" and 23.976 reads "23,976 i/s".
                            String fpsTxt = fps > 0f
                                    ? StringsKt.replace(
                                                String.format(Locale.ROOT, "%.3f i/s", fps),
                                                ".000",
                                                "",
                                                false
                                        ).replace('.', ',')
                                    : null;
                            // The non-null parts (trimmed codec, width×height and rate) are joined
                            // with spaces, for example "h264 1920×1080 25 i/s", and replace the
                            // video description in a copy of the current info.
                            vlc.info = MediaInfo.copy
                                    (mi, CollectionsKt.joinToString(
                                            ArraysKt.filterNotNull(new String[] {
                                                    codec,
                                                    resol, fpsTxt}),
                                            " ", "", "",
                                            -1, "...", null), null,
                                            null, null, null,
                                            30);
                        }

                        MediaPlayer.TrackDescription[] audioTracks =
                                p.getAudioTracks();
                        if (audioTracks != null) {

                            // The selected audio track is the first entry whose id equals the
                            // player's current audio track id.
                            for (MediaPlayer.TrackDescription track : audioTracks) {
                                if (track.id == p.getAudioTrack()) {
                                    selectedTrack = track;
                                    break;
                                }
                            }
                        }

                        // Without a match, the audio name kept in the info stays as it was.
                        if (selectedTrack != null) {
                            vlc.info = MediaInfo.copy (
                                    vlc.info, null, null, selectedTrack.name,
                                    null, null,
                                    27);
                        }
                    } catch(Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    // InfoState goes out even when reading the tracks threw, carrying the info as
                    // far as it had been updated.
                    sink.invoke(new InfoState(vlc.info));
                }

                // TracksChanged is sent even when no player is attached.
                sink.invoke(TracksChanged.INSTANCE);
            }
            break;

            case MediaPlayer.Event.EndReached:
                this.vlc.sink.invoke(Ended.INSTANCE);
                break;

            case MediaPlayer.Event.EncounteredError:
                this.vlc.sink.invoke(
                        new ErrorState(
                        "VLC n'a pas pu lire ce flux.", true));
                break;
       }
    }
}
