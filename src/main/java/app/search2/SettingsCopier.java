package app.search2;

import D.ItemContentTypeFactory;

import G4.k_2;

import U3.FilterState;
import U3.GridSize;
import U3.PlayerMode;
import U3.SettingsState;
import U3.SortMode;
import U3.StartScreen;
import U3.TextSize;
import U3.ThemeMode;
import U3.ViewMode;

import java.util.List;

import app.settings.CheckResult;
import app.settings.SettingsComposableSingletons;
import app.settings.SettingsKt;

import app.core.EventLog;

import s4.A_2;

import t4.u_2;
import t4.w_2;

/**
 * One function object shared by many settings callbacks, with id choosing the branch of a(). Any
 * id above 28 falls to the default branch, which cycles gridSize.
 */
public final class SettingsCopier implements F4.c_2 {
    public final int id;

    public SettingsCopier(int id) {
        this.id = id;
    }

    @Override
    public final Object a(Object obj) {
        // Each copy$default call ends with a bit mask: a cleared bit takes the passed value, a set bit keeps the current one.
        switch (this.id) {
            case 0:
                String it2 = (String) obj;
                k_2.f(it2, "it");
                return it2;
            case 1:
                u.h_2 lazyListScope = (u.h_2) obj;
                k_2.f(lazyListScope, "$this$LazyColumn");
                List events;
                // EventLog.events is read only while EventLog.lock is held, and the rows below are
                // built from the list taken here.
                synchronized (EventLog.lock) {
                    events = t4.m_2.D0(EventLog.events);
                }
                // An empty log adds a placeholder item. The items call below still runs, with a
                // count of 0.
                if (events.isEmpty()) {
                    u.h_2.l(lazyListScope, null, SettingsComposableSingletons.emptyListItem, 3);
                }
                int size = events.size();
                ItemContentTypeFactory contentTypes = new ItemContentTypeFactory(27, events);
                H0.ItemBlock itemBlock = new H0.ItemBlock(events, 2);
                lazyListScope.m(size, null, contentTypes, new O.b_2(-632812321, itemBlock, true));
                return A_2.a;
            case 2:
                CheckResult result = (CheckResult) obj;
                return result.name + " : " + result.detail;
            case 3:
                s4.k_2 pair = (s4.k_2) obj;
                k_2.f(pair, "it");
                return pair.p;
            case 4:
                FilterState it3 = (FilterState) obj;
                k_2.f(it3, "it");
                // FilterState takes 9 values, so a mask of 511 keeps them all. 487 = 511 - 8 - 16
                // clears bits 3 and 4, so only the two values passed in those places are taken.
                return FilterState.copy$default(it3, null, null, null, u_2.p, w_2.p, false, 0, false, 0, 487);
            case 5:
                SettingsState it4 = (SettingsState) obj;
                k_2.f(it4, "it");
                // SettingsState takes 30 values, so a mask of 2^30 - 1 = 1073741823 keeps them
                // all. 1065353215 = 1073741823 - 8388608 (2^23) clears only bit 23, the debugInfo
                // slot, so only that flag flips.
                return SettingsState.copy$default(it4, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, !it4.debugInfo, false, false, 0, 0, null, 0, 1065353215);
            case 6:
                SettingsState it5 = (SettingsState) obj;
                k_2.f(it5, "it");
                // 1073741823 - 16777216 (2^24) clears only the showEvents bit.
                return SettingsState.copy$default(it5, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, !it5.showEvents, false, 0, 0, null, 0, 1056964607);
            case 7:
                SettingsState it6 = (SettingsState) obj;
                k_2.f(it6, "it");
                // 1073741823 - 33554432 (2^25) clears only the verboseLogs bit.
                return SettingsState.copy$default(it6, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, !it6.verboseLogs, 0, 0, null, 0, 1040187391);
            case 8:
                SettingsState it7 = (SettingsState) obj;
                k_2.f(it7, "it");
                List list = SettingsKt.rowOptions;
                // Bit 27 (134217728) is cleared, so only rows changes, to whatever nextOption
                // returns for rowOptions.
                return SettingsState.copy$default(it7, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, SettingsKt.nextOption(it7.rows, list, 1), null, 0, 939524095);
            case 9:
                SettingsState it8 = (SettingsState) obj;
                k_2.f(it8, "it");
                List list2 = SettingsKt.columnOptions;
                // Bit 26 (67108864) is cleared, so only columns changes.
                return SettingsState.copy$default(it8, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, SettingsKt.nextOption(it8.columns, list2, 1), 0, null, 0, 1006632959);
            case 10:
                SettingsState it9 = (SettingsState) obj;
                k_2.f(it9, "it");
                // 1073741822 clears bit 0, the autoStart slot.
                return SettingsState.copy$default(it9, !it9.autoStart, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741822);
            case 11:
                SettingsState it10 = (SettingsState) obj;
                k_2.f(it10, "it");
                return SettingsState.copy$default(it10, false, null, null, null, null, 0, 0, null, false, false, 0, !it10.keepScreenOn, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073739775);
            case 12:
                SettingsState it11 = (SettingsState) obj;
                k_2.f(it11, "it");
                // Only language changes (bit 7, value 128, cleared). "fr" becomes an empty string,
                // and any other value becomes "fr".
                return SettingsState.copy$default(it11, false, null, null, null, null, 0, 0, k_2.a(it11.language, "fr") ? "" : "fr", false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741695);
            case 13:
                SettingsState it12 = (SettingsState) obj;
                k_2.f(it12, "it");
                return SettingsState.copy$default(it12, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, !it12.showTitles, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073676287);
            case 14:
                SettingsState it13 = (SettingsState) obj;
                k_2.f(it13, "it");
                // Steps to the next enum value, wrapping around after the last one.
                PlayerMode[] values = PlayerMode.values();
                int next = it13.playerMode.ordinal() + 1;
                int length = values.length;
                // The shift term adds length only when rest is negative, as floorMod would. Since
                // ordinal + 1 is always positive, it adds 0 here. For example, with 3 values and
                // the last one at ordinal 2, 3 % 3 = 0 picks the first value.
                int rest = next % length;
                // 1073741807 clears bit 4 (16), the playerMode slot.
                return SettingsState.copy$default(it13, false, null, null, null, values[rest + (length & ((rest ^ length) & (-rest | rest)) >> 31)], 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741807);
            case 15:
                SettingsState it14 = (SettingsState) obj;
                k_2.f(it14, "it");
                TextSize[] values2 = TextSize.values();
                int next2 = it14.textSize.ordinal() + 1;
                int length2 = values2.length;
                int rest2 = next2 % length2;
                // Same wrap-around as above; 1073733631 clears bit 13 (8192), the textSize slot.
                return SettingsState.copy$default(it14, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, values2[rest2 + (length2 & ((rest2 ^ length2) & (-rest2 | rest2)) >> 31)], false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073733631);
            case 16:
                SettingsState it15 = (SettingsState) obj;
                k_2.f(it15, "it");
                return SettingsState.copy$default(it15, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, !it15.autoPlay, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073725439);
            case 17:
                FilterState it16 = (FilterState) obj;
                k_2.f(it16, "it");
                // 351 = 511 - 32 - 128 clears bits 5 and 7. favoritesOnly flips, and the value at
                // bit 7 is set to true on every call.
                return FilterState.copy$default(it16, null, null, null, null, null, !it16.favoritesOnly, 0, true, 0, 351);
            case 18:
                FilterState it17 = (FilterState) obj;
                k_2.f(it17, "it");
                SortMode[] values3 = SortMode.values();
                int next3 = it17.sortMode.ordinal() + 1;
                int length3 = values3.length;
                int rest3 = next3 % length3;
                // 510 clears bit 0, so only sortMode moves to its next value.
                return FilterState.copy$default(it17, values3[rest3 + (length3 & ((rest3 ^ length3) & (-rest3 | rest3)) >> 31)], null, null, null, null, false, 0, false, 0, 510);
            case 19:
                FilterState it18 = (FilterState) obj;
                k_2.f(it18, "it");
                ViewMode[] values4 = ViewMode.values();
                int next4 = it18.viewMode.ordinal() + 1;
                int length4 = values4.length;
                int rest4 = next4 % length4;
                // 509 clears bit 1, so only viewMode moves to its next value.
                return FilterState.copy$default(it18, null, values4[rest4 + (length4 & ((rest4 ^ length4) & (-rest4 | rest4)) >> 31)], null, null, null, false, 0, false, 0, 509);
            case 20:
                SettingsState it19 = (SettingsState) obj;
                k_2.f(it19, "it");
                return SettingsState.copy$default(it19, false, null, null, null, null, 0, 0, null, false, !it19.showSeconds, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741311);
            case 21:
                SettingsState it20 = (SettingsState) obj;
                k_2.f(it20, "it");
                return SettingsState.copy$default(it20, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, !it20.animations, false, null, null, false, false, false, 0, 0, null, 0, 1073217535);
            case 22:
                SettingsState it21 = (SettingsState) obj;
                k_2.f(it21, "it");
                StartScreen[] values5 = StartScreen.values();
                int next5 = it21.startScreen.ordinal() + 1;
                int length5 = values5.length;
                int rest5 = next5 % length5;
                // 805306367 clears bit 28 (268435456), so only startScreen changes.
                return SettingsState.copy$default(it21, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, values5[rest5 + (length5 & ((rest5 ^ length5) & (-rest5 | rest5)) >> 31)], 0, 805306367);
            case 23:
                SettingsState it22 = (SettingsState) obj;
                k_2.f(it22, "it");
                return SettingsState.copy$default(it22, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, !it22.soundEffects, null, null, false, false, false, 0, 0, null, 0, 1072693247);
            case 24:
                SettingsState it23 = (SettingsState) obj;
                k_2.f(it23, "it");
                return SettingsState.copy$default(it23, false, null, null, null, null, 0, 0, null, !it23.showClock, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741567);
            case 25:
                SettingsState it24 = (SettingsState) obj;
                k_2.f(it24, "it");
                ThemeMode[] values6 = ThemeMode.values();
                int next6 = it24.themeMode.ordinal() + 1;
                int length6 = values6.length;
                int rest6 = next6 % length6;
                // 1073741821 clears bit 1, the themeMode slot.
                return SettingsState.copy$default(it24, false, values6[rest6 + (length6 & ((rest6 ^ length6) & (-rest6 | rest6)) >> 31)], null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741821);
            case 26:
                SettingsState it25 = (SettingsState) obj;
                k_2.f(it25, "it");
                List list3 = SettingsKt.presetIntervals;
                return SettingsState.copy$default(it25, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, SettingsKt.nextOption(it25.interval, list3, 1), false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073709055);
            case 27:
                SettingsState it26 = (SettingsState) obj;
                k_2.f(it26, "it");
                return SettingsState.copy$default(it26, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, !it26.showRatings, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073610751);
            case 28:
                SettingsState it27 = (SettingsState) obj;
                k_2.f(it27, "it");
                return SettingsState.copy$default(it27, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, !it27.showGenres, false, false, null, null, false, false, false, 0, 0, null, 0, 1073479679);
            default:
                SettingsState it28 = (SettingsState) obj;
                k_2.f(it28, "it");
                GridSize[] values7 = GridSize.values();
                int next7 = it28.gridSize.ordinal() + 1;
                int length7 = values7.length;
                int rest7 = next7 % length7;
                // 1073741819 clears bit 2, the gridSize slot.
                return SettingsState.copy$default(it28, false, null, values7[rest7 + (length7 & ((rest7 ^ length7) & (-rest7 | rest7)) >> 31)], null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741819);
        }
    }
}
