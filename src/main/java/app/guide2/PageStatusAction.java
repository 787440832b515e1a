/*
 * One Function1 with two behaviours, chosen by the constructor used; the Object-typed fields
 * change meaning with mode. Mode 0 takes an EpgEntity and returns a marker string, or null. The
 * first marker means a recording in pageState matches via CatalogStore.matches on streamId, start
 * and stop. The second means a reminder in selection has the same streamId and start. Mode 1 takes
 * a PosterItem and looks its key up in the book map. A catalog item is selected and pageState is
 * called; any other item is stored in repository.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.actions.AppContainer;
import app.animation.PosterItem;
import app.catalog2.Recording;
import app.catalog2.CatalogStore;
import app.catalog2.Reminder;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.screens.BsItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PageStatusAction implements Function1 {
    public final int mode;
    public final Object book;
    public final Object pageState;
    public final State selection;
    public final Object repository;

    public PageStatusAction(LiveChannelEntity book, MutableState pageState, AppContainer repository, MutableState selection) {
        mode = 0;
        this.book = book; this.pageState = pageState; this.repository = repository; this.selection = selection;
    }

    /**
     * Here book holds the poster map, pageState the Function2 to call for catalog items, and
     * repository the state that receives non-catalog items.
     */
    public PageStatusAction(Map book, Function2 pageState, MutableState selection, MutableState repository) {
        mode = 1;
        this.book = book; this.pageState = pageState; this.selection = selection; this.repository = repository;
    }

    @Override
    public final Object invoke(Object p) {
        final Object repository = this.repository;
        final Object pageState = this.pageState;
        final State selection = this.selection;
        final Object book = this.book;
        switch (mode) {
            case 0: {
        EpgEntity program = (EpgEntity) p;
        Intrinsics.checkNotNullParameter(program, "p");
        final State spacing = (State) pageState;
        
        LiveChannelEntity channel = (LiveChannelEntity) book;
        
        List catalogEntries = (List) spacing.getValue();
        // An empty recordings list is detected up front and skips the scan.
        boolean all = (catalogEntries instanceof Collection) && ((Collection) catalogEntries).isEmpty();
        boolean matched = false;
        if (!all) {
            Iterator iterator = catalogEntries.iterator();
            while (iterator.hasNext()) {
                Recording entry = (Recording) iterator.next();
                ((AppContainer) repository).getCatalogStore();
                if (CatalogStore.matches(entry, channel.streamId, program.start, program.stop)) {
                    matched = true;
                    break;
                }
            }
        }
        // A recording match returns before reminders are scanned, so a program with both gets the
        // first marker.
        if (matched) return "\u25CF";
        
        List reminders = (List) selection.getValue();
        boolean all2 = (reminders instanceof Collection) && ((Collection) reminders).isEmpty();
        boolean reminderSet = false;
        if (!all2) {
            Iterator iterator2 = reminders.iterator();
            while (iterator2.hasNext()) {
                Reminder reminder = (Reminder) iterator2.next();
                if (reminder.streamId == channel.streamId) {
                    // For example, a reminder with streamId 7 and start 1000 matches a program
                    // starting at 1000 on channel 7. Unlike recordings, stop is not compared.
                    if (reminder.start == program.start) {
                        reminderSet = true;
                        break;
                    }
                }
            }
        }
        if (reminderSet) return "\u23F0";
        return null;
            }
            default: {
        PosterItem poster = (PosterItem) p;
        Intrinsics.checkNotNullParameter(poster, "p");
        final Map posterMap = (Map) book;
        String key = poster.key;
        BsItem bs = (BsItem) posterMap.get(key);
        // A key absent from the map leaves every state unchanged and just returns Unit.
        if (bs != null) {
            // selection receives the key before pageState is invoked with the poster's kind and
            // id.
            if (bs.inCatalog) {
                ((MutableState) selection).setValue(key);
                // id stays boxed, so a null id is passed to the Function2 unchanged.
                Integer id = poster.id;
                ((Function2) pageState).invoke(poster.kind, id);
            } else {
                ((MutableState) repository).setValue(bs);
            }
        }
        return Unit.INSTANCE;
            }
        }
    }
}
