/*
 * Content block for a LazyColumn that builds one of two lists, and which one depends on the
 * constructor that ran: mode 0 builds the home rows and mode 1 builds the settings page. Both
 * constructors fill the same fields with different kinds of objects, so fields such as listState,
 * countState or kind mean different things per mode, and invoke casts them according to mode. Each
 * invoke call reads the current values of the state holders it was given and passes entries, with
 * or without keys, to u.h_2.l. Entries that depend on a condition therefore follow whatever those
 * holders contain at the time of the call. Nothing is kept between calls.
 */
package app.home;

import G.g1_2;

import android.content.Context;

import app.actions.AppContainer;
import app.catalog2.AppUpdate;
import app.catalog2.ChildProfileSettings;
import app.catalog2.PlayerPrefs;
import app.catalog2.RowBase;
import app.home.SettingsComposable;
import app.device.DeviceScreenEvent;
import app.media.HomeMediaTab;
import app.settings.RssArticle;
import app.settings.SettingValueItem;
import app.settings.SettingsItemContent;
import app.settings.SettingsPageLambdas;
import app.settings.StoreSettingValue;
import app.settings.TextSectionModel;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ListContentBuilder implements Function1 {
    // 0 builds the home rows, 1 builds the settings list
    public final int mode;
    /**
     * Holds a HomeViewModel in mode 0 and an AppContainer in mode 1.
     */
    public final Object model;
    /**
     * In mode 0 this is the my-list row's item list; in mode 1 it is the F4.a_2 action passed to
     * SettingsComposable 4.
     */
    public final Object itemsList;
    public final Object sections;
    public final Function callbacks;
    public final Object context;
    public final Object onRefresh;
    /**
     * In mode 0 it holds the continue-watching list, whose emptiness decides the "cw" row; in mode
     * 1 it holds the pending AppUpdate or null.
     */
    public final g1_2 listState;
    /**
     * In mode 0 it holds the current MediaFilter, which is compared with MediaFilter.ALL; in mode
     * 1 it is only passed on to the update entry.
     */
    public final g1_2 filterState;
    public final G.g0_2 toggleState;
    public final X.q_2 dispatcher;
    /**
     * In mode 1 it holds PlayerPrefs, whose autoNext flag decides two entries; in mode 0 it is
     * only passed to the row items.
     */
    public final g1_2 flagState;
    /**
     * In mode 0 it holds an Integer that goes into every catalog row key; in mode 1 it holds
     * ChildProfileSettings, whose enabled flag decides two entries.
     */
    public final g1_2 countState;
    /**
     * In mode 1 it holds a Boolean that decides one entry; in mode 0 it goes to ActionHandler and
     * to every row item.
     */
    public final G.g0_2 updateState;
    public final Object typeSelector;
    public final Object cacheState;
    /**
     * In mode 0 it is the MediaFilter whose name starts each catalog row key; in mode 1 it is the
     * action given to SettingsRowContent 5.
     */
    public final Object kind;

    /**
     * Home-rows constructor. Its parameter names do not match the fields they fill, e.g.
     * composableContent goes to callbacks, coroutineScope to onRefresh, and call to context.
     */
    public ListContentBuilder(HomeViewModel playerViewModel, List rowList, List callback, Function2 composableContent, CoroutineScope coroutineScope, Function1 call, G.g0_2 snapshotState, G.g0_2 snapshotState2, G.g0_2 snapshotState3, G.g0_2 snapshotState4, X.q_2 mutableState, G.g0_2 mutableState2, G.g0_2 mutableState3, G.g0_2 mutableState4, MediaFilter mediaFilter, G.g0_2 mutableState5) {
        this.mode = 0;
        this.model = playerViewModel;
        this.itemsList = rowList;
        this.sections = callback;
        this.callbacks = composableContent;
        this.onRefresh = coroutineScope;
        this.context = call;
        this.updateState = snapshotState;
        this.listState = snapshotState2;
        this.filterState = snapshotState3;
        this.toggleState = snapshotState4;
        this.dispatcher = mutableState;
        this.typeSelector = mutableState2;
        this.flagState = mutableState3;
        this.cacheState = mutableState4;
        this.kind = mediaFilter;
        this.countState = mutableState5;
    }

    /**
     * Settings constructor. Its seven F4.a_2 actions are stored in itemsList, sections, callbacks,
     * onRefresh, typeSelector, cacheState and kind, and mode 1 casts them back from those fields.
     */
    public ListContentBuilder(G.g0_2 snapshotState, AppContainer appContainer, G.g0_2 mutableState, X.q_2 counter, F4.a_2 action, F4.a_2 action2, F4.a_2 action3, F4.a_2 action4, Context context, G.g0_2 snapshotState2, G.g0_2 snapshotState3, G.g0_2 snapshotState4, G.g0_2 snapshotState5, F4.a_2 action5, F4.a_2 action6, F4.a_2 action7) {
        this.mode = 1;
        this.listState = snapshotState;
        this.model = appContainer;
        this.filterState = mutableState;
        this.dispatcher = counter;
        this.itemsList = action;
        this.sections = action2;
        this.callbacks = action3;
        this.onRefresh = action4;
        this.context = context;
        this.flagState = snapshotState2;
        this.countState = snapshotState3;
        this.updateState = snapshotState4;
        this.toggleState = snapshotState5;
        this.typeSelector = action5;
        this.cacheState = action6;
        this.kind = action7;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                u.h_2 lazyListScope = (u.h_2) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                HomeViewModel playerViewModel = (HomeViewModel) this.model;
                // A single ActionHandler is shared by the my-list row and by every catalog row
                // built in this call.
                ActionHandler actionHandler = new ActionHandler((Function2) this.callbacks, (CoroutineScope) this.onRefresh, playerViewModel, (Function1) this.context, this.updateState);
                // Only the "cw" and "mylist" rows are checked against hiddenRows; catalog rows are
                // not filtered by this set.
                Set hiddenRows = playerViewModel.container.homeSettings.current().hiddenRows;
                float spacing = HomeScreenKt.itemSpacing;
                // Despite its name, isEmpty is true when the continue-watching list has at least
                // one entry.
                boolean isEmpty = true ^ ((List) this.listState.getValue()).isEmpty();
                MediaFilter mediaFilter = MediaFilter.ALL;
                // number of rows placed above the catalog rows
                int i;
                // The continue-watching row needs a non-empty list, the ALL filter, and "cw" not
                // hidden. For example, a filter other than ALL drops the row and leaves i at 0.
                if (isEmpty && ((MediaFilter) this.filterState.getValue()) == mediaFilter && !hiddenRows.contains("cw")) {
                    ContinueWatchingItem continueWatchingItem = new ContinueWatchingItem((CoroutineScope) this.onRefresh, playerViewModel, (Function1) this.context, (G.g0_2) this.listState, this.toggleState, this.dispatcher, this.updateState, (G.g0_2) this.typeSelector, (G.g0_2) this.flagState, (G.g0_2) this.cacheState);
                    u.h_2.l(lazyListScope, "cw", new O.b_2(-1003013875, continueWatchingItem, true), 2);
                    i = 1;
                } else {
                    i = 0;
                }
                List list = (List) this.itemsList;
                if (!list.isEmpty() && ((MediaFilter) this.filterState.getValue()) == mediaFilter && !hiddenRows.contains("mylist")) {
                    // (i ^ 1) != 0 is true only when i is 0, which tells the my-list row that no
                    // row comes before it; when continue watching is shown, it is false.
                    MyListItem myListItem = new MyListItem(list, (i ^ 1) != 0, actionHandler, playerViewModel, this.dispatcher, this.updateState, (G.g0_2) this.typeSelector, (G.g0_2) this.flagState, (G.g0_2) this.cacheState);
                    u.h_2.l(lazyListScope, "mylist", new O.b_2(1999393796, myListItem, true), 2);
                    i++;
                }
                // Catalog rows follow in list order. The negative-index check throws on int
                // overflow, the same way Kotlin's indexed iteration does.
                Iterator it2 = ((List) this.sections).iterator();
                int i2 = 0;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    RowBase rowBase = (RowBase) next;
                    // Only the first catalog row can be marked first, and only when neither
                    // continue watching nor my list was placed; for example, i = 1 makes every
                    // isFirst false.
                    boolean isFirst = i == 0 && i2 == 0;
                    MediaFilter mediaFilter2 = (MediaFilter) this.kind;
                    String name = mediaFilter2.name();
                    String key = rowBase.key;
                    G.g0_2 counts = (G.g0_2) this.countState;
                    // The key joins the filter name, the row key and the current counter, e.g.
                    // "ALL:abc:2". A new counter value gives every catalog row a new key, and two
                    // rows with equal rowBase.key produce equal keys.
                    String string = name + ":" + key + ":" + ((Number) counts.getValue()).intValue();
                    CatalogRowItem rowItem = new CatalogRowItem(rowBase, mediaFilter2, playerViewModel, isFirst, actionHandler, counts, this.dispatcher, this.updateState, (G.g0_2) this.typeSelector, (G.g0_2) this.flagState, (G.g0_2) this.cacheState);
                    u.h_2.l(lazyListScope, string, new O.b_2(408912642, rowItem, true), 2);
                    i2 = i3;
                }
                return Unit.INSTANCE;
            }
            default: {
                u.h_2 lazyListScope = (u.h_2) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // The "update" entry is placed first, and only while listState holds a non-null
                // AppUpdate.
                AppUpdate appUpdate = (AppUpdate) this.listState.getValue();
                AppContainer appContainer = (AppContainer) this.model;
                if (appUpdate != null) {
                    SettingsComposable settingsComposable = new SettingsComposable(3, appUpdate, appContainer, (G.g0_2) this.filterState);
                    u.h_2.l(lazyListScope, "update", new O.b_2(1532669510, settingsComposable, true), 2);
                }
                // From here on, every entry is passed with a null key. The SettingsPageLambdas
                // values sit between groups of entries, and all these calls run in this fixed
                // order.
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.accountLambda, 3);
                u.h_2.l(lazyListScope, null, new O.b_2(570534644, new SettingsComposable(4, appContainer, this.dispatcher, (F4.a_2) this.itemsList), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1628597101, new TextSectionModel(appContainer, (F4.a_2) this.sections, 0), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(467238450, new TextSectionModel(appContainer, (F4.a_2) this.callbacks, 1), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1731893295, new SettingsItemContent((F4.a_2) this.onRefresh, 2), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(363942256, new DeviceScreenEvent(appContainer, 6), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1835189489, new DeviceScreenEvent(appContainer, 7), true), 3);
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.updatesLambda, 3);
                // flags is the PlayerPrefs holder, and it is handed to the RSS, store and value
                // entries in the groups that follow.
                G.g0_2 flags = (G.g0_2) this.flagState;
                Context context = (Context) this.context;
                u.h_2.l(lazyListScope, null, new O.b_2(-1938485683, new RssArticle(appContainer, context, flags, 1), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(157349868, new RssArticle(appContainer, context, flags, 2), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1658507506, new RssArticle(appContainer, context, flags, 0), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-540624239, new StoreSettingValue(appContainer, flags, 0), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1555211312, new StoreSettingValue(appContainer, flags, 1), true), 3);
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.liveSeriesLambda, 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1451915118, new StoreSettingValue(appContainer, flags, 2), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-747216627, new StoreSettingValue(appContainer, flags, 3), true), 3);
                // StoreSettingValue 4 and 5 are built only while PlayerPrefs.autoNext is true;
                // each one checks the flag again on its own read.
                if (((PlayerPrefs) this.flagState.getValue()).autoNext) {
                    u.h_2.l(lazyListScope, null, new O.b_2(-320234672, new StoreSettingValue(appContainer, flags, 4), true), 3);
                }
                if (((PlayerPrefs) this.flagState.getValue()).autoNext) {
                    u.h_2.l(lazyListScope, null, new O.b_2(-1335065543, new StoreSettingValue(appContainer, flags, 5), true), 3);
                }
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.soundLambda, 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-850512821, new StoreSettingValue(appContainer, flags, 6), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1245322730, new StoreSettingValue(appContainer, flags, 7), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-953809015, new StoreSettingValue(appContainer, flags, 8), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-2090067149, new StoreSettingValue(appContainer, flags, 9), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(5768402, new StoreSettingValue(appContainer, flags, 10), true), 3);
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.subtitlesLambda, 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-97527792, new StoreSettingValue(appContainer, flags, 11), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1998307759, new StoreSettingValue(appContainer, flags, 12), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-200823986, new StoreSettingValue(appContainer, flags, 13), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1895011565, new StoreSettingValue(appContainer, flags, 14), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-304120180, new StoreSettingValue(appContainer, flags, 15), true), 3);
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.profilesLambda, 3);
                // Despite its name, counts is the ChildProfileSettings holder and not a number; it
                // feeds entries 16 to 19 and SettingsRowContent 5.
                G.g0_2 counts = (G.g0_2) this.countState;
                u.h_2.l(lazyListScope, null, new O.b_2(-407416374, new StoreSettingValue(appContainer, counts, 16), true), 3);
                // Entry 17, and the SettingsItemContent built from typeSelector further down,
                // exist only while child profile settings are enabled.
                if (((ChildProfileSettings) this.countState.getValue()).enabled) {
                    u.h_2.l(lazyListScope, null, new O.b_2(760770008, new StoreSettingValue(appContainer, counts, 17), true), 3);
                }
                u.h_2.l(lazyListScope, null, new O.b_2(-1543674508, new HomeMediaTab(appContainer, this.updateState), true), 3);
                // SettingsComposable 5 is added only while updateState holds true; HomeMediaTab
                // just above receives the same holder.
                if (((Boolean) this.updateState.getValue()).booleanValue()) {
                    u.h_2.l(lazyListScope, null, new O.b_2(-1438361737, new SettingsComposable(5, appContainer, this.toggleState, this.updateState), true), 3);
                }
                if (((ChildProfileSettings) this.countState.getValue()).enabled) {
                    u.h_2.l(lazyListScope, null, new O.b_2(657473814, new SettingsItemContent((F4.a_2) this.typeSelector, 0), true), 3);
                }
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.displayLambda, 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1646970702, new StoreSettingValue(appContainer, counts, 18), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(448864849, new StoreSettingValue(appContainer, counts, 19), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1750266896, new SettingsItemContent((F4.a_2) this.cacheState, 1), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(345568655, new SettingsRowContent((F4.a_2) this.kind, 5, counts), true), 3);
                // Entry 20 uses the PlayerPrefs holder again even though it sits in the display
                // group.
                u.h_2.l(lazyListScope, null, new O.b_2(-1853563090, new StoreSettingValue(appContainer, flags, 20), true), 3);
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.playerLambda, 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1956859284, new StoreSettingValue(appContainer, flags, 21), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(138976267, new StoreSettingValue(appContainer, flags, 22), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-997281867, new StoreSettingValue(appContainer, flags, 23), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1098553684, new StoreSettingValue(appContainer, flags, 24), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1100578061, new StoreSettingValue(appContainer, flags, 25), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(995257490, new StoreSettingValue(appContainer, flags, 26), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1203874255, new StoreSettingValue(appContainer, flags, 27), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(891961296, new StoreSettingValue(appContainer, flags, 28), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1307170449, new StoreSettingValue(appContainer, flags, 29), true), 3);
                // SettingValueItem 0 and 1 close the player group, after StoreSettingValue 21 to
                // 29.
                u.h_2.l(lazyListScope, null, new O.b_2(788665102, new SettingValueItem(appContainer, flags, 0), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-1410466643, new SettingValueItem(appContainer, flags, 1), true), 3);
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.infoLambda, 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-450889226, new DeviceScreenEvent(appContainer, 2), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1644946325, new DeviceScreenEvent(appContainer, 3), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(-554185420, new DeviceScreenEvent(appContainer, 4), true), 3);
                u.h_2.l(lazyListScope, null, new O.b_2(1541650131, new DeviceScreenEvent(appContainer, 5), true), 3);
                // The last entry before the eArc header receives the Context that the settings
                // constructor stored in the context field.
                u.h_2.l(lazyListScope, null, new O.b_2(-657481614, new SettingsRowContent(appContainer, 6, context), true), 3);
                u.h_2.l(lazyListScope, null, SettingsPageLambdas.eArcLambda, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
