/*
 * Fills a lazy column or grid, with the mode fixed by whichever constructor set target. Mode 0
 * adds one section per list, each with its RAPPELS or ENREGISTREMENTS header only when that list
 * is non-empty. Mode 1 walks the EPG entries held in a state, inserting a date header whenever the
 * formatted date changes, followed by one row per entry. Mode 2 shows poster items from a state
 * after dropping repeated keys. The shared Object fields hold different types per mode, and invoke
 * casts them to match.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;
import app.actions.AppContainer;
import app.animation.HeaderLambda;
import app.animation.ItemLookup;
import app.animation.MapperHandler;
import app.animation.PosterItem;
import app.common.ItemContentTypeFactory;
import app.database.EpgEntity;
import app.episodes.ui.ItemIdKeySelector;
import app.episodes.ui.ItemSelectAction;
import app.episodes.ui.ListItemContent;
import app.episodes.ui.RecordingListItemContent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListBuilder implements Function1 {
    public final int target;
    /**
     * Each Object field's type depends on target, and reading one with another mode's cast throws
     * ClassCastException, so the constructors and invoke must stay in step.
     */
    public final Object holder;
    public final Object source;
    public final Object extra;
    public final AppContainer appContainer;
    public final Object format;
    public final Object handler;
    public final Object callback;

    /**
     * Mode 0: source and extra are the two lists, format is the date format, handler is the scope,
     * callback is the click handler, and holder is a state given to the recording rows.
     */
    public LazyListBuilder(List list, List list2, SimpleDateFormat simpleDateFormat, W4.e scope, AppContainer appContainer, Function1 call, MutableState mutableState) {
        this.target = 0;
        this.source = list;
        this.extra = list2;
        this.format = simpleDateFormat;
        this.handler = scope;
        this.appContainer = appContainer;
        this.callback = call;
        this.holder = mutableState;
    }

    /**
     * Mode 1: source is the state holding the EPG list and extra is a state given to each row.
     * format drives the headers, while holder is a second date format used inside the rows.
     */
    public LazyListBuilder(MutableState mutableState, SimpleDateFormat simpleDateFormat, W4.e scope, MutableState mutableState2, AppContainer appContainer, Function1 call, SimpleDateFormat simpleDateFormat2) {
        this.target = 1;
        this.source = mutableState;
        this.format = simpleDateFormat;
        this.handler = scope;
        this.extra = mutableState2;
        this.appContainer = appContainer;
        this.callback = call;
        this.holder = simpleDateFormat2;
    }

    /**
     * Mode 2: holder is the state with the poster items; every other field is passed straight to
     * app.search2.ListItemContent.
     */
    public LazyListBuilder(MutableState mutableState, X.q_2 focus, MutableState mutableState2, AppContainer appContainer, MutableState mutableState3, Function2 content, MutableState mutableState4) {
        this.target = 2;
        this.holder = mutableState;
        this.source = focus;
        this.extra = mutableState2;
        this.appContainer = appContainer;
        this.format = mutableState3;
        this.handler = content;
        this.callback = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.target) {
            case 0:
                u.h_2 LazyColumn = (u.h_2) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                List list = (List) this.source;
                if (!list.isEmpty()) {
                    u.h_2.l(LazyColumn, "rh", ComposableSingletons.rappelsHeaderLambda, 2);
                }
                // The item block is added even when the list is empty, with a count of 0.
                LazyColumn.m(list.size(), new ItemLookup(9, new MapperHandler(20), list), new ItemContentTypeFactory(14, list), new O.b_2(-632812321, new ListItemContent(list, (SimpleDateFormat) this.format, (W4.e) ((CoroutineScope) this.handler), this.appContainer, (Function1) this.callback, 1), true));
                List list2 = (List) this.extra;
                if (!list2.isEmpty()) {
                    u.h_2.l(LazyColumn, "eh", ComposableSingletons.enregistrementsHeaderLambda, 2);
                }
                LazyColumn.m(list2.size(), new ItemLookup(10, new MapperHandler(21), list2), new ItemContentTypeFactory(15, list2), new O.b_2(-632812321, new RecordingListItemContent(list2, (SimpleDateFormat) this.format, (Function1) this.callback, (MutableState) this.holder, 3), true));
                return Unit.INSTANCE;
            case 1:
                u.h_2 LazyColumn2 = (u.h_2) obj;
                Intrinsics.checkNotNullParameter(LazyColumn2, "$this$LazyColumn");
                // The list is read from the state on each invoke, so the rows follow its value at
                // that moment.
                Iterator it = ((List) ((G.g1_2) this.source).getValue()).iterator();
                // string keeps the date text of the last header added. For example, formatted
                // dates "Mon 3", "Mon 3", "Tue 4" yield headers before the first and third entries
                // only.
                String string = "";
                while (it.hasNext()) {
                    EpgEntity epgEntity = (EpgEntity) it.next();
                    SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.format;
                    String strFormat = simpleDateFormat.format(new Date(epgEntity.start));
                    Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
                    // A non-empty formatted date has its first character passed through T2.u_2.C0
                    // with the rest appended; an empty one is kept as it is.
                    if (strFormat.length() > 0) {
                        String strValueOf = String.valueOf(T2.u_2.C0(strFormat.charAt(0)));
                        String strSubstring = strFormat.substring(1);
                        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                        strFormat = strValueOf + strSubstring;
                    }
                    String str = strFormat;
                    // a new day header whenever the formatted date changes
                    if (!Intrinsics.areEqual(str, string)) {
                        u.h_2.l(LazyColumn2, W4.o_2.m("d", str), new O.b_2(1542595651, new HeaderLambda(str, 2), true), 2);
                        string = str;
                    }
                    u.h_2.l(LazyColumn2, epgEntity.id, new O.b_2(2028609790, new ReminderItemLambda((W4.e) ((CoroutineScope) this.handler), (MutableState) ((G.g1_2) this.extra), this.appContainer, epgEntity, (Function1) this.callback, (SimpleDateFormat) this.holder), true), 2);
                }
                return Unit.INSTANCE;
            default:
                v.g_2 LazyVerticalGrid = (v.g_2) obj;
                Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
                List list3 = (List) ((MutableState) this.holder).getValue();
                // Keeps the first item for each PosterItem.key in original order; for example,
                // keys a, b, a, c give a, b, c.
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                Iterator it2 = list3.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (hashSet.add(((PosterItem) next).key)) {
                        arrayList.add(next);
                    }
                }
                // The grid count and every lookup use the filtered list, so positions match the
                // deduplicated items rather than the state's list.
                LazyVerticalGrid.l(arrayList.size(), new ItemSelectAction(new ItemIdKeySelector(2), arrayList, 2), new ItemContentTypeFactory(26, arrayList), new O.b_2(1229287273, new app.search2.ListItemContent(arrayList, (X.q_2) this.source, (MutableState) this.extra, this.appContainer, (MutableState) this.format, (Function2) this.handler, (MutableState) this.callback), true));
                return Unit.INSTANCE;
        }
    }
}
