package app.home;

import androidx.media3.exoplayer.ExoPlayer;

public final class VolumeCollector implements U4.j_2 {
    public final ExoPlayer player;
    public final boolean soundEnabled;

    public VolumeCollector(ExoPlayer exoPlayer, boolean soundEnabled) {
        this.player = exoPlayer;
        this.soundEnabled = soundEnabled;
    }

    @Override
    public final Object n(Object value, w4.d_2 continuation) {
        float floatValue = ((Number) value).floatValue();
        // When sound is enabled the volume is the collected value scaled to 80%, so 0.5 becomes
        // 0.4. Otherwise the volume is always 0.
        float volume = this.soundEnabled ? floatValue * 0.8f : 0.0f;
        ((x1.C_2) this.player).g0(volume);
        return s4.A_2.a;
    }
}
