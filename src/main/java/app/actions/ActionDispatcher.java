/*
 * Bundles many small no-argument actions into one class. Each instance stores a kind number and
 * two captured objects, and b() switches on the kind to decide how to cast and use them. The kinds
 * range from forwarding a click to a callback and toggling a channel in the catalog's selected
 * set, to starting background jobs and building a name-to-index map from a descriptor. The
 * constructor used fixes the kind, so each kind must be built with objects of the types its case
 * casts to, or b() throws a ClassCastException.
 */
package app.actions;

import app.animation.LayerAlphaLambda;
import app.animation.PosterItem;
import app.catalog2.AppUpdate;
import app.data.CatalogEvent;
import app.data.CatalogStore;
import app.catalog2.Reminder;
import app.data.ResolverFunction;
import app.database.LiveChannelEntity;
import app.guide2.Section;
import app.home.Hero;
import app.home.MediaFilter;
import app.home.RailItem;
import app.player2.PlayerController;
import app.player2.PlayerEngine;
import app.player2.PlayerStopJob;
import app.screens.BsItem;
import app.screens.ScreenTarget;
import app.settings.DownloadUpdateJob;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Kinds 0 to 16 are handled explicitly; every other value falls to the default case, which treats
 * the pair as an AppContainer and a List.
 */
public final class ActionDispatcher implements F4.a_2 {
    public final Object $first;
    /**
     * Selects the branch b() runs; it is set once in the constructor and never changes.
     */
    public final int $kind;
    public final Object $second;

    /**
     * Fixes kind 2. The first slot holds the text "kotlin.Unit", which b() passes as the name
     * together with the captured schema.
     */
    public ActionDispatcher(e5.O_2 schema) {
        this.$kind = 2;
        this.$first = "kotlin.Unit";
        this.$second = schema;
    }

    /**
     * Fixes kind 7. The rail item goes into the second slot and the callback into the first, the
     * reverse of the parameter order.
     */
    public ActionDispatcher(RailItem railItem, F4.c_2 onFilter) {
        this.$kind = 7;
        this.$second = railItem;
        this.$first = onFilter;
    }

    /**
     * General form: the caller picks the kind and must pass objects matching the casts in that
     * case.
     */
    public ActionDispatcher(Object obj, int i, Object obj2) {
        this.$kind = i;
        this.$first = obj;
        this.$second = obj2;
    }

    @Override // F4.a_2
    public final Object b() {
        // Shared return value for every case that produces no result of its own.
        s4.A_2 unit = s4.A_2.a;
        Object obj2 = this.$first;
        Object obj3 = this.$second;
        switch (this.$kind) {
            case 0:
                ((F4.c_2) obj2).a((Reminder) obj3);
                return unit;
            case 1:
                e5.u_2 enumSerializer = (e5.u_2) obj2;
                // Calling getClass() throws a NullPointerException at once if the captured object
                // is null, before any other work.
                enumSerializer.getClass();
                Enum[] enumArr = enumSerializer.a;
                // Created with the given name and the number of constants. One entry is then added
                // per constant, in array order, each with false as the second argument; three
                // constants give three entries.
                e5.S_2 enumDescriptor = new e5.t_2((String) obj3, enumArr.length);
                for (Enum entry : enumArr) {
                    enumDescriptor.m(entry.name(), false);
                }
                return enumDescriptor;
            case 2:
                return I4.a_2.n((String) obj2, c5.k_2.i, new c5.g_2[0], new ResolverFunction((e5.O_2) obj3, 5));
            case 3:
                ((F4.a_2) obj2).b();
                ((F4.a_2) obj3).b();
                return unit;
            case 4:
                // Maps the alternative element names to their indices, lower-cased when case is ignored
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                f5.d_2 json = (f5.d_2) obj3;
                c5.g_2 descriptor = (c5.g_2) obj2;
                // Lower-casing is used only when both conditions hold; otherwise every name goes
                // into the map exactly as written.
                boolean lowerCase = json.a.m && G4.k_2.a(descriptor.a(), c5.j_2.g);
                g5.p_2.k(descriptor, json);
                int count = descriptor.e();
                for (int i = 0; i < count; i++) {
                    Iterable annotations = descriptor.j(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof f5.u_2) {
                            arrayList.add(annotation);
                        }
                    }
                    // An element contributes alternative names only when exactly one annotation of
                    // that type is attached. Zero, two or more such annotations give null, and the
                    // step is skipped.
                    f5.u_2 names = (f5.u_2) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (names != null) {
                        String[] strArrNames = names.names();
                        if (strArrNames != null) {
                            for (String str : strArrNames) {
                                if (lowerCase) {
                                    // Locale.ROOT keeps the result independent of the device
                                    // language, so letters such as 'I' map the same way
                                    // everywhere.
                                    str = str.toLowerCase(Locale.ROOT);
                                    G4.k_2.e(str, "toLowerCase(...)");
                                }
                                g5.p_2.c(linkedHashMap, descriptor, str, i);
                            }
                        }
                    }
                    // The element's own name is added as well, but only in lower-case mode;
                    // otherwise only its alternative names are mapped.
                    String strNameAt;
                    if (lowerCase) {
                        strNameAt = descriptor.f(i).toLowerCase(Locale.ROOT);
                        G4.k_2.e(strNameAt, "toLowerCase(...)");
                    } else {
                        strNameAt = null;
                    }
                    if (strNameAt != null) {
                        g5.p_2.c(linkedHashMap, descriptor, strNameAt, i);
                    }
                }
                // An empty map is replaced by a shared constant instead of being returned as is.
                return linkedHashMap.isEmpty() ? t4.v_2.p : linkedHashMap;
            case 5:
                Hero hero = (Hero) obj2;
                // A null hero makes this case do nothing; otherwise its kind and identifier go to
                // the two-argument callback.
                if (hero != null) {
                    ((F4.e) obj3).i(hero.kind, hero.identifier);
                }
                return unit;
            case 6:
                PosterItem posterItem = (PosterItem) obj3;
                ((F4.e) obj2).i(posterItem.kind, posterItem.id);
                return unit;
            case 7:
                RailItem homeItem = (RailItem) obj3;
                F4.a_2 action = homeItem.action;
                // The item's own action takes priority. Its filter reaches the callback only when
                // there is no action, and nothing happens when both are null.
                if (action != null) {
                    action.b();
                } else {
                    MediaFilter filter = homeItem.filter;
                    if (filter != null) {
                        ((F4.c_2) obj2).a(filter);
                    }
                }
                return unit;
            case 8:
                CatalogStore catalogStore = ((AppContainer) obj2).getCatalogStore();
                int streamId = ((LiveChannelEntity) obj3).streamId;
                U4.Z_2 selectedIds = catalogStore.selectedIds;
                Set value = (Set) selectedIds.getValue();
                boolean contains = value.contains(streamId);
                Integer id = streamId;
                LinkedHashSet set;
                // The id's presence decides which helper builds the new set, and the result then
                // replaces the stored value.
                if (contains) {
                    set = t4.A_2.B0(value, id);
                } else {
                    set = t4.A_2.C0(value, id);
                }
                selectedIds.i(null, set);
                // The storage key is derived from the current profile index, so each profile's
                // selection is saved under its own key. The save happens after the in-memory value
                // is replaced.
                String key = CatalogStore.storageKey(((Number) catalogStore.profileIndex.getValue()).intValue());
                e5.D_2 elementSerializer = e5.D_2.a;
                catalogStore.saveIds(key, new e5.c_2(), set);
                return unit;
            case 9:
                ((G.g0_2) obj3).setValue(null);
                ((F4.a_2) obj2).b();
                return unit;
            // Removes the event's stream id from the catalog store.
            case 10:
                ((AppContainer) obj2).getCatalogStore().remove(((CatalogEvent) obj3).streamId);
                return unit;
            case 11:
                Section section = (Section) obj3;
                ((F4.c_2) obj2).a(section != null ? section.categoryId : null);
                return unit;
            case 12:
                PosterItem poster = ((BsItem) obj3).poster;
                ((F4.e) obj2).i(poster.kind, poster.id);
                return unit;
            case 13:
                ((G.g0_2) obj3).setValue((ScreenTarget) obj2);
                return unit;
            case 14:
                PlayerController playerController = (PlayerController) obj2;
                PlayerEngine engine = playerController.engine;
                // Without an engine the subtitle reset is skipped, but the stop job and the
                // follow-up action still run.
                if (engine != null) {
                    engine.selectSubtitleTrack(null);
                }
                // The stop job is handed to the controller's own scope, and then the captured
                // follow-up action runs.
                R4.C_2.y(playerController.scope, null, null, new PlayerStopJob(playerController, null), 3);
                ((F4.a_2) obj3).b();
                return unit;
            case 15:
                ((AppContainer) obj2).selectProfile(1);
                ((F4.a_2) obj3).b();
                return unit;
            case 16:
                AppContainer appContainer3 = (AppContainer) obj2;
                // Passes the container and the update to a download job started on the container's
                // scope.
                R4.C_2.y(appContainer3.scope, null, null, new DownloadUpdateJob(appContainer3, (AppUpdate) obj3, null), 3);
                return unit;
            default:
                // The list is wrapped in a new object and submitted to the container's preferences
                // store.
                AppContainer appContainer4 = (AppContainer) obj2;
                List list = (List) obj3;
                appContainer4.prefsStore.submit(new LayerAlphaLambda(1, list, 1));
                return unit;
        }
    }
}
