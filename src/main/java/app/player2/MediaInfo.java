/*
 * Immutable value holding five optional text descriptions of the current media: video, HDR, audio,
 * audio output and decoder. Changes go through copy, which builds a new instance with chosen
 * fields replaced. equals, hashCode and toString cover all five fields and treat null as an
 * ordinary value, so two instances with the same nulls are equal.
 */
package app.player2;

public final class MediaInfo {
    public final String video;
    public final String hdr;
    public final String audio;
    public final String audioOutput;
    public final String decoder;

    /**
     * The short form leaves the first four fields null and takes str as the decoder only when bit
     * 16 of the mask is clear. Passing null with 31 gives all five null.
     */
    public MediaInfo(String str, int i_2) {
        this(null, null, null, null, (i_2 & 16) != 0 ? null : str);
    }

    public MediaInfo(String str, String str2, String str3, String str4, String str5) {
        this.video = str;
        this.hdr = str2;
        this.audio = str3;
        this.audioOutput = str4;
        this.decoder = str5;
    }

    /**
     * Each set mask bit (1, 2, 4, 8, 16, in field order) keeps the current field instead of the
     * argument. For example, mask 30 replaces only video and keeps the other four.
     */
    public static MediaInfo copy(MediaInfo mediaInfo, String str, String str2, String str3, String str4, String str5, int i_2) {
        if ((i_2 & 1) != 0) {
            str = mediaInfo.video;
        }
        String str6 = str;
        if ((i_2 & 2) != 0) {
            str2 = mediaInfo.hdr;
        }
        String str7 = str2;
        if ((i_2 & 4) != 0) {
            str3 = mediaInfo.audio;
        }
        String str8 = str3;
        if ((i_2 & 8) != 0) {
            str4 = mediaInfo.audioOutput;
        }
        String str9 = str4;
        if ((i_2 & 16) != 0) {
            str5 = mediaInfo.decoder;
        }
        String str10 = str5;
        return new MediaInfo(str6, str7, str8, str9, str10);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MediaInfo)) {
                return false;
            }
            MediaInfo mediaInfo = (MediaInfo) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.video, mediaInfo.video) || !kotlin.jvm.internal.Intrinsics.areEqual(this.hdr, mediaInfo.hdr) || !kotlin.jvm.internal.Intrinsics.areEqual(this.audio, mediaInfo.audio) || !kotlin.jvm.internal.Intrinsics.areEqual(this.audioOutput, mediaInfo.audioOutput) || !kotlin.jvm.internal.Intrinsics.areEqual(this.decoder, mediaInfo.decoder)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.video;
        int hashCode = 0;
        int hashCode2 = str == null ? 0 : str.hashCode();
        String str2 = this.hdr;
        int hashCode3 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.audio;
        int hashCode4 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.audioOutput;
        int hashCode5 = str4 == null ? 0 : str4.hashCode();
        String str5 = this.decoder;
        if (str5 != null) {
            hashCode = str5.hashCode();
        }
        // Combines the five field hashes with multiplier 31, with null counting as 0, so equal
        // instances give equal hashes.
        return (((((((hashCode2 * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaInfo(video=");
        sb.append(this.video);
        sb.append(", hdr=");
        sb.append(this.hdr);
        sb.append(", audio=");
        sb.append(this.audio);
        sb.append(", audioOutput=");
        sb.append(this.audioOutput);
        sb.append(", decoder=");
        sb.append(this.decoder);
        sb.append(")");
        return sb.toString();
    }
}
