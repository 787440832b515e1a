/*
 * Acts as a family of one-argument functions in one class, with the constructor's id choosing
 * which one invoke runs. Most cases take a PlayerPrefs or ChildProfileSettings and return a copy
 * built by copy$default or copy in which one or two values are replaced: a boolean flipped, an
 * enum moved to its next constant with wrap-around, an interval stepped by SettingsKt.cycleNext,
 * or a value set or swapped. The other cases pass a string through, format a CheckResult, take a
 * Pair's first element, or fill a LazyColumn scope with DiagLog's recent events.
 */
package app.search2;

import androidx.compose.foundation.lazy.LazyListScope;

import app.catalog2.AccentColor;
import app.catalog2.BufferProfile;
import app.catalog2.ChildProfileSettings;
import app.catalog2.FontSize;
import app.catalog2.PlayerPrefs;
import app.catalog2.PlayerType;
import app.catalog2.SubtitleColor;
import app.catalog2.SubtitleMode;
import app.catalog2.TrailerPlayer;

import java.util.List;

import app.core.DiagLog;
import app.settings.CheckResult;
import app.settings.SettingsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCopier implements Function1 {
    /**
     * Chooses the case invoke runs. Any value not matched by cases 0 to 28 runs the engine-cycling
     * default.
     */
    public final int id;

    public SettingsCopier(int id) {
        this.id = id;
    }

    /**
     * The cast at the top of each case fixes the input type that id expects. Any other object
     * throws ClassCastException before anything is copied, and checkNotNullParameter throws on a
     * null input.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each copy$default call ends with a bit mask: a cleared bit takes the passed value, a set bit keeps the current one.
        switch (this.id) {
            // Returns the string unchanged, so the only visible effect is the null check that
            // follows.
            case 0:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2;
            case 1:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List events;
                // DiagLog.recentEvents is read only while DiagLog.INSTANCE is held, and the rows
                // below are built from the list taken here.
                synchronized (DiagLog.INSTANCE) {
                    // toList builds a new list, so the rows below keep using this snapshot after
                    // the lock is released, even if DiagLog.recentEvents changes.
                    events = CollectionsKt.toList(DiagLog.recentEvents);
                }
                // An empty log adds a placeholder item before the (empty) event rows.
                SettingsKt.eventRows(lazyListScope, events);
                return Unit.INSTANCE;
            case 2:
                CheckResult result = (CheckResult) obj;
                // Joins the two fields with " : ", so a result named "dns" with detail "ok" gives
                // "dns : ok". A null detail shows as the text "null" through string concatenation.
                return result.name + " : " + result.detail;
            case 3:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Keeps only the pair's first component and drops the second.
                return pair.getFirst();
            case 4:
                // The two slots taken receive EmptyList and EmptySet, so the copy has both of
                // those collections emptied while the other seven values stay.
                ChildProfileSettings it3 = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // ChildProfileSettings takes 9 values, so a mask of 511 keeps them all. 487 = 511 - 8 - 16
                // clears bits 3 and 4, so only the two values passed in those places are taken.
                return ChildProfileSettings.copy(it3, null, null, null, EmptyList.INSTANCE, EmptySet.INSTANCE, false, 0, false, 0, 487);
            case 5:
                PlayerPrefs it4 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // PlayerPrefs takes 30 values, so a mask of 2^30 - 1 = 1073741823 keeps them
                // all. 1065353215 = 1073741823 - 8388608 (2^23) clears only bit 23, the backgroundRefresh
                // slot, so only that flag flips.
                return PlayerPrefs.copy$default(it4, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, !it4.backgroundRefresh, false, false, 0, 0, null, 0, 1065353215);
            case 6:
                PlayerPrefs it5 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                // 1073741823 - 16777216 (2^24) clears only the livePreview bit.
                return PlayerPrefs.copy$default(it5, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, !it5.livePreview, false, 0, 0, null, 0, 1056964607);
            case 7:
                PlayerPrefs it6 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                // 1073741823 - 33554432 (2^25) clears only the autoNext bit.
                return PlayerPrefs.copy$default(it6, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, !it6.autoNext, 0, 0, null, 0, 1040187391);
            case 8:
                PlayerPrefs it7 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                List list = SettingsKt.extendedIntervals;
                // Bit 27 (134217728) is cleared, so only upNextLeadSec changes, to whatever cycleNext
                // returns for extendedIntervals.
                return PlayerPrefs.copy$default(it7, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, SettingsKt.cycleNext(it7.upNextLeadSec, list, 1), null, 0, 939524095);
            case 9:
                PlayerPrefs it8 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                // autoNextSec steps through defaultIntervals, a different list from the
                // extendedIntervals used for upNextLeadSec in case 8.
                List list2 = SettingsKt.defaultIntervals;
                // Bit 26 (67108864) is cleared, so only autoNextSec changes.
                return PlayerPrefs.copy$default(it8, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, SettingsKt.cycleNext(it8.autoNextSec, list2, 1), 0, null, 0, 1006632959);
            case 10:
                PlayerPrefs it9 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                // 1073741822 clears bit 0, the passthrough slot.
                return PlayerPrefs.copy$default(it9, !it9.passthrough, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741822);
            case 11:
                PlayerPrefs it10 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                // 1073741823 - 1073739775 = 2048 (2^11), so only bit 11 is cleared and only
                // passthroughLive, the twelfth value, flips.
                return PlayerPrefs.copy$default(it10, false, null, null, null, null, 0, 0, null, false, false, 0, !it10.passthroughLive, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073739775);
            case 12:
                PlayerPrefs it11 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                // Only audioLanguage changes (bit 7, value 128, cleared). "fr" becomes an empty string,
                // and any other value becomes "fr".
                return PlayerPrefs.copy$default(it11, false, null, null, null, null, 0, 0, Intrinsics.areEqual(it11.audioLanguage, "fr") ? "" : "fr", false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741695);
            case 13:
                PlayerPrefs it12 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it12, "it");
                // 1073741823 - 1073676287 = 65536 (2^16), so only surroundFirst, in slot 16, is
                // taken and flipped.
                return PlayerPrefs.copy$default(it12, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, !it12.surroundFirst, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073676287);
            case 14:
                PlayerPrefs it13 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it13, "it");
                // Steps to the next enum value, wrapping around after the last one.
                SubtitleMode[] values = SubtitleMode.values();
                int next = it13.subtitles.ordinal() + 1;
                int length = values.length;
                // The term added to rest is a floor-mod sign correction that adds length only when
                // rest is nonzero and its sign differs from length's. Both are non-negative here,
                // so it adds 0 and values[rest] is chosen. With three constants and the current
                // one at ordinal 2, next is 3 and rest is 0, so the first constant follows the
                // last.
                int rest = next % length;
                // 1073741807 clears bit 4 (16), the subtitles slot.
                return PlayerPrefs.copy$default(it13, false, null, null, null, values[rest + (length & ((rest ^ length) & (-rest | rest)) >> 31)], 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741807);
            case 15:
                PlayerPrefs it14 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it14, "it");
                SubtitleColor[] values2 = SubtitleColor.values();
                // subtitleColor cycles the same way as subtitles above, from the last
                // SubtitleColor constant back to the first.
                int next2 = it14.subtitleColor.ordinal() + 1;
                int length2 = values2.length;
                int rest2 = next2 % length2;
                // Same wrap-around as above; 1073733631 clears bit 13 (8192), the subtitleColor slot.
                return PlayerPrefs.copy$default(it14, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, values2[rest2 + (length2 & ((rest2 ^ length2) & (-rest2 | rest2)) >> 31)], false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073733631);
            case 16:
                PlayerPrefs it15 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it15, "it");
                // 1073741823 - 1073725439 = 16384 (2^14), so only subtitleBackground, in slot 14,
                // flips.
                return PlayerPrefs.copy$default(it15, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, !it15.subtitleBackground, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073725439);
            case 17:
                ChildProfileSettings it16 = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(it16, "it");
                // 351 = 511 - 32 - 128 clears bits 5 and 7. kidsProfileEnabled flips, and the value at
                // bit 7 is set to true on every call.
                return ChildProfileSettings.copy(it16, null, null, null, null, null, !it16.kidsProfileEnabled, 0, true, 0, 351);
            case 18:
                ChildProfileSettings it17 = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(it17, "it");
                // AccentColor constants are stepped in declaration order, the order values()
                // returns them.
                AccentColor[] values3 = AccentColor.values();
                int next3 = it17.accent.ordinal() + 1;
                int length3 = values3.length;
                int rest3 = next3 % length3;
                // 510 clears bit 0, so only accent moves to its next value.
                return ChildProfileSettings.copy(it17, values3[rest3 + (length3 & ((rest3 ^ length3) & (-rest3 | rest3)) >> 31)], null, null, null, null, false, 0, false, 0, 510);
            case 19:
                ChildProfileSettings it18 = (ChildProfileSettings) obj;
                Intrinsics.checkNotNullParameter(it18, "it");
                FontSize[] values4 = FontSize.values();
                // posterSize holds a FontSize, so it steps through FontSize's constants and wraps
                // from the last one to the first.
                int next4 = it18.posterSize.ordinal() + 1;
                int length4 = values4.length;
                int rest4 = next4 % length4;
                // 509 clears bit 1, so only posterSize moves to its next value.
                return ChildProfileSettings.copy(it18, null, values4[rest4 + (length4 & ((rest4 ^ length4) & (-rest4 | rest4)) >> 31)], null, null, null, false, 0, false, 0, 509);
            case 20:
                PlayerPrefs it19 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it19, "it");
                // 1073741823 - 1073741311 = 512 (2^9), so only officialPosters, the tenth value,
                // flips.
                return PlayerPrefs.copy$default(it19, false, null, null, null, null, 0, 0, null, false, !it19.officialPosters, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741311);
            case 21:
                PlayerPrefs it20 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it20, "it");
                // 1073741823 - 1073217535 = 524288 (2^19), so only backgroundTrailers, in slot 19,
                // flips.
                return PlayerPrefs.copy$default(it20, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, !it20.backgroundTrailers, false, null, null, false, false, false, 0, 0, null, 0, 1073217535);
            case 22:
                PlayerPrefs it21 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it21, "it");
                TrailerPlayer[] values5 = TrailerPlayer.values();
                int next5 = it21.trailerPlayer.ordinal() + 1;
                int length5 = values5.length;
                // With the largest ordinal, next equals length and rest is 0, so trailerPlayer
                // wraps back to the first TrailerPlayer.
                int rest5 = next5 % length5;
                // 805306367 clears bit 28 (268435456), so only trailerPlayer changes.
                return PlayerPrefs.copy$default(it21, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, values5[rest5 + (length5 & ((rest5 ^ length5) & (-rest5 | rest5)) >> 31)], 0, 805306367);
            case 23:
                PlayerPrefs it22 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it22, "it");
                // 1073741823 - 1072693247 = 1048576 (2^20), so only trailerSound, in slot 20,
                // flips.
                return PlayerPrefs.copy$default(it22, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, !it22.trailerSound, null, null, false, false, false, 0, 0, null, 0, 1072693247);
            case 24:
                PlayerPrefs it23 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it23, "it");
                // 1073741823 - 1073741567 = 256 (2^8), so only zoom, the ninth value, flips.
                return PlayerPrefs.copy$default(it23, false, null, null, null, null, 0, 0, null, !it23.zoom, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741567);
            case 25:
                PlayerPrefs it24 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it24, "it");
                // buffer steps through BufferProfile constants with the same wrap-around and sits
                // in slot 1, right after passthrough.
                BufferProfile[] values6 = BufferProfile.values();
                int next6 = it24.buffer.ordinal() + 1;
                int length6 = values6.length;
                int rest6 = next6 % length6;
                // 1073741821 clears bit 1, the buffer slot.
                return PlayerPrefs.copy$default(it24, false, values6[rest6 + (length6 & ((rest6 ^ length6) & (-rest6 | rest6)) >> 31)], null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741821);
            case 26:
                PlayerPrefs it25 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it25, "it");
                List list3 = SettingsKt.presetIntervals;
                // 1073741823 - 1073709055 = 32768 (2^15), so only seekStepSec changes, to what
                // cycleNext returns for presetIntervals.
                return PlayerPrefs.copy$default(it25, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, SettingsKt.cycleNext(it25.seekStepSec, list3, 1), false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073709055);
            case 27:
                PlayerPrefs it26 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it26, "it");
                // 1073741823 - 1073610751 = 131072 (2^17), so only tunneling, in slot 17, flips.
                return PlayerPrefs.copy$default(it26, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, !it26.tunneling, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073610751);
            case 28:
                PlayerPrefs it27 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it27, "it");
                // 1073741823 - 1073479679 = 262144 (2^18), so only externalPlayer, in slot 18,
                // flips.
                return PlayerPrefs.copy$default(it27, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, !it27.externalPlayer, false, false, null, null, false, false, false, 0, 0, null, 0, 1073479679);
            // Runs for id 29 and for any id not matched above, including negative ones, and moves
            // engine to the next PlayerType.
            default:
                PlayerPrefs it28 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(it28, "it");
                PlayerType[] values7 = PlayerType.values();
                int next7 = it28.engine.ordinal() + 1;
                int length7 = values7.length;
                int rest7 = next7 % length7;
                // 1073741819 clears bit 2, the engine slot.
                return PlayerPrefs.copy$default(it28, false, null, values7[rest7 + (length7 & ((rest7 ^ length7) & (-rest7 | rest7)) >> 31)], null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741819);
        }
    }
}
