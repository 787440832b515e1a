/*
 * Holds the pair of direct stream URLs chosen for one trailer. Audio is null when no usable track
 * was found, and both fields take part in equality, hashing and the printed form.
 */
package app.trailer;

import kotlin.jvm.internal.Intrinsics;

public final class Trailer {
    public final String video;
    public final String audio;
    
    public Trailer(String video, String audio) {
        this.video = video;
        this.audio = audio;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Trailer)) return false;
        Trailer that = (Trailer) other;
        if (!Intrinsics.areEqual(this.video, that.video)) return false;
        if (!Intrinsics.areEqual(this.audio, that.audio)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashing calls video.hashCode() directly, so it expects video to be non-null; a null
        // audio contributes 0.
        int result = video.hashCode();
        result = 31 * result + (audio == null ? 0 : audio.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Trailer(video=");
        sb.append(video);
        sb.append(", audio=");
        sb.append(audio);
        sb.append(")");
        return sb.toString();
    }
}
