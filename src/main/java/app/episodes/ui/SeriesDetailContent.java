/*
 * Emits the header of a series detail screen as one item. It draws a column with the title logo, a
 * metadata line, the description, the cast, the next-episode row with an optional progress bar,
 * and a row of action buttons. The TMDB-details holder is read again at each use, and its values
 * replace or add to the catalogue data whenever they are present. Click handlers are stored on the
 * composer and rebuilt only when the inputs they capture report a change or nothing is stored yet.
 * Each layout node is opened with the same sequence of policy, locals, key and modifier setters.
 */
package app.episodes.ui;

import G.g1_2;
import G.h1_2;

import data.SeriesWithEpisodes;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

// Contenu LazyListScope : un handler lambda(LazyItemScope, Composer, int) -> Unit.
public final class SeriesDetailContent implements F4.f_2 {
    /**
     * This holder goes only to the focus callback, which is built once and then reused.
     */
    public final G.g0_2 focusState;
    public final SeriesWithEpisodes seriesWithEpisodes;
    public final app.catalog2.Episode nextEpisode;
    /**
     * This holder is read through getValue at each use. A null value means there is no TMDB data,
     * so no logo URL, rating, cast row or trailer button is shown, and the catalogue description
     * is used.
     */
    public final g1_2 tmdbDetails;
    /**
     * This map is looked up by episode id. A missing entry means no saved progress, which hides
     * the progress bar and leaves the play label on "Lecture".
     */
    public final Map progressByEpisode;
    public final Integer lastEpisodeId;
    public final R4.A_2 scope;
    public final app.actions.AppContainer container;
    public final F4.c_2 onPlay;
    public final X.q_2 playFocusRequester;
    public final G.g0_2 messageState;
    /**
     * The field is typed g1_2 but is cast to G.g0_2 when the buttons are built, so the
     * constructor's G.g0_2 argument type is what keeps that cast valid.
     */
    public final g1_2 inWatchlist;
    public final X.q_2 episodesFocusRequester;
    public final Context context;

    public SeriesDetailContent(G.g0_2 focusState, SeriesWithEpisodes seriesWithEpisodes, app.catalog2.Episode nextEpisode, G.g0_2 tmdbDetails, Map progressByEpisode, Integer lastEpisodeId, R4.A_2 scope, app.actions.AppContainer container, F4.c_2 onPlay, X.q_2 playFocusRequester, G.g0_2 messageState, G.g0_2 inWatchlist, X.q_2 episodesFocusRequester, Context context) {
        this.focusState = focusState;
        this.seriesWithEpisodes = seriesWithEpisodes;
        this.nextEpisode = nextEpisode;
        this.tmdbDetails = tmdbDetails;
        this.progressByEpisode = progressByEpisode;
        this.lastEpisodeId = lastEpisodeId;
        this.scope = scope;
        this.container = container;
        this.onPlay = onPlay;
        this.playFocusRequester = playFocusRequester;
        this.messageState = messageState;
        this.inWatchlist = inWatchlist;
        this.episodesFocusRequester = episodesFocusRequester;
        this.context = context;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        u.c_2 lazyItemScope = (u.c_2) obj;
        G.s_2 composer = (G.s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        G4.k_2.f(lazyItemScope, "$this$item");
        s4.A_2 unit = s4.A_2.a;
        // When bit 0 of the flags is clear, bit 4 is set and composer.F() is true, only
        // composer.U() is called and nothing is emitted. For example, flags of 16 can take this
        // path, while flags of 17 never do.
        if ((intValue & 17) == 16 && composer.F()) {
            composer.U();
        } else {
            S.l_2 modifier = S.l_2.b;
            S.o_2 columnModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.p(modifier, components.UiComponents.horizontalPadding, 0.0f, 2), 600);
            composer.a0(1925047743);
            // The focus callback is created and passed to k0 only when the stored value is the
            // empty marker. Later passes get back the same FocusChangeCallback object.
            Object focusCallback = composer.P();
            G.a0_2 empty = G.m_2.a;
            if (focusCallback == empty) {
                focusCallback = new FocusChangeCallback(this.focusState, 1);
                composer.k0(focusCallback);
            }
            F4.c_2 onFocusChanged = (F4.c_2) focusCallback;
            composer.r(false);
            S.o_2 focusModifier = androidx.compose.ui.focus.a_2.c(columnModifier, onFocusChanged);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
            int columnKey = composer.P;
            G.s0 columnLocals = composer.n();
            S.o_2 columnMaterialized = S.a_2.d(composer, focusModifier);
            q0.g_2.m.getClass();
            q0.k_2 nodeFactory = q0.f_2.b;
            // This check is computed once and then tested again before each node that is opened
            // later (row, box and button row).
            boolean hasApplier = composer.a instanceof G.e;
            if (!hasApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            // Depending on composer.O_3, the node is opened either through m with the shared node
            // factory or through n0. The row, box and button row below repeat the same branch.
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            q0.e setMeasurePolicy = q0.f_2.e_2;
            G.d_2.d0(setMeasurePolicy, composer, columnPolicy);
            q0.e setLocals = q0.f_2.d;
            G.d_2.d0(setLocals, composer, columnLocals);
            q0.e setCompositeKey = q0.f_2.f;
            // The composite-key setter runs only when O_3 is set or the stored value differs from
            // the key. An unchanged key is therefore not written again.
            if (composer.O_3 || !G4.k_2.a(composer.P(), columnKey)) {
                W4.o_2.w(columnKey, composer, columnKey, setCompositeKey);
            }
            q0.e setModifier = q0.f_2.c;
            G.d_2.d0(setModifier, composer, columnMaterialized);
            SeriesWithEpisodes seriesWithEpisodes = this.seriesWithEpisodes;
            g1_2 tmdbState = this.tmdbDetails;
            app.tmdb.TmdbDetails logoDetails = (app.tmdb.TmdbDetails) tmdbState.getValue();
            // The title always comes from the catalogue. The logo URL is null until TMDB details
            // arrive.
            widgets.HeaderWidgets.TitleLogo(seriesWithEpisodes.series.title, logoDetails != null ? logoDetails.logoUrl : null, 0.0f, 96, null, composer, 3072, 20);
            float smallSpacing = 8;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, smallSpacing));
            app.database.SeriesEntity seriesEntity = seriesWithEpisodes.series;
            Integer num = seriesEntity.year;
            String valueOf = num != null ? num.toString() : null;
            String runtimeText = components.UiComponents.formatRuntime(seriesEntity.runtime);
            List list = seriesWithEpisodes.seasons;
            // Produces "1 saison" for one season and "3 saisons" for three. A list of zero seasons
            // gives "0 saison", because the plural needs more than one.
            String str = list.size() + " saison" + (list.size() > 1 ? "s" : "");
            app.tmdb.TmdbDetails tmdbDetails = (app.tmdb.TmdbDetails) tmdbState.getValue();
            String str2 = tmdbDetails != null ? tmdbDetails.contentRating : null;
            // The entries are passed in this order: year, runtime text, season count, genres,
            // content rating. Year and rating can be null at this point.
            List metadata = t4.n_2.R(new String[]{valueOf, runtimeText, str, seriesWithEpisodes.genres, str2});
            h1_2 localTypography = O2.b0_2.a;
            z0.G_2 metadataStyle = ((O2.a0_2) composer.l(localTypography)).m;
            long secondaryColor = theme.Colors.TextSecondary;
            components.UiComponents.MetadataRow(metadata, metadataStyle, secondaryColor, null, composer, 0);
            float mediumSpacing = 12;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, mediumSpacing));
            // A non-null TMDB overview replaces the catalogue description. If both are null, no
            // description text or group content is emitted.
            String str4 = seriesWithEpisodes.description;
            app.tmdb.TmdbDetails tmdbDetails2 = (app.tmdb.TmdbDetails) tmdbState.getValue();
            String str5 = tmdbDetails2 != null ? tmdbDetails2.overview : null;
            if (str5 != null) {
                str4 = str5;
            }
            composer.a0(-1901839921);
            if (str4 != null) {
                z0.G_2 overviewStyle = ((O2.a0_2) composer.l(localTypography)).k;
                O2.Z_2.b(str4, null, theme.Colors.TextBody, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, overviewStyle, composer, 0, 3120, 55290);
            }
            composer.r(false);
            app.tmdb.TmdbDetails tmdbDetails3 = (app.tmdb.TmdbDetails) tmdbState.getValue();
            List castList = tmdbDetails3 != null ? tmdbDetails3.cast : null;
            // An empty cast list is treated like a missing one, so the spacer and cast row appear
            // only when there is at least one cast entry.
            if (castList == null || castList.isEmpty()) {
                castList = null;
            }
            composer.a0(-1901831119);
            // castShown is used as a flag: it is the unit value only when the cast row was drawn.
            s4.A_2 castShown;
            if (castList == null) {
                castShown = null;
            } else {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, smallSpacing));
                widgets.HeaderWidgets.CastRow(castList, composer, 0);
                castShown = unit;
            }
            composer.r(false);
            composer.a0(-1901832423);
            String str6 = seriesWithEpisodes.castNames;
            // The plain "Avec" names line is a fallback: it appears only when no cast row was
            // drawn and the catalogue has castNames.
            if (castShown == null && str6 != null) {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, 6));
                labels.LabelWidgets.LabeledText("Avec", str6, composer, 6);
            }
            composer.r(false);
            composer.a0(-1901820635);
            app.catalog2.Episode episode = this.nextEpisode;
            Map progressMap = this.progressByEpisode;
            if (episode != null) {
                entity.WatchProgress progress = (entity.WatchProgress) progressMap.get(episode.id);
                // showProgress ends up true only when an entry exists, is not completed, and has
                // both duration > 0 and position > 0. For example, position 0 with duration
                // 2400000 hides the bar, and so does a completed entry.
                long duration = progress != null ? progress.duration : 0L;
                boolean showProgress = duration > 0;
                if (progress == null || progress.completed) {
                    showProgress = false;
                } else if (progress.position <= 0) {
                    showProgress = false;
                }
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, mediumSpacing));
                S.f_2 centerVertically = S.b_2.z;
                t.H_2 rowPolicy = t.G_2.a(t.i_2.a, centerVertically, composer, 48);
                int rowKey = composer.P;
                G.s0 rowLocals = composer.n();
                S.o_2 rowMaterialized = S.a_2.d(composer, modifier);
                if (!hasApplier) {
                    G.d_2.L();
                    throw null;
                }
                composer.e0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.n0();
                }
                G.d_2.d0(setMeasurePolicy, composer, rowPolicy);
                G.d_2.d0(setLocals, composer, rowLocals);
                if (composer.O_3 || !G4.k_2.a(composer.P(), rowKey)) {
                    W4.o_2.w(rowKey, composer, rowKey, setCompositeKey);
                }
                G.d_2.d0(setModifier, composer, rowMaterialized);
                // Generic titles such as "Épisode 3" are not shown.
                Pattern pattern = Pattern.compile("^[ÉEé]pisode\\s*\\d+$", 66);
                G4.k_2.e(pattern, "compile(...)");
                String str7 = episode.title;
                // Flags 66 are CASE_INSENSITIVE plus UNICODE_CASE. Because the title is trimmed
                // before matching, "  episode 12 " is dropped, while "Épisode 3 : Fin" does not
                // match and is kept.
                String trimmedTitle = O4.o_2.F0(str7).toString();
                G4.k_2.f(trimmedTitle, "input");
                if (pattern.matcher(trimmedTitle).matches()) {
                    str7 = null;
                }
                String titleSuffix;
                // The suffix becomes " · " followed by the title, or stays empty when the title is
                // null or was dropped as generic.
                if (str7 == null || (titleSuffix = " · ".concat(str7)) == null) {
                    titleSuffix = "";
                }
                // The label is built from "S", the season, " É", the episode number and the
                // suffix, in that order.
                String episodeLabel = B2.c_2.l(new StringBuilder("S").append(episode.season).append(" É"), episode.number, titleSuffix);
                z0.G_2 episodeStyle = ((O2.a0_2) composer.l(localTypography)).m;
                long j4 = Z.t_2.c;
                if (!(1.0f > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                }
                // A weight of 1.0 lets the episode label take the row's remaining width, ahead of
                // the progress bar and the remaining-time text.
                O2.Z_2.b(episodeLabel, new LayoutWeightElement(S2.A_2.O(1.0f, Float.MAX_VALUE), false), j4, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, episodeStyle, composer, 384, 3120, 55288);
                composer.a0(1478229078);
                // The bar and the remaining-time text share the same showProgress condition, so
                // they always appear together.
                if (showProgress) {
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, mediumSpacing));
                    S.o_2 barWidth = androidx.compose.foundation.layout.a_2.y(modifier, 120);
                    float barHeight = 3;
                    S.o_2 barSize = androidx.compose.foundation.layout.a_2.j(barWidth, barHeight);
                    long c = Z.o_2.c(1442840575);
                    Q3.j_2 shape = Z.o_2.a;
                    // The track colour and shape are set here; the filled part reuses the same
                    // shape and takes the accent colour from LocalAccentColor.
                    S.o_2 track = androidx.compose.foundation.a_2.b(barSize, c, shape);
                    o0.I_2 boxPolicy = t.n_2.e(S.b_2.p, false);
                    int boxKey = composer.P;
                    G.s0 boxLocals = composer.n();
                    S.o_2 boxMaterialized = S.a_2.d(composer, track);
                    if (!hasApplier) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(setMeasurePolicy, composer, boxPolicy);
                    G.d_2.d0(setLocals, composer, boxLocals);
                    if (composer.O_3 || !G4.k_2.a(composer.P(), boxKey)) {
                        W4.o_2.w(boxKey, composer, boxKey, setCompositeKey);
                    }
                    G.d_2.d0(setModifier, composer, boxMaterialized);
                    G4.k_2.c(progress);
                    long position = progress.position;
                    long total = progress.duration;
                    // The fill fraction is the position divided by the duration, as a float.
                    // showProgress guarantees a duration above zero, so for example 600000 of
                    // 2400000 gives 0.25.
                    t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(modifier, (float) position / total), barHeight), ((Z.t_2) composer.l(theme.AccentLocal.LocalAccentColor)).a, shape), composer, 0);
                    composer.r(true);
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, smallSpacing));
                    // The remaining-time text is computed from the same position and total that
                    // size the bar.
                    O2.Z_2.b(components.UiComponents.formatRemaining(position, total), null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2.a0_2) composer.l(localTypography)).n, composer, 0, 0, 65530);
                }
                composer.r(false);
                composer.r(true);
            }
            composer.r(false);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, 16));
            t.H_2 buttonsPolicy = t.G_2.a(new t.f_2(mediumSpacing), S.b_2.y, composer, 6);
            int buttonsKey = composer.P;
            G.s0 buttonsLocals = composer.n();
            S.o_2 buttonsMaterialized = S.a_2.d(composer, modifier);
            if (!hasApplier) {
                G.d_2.L();
                throw null;
            }
            composer.e0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.n0();
            }
            G.d_2.d0(setMeasurePolicy, composer, buttonsPolicy);
            G.d_2.d0(setLocals, composer, buttonsLocals);
            if (composer.O_3 || !G4.k_2.a(composer.P(), buttonsKey)) {
                W4.o_2.w(buttonsKey, composer, buttonsKey, setCompositeKey);
            }
            G.d_2.d0(setModifier, composer, buttonsMaterialized);
            // The plain "▶  Lecture" label is used only when there is no next episode.
            String str9 = "▶  Lecture";
            if (episode != null) {
                entity.WatchProgress progress2 = (entity.WatchProgress) progressMap.get(episode.id);
                long j5 = progress2 != null ? progress2.position : 0L;
                int episodeNumber = episode.number;
                int seasonNumber = episode.season;
                // A saved position above zero selects the "Reprendre" wording; no entry or
                // position 0 selects "Lecture". Both labels are built with the episode's season
                // and number.
                if (j5 > 0) {
                    str9 = q0.u_2.c(seasonNumber, episodeNumber, "▶  Reprendre S", " É");
                } else {
                    str9 = q0.u_2.c(seasonNumber, episodeNumber, "▶  Lecture S", " É");
                }
            }
            composer.a0(-2081955594);
            Integer lastEpisodeId = this.lastEpisodeId;
            R4.A_2 scope = this.scope;
            app.actions.AppContainer container = this.container;
            F4.c_2 onPlay = this.onPlay;
            // The checks are joined with | rather than ||, so every check runs on every pass
            // instead of stopping at the first true one.
            boolean playChanged = composer.g(episode) | composer.i(seriesWithEpisodes) | composer.g(lastEpisodeId) | composer.i(scope) | composer.i(container) | composer.g(onPlay);
            Object playAction = composer.P();
            // When nothing is stored or any check is true, a new PlayEpisodeAction capturing the
            // current values replaces the stored one. Otherwise the earlier action object is
            // reused.
            if (playChanged || playAction == empty) {
                playAction = new PlayEpisodeAction(episode, seriesWithEpisodes, lastEpisodeId, scope, container, onPlay, 0);
                composer.k0(playAction);
            }
            F4.a_2 onPlayClick = (F4.a_2) playAction;
            composer.r(false);
            // Only the play button is given playFocusRequester, so focus requests through that
            // requester can reach it.
            components.UiComponents.ActionButton(str9, onPlayClick, androidx.compose.ui.focus.a_2.b(modifier, this.playFocusRequester), true, composer, 3072, 0);
            composer.a0(-2081945432);
            Object episodesAction = composer.P();
            // The episodes action captures only the episodes focus requester, so it is built once,
            // when the stored value is the empty marker.
            if (episodesAction == empty) {
                episodesAction = new common.RequestFocusAction(this.episodesFocusRequester, 3);
                composer.k0(episodesAction);
            }
            F4.a_2 onEpisodesClick = (F4.a_2) episodesAction;
            composer.r(false);
            components.UiComponents.ActionButton("Épisodes", onEpisodesClick, null, false, composer, 6, 12);
            app.tmdb.TmdbDetails tmdbDetails4 = (app.tmdb.TmdbDetails) tmdbState.getValue();
            String str10 = tmdbDetails4 != null ? tmdbDetails4.trailerUrl : null;
            composer.a0(-2081942462);
            // The trailer button and its action exist only when the TMDB details carry a trailer
            // URL. The action is rebuilt when the context or the URL reports a change.
            if (str10 != null) {
                composer.a0(1478281013);
                Context context = this.context;
                boolean trailerChanged = composer.i(context) | composer.g(str10);
                Object trailerAction = composer.P();
                if (trailerChanged || trailerAction == empty) {
                    trailerAction = new OpenLinkAction(context, str10, 1);
                    composer.k0(trailerAction);
                }
                F4.a_2 onTrailerClick = (F4.a_2) trailerAction;
                composer.r(false);
                components.UiComponents.ActionButton("Bande-annonce", onTrailerClick, null, false, composer, 6, 12);
            }
            composer.r(false);
            g1_2 inWatchlistState = this.inWatchlist;
            G.g0_2 inWatchlist = (G.g0_2) inWatchlistState;
            // The label reflects the holder's current Boolean value: "✓ Ma liste" when it is true
            // and "+ Ma liste" otherwise.
            String str11 = ((Boolean) inWatchlist.getValue()).booleanValue() ? "✓ Ma liste" : "+ Ma liste";
            composer.a0(-2081937582);
            G.g0_2 messageState = this.messageState;
            // The watchlist action depends on the scope, the container, the message holder and the
            // watchlist holder, and is rebuilt when any of them reports a change.
            boolean watchlistChanged = composer.i(scope) | composer.i(container) | composer.g(messageState) | composer.g(inWatchlistState);
            Object watchlistAction = composer.P();
            if (watchlistChanged || watchlistAction == empty) {
                watchlistAction = new ToggleWatchlistAction(scope, container, messageState, inWatchlist, 1);
                composer.k0(watchlistAction);
            }
            F4.a_2 onWatchlistClick = (F4.a_2) watchlistAction;
            composer.r(false);
            components.UiComponents.ActionButton(str11, onWatchlistClick, null, false, composer, 0, 12);
            composer.r(true);
            composer.r(true);
        }
        // The unit value is returned both when the body is bypassed and when the content is
        // emitted.
        return unit;
    }
}
