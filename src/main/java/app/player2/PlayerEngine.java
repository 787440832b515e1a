/*
 * Common contract for the playback backends the controller drives: open a URL at a start position
 * with player prefs, play, pause, seek, report position, duration and buffer, and set zoom, delays
 * and tracks. The controller calls attachView before open, and release when replacing or dropping
 * an engine.
 */
package app.player2;

import app.catalog2.PlayerPrefs;

import android.widget.FrameLayout;

import java.util.List;

public interface PlayerEngine {
    PlayerBackend getEngine();
    long getPosition();
    long getDuration();
    long getBufferedAheadMs();
    boolean isPlaying();
    void open(String url, long startMs, PlayerPrefs prefs);
    void play();
    void pause();
    void seekTo(long ms);
    void release();
    void attachView(FrameLayout container);
    /** Zoom: true fills the screen. */
    void setZoom(boolean zoom);
    /** Subtitle delay in milliseconds. */
    void setSubtitleDelayMs(int delayMs);

    void setAudioDelayMs(int delayMs);
    /** TrackOption lists: audio tracks and subtitle tracks. */
    List getAudioTracks();
    List getSubtitleTracks();
    /**
     * PlayerController divides both figures by 1000.0 and logs them as Mb/s, leaving throughput
     * out when it is 0 or less.
     */
    long getBitrate();
    long getThroughput();
    void selectSubtitleTrack(String trackId);

    void selectAudioTrack(String trackId);
}
