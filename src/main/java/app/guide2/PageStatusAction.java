package app.guide2;

import G.g1_2;

import app.actions.AppContainer;
import app.animation.PosterItem;
import app.catalog2.CatalogEntry;
import app.catalog2.CatalogStore;
import app.catalog2.Reminder;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import app.screens.BsItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One callback with two behaviours chosen by the constructor; the same four fields hold different
 * objects in each mode.
 */
public final class PageStatusAction implements F4.c_2 {
    public final int mode;
    public final Object book;
    public final Object pageState;
    public final g1_2 selection;
    public final Object repository;

    public PageStatusAction(LiveChannelEntity book, G.g0_2 pageState, AppContainer repository, G.g0_2 selection) {
        mode = 0;
        this.book = book; this.pageState = pageState; this.repository = repository; this.selection = selection;
    }

    public PageStatusAction(Map book, F4.e pageState, G.g0_2 selection, G.g0_2 repository) {
        mode = 1;
        this.book = book; this.pageState = pageState; this.selection = selection; this.repository = repository;
    }

    @Override
    public final Object a(Object p) {
        final Object repository = this.repository;
        final Object pageState = this.pageState;
        final g1_2 selection = this.selection;
        final Object book = this.book;
        // Mode 0 comes from the first constructor and mode 1 from the second; any value other than
        // 0 runs the second branch.
        switch (mode) {
            case 0: {
        EpgEntity program = (EpgEntity) p;
        G4.k_2.f(program, "p");
        float itemWidth = GuideComposables.defaultWidth;
        final g1_2 spacing = (g1_2) pageState;
        
        LiveChannelEntity channel = (LiveChannelEntity) book;
        
        // In mode 0 pageState holds the catalog entry list; an empty list skips the scan and goes
        // on to the reminder check.
        List catalogEntries = (List) spacing.getValue();
        boolean all = (catalogEntries instanceof Collection) && ((Collection) catalogEntries).isEmpty();
        boolean matched = false;
        if (!all) {
            Iterator iterator = catalogEntries.iterator();
            while (iterator.hasNext()) {
                CatalogEntry entry = (CatalogEntry) iterator.next();
                ((AppContainer) repository).getCatalogStore();
                if (CatalogStore.matches(entry, channel.streamId, program.start, program.stop)) {
                    matched = true;
                    break;
                }
            }
        }
        // A catalog match returns before reminders are read, so it takes precedence over the
        // reminder marker.
        if (matched) return "\u25CF";
        
        List reminders = (List) selection.getValue();
        boolean all2 = (reminders instanceof Collection) && ((Collection) reminders).isEmpty();
        boolean reminderSet = false;
        if (!all2) {
            Iterator iterator2 = reminders.iterator();
            while (iterator2.hasNext()) {
                Reminder reminder = (Reminder) iterator2.next();
                // A reminder matches on stream id and start time only; program.stop is not
                // compared.
                if (reminder.streamId == channel.streamId) {
                    if (reminder.start == program.start) {
                        reminderSet = true;
                        break;
                    }
                }
            }
        }
        if (reminderSet) return "\u23F0";
        // Null when neither list matches, so callers must accept a row without a marker.
        return null;
            }
            default: {
        PosterItem poster = (PosterItem) p;
        G4.k_2.f(poster, "p");
        final Map posterMap = (Map) book;
        String key = poster.key;
        // In mode 1 book is the BsItem map keyed by poster key; an unknown key changes no state
        // but still returns normally.
        BsItem bs = (BsItem) posterMap.get(key);
        if (bs != null) {
            // If the item is in the catalog, the key goes to selection and pageState is called
            // with kind and id; otherwise the BsItem goes to repository.
            if (bs.inCatalog) {
                ((G.g0_2) selection).setValue(key);
                Integer id = poster.id;
                ((F4.e) pageState).i(poster.kind, id);
            } else {
                ((G.g0_2) repository).setValue(bs);
            }
        }
        return s4.A_2.a;
            }
        }
    }
}
