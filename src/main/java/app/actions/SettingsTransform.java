/*
 * Pure update functions for settings: given a ChildProfileSettings, a PlayerPrefs or a regex
 * MatchResult, invoke returns a new value built by a copy helper rather than assigning to its
 * input. caseId picks the field, and delta is read per case as a step count, a value stored as is,
 * or a target image width. Enum fields move by ordinal with floor modulo, and numeric fields move
 * by a fixed unit per step and are clamped. Interval fields defer to SettingsKt.cycleNext with a
 * preset list. Each copy helper's trailing int tells it which positions to take from the source
 * instead of the placeholder null, 0 or false.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;

import app.catalog2.AccentColor;
import app.catalog2.BufferProfile;
import app.catalog2.ChannelItem;
import app.catalog2.ChildProfileSettings;
import app.catalog2.FontSize;
import app.catalog2.FrameRateMode;
import app.catalog2.PlayerPrefs;
import app.catalog2.PlayerType;
import app.catalog2.SubtitleColor;
import app.catalog2.SubtitleMode;
import app.catalog2.TrailerPlayer;
import app.settings.SettingsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class SettingsTransform implements Function1 {
    /**
     * Selects the field to change: 0 to 20 address settings objects, and any other value treats
     * the argument as a MatchResult.
     */
    public final int caseId;
    /**
     * Its meaning depends on the case: usually a signed step such as +1 or -1, but cases 0, 1 and
     * 2 store it directly, and the default case reads it as a minimum image width.
     */
    public final int delta;

    public SettingsTransform(int delta, int caseId) {
        this.caseId = caseId;
        this.delta = delta;
    }

    // Each case steps one setting by delta; enum settings wrap around at both ends.
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ChildProfileSettings updateChild = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(updateChild, "it");
                // Writes delta straight into the copy instead of adding it to the current value.
                return ChildProfileSettings.copy(updateChild, null, null, null, null, null, false, this.delta, false, 0, 447);
            case 1:
                ChildProfileSettings updateChild2 = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(updateChild2, "it");
                // Besides delta, this variant passes true in two boolean positions and 0 in
                // another; the trailing int decides which of them are taken.
                return ChildProfileSettings.copy(updateChild2, null, null, null, null, null, true, 0, true, this.delta, 95);
            case 2:
                PlayerPrefs updatePlayerPrefs = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs, "it");
                // Writes delta directly into the same position that case 10 steps, so here the
                // value is absolute, not a step.
                return PlayerPrefs.copy$default(updatePlayerPrefs, false, null, null, null, null, 0, this.delta, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741759);
            case 3:
                PlayerPrefs updatePlayerPrefs2 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs2, "it");
                BufferProfile[] bufferValues = BufferProfile.values();
                // floorMod keeps the index in range for negative sums. With three values, ordinal
                // 0 and delta -1 give floorMod(-1, 3) = 2, the last entry, where the % operator
                // would give -1 and the array access would throw.
                return PlayerPrefs.copy$default(updatePlayerPrefs2, false, bufferValues[Math.floorMod(updatePlayerPrefs2.buffer.ordinal() + this.delta, bufferValues.length)], null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741821);
            case 4:
                PlayerPrefs updatePlayerPrefs3 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs3, "it");
                List<Integer> extendedIntervals = SettingsKt.extendedIntervals;
                // The new lead time comes from cycleNext, given the current upNextLeadSec, the
                // extendedIntervals list and delta.
                return PlayerPrefs.copy$default(updatePlayerPrefs3, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, SettingsKt.cycleNext(updatePlayerPrefs3.upNextLeadSec, extendedIntervals, this.delta), null, 0, 939524095);
            case 5:
                PlayerPrefs updatePlayerPrefs4 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs4, "it");
                List<Integer> defaultIntervals = SettingsKt.defaultIntervals;
                // Same scheme as case 4, but starting from autoNextSec and stepping through
                // defaultIntervals.
                return PlayerPrefs.copy$default(updatePlayerPrefs4, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, SettingsKt.cycleNext(updatePlayerPrefs4.autoNextSec, defaultIntervals, this.delta), 0, null, 0, 1006632959);
            case 6:
                PlayerPrefs updatePlayerPrefs5 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs5, "it");
                // Each step is 50 ms, clamped to ±2000: 1980 with delta 1 gives 2030, which is cut
                // to 2000, and -2000 with delta -1 stays at -2000.
                return PlayerPrefs.copy$default(updatePlayerPrefs5, false, null, null, null, null, RangesKt.coerceIn((this.delta * 50) + updatePlayerPrefs5.audioDelayMs, -2000, 2000), 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741791);
            case 7:
                PlayerPrefs updatePlayerPrefs6 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs6, "it");
                SubtitleMode[] subtitleModeValues = SubtitleMode.values();
                // Subtitle mode wraps the same way as the buffer profile, so stepping past the
                // last mode returns to the first.
                return PlayerPrefs.copy$default(updatePlayerPrefs6, false, null, null, null, subtitleModeValues[Math.floorMod(updatePlayerPrefs6.subtitles.ordinal() + this.delta, subtitleModeValues.length)], 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741807);
            case 8:
                PlayerPrefs updatePlayerPrefs7 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs7, "it");
                // Steps of 10 within 50 to 200: size 195 with delta 1 becomes 205 and is cut to
                // 200, and 50 with delta -1 stays at 50.
                return PlayerPrefs.copy$default(updatePlayerPrefs7, false, null, null, null, null, 0, 0, null, false, false, 0, false, RangesKt.coerceIn((this.delta * 10) + updatePlayerPrefs7.subtitleSize, 50, 200), null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073737727);
            case 9:
                PlayerPrefs updatePlayerPrefs8 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs8, "it");
                SubtitleColor[] subtitleColorValues = SubtitleColor.values();
                // Subtitle colours cycle through every SubtitleColor value in declaration order.
                return PlayerPrefs.copy$default(updatePlayerPrefs8, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, subtitleColorValues[Math.floorMod(updatePlayerPrefs8.subtitleColor.ordinal() + this.delta, subtitleColorValues.length)], false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073733631);
            case 10:
                PlayerPrefs updatePlayerPrefs9 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs9, "it");
                // Steps of 250 ms clamped to ±10000: from 9900, a step of +1 reaches 10150 and is
                // clamped to 10000.
                return PlayerPrefs.copy$default(updatePlayerPrefs9, false, null, null, null, null, 0, RangesKt.coerceIn((this.delta * 250) + updatePlayerPrefs9.subtitleDelayMs, -10000, 10000), null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741759);
            case 11:
                ChildProfileSettings updateChild3 = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(updateChild3, "it");
                AccentColor[] accentValues = AccentColor.values();
                // Accent colour cycles through AccentColor by ordinal, wrapping in both
                // directions.
                return ChildProfileSettings.copy(updateChild3, accentValues[Math.floorMod(updateChild3.accent.ordinal() + this.delta, accentValues.length)], null, null, null, null, false, 0, false, 0, 510);
            case 12:
                ChildProfileSettings updateChild4 = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(updateChild4, "it");
                FontSize[] fontSizeValues = FontSize.values();
                // The poster size is stepped through FontSize values, so its order follows that
                // enum's declaration order.
                return ChildProfileSettings.copy(updateChild4, null, fontSizeValues[Math.floorMod(updateChild4.posterSize.ordinal() + this.delta, fontSizeValues.length)], null, null, null, false, 0, false, 0, 509);
            case 13:
                PlayerPrefs updatePlayerPrefs10 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs10, "it");
                // Steps of 50 ms within ±1000 for trailer audio, a tighter range than the main
                // player's ±2000.
                return PlayerPrefs.copy$default(updatePlayerPrefs10, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, RangesKt.coerceIn((this.delta * 50) + updatePlayerPrefs10.trailerAudioDelayMs, -1000, 1000), 536870911);
            case 14:
                PlayerPrefs updatePlayerPrefs11 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs11, "it");
                TrailerPlayer[] trailerPlayerValues = TrailerPlayer.values();
                // The trailer player choice cycles through TrailerPlayer values, wrapping at both
                // ends.
                return PlayerPrefs.copy$default(updatePlayerPrefs11, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, trailerPlayerValues[Math.floorMod(updatePlayerPrefs11.trailerPlayer.ordinal() + this.delta, trailerPlayerValues.length)], 0, 805306367);
            case 15:
                PlayerPrefs updatePlayerPrefs12 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs12, "it");
                BufferProfile[] bufferValues2 = BufferProfile.values();
                // Identical to case 3: both step the buffer profile the same way with the same
                // trailing int.
                return PlayerPrefs.copy$default(updatePlayerPrefs12, false, bufferValues2[Math.floorMod(updatePlayerPrefs12.buffer.ordinal() + this.delta, bufferValues2.length)], null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741821);
            case 16:
                PlayerPrefs updatePlayerPrefs13 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs13, "it");
                List<Integer> presetIntervals = SettingsKt.presetIntervals;
                // The seek step comes from cycleNext over presetIntervals, starting from the
                // current seekStepSec.
                return PlayerPrefs.copy$default(updatePlayerPrefs13, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, SettingsKt.cycleNext(updatePlayerPrefs13.seekStepSec, presetIntervals, this.delta), false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073709055);
            case 17:
                PlayerPrefs updatePlayerPrefs14 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs14, "it");
                PlayerType[] playerTypeValues = PlayerType.values();
                // The playback engine cycles through PlayerType values by ordinal.
                return PlayerPrefs.copy$default(updatePlayerPrefs14, false, null, playerTypeValues[Math.floorMod(updatePlayerPrefs14.engine.ordinal() + this.delta, playerTypeValues.length)], null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741819);
            case 18:
                PlayerPrefs updatePlayerPrefs15 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs15, "it");
                FrameRateMode[] frameRateValues = FrameRateMode.values();
                // Frame-rate handling cycles through FrameRateMode values by ordinal.
                return PlayerPrefs.copy$default(updatePlayerPrefs15, false, null, null, frameRateValues[Math.floorMod(updatePlayerPrefs15.frameRate.ordinal() + this.delta, frameRateValues.length)], null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741815);
            case 19:
                PlayerPrefs updatePlayerPrefs16 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs16, "it");
                ChannelItem[] catalogRefreshValues = ChannelItem.values();
                // Catalog refresh and guide refresh both take their choices from ChannelItem
                // values, so they share one list of options but are stepped separately.
                return PlayerPrefs.copy$default(updatePlayerPrefs16, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, catalogRefreshValues[Math.floorMod(updatePlayerPrefs16.catalogRefresh.ordinal() + this.delta, catalogRefreshValues.length)], null, false, false, false, 0, 0, null, 0, 1071644671);
            case 20:
                PlayerPrefs updatePlayerPrefs17 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(updatePlayerPrefs17, "it");
                ChannelItem[] epgRefreshValues = ChannelItem.values();
                // Same as case 19, but reads epgRefresh and writes to its own position.
                return PlayerPrefs.copy$default(updatePlayerPrefs17, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, epgRefreshValues[Math.floorMod(updatePlayerPrefs17.epgRefresh.ordinal() + this.delta, epgRefreshValues.length)], false, false, false, 0, 0, null, 0, 1069547519);
            default:
                MatchResult updateTvdb = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(updateTvdb, "m");
                // Group 2 is expected to hold digits; text that does not parse gives null and
                // counts as width 0, so any positive target replaces it.
                Integer parsedWidth = StringsKt.toIntOrNull(updateTvdb.getGroupValues().get(2));
                int currentWidth = parsedWidth != null ? parsedWidth.intValue() : 0;
                int targetWidth = this.delta;
                // Only widen the size segment, never shrink it
                if (currentWidth < targetWidth) {
                    // Here delta is a target width: with group 2 "185" and delta 500, 185 < 500,
                    // so the result is group 1 followed by "w500/".
                    return updateTvdb.getGroupValues().get(1) + "w" + targetWidth + "/";
                }
                // When the current width equals or exceeds the target, the whole match is
                // returned, so the replaced text stays as it was.
                String group = updateTvdb.getValue();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                return group;
        }
    }
}
