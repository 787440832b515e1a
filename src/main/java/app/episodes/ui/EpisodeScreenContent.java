/*
 * Renders a podcast's episode section inside a lazy-list item: it looks up the selected season's
 * episodes, starts a loader keyed on podcast, season and container, picks the initial episode and
 * tracks focus. It then lays out a padded, gradient-backed column with a title, optional season
 * tabs, an empty-state message and a lazy episode list. Each stored object follows one pattern:
 * the value read by P() is reused unless an input flag changed or it equals the marker G.m_2.a, in
 * which case a new one is built and handed to k0. The constructor's holders are shared with the
 * season tabs (EpisodeContentLambda kind 3) and with LazyListContent.
 */
package app.episodes.ui;

import G.g1_2;

import app.catalog2.Episode;
import app.catalog2.Podcast;
import app.actions.AppContainer;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.focus.FocusTargetNode$FocusTargetElement;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All fields are captured inputs that are read on each call to g; the same holders reach the tabs
 * and list content built here.
 */
public final class EpisodeScreenContent implements F4.f_2 {
    public final Podcast podcast;
    public final Integer selectedSeasonNumber;
    public final AppContainer container;
    public final u.x_2 listState;
    public final g1_2 savedState;
    public final Episode selectedEpisode;
    public final X.q_2 focusRequester;
    public final G.g0_2 seasonState;
    public final Map episodeData;
    public final G.g0_2 episodeState;
    public final R4.A_2 scope;
    public final F4.c_2 onEpisodeClick;
    public final G.g0_2 seasonFocusState;
    public final G.g0_2 episodeFocusState;
    public final G.g0_2 menuState;

    public EpisodeScreenContent(Podcast podcast, Integer selectedSeasonNumber, AppContainer container, u.x_2 listState,
            G.g0_2 savedState, Episode selectedEpisode, X.q_2 focusRequester, G.g0_2 seasonState, Map episodeData,
            G.g0_2 episodeState, R4.A_2 scope, F4.c_2 onEpisodeClick, G.g0_2 seasonFocusState,
            G.g0_2 episodeFocusState, G.g0_2 menuState) {
        this.podcast = podcast;
        this.selectedSeasonNumber = selectedSeasonNumber;
        this.container = container;
        this.listState = listState;
        this.savedState = savedState;
        this.selectedEpisode = selectedEpisode;
        this.focusRequester = focusRequester;
        this.seasonState = seasonState;
        this.episodeData = episodeData;
        this.episodeState = episodeState;
        this.scope = scope;
        this.onEpisodeClick = onEpisodeClick;
        this.seasonFocusState = seasonFocusState;
        this.episodeFocusState = episodeFocusState;
        this.menuState = menuState;
    }

    @Override
    public final Object g(Object arg0, Object arg1, Object arg2) {
        u.c_2 itemScope = (u.c_2) arg0;
        G.s_2 composer = (G.s_2) arg1;
        int changed = ((Number) arg2).intValue();
        G4.k_2.f(itemScope, "$this$item");
        // The body is skipped only when the masked flags equal exactly 16 and F() returns true;
        // otherwise composer.U() runs instead.
        if ((changed & 0x11) != 16 || !composer.F()) {
            Podcast podcast = this.podcast;
            Map episodesBySeason = podcast.episodesBySeason;
            Integer seasonNumber = selectedSeasonNumber;
            // A season number with no entry in the map yields null, which the next line swaps for
            // t4.u_2.p.
            List seasonEpisodes = (List) episodesBySeason.get(seasonNumber);
            List episodes = seasonEpisodes == null ? t4.u_2.p : seasonEpisodes;
            t4.v_2 emptyMap = t4.v_2.p;
            String name = podcast.info.name;
            composer.a0(1925202800);
            // A single | rather than || makes every i/g check run on each pass, so the sequence of
            // calls on the composer stays the same whatever the earlier results.
            boolean keysChanged = composer.i(podcast) | composer.g(seasonNumber);
            AppContainer container = this.container;
            boolean loaderChanged = keysChanged | composer.i(container);
            Object loader = composer.P();
            G.a0_2 empty = G.m_2.a;
            if (loaderChanged || loader == empty) {
                // The loader is rebuilt only when the podcast, the season number or the container
                // changes.
                loader = new EpisodeLoader(podcast, seasonNumber, container, null);
                composer.k0(loader);
            }
            F4.e loadBlock = (F4.e) loader;
            composer.r(false);
            // The loaded state starts from the empty map and is tied to the podcast name and
            // selected season.
            G.g0_2 loadedState = G.d_2.V(emptyMap, name, selectedSeasonNumber, loadBlock, composer, 6);
            // Find the selected episode in this season, else fall back to the list
            Iterator iterator = episodes.iterator();
            Object match;
            Episode candidate;
            Episode selected;
            // The loop stops at the first episode whose id matches selectedEpisode; when
            // selectedEpisode is null nothing ever matches and match ends up null. With ids 5, 7
            // and selected 7 it finds 7, but with selected 9 it finds nothing.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
                candidate = (Episode) match;
                selected = selectedEpisode;
            } while (selected == null || candidate.id != selected.id);
            Episode found = (Episode) match;
            // When no episode matched, the start comes from t4.m_2.i0(episodes) instead.
            Episode initialEpisode = found == null ? (Episode) t4.m_2.i0(episodes) : found;
            composer.a0(1925219388);
            Object focus = composer.P();
            // The focus holder starts as false and is built only once, since no input flag is
            // checked here.
            if (focus == empty) {
                focus = G.d_2.R(Boolean.FALSE, G.a0_2.u);
                composer.k0(focus);
            }
            G.g0_2 focusState = (G.g0_2) focus;
            composer.r(false);
            Boolean hasFocus = (Boolean) focusState.getValue();
            composer.a0(1925222091);
            u.x_2 listState = this.listState;
            boolean listChanged = composer.g(listState);
            g1_2 savedState = this.savedState;
            boolean toggleChanged = listChanged | composer.g(savedState);
            Object toggle = composer.P();
            // The toggle is rebuilt when the list state or the saved state changes, and it
            // captures the focus holder.
            if (toggleChanged || toggle == empty) {
                G.g0_2 saved = (G.g0_2) savedState;
                toggle = new ToggleCallback(listState, focusState, saved, null);
                composer.k0(toggle);
            }
            F4.e toggleEffect = (F4.e) toggle;
            composer.r(false);
            // The effect is tied to the current focus value, so a change in focus sets it off
            // again.
            G.d_2.e(toggleEffect, composer, hasFocus);
            S.l_2 base = S.l_2.b;
            // Full width first, then a fixed size of 500.
            S.o_2 sized = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(base, 1.0F), 500);
            composer.a0(1925233558);
            Object focusChanged = composer.P();
            if (focusChanged == empty) {
                focusChanged = new Indexer(focusState, 2);
                composer.k0(focusChanged);
            }
            F4.c_2 onFocusChanged = (F4.c_2) focusChanged;
            composer.r(false);
            S.o_2 withFocusListener = androidx.compose.ui.focus.a_2.c(sized, onFocusChanged);
            composer.a0(1925239543);
            Object properties = composer.P();
            if (properties == empty) {
                X.q_2 focusRequester = this.focusRequester;
                properties = new app.animation.FocusPropertiesLambda(focusRequester, 1);
                composer.k0(properties);
            }
            F4.c_2 focusProperties = (F4.c_2) properties;
            composer.r(false);
            // The focus-change listener sits outside the focus properties, and the focus target
            // element is appended last.
            S.o_2 focusable = androidx.compose.ui.focus.a_2.a(androidx.compose.ui.focus.a_2.a(withFocusListener, focusProperties)
                    .i(androidx.compose.foundation.d_2.a), o.q_2.s).i(FocusTargetNode$FocusTargetElement.b);
            // Vertical gradient behind the episode section
            s4.k_2[] stops = new s4.k_2[3];
            // The stops sit at 0, 0.06 and 1.0, so the colour moves quickly from the first to the
            // second and then slowly to the third.
            Float startStop = 0.0F;
            long startColorValue = Z.t_2.f;
            Z.t_2 startColor = new Z.t_2(startColorValue);
            stops[0] = new s4.k_2(startStop, startColor);
            Float middleStop = 0.06F;
            long middleColorValue = Z.o_2.e(3858759680L);
            Z.t_2 middleColor = new Z.t_2(middleColorValue);
            stops[1] = new s4.k_2(middleStop, middleColor);
            Float endStop = 1.0F;
            long endColorValue = Z.o_2.e(4060086272L);
            Z.t_2 endColor = new Z.t_2(endColorValue);
            stops[2] = new s4.k_2(endStop, endColor);
            S.o_2 withBackground = androidx.compose.foundation.a_2.a(focusable, Q3.j_2.m(stops));
            float startPadding = app.animation.MovieUiKt.defaultIconSize;
            float topPadding;
            // Top and bottom are both 24; bottomPadding is reused below as the episode list's
            // bottom padding.
            float bottomPadding = topPadding = 24;
            // The end padding is 28 and the bottom padding 0.
            S.o_2 padded = androidx.compose.foundation.layout.a_2.r(withBackground, startPadding, topPadding, 28, 0.0F, 8);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int columnKeyHash = composer.P;
            G.s0 columnLocals = composer.n();
            S.o_2 columnModifier = S.a_2.d(composer, padded);
            q0.k_2 constructor = q0.f_2.b;
            // The applier check is computed once and reused for the row below; without it,
            // G.d_2.L() runs and the branch throws.
            boolean hasApplier = composer.a instanceof G.e;
            if (!hasApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            // When O_3 is true the node is created from the constructor, otherwise n0() is called.
            if (composer.O_3) {
                composer.m(constructor);
            } else {
                composer.n0();
            }
            q0.e setMeasurePolicy = q0.f_2.e_2;
            G.d_2.d0(setMeasurePolicy, composer, columnPolicy);
            q0.e setLocals = q0.f_2.d;
            G.d_2.d0(setLocals, composer, columnLocals);
            q0.e setKeyHash = q0.f_2.f;
            // The key hash is written only when O_3 is set or the stored value differs from it.
            if (composer.O_3 || !G4.k_2.a(composer.P(), columnKeyHash)) {
                W4.o_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, columnModifier);
            z0.G_2 titleStyle = ((O2.a0_2) composer.l(O2.b0_2.a)).g;
            // The title uses the style read from the theme local.
            O2.Z_2.b("\u00c9pisodes", null, Z.t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 390, 0, 65530);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(base, 10));
            // The row uses the same setters as the column: measure policy, locals, key hash, then
            // modifier.
            t.H_2 rowPolicy = t.G_2.a(t.i_2.a, S.b_2.y, composer, 0);
            int rowKeyHash = composer.P;
            G.s0 rowLocals = composer.n();
            S.o_2 rowModifier = S.a_2.d(composer, androidx.compose.foundation.layout.a_2.c);
            if (!hasApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(constructor);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, rowPolicy);
            G.d_2.d0(setLocals, composer, rowLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), rowKeyHash)) {
                W4.o_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            G.d_2.d0(setModifier, composer, rowModifier);
            composer.a0(-2081843475);
            int seasonCount = podcast.seasons.size();
            FillElement fillWidth = androidx.compose.foundation.layout.a_2.b;
            // Season tabs only when there is more than one season
            if (seasonCount > 1) {
                // The tabs are 190 wide and fill the available width.
                S.o_2 tabsModifier = androidx.compose.foundation.layout.a_2.y(base, 190).i(fillWidth);
                t.f_2 tabsArrangement = new t.f_2(2);
                composer.a0(-2081838754);
                boolean seasonKeysChanged = composer.i(podcast) | composer.g(seasonNumber);
                G.g0_2 seasonState = this.seasonState;
                boolean tabsChanged = seasonKeysChanged | composer.g(seasonState);
                Object tabs = composer.P();
                // The tab content is rebuilt when the podcast, season number or season holder
                // changes; the season focus holder is not part of that check.
                if (tabsChanged || tabs == empty) {
                    G.g0_2 seasonFocusState = this.seasonFocusState;
                    EpisodeContentLambda tabsContent = new EpisodeContentLambda((Object) podcast, (Object) seasonNumber,
                            (Object) seasonState, (Object) seasonFocusState, 3);
                    composer.k0(tabsContent);
                    tabs = tabsContent;
                }
                F4.c_2 tabsBlock = (F4.c_2) tabs;
                composer.r(false);
                q5.d_2.c(tabsModifier, null, null, false, tabsArrangement, null, null, false, tabsBlock, composer, 24582, 238);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(base, 20));
            }
            // This r(false) sits outside the if, so it matches the earlier a0 whether or not the
            // tabs were shown.
            composer.r(false);
            composer.a0(-2081825073);
            // The message appears only for an empty season, and the list below is still composed
            // with no items.
            if (episodes.isEmpty()) {
                long emptyColor = app.theme.ReminderColors.emptyStateColor;
                O2.Z_2.b("Aucun \u00e9pisode disponible.", null, emptyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131066);
            }
            composer.r(false);
            S.o_2 listModifier = t.I_2.a().i(fillWidth);
            t.D_2 listPadding = androidx.compose.foundation.layout.a_2.b(0.0F, 0.0F, 0.0F, bottomPadding, 7);
            t.f_2 listArrangement = new t.f_2(4);
            composer.a0(-2081814870);
            boolean episodesChanged = composer.i(episodes);
            Map episodeData = this.episodeData;
            // Any change in the episodes, episode data, loaded state, podcast, initial episode,
            // episode holder, scope, container or click callback rebuilds the list content.
            boolean dataChanged = episodesChanged | composer.i(episodeData) | composer.g(loadedState) | composer.i(podcast)
                    | composer.g(initialEpisode);
            G.g0_2 episodeState = this.episodeState;
            boolean stateChanged = dataChanged | composer.g(episodeState);
            R4.A_2 scope = this.scope;
            boolean scopeChanged = stateChanged | composer.i(scope);
            AppContainer appContainer = this.container;
            boolean containerChanged = scopeChanged | composer.i(appContainer);
            F4.c_2 onEpisodeClick = this.onEpisodeClick;
            boolean contentChanged = containerChanged | composer.g(onEpisodeClick);
            Object listContent = composer.P();
            if (contentChanged || listContent == empty) {
                G.g0_2 menuState = this.menuState;
                X.q_2 focusRequester = this.focusRequester;
                G.g0_2 episodeFocusState = this.episodeFocusState;
                // The menu, focus requester and episode focus holder go into the content but do
                // not cause a rebuild when they change.
                LazyListContent content = new LazyListContent(episodes, episodeData, podcast, initialEpisode, focusRequester,
                        episodeState, scope, appContainer, onEpisodeClick, loadedState, episodeFocusState, menuState);
                composer.k0(content);
                listContent = content;
            }
            F4.c_2 listBlock = (F4.c_2) listContent;
            composer.r(false);
            q5.d_2.c(listModifier, null, listPadding, false, listArrangement, null, null, false, listBlock, composer, 24960, 234);
            // One r(true) for the row and one for the column, in the reverse of the order in which
            // they were started.
            composer.r(true);
            composer.r(true);
        } else {
            composer.U();
        }
        return s4.A_2.a;
    }
}
