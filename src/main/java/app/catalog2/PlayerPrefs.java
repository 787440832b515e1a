/*
 * Snapshot of thirty playback and app settings: audio and subtitle timing and style, engine and
 * buffer choices, trailer behaviour, refresh settings and auto-next timing. All fields are final,
 * so a changed setting means a new object; copy$default builds one from a full argument list plus
 * a bit mask choosing, field by field, whether to keep the old value. equals and hashCode compare
 * and fold all thirty fields in declaration order, and toString prints them the same way.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPrefs {
    public final boolean passthrough;
    /**
     * Required, as are engine, frameRate, subtitles, subtitleColor, catalogRefresh, epgRefresh and
     * trailerPlayer; the constructor throws on null for each.
     */
    public final BufferProfile buffer;
    public final PlayerType engine;
    public final FrameRateMode frameRate;
    public final SubtitleMode subtitles;
    /**
     * Delays are plain ints with no range or sign check here, and the same holds for every other
     * int field such as subtitleSize and seekStepSec.
     */
    public final int audioDelayMs;
    public final int subtitleDelayMs;
    /**
     * The only reference field the constructor accepts as null; copy$default, however, rejects a
     * null result here.
     */
    public final String audioLanguage;
    public final boolean zoom;
    public final boolean officialPosters;
    public final int audioDelayLiveMs;
    public final boolean passthroughLive;
    public final int subtitleSize;
    public final SubtitleColor subtitleColor;
    public final boolean subtitleBackground;
    public final int seekStepSec;
    public final boolean surroundFirst;
    public final boolean tunneling;
    public final boolean externalPlayer;
    public final boolean backgroundTrailers;
    public final boolean trailerSound;
    /**
     * catalogRefresh and epgRefresh share the ChannelItem type and, in equals, are compared by
     * reference.
     */
    public final ChannelItem catalogRefresh;
    public final ChannelItem epgRefresh;
    public final boolean backgroundRefresh;
    public final boolean livePreview;
    public final boolean autoNext;
    /**
     * autoNextSec and upNextLeadSec are stored as given, with no check relating one to the other.
     */
    public final int autoNextSec;
    public final int upNextLeadSec;
    public final TrailerPlayer trailerPlayer;
    /**
     * Last in the constructor, in copy$default (bit 29) and in the hash fold, where it is added
     * without a further multiply.
     */
    public final int trailerAudioDelayMs;

    public PlayerPrefs(boolean passthrough, BufferProfile buffer, PlayerType engine, FrameRateMode frameRate, SubtitleMode subtitles, int audioDelayMs, int subtitleDelayMs, String audioLanguage, boolean zoom, boolean officialPosters, int audioDelayLiveMs, boolean passthroughLive, int subtitleSize, SubtitleColor subtitleColor, boolean subtitleBackground, int seekStepSec, boolean surroundFirst, boolean tunneling, boolean externalPlayer, boolean backgroundTrailers, boolean trailerSound, ChannelItem catalogRefresh, ChannelItem epgRefresh, boolean backgroundRefresh, boolean livePreview, boolean autoNext, int autoNextSec, int upNextLeadSec, TrailerPlayer trailerPlayer, int trailerAudioDelayMs) {
        // Null checks run before any assignment, so a rejected call leaves no partly built object.
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(frameRate, "frameRate");
        Intrinsics.checkNotNullParameter(subtitles, "subtitles");
        Intrinsics.checkNotNullParameter(subtitleColor, "subtitleColor");
        Intrinsics.checkNotNullParameter(catalogRefresh, "catalogRefresh");
        Intrinsics.checkNotNullParameter(epgRefresh, "epgRefresh");
        Intrinsics.checkNotNullParameter(trailerPlayer, "trailerPlayer");
        this.passthrough = passthrough;
        this.buffer = buffer;
        this.engine = engine;
        this.frameRate = frameRate;
        this.subtitles = subtitles;
        this.audioDelayMs = audioDelayMs;
        this.subtitleDelayMs = subtitleDelayMs;
        this.audioLanguage = audioLanguage;
        this.zoom = zoom;
        this.officialPosters = officialPosters;
        this.audioDelayLiveMs = audioDelayLiveMs;
        this.passthroughLive = passthroughLive;
        this.subtitleSize = subtitleSize;
        this.subtitleColor = subtitleColor;
        this.subtitleBackground = subtitleBackground;
        this.seekStepSec = seekStepSec;
        this.surroundFirst = surroundFirst;
        this.tunneling = tunneling;
        this.externalPlayer = externalPlayer;
        this.backgroundTrailers = backgroundTrailers;
        this.trailerSound = trailerSound;
        this.catalogRefresh = catalogRefresh;
        this.epgRefresh = epgRefresh;
        this.backgroundRefresh = backgroundRefresh;
        this.livePreview = livePreview;
        this.autoNext = autoNext;
        this.autoNextSec = autoNextSec;
        this.upNextLeadSec = upNextLeadSec;
        this.trailerPlayer = trailerPlayer;
        this.trailerAudioDelayMs = trailerAudioDelayMs;
    }

    // mask: each set bit keeps the matching value of playerPrefs instead of the new argument
    public static PlayerPrefs copy$default(PlayerPrefs playerPrefs, boolean newPassthrough, BufferProfile bufferProfile, PlayerType playerType, FrameRateMode frameRateMode, SubtitleMode subtitleMode, int newAudioDelayMs, int newSubtitleDelayMs, String newAudioLanguage, boolean newZoom, boolean newOfficialPosters, int newAudioDelayLiveMs, boolean newPassthroughLive, int newSubtitleSize, SubtitleColor newSubtitleColor, boolean newSubtitleBackground, int newSeekStepSec, boolean newSurroundFirst, boolean newTunneling, boolean newExternalPlayer, boolean newBackgroundTrailers, boolean newTrailerSound, ChannelItem newCatalogRefresh, ChannelItem newEpgRefresh, boolean newBackgroundRefresh, boolean newLivePreview, boolean newAutoNext, int newAutoNextSec, int newUpNextLeadSec, TrailerPlayer newTrailerPlayer, int newTrailerAudioDelayMs, int mask) {
        // Bit n of mask, counted from 0, matches the n-th value after playerPrefs: bit 0
        // passthrough, bit 5 (32) audioDelayMs, up to bit 29 (536870912) trailerAudioDelayMs. For
        // example, mask 0x3FFFFFDF sets every bit but 0x20, so the result equals playerPrefs
        // except that audioDelayMs becomes newAudioDelayMs; mask 0 takes all thirty new values.
        boolean zPassthrough = (mask & 1) != 0 ? playerPrefs.passthrough : newPassthrough;
        BufferProfile buffer = (mask & 2) != 0 ? playerPrefs.buffer : bufferProfile;
        PlayerType engine = (mask & 4) != 0 ? playerPrefs.engine : playerType;
        FrameRateMode frameRate = (mask & 8) != 0 ? playerPrefs.frameRate : frameRateMode;
        SubtitleMode subtitles = (mask & 16) != 0 ? playerPrefs.subtitles : subtitleMode;
        int iAudioDelayMs = (mask & 32) != 0 ? playerPrefs.audioDelayMs : newAudioDelayMs;
        int iSubtitleDelayMs = (mask & 64) != 0 ? playerPrefs.subtitleDelayMs : newSubtitleDelayMs;
        String audioLanguage = (mask & 128) != 0 ? playerPrefs.audioLanguage : newAudioLanguage;
        boolean zZoom = (mask & 256) != 0 ? playerPrefs.zoom : newZoom;
        boolean zOfficialPosters = (mask & 512) != 0 ? playerPrefs.officialPosters : newOfficialPosters;
        int iAudioDelayLiveMs = (mask & 1024) != 0 ? playerPrefs.audioDelayLiveMs : newAudioDelayLiveMs;
        boolean zPassthroughLive = (mask & 2048) != 0 ? playerPrefs.passthroughLive : newPassthroughLive;
        int iSubtitleSize = (mask & 4096) != 0 ? playerPrefs.subtitleSize : newSubtitleSize;
        SubtitleColor subtitleColor = (mask & 8192) != 0 ? playerPrefs.subtitleColor : newSubtitleColor;
        boolean zSubtitleBackground = (mask & 16384) != 0 ? playerPrefs.subtitleBackground : newSubtitleBackground;
        // Bit 29 is the highest one read, so bits 30 and 31 of mask have no effect.
        int iSeekStepSec = (32768 & mask) != 0 ? playerPrefs.seekStepSec : newSeekStepSec;
        boolean zSurroundFirst = (mask & 65536) != 0 ? playerPrefs.surroundFirst : newSurroundFirst;
        boolean zTunneling = (131072 & mask) != 0 ? playerPrefs.tunneling : newTunneling;
        boolean zExternalPlayer = (262144 & mask) != 0 ? playerPrefs.externalPlayer : newExternalPlayer;
        boolean zBackgroundTrailers = (mask & 524288) != 0 ? playerPrefs.backgroundTrailers : newBackgroundTrailers;
        boolean zTrailerSound = (1048576 & mask) != 0 ? playerPrefs.trailerSound : newTrailerSound;
        ChannelItem catalogRefresh = (2097152 & mask) != 0 ? playerPrefs.catalogRefresh : newCatalogRefresh;
        ChannelItem epgRefresh = (4194304 & mask) != 0 ? playerPrefs.epgRefresh : newEpgRefresh;
        boolean zBackgroundRefresh = (8388608 & mask) != 0 ? playerPrefs.backgroundRefresh : newBackgroundRefresh;
        boolean zLivePreview = (16777216 & mask) != 0 ? playerPrefs.livePreview : newLivePreview;
        boolean zAutoNext = (mask & 33554432) != 0 ? playerPrefs.autoNext : newAutoNext;
        int iAutoNextSec = (mask & 67108864) != 0 ? playerPrefs.autoNextSec : newAutoNextSec;
        int iUpNextLeadSec = (mask & 134217728) != 0 ? playerPrefs.upNextLeadSec : newUpNextLeadSec;
        TrailerPlayer trailerPlayer = (mask & 268435456) != 0 ? playerPrefs.trailerPlayer : newTrailerPlayer;
        int iTrailerAudioDelayMs = (mask & 536870912) != 0 ? playerPrefs.trailerAudioDelayMs : newTrailerAudioDelayMs;
        // Dereferences playerPrefs so a null source throws even when mask is 0 and no field of it
        // was read above.
        playerPrefs.getClass();
        // Checks the resolved values, so a null new argument is fine when its mask bit keeps the
        // old value; audioLanguage is checked here though the constructor allows null, so copying
        // prefs whose audioLanguage is null throws unless a non-null one is passed with bit 7
        // (128) clear.
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(frameRate, "frameRate");
        Intrinsics.checkNotNullParameter(subtitles, "subtitles");
        Intrinsics.checkNotNullParameter(audioLanguage, "audioLanguage");
        Intrinsics.checkNotNullParameter(subtitleColor, "subtitleColor");
        Intrinsics.checkNotNullParameter(catalogRefresh, "catalogRefresh");
        Intrinsics.checkNotNullParameter(epgRefresh, "epgRefresh");
        Intrinsics.checkNotNullParameter(trailerPlayer, "trailerPlayer");
        // Arguments go to the constructor in declaration order, which repeats the null checks.
        return new PlayerPrefs(zPassthrough, buffer, engine, frameRate, subtitles, iAudioDelayMs, iSubtitleDelayMs, audioLanguage, zZoom, zOfficialPosters, iAudioDelayLiveMs, zPassthroughLive, iSubtitleSize, subtitleColor, zSubtitleBackground, iSeekStepSec, zSurroundFirst, zTunneling, zExternalPlayer, zBackgroundTrailers, zTrailerSound, catalogRefresh, epgRefresh, zBackgroundRefresh, zLivePreview, zAutoNext, iAutoNextSec, iUpNextLeadSec, trailerPlayer, iTrailerAudioDelayMs);
    }

    public final boolean equals(Object other) {
        // The same reference skips all checks and falls through to true.
        if (this != other) {
            if (!(other instanceof PlayerPrefs)) {
                return false;
            }
            PlayerPrefs otherObject = (PlayerPrefs) other;
            // Every field except audioLanguage is compared with !=, which for buffer, engine,
            // frameRate, subtitles, subtitleColor, catalogRefresh, epgRefresh and trailerPlayer is
            // reference identity, so two distinct objects holding equal values make the prefs
            // unequal; audioLanguage uses areEqual, where two nulls match. The first differing
            // field ends the comparison.
            if (this.passthrough != otherObject.passthrough || this.buffer != otherObject.buffer || this.engine != otherObject.engine || this.frameRate != otherObject.frameRate || this.subtitles != otherObject.subtitles || this.audioDelayMs != otherObject.audioDelayMs || this.subtitleDelayMs != otherObject.subtitleDelayMs || !Intrinsics.areEqual(this.audioLanguage, otherObject.audioLanguage) || this.zoom != otherObject.zoom || this.officialPosters != otherObject.officialPosters || this.audioDelayLiveMs != otherObject.audioDelayLiveMs || this.passthroughLive != otherObject.passthroughLive || this.subtitleSize != otherObject.subtitleSize || this.subtitleColor != otherObject.subtitleColor || this.subtitleBackground != otherObject.subtitleBackground || this.seekStepSec != otherObject.seekStepSec || this.surroundFirst != otherObject.surroundFirst || this.tunneling != otherObject.tunneling || this.externalPlayer != otherObject.externalPlayer || this.backgroundTrailers != otherObject.backgroundTrailers || this.trailerSound != otherObject.trailerSound || this.catalogRefresh != otherObject.catalogRefresh || this.epgRefresh != otherObject.epgRefresh || this.backgroundRefresh != otherObject.backgroundRefresh || this.livePreview != otherObject.livePreview || this.autoNext != otherObject.autoNext || this.autoNextSec != otherObject.autoNextSec || this.upNextLeadSec != otherObject.upNextLeadSec || this.trailerPlayer != otherObject.trailerPlayer || this.trailerAudioDelayMs != otherObject.trailerAudioDelayMs) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds fields in declaration order as h*31 + fieldHash, written inside out: the innermost
        // term is Boolean.hashCode(passthrough) times 31 (1231*31 = 38161 when true), then buffer,
        // engine and so on, ending with trailerAudioDelayMs added unmultiplied. Reference fields
        // call hashCode directly and rely on the constructor's null checks; audioLanguage goes
        // through Objects.hashCode, so null adds 0. Prefs that pass equals hold the same objects
        // and values, so they hash alike.
        return Integer.hashCode(this.trailerAudioDelayMs) + ((this.trailerPlayer.hashCode() + (((((((((((this.epgRefresh.hashCode() + ((this.catalogRefresh.hashCode() + (((((((((((((((this.subtitleColor.hashCode() + (((((((((((((((((this.subtitles.hashCode() + ((this.frameRate.hashCode() + ((this.engine.hashCode() + ((this.buffer.hashCode() + (Boolean.hashCode(this.passthrough) * 31)) * 31)) * 31)) * 31)) * 31) + java.util.Objects.hashCode(this.audioDelayMs)) * 31) + java.util.Objects.hashCode(this.subtitleDelayMs)) * 31) + java.util.Objects.hashCode(this.audioLanguage)) * 31) + java.util.Objects.hashCode(this.zoom)) * 31) + java.util.Objects.hashCode(this.officialPosters)) * 31) + java.util.Objects.hashCode(this.audioDelayLiveMs)) * 31) + java.util.Objects.hashCode(this.passthroughLive)) * 31) + java.util.Objects.hashCode(this.subtitleSize)) * 31) * 31) + java.util.Objects.hashCode(this.subtitleBackground)) * 31) + java.util.Objects.hashCode(this.seekStepSec)) * 31) + java.util.Objects.hashCode(this.surroundFirst)) * 31) + java.util.Objects.hashCode(this.tunneling)) * 31) + java.util.Objects.hashCode(this.externalPlayer)) * 31) + java.util.Objects.hashCode(this.backgroundTrailers)) * 31) + java.util.Objects.hashCode(this.trailerSound)) * 31) * 31)) * 31) + java.util.Objects.hashCode(this.backgroundRefresh)) * 31) + java.util.Objects.hashCode(this.livePreview)) * 31) + java.util.Objects.hashCode(this.autoNext)) * 31) + java.util.Objects.hashCode(this.autoNextSec)) * 31) + java.util.Objects.hashCode(this.upNextLeadSec)) * 31) * 31);
    }

    public final String toString() {
        // Prints all thirty fields as name=value in declaration order inside PlayerPrefs(...);
        // reference fields print through their own toString, null as "null".
        StringBuilder sb = new StringBuilder("PlayerPrefs(passthrough=");
        sb.append(this.passthrough);
        sb.append(", buffer=");
        sb.append(this.buffer);
        sb.append(", engine=");
        sb.append(this.engine);
        sb.append(", frameRate=");
        sb.append(this.frameRate);
        sb.append(", subtitles=");
        sb.append(this.subtitles);
        sb.append(", audioDelayMs=");
        sb.append(this.audioDelayMs);
        sb.append(", subtitleDelayMs=");
        sb.append(this.subtitleDelayMs);
        sb.append(", audioLanguage=");
        sb.append(this.audioLanguage);
        sb.append(", zoom=");
        sb.append(this.zoom);
        sb.append(", officialPosters=");
        sb.append(this.officialPosters);
        sb.append(", audioDelayLiveMs=");
        sb.append(this.audioDelayLiveMs);
        sb.append(", passthroughLive=");
        sb.append(this.passthroughLive);
        sb.append(", subtitleSize=");
        sb.append(this.subtitleSize);
        sb.append(", subtitleColor=");
        sb.append(this.subtitleColor);
        sb.append(", subtitleBackground=");
        sb.append(this.subtitleBackground);
        sb.append(", seekStepSec=");
        sb.append(this.seekStepSec);
        sb.append(", surroundFirst=");
        sb.append(this.surroundFirst);
        sb.append(", tunneling=");
        sb.append(this.tunneling);
        sb.append(", externalPlayer=");
        sb.append(this.externalPlayer);
        sb.append(", backgroundTrailers=");
        sb.append(this.backgroundTrailers);
        sb.append(", trailerSound=");
        sb.append(this.trailerSound);
        sb.append(", catalogRefresh=");
        sb.append(this.catalogRefresh);
        sb.append(", epgRefresh=");
        sb.append(this.epgRefresh);
        sb.append(", backgroundRefresh=");
        sb.append(this.backgroundRefresh);
        sb.append(", livePreview=");
        sb.append(this.livePreview);
        sb.append(", autoNext=");
        sb.append(this.autoNext);
        sb.append(", autoNextSec=");
        sb.append(this.autoNextSec);
        sb.append(", upNextLeadSec=");
        sb.append(this.upNextLeadSec);
        sb.append(", trailerPlayer=");
        sb.append(this.trailerPlayer);
        sb.append(", trailerAudioDelayMs=");
        return sb.append(this.trailerAudioDelayMs).append(")").toString();
    }
}
