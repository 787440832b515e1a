/*
 * Implements one callback type whose behaviour is picked by the integer kind fixed at
 * construction: a(Object) switches on kind, then casts the argument and the four stored slots to
 * the types that branch needs. Most branches fill a lazy grid, row or column scope by building a
 * key lambda, a content-type object and an item-content lambda over one list, then registering
 * them with the list's size. Kind 4 registers a player listener, sets a window flag and returns an
 * object holding the player, listener and window. Kind 5 draws into a layer at a chosen alpha, and
 * kind 6 switches the selected home tab and starts a scroll.
 */
package app.episodes.ui;

import G.g1_2;

import app.catalog2.CatalogDrawLambda;
import app.catalog2.CatalogRow;
import app.catalog2.Podcast;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import androidx.media3.exoplayer.ExoPlayer;

import app.home.HomeViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Which slot holds what depends on kind, so a branch may only read the slots that the constructor
 * used for its kind has filled with the expected types.
 */
public final class EpisodeContentLambda implements F4.c_2 {
    /**
     * Selects the branch in a(Object); values 1, 2, 4 and 7 are fixed by their own constructors,
     * every other value comes from one of the two generic constructors.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 2: all four slots are state holders, and the branch reads the item list out of first.
     */
    public EpisodeContentLambda(G.g0_2 first, G.g0_2 second, G.g0_2 third, G.g0_2 fourth) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 1: the parameter order differs from the slot order, so the row goes to third and the
     * actions to fourth, as the branch expects.
     */
    public EpisodeContentLambda(CatalogRow third, app.content.ContentActions fourth, G.g0_2 first, G.g0_2 second) {
        kind = 1;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 4: second is left as the holder handed to the player listener, while first must be a
     * Context for the window lookup.
     */
    public EpisodeContentLambda(Context first, ExoPlayer third, F4.a_2 fourth, G.g0_2 second) {
        kind = 4;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Generic constructor whose first slot is typed as a state holder; the caller's kind must
     * match a branch that reads slots in this layout.
     */
    public EpisodeContentLambda(Object second, Object third, Object fourth, G.g0_2 first, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Generic constructor taking parameters in the order first, third, second, fourth; for kind 3
     * a caller passes the podcast, the selected season number, the season holder and the focus
     * holder, so the branch finds the podcast in first and the season number in third.
     */
    public EpisodeContentLambda(Object first, Object third, Object second, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Kind 7: the raw list sits in first directly, not behind a holder as in kind 0.
     */
    public EpisodeContentLambda(ArrayList first, G.g0_2 second, F4.e fourth, G.g0_2 third) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object a(Object argument) {
        // Any kind outside 0 to 8 falls to the default branch, which builds a column with a
        // footer.
        switch (kind) {
            case 0:
                {
                    v.g_2 gridScope = (v.g_2) argument;
                    G4.k_2.f(gridScope, "$this$LazyVerticalGrid");
                    // A null list value is swapped for t4.u_2.p, so the loop below always has
                    // something to iterate.
                    Iterable value = (List) ((g1_2) this.first).getValue();
                    Iterable items = value == null ? t4.u_2.p : value;
                    // Keep only the first item for each key
                    HashSet seenKeys = new HashSet<>();
                    ArrayList distinctItems = new ArrayList<>();
                    for (Object item : items) {
                        // HashSet.add returns false for a key already seen, so keys A, B, A keep
                        // only the first A and the order becomes [A, B].
                        if (seenKeys.add(((app.animation.PosterItem) item).key)) {
                            distinctItems.add(item);
                        }
                    }
                    ItemIdKeySelector keySelector = new ItemIdKeySelector(0);
                    int size = distinctItems.size();
                    // The key selector runs over the deduplicated list, so the keys passed to the
                    // grid stay distinct.
                    GridKeyLambda itemKey = new GridKeyLambda(keySelector, distinctItems, 0);
                    D.M_2 contentType = new D.M_2(5, distinctItems);
                    G.g0_2 second = (G.g0_2) this.second;
                    F4.e fourth = (F4.e) this.fourth;
                    X.q_2 third = (X.q_2) this.third;
                    ItemContentLambda content = new ItemContentLambda(distinctItems, third, second, fourth, 0);
                    // The count comes from distinctItems, the same list the key, type and content
                    // lambdas index into, so all four agree on positions.
                    gridScope.l(size, itemKey, contentType, new O.b_2(1229287273, content, true));
                    return s4.A_2.a;
                }
            case 1:
                {
                    u.h_2 rowScope = (u.h_2) argument;
                    G4.k_2.f(rowScope, "$this$LazyRow");
                    // Items come straight from the catalog row held in third, which the kind 1
                    // constructor fills.
                    List items = ((CatalogRow) this.third).items;
                    app.movies.ui.RowKeyLambda keyLambda = new app.movies.ui.RowKeyLambda(4);
                    int size = items.size();
                    // The key lambda is indexed into the same items list whose size is registered,
                    // so index i always maps to items.get(i).
                    app.movies.ui.IndexedKeyLambda itemKey = new app.movies.ui.IndexedKeyLambda(1, keyLambda, items);
                    D.M_2 contentType = new D.M_2(6, items);
                    G.g0_2 second = (G.g0_2) this.second;
                    G.g0_2 first = (G.g0_2) (g1_2) this.first;
                    app.content.ContentActions actions = (app.content.ContentActions) this.fourth;
                    ItemContentLambda content = new ItemContentLambda(items, actions, first, second, 1);
                    rowScope.m(size, itemKey, contentType, new O.b_2(-632812321, content, true));
                    return s4.A_2.a;
                }
            case 2:
                {
                    u.h_2 rowScope = (u.h_2) argument;
                    G4.k_2.f(rowScope, "$this$LazyRow");
                    List items = (List) ((g1_2) this.first).getValue();
                    app.movies.ui.RowKeyLambda keyLambda = new app.movies.ui.RowKeyLambda(5);
                    int size = items.size();
                    app.movies.ui.IndexedKeyLambda itemKey = new app.movies.ui.IndexedKeyLambda(2, keyLambda, items);
                    D.M_2 contentType = new D.M_2(7, items);
                    G.g0_2 third = (G.g0_2) this.third;
                    G.g0_2 fourth = (G.g0_2) this.fourth;
                    G.g0_2 second = (G.g0_2) this.second;
                    // The trailing false picks a different ItemContentLambda constructor from kind
                    // 1, passing three holders rather than actions.
                    ItemContentLambda content = new ItemContentLambda(items, second, third, fourth, 2, false);
                    rowScope.m(size, itemKey, contentType, new O.b_2(-632812321, content, true));
                    return s4.A_2.a;
                }
            case 3:
                {
                    u.h_2 listScope = (u.h_2) argument;
                    G4.k_2.f(listScope, "$this$LazyColumn");
                    Podcast podcast = (Podcast) this.first;
                    List seasons = podcast.seasons;
                    app.movies.ui.RowKeyLambda keyLambda = new app.movies.ui.RowKeyLambda(6);
                    int size = seasons.size();
                    // The seasons list is cast to ArrayList, so a podcast whose seasons are
                    // another List type makes this throw ClassCastException.
                    ArrayList seasonList = (ArrayList) seasons;
                    app.movies.ui.IndexedKeyLambda itemKey = new app.movies.ui.IndexedKeyLambda(3, keyLambda, seasonList);
                    D.M_2 contentType = new D.M_2(8, seasonList);
                    G.g0_2 second = (G.g0_2) this.second;
                    G.g0_2 fourth = (G.g0_2) this.fourth;
                    Integer selectedSeason = (Integer) this.third;
                    // Every season's content gets the podcast, the selected season number and both
                    // holders, so each entry can be compared with the current selection.
                    IndexedItemContent content = new IndexedItemContent(seasonList, podcast, selectedSeason, second, fourth, 0);
                    listScope.m(size, itemKey, contentType, new O.b_2(-632812321, content, true));
                    return s4.A_2.a;
                }
            case 4:
                {
                    G4.k_2.f((G.N_2) argument, "$this$DisposableEffect");
                    Context context = (Context) this.first;
                    // Only an Activity context yields a window; any other context leaves window
                    // null and the flag below is skipped.
                    boolean isActivity = context instanceof Activity;
                    Window window = null;
                    Activity activity;
                    if (isActivity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        window = activity.getWindow();
                    }
                    if (window != null) {
                        // FLAG_KEEP_SCREEN_ON while the player is shown
                        window.addFlags(128);
                    }
                    F4.a_2 fourth = (F4.a_2) this.fourth;
                    G.g0_2 second = (G.g0_2) this.second;
                    PlayerStateListener listener = new PlayerStateListener(fourth, second);
                    ExoPlayer player = (ExoPlayer) this.third;
                    // The player must be the x1.C_2 implementation, since the listener is added
                    // through its field l.
                    x1.C_2 playerImpl = (x1.C_2) player;
                    playerImpl.l.a(listener);
                    // The window in this result can be null when the context was not an Activity.
                    return new P.g_2(1, player, listener, window);
                }
            case 5:
                {
                    q0.D_2 drawScope = (q0.D_2) argument;
                    G4.k_2.f(drawScope, "$this$drawWithContent");
                    app.home.HomeTab currentTab = (app.home.HomeTab) ((g1_2) this.first).getValue();
                    Object targetTab = ((G.g0_2) this.second).getValue();
                    c0.c_2 layer = (c0.c_2) this.third;
                    float fallbackAlpha = 1.0F;
                    // The tabs are compared by reference; when they match, the content is recorded
                    // into the layer and drawn fully opaque.
                    if (currentTab == targetTab) {
                        CatalogDrawLambda drawContent = new CatalogDrawLambda(drawScope, 8);
                        long size = drawScope.p.d();
                        // Packs width and height into one long
                        drawScope.h(layer, (long) (int) Y.f_2.d(size) << 32 | (int) Y.f_2.b(size) & 0xffffffffL, drawContent);
                        layer.g(1.0F);
                        b3.e.w(drawScope, layer);
                    } else {
                        drawScope.a();
                        n.b_2 alpha = (n.b_2) this.fourth;
                        // The animated value is used unless it is 0 and the boolean state is
                        // false, in which case 1.0 is used: 0.4 gives 0.4, 0 with true gives 0, 0
                        // with false gives 1.0.
                        layer.g(((Number) alpha.d()).floatValue() != 0.0F || ((Boolean) alpha.d.getValue()).booleanValue()
                                ? ((Number) alpha.d()).floatValue() : fallbackAlpha);
                        b3.e.w(drawScope, layer);
                    }
                    return s4.A_2.a;
                }
            case 6:
                {
                    app.home.HomeTab tab = (app.home.HomeTab) argument;
                    G4.k_2.f(tab, "it");
                    HomeViewModel viewModel = (HomeViewModel) this.first;
                    // Picking the tab that is already selected does nothing, so neither the flag
                    // nor the scroll is touched.
                    if (viewModel.selectedTab.getValue() != tab) {
                        U4.Z_2 selectedTab = viewModel.selectedTab;
                        selectedTab.i(null, tab);
                        Boolean falseValue = Boolean.FALSE;
                        ((G.g0_2) this.second).setValue(falseValue);
                        u.x_2 listState = (u.x_2) this.fourth;
                        app.home.ListScrollAction scrollAction = new app.home.ListScrollAction(listState, null);
                        // The scroll action runs on the scope held in third, after the new tab and
                        // the false flag are stored.
                        R4.C_2.y((R4.A_2) this.third, null, null, scrollAction, 3);
                    }
                    return s4.A_2.a;
                }
            case 7:
                {
                    v.g_2 gridScope = (v.g_2) argument;
                    G4.k_2.f(gridScope, "$this$LazyVerticalGrid");
                    // Keep only the first item for each key
                    HashSet seenKeys = new HashSet<>();
                    ArrayList distinctItems = new ArrayList<>();
                    Iterator iterator = ((List) this.first).iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // The same first-occurrence dedup as kind 0, but over the list held
                        // directly in first.
                        if (seenKeys.add(((app.animation.PosterItem) item).key)) {
                            distinctItems.add(item);
                        }
                    }
                    ItemIdKeySelector keySelector = new ItemIdKeySelector(1);
                    int size = distinctItems.size();
                    GridKeyLambda itemKey = new GridKeyLambda(keySelector, distinctItems, 1);
                    D.M_2 contentType = new D.M_2(18, distinctItems);
                    F4.e fourth = (F4.e) this.fourth;
                    G.g0_2 third = (G.g0_2) this.third;
                    G.g0_2 second = (G.g0_2) this.second;
                    // This constructor takes the holders in the order second, fourth, third,
                    // unlike kind 0.
                    ItemContentLambda content = new ItemContentLambda(distinctItems, second, fourth, third);
                    gridScope.l(size, itemKey, contentType, new O.b_2(1229287273, content, true));
                    return s4.A_2.a;
                }
            case 8:
                {
                    u.h_2 listScope = (u.h_2) argument;
                    G4.k_2.f(listScope, "$this$LazyColumn");
                    // The index counts every entry, headers excluded, and each entry gets it as
                    // its position.
                    Iterator iterator = ((List) ((g1_2) this.first).getValue()).iterator();
                    String section = "";
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // The index can only be negative after int overflow, and then the call
                        // below throws.
                        if (index < 0) {
                            t4.n_2.U();
                            throw null;
                        }
                        app.content.ContentEntry entry = (app.content.ContentEntry) item;
                        // Adds a header item whenever the section changes
                        if (!G4.k_2.a(entry.section, section)) {
                            section = entry.section;
                            // Header keys carry a "t" prefix, which separates them from item keys
                            // that use entry.id.
                            String headerKey = "t" + section;
                            SectionHeaderContent header = new SectionHeaderContent(entry, 2);
                            u.h_2.l(listScope, headerKey, new O.b_2(-27952222, header, true), 2);
                        }
                        G.g0_2 fourth = (G.g0_2) (g1_2) this.fourth;
                        X.q_2 third = (X.q_2) this.third;
                        app.actions.AppContainer container = (app.actions.AppContainer) this.second;
                        app.sections.SectionItemContent itemContent = new app.sections.SectionItemContent(entry, index, third, container, fourth);
                        O.b_2 content = new O.b_2(1597759389, itemContent, true);
                        // Each entry is keyed by its own id, so ids must not repeat within the
                        // list.
                        u.h_2.l(listScope, entry.id, content, 2);
                        index = nextIndex;
                    }
                    return s4.A_2.a;
                }
            default:
                {
                    u.h_2 listScope = (u.h_2) argument;
                    G4.k_2.f(listScope, "$this$LazyColumn");
                    app.lists.ListKeyLambda keyLambda = new app.lists.ListKeyLambda(3);
                    List items = (List) this.second;
                    int size = items.size();
                    app.movies.ui.IndexedKeyLambda itemKey = new app.movies.ui.IndexedKeyLambda(18, keyLambda, items);
                    D.M_2 contentType = new D.M_2(28, items);
                    G.g0_2 first = (G.g0_2) (g1_2) this.first;
                    X.q_2 third = (X.q_2) this.third;
                    app.actions.AppContainer container = (app.actions.AppContainer) this.fourth;
                    // The items list is passed twice, once as the indexed list and once as a data
                    // argument.
                    IndexedItemContent content = new IndexedItemContent(items, items, third, container, first, 2);
                    listScope.m(size, itemKey, contentType, new O.b_2(-632812321, content, true));
                    app.lists.ListFooter footer = new app.lists.ListFooter(container, 1);
                    // The footer is added after every item with a null key, so it always comes
                    // last.
                    u.h_2.l(listScope, null, new O.b_2(-396425311, footer, true), 3);
                    return s4.A_2.a;
                }
        }
    }
}
