/*
 * Draws either a movie detail header (mode 0) or a live-channel side panel (mode 1) as Jetpack
 * Compose content, with g taking a lazy-list item scope or an AnimatedVisibility scope as its
 * receiver. Each constructor fixes mode and fills the shared fields, which hold different types
 * per mode and are cast back inside g. Mode 0 places a poster beside a column of title, tag line,
 * overview, director, action buttons and an optional version chooser, picking TMDB or catalog data
 * field by field. Mode 1 draws a titled panel whose list content is a LiveListContent built from
 * every stored value.
 */
package app.episodes.ui;

import G.g1_2;
import G.h1_2;

import android.content.Context;

import app.actions.AppContainer;
import app.core.ImageUrlUtils;
import app.database.MovieEntity;
import app.live.LiveListContent;
import app.live.LiveState;
import app.catalog2.MovieDetails;
import app.movies.ui.Encoder;
import app.theme.ReminderColors;
import app.tmdb.TmdbDetails;
import app.ui.PlayerScreens;
import app.widgets.DetailWidgets;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DetailContent implements F4.f_2 {
    /**
     * Set only by the constructors: 0 for the movie header and 1 for the live panel; g treats any
     * value other than 0 as the live panel.
     */
    public final int mode;
    /**
     * The Object-typed fields change meaning with mode. In mode 0, videoInfo is TmdbDetails,
     * content is MovieDetails, movie is MovieEntity, scope is a W4.e coroutine scope and context
     * is an Android Context. In mode 1, they hold the channel list, a LiveState and state holders
     * that are passed on to LiveListContent.
     */
    public final Object videoInfo;
    public final G.g0_2 focusState;
    public final Object content;
    public final G.g0_2 listState;
    /**
     * Mode 0 reads lists as the selected-version state given to VersionSelect; mode 1 reads it as
     * the entry list for LiveListContent.
     */
    public final Object lists;
    public final F4.c_2 onClick;
    public final AppContainer viewModel;
    /**
     * Mode 0 reads watchlist as a Boolean state saying whether the movie is already in the list;
     * mode 1 casts it to F4.a_2 and uses it as the close callback.
     */
    public final Object watchlist;
    public final X.q_2 navigator;
    public final g1_2 progress;
    public final Object movie;
    public final Object scope;
    public final Object context;

    /**
     * Live panel constructor (mode 1). The watchlist argument becomes the close callback, and
     * videoInfo and lists carry the channel and entry lists.
     */
    public DetailContent(F4.a_2 watchlist, F4.c_2 onClick, G.g0_2 focusState, G.g0_2 listState, G.g0_2 progress,
            G.g0_2 movie, G.g0_2 scope, G.g0_2 context, AppContainer viewModel, X.q_2 navigator, LiveState content,
            List videoInfo, List lists) {
        this.mode = 1;
        this.videoInfo = videoInfo;
        this.focusState = focusState;
        this.content = content;
        this.listState = listState;
        this.lists = lists;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.watchlist = watchlist;
        this.navigator = navigator;
        this.progress = progress;
        this.movie = movie;
        this.scope = scope;
        this.context = context;
    }

    /**
     * Movie header constructor (mode 0). content is dereferenced in g without a null check, so it
     * must be non-null; videoInfo may be null, and each TMDB-derived value then falls back to
     * catalog data or null.
     */
    public DetailContent(G.g0_2 focusState, AppContainer viewModel, TmdbDetails videoInfo, MovieDetails content,
            G.g0_2 lists, MovieEntity movie, W4.e scope, F4.c_2 onClick, X.q_2 navigator, Context context,
            G.g0_2 watchlist, G.g0_2 progress, G.g0_2 listState) {
        this.mode = 0;
        this.focusState = focusState;
        this.viewModel = viewModel;
        this.videoInfo = videoInfo;
        this.content = content;
        this.lists = lists;
        this.movie = movie;
        this.scope = scope;
        this.onClick = onClick;
        this.navigator = navigator;
        this.context = context;
        this.watchlist = watchlist;
        this.progress = progress;
        this.listState = listState;
    }

    @Override
    public final Object g(Object receiver, Object composerArg, Object changedArg) {
        s4.A_2 unit = s4.A_2.a;
        Object context = this.context;
        Object scope = this.scope;
        Object movie = this.movie;
        g1_2 progress = this.progress;
        // Each cached callback below is rebuilt and passed to composer.k0 when composer.P()
        // returns this G.m_2.a value or an input check reports a change; otherwise the object
        // returned by composer.P() is reused.
        G.a0_2 empty = G.m_2.a;
        Object watchlist = this.watchlist;
        Object lists = this.lists;
        Object content = this.content;
        Object videoInfo = this.videoInfo;
        switch (mode) {
            case 0:
                {
                    u.c_2 itemScope = (u.c_2) receiver;
                    G.s_2 composer = (G.s_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G4.k_2.f(itemScope, "$this$item");
                    // With changed & 0x11 equal to 16 and composer.F() true, the whole header,
                    // including poster, text and buttons, is skipped.
                    if ((changed & 0x11) == 16 && composer.F()) {
                        composer.U();
                    } else {
                        S.l_2 companion = S.l_2.b;
                        // The row modifier takes DetailWidgets.defaultIconSize and a
                        // FocusChangeHandler(focusState, 0); the handler has no input check
                        // guarding it, so it is built only when nothing is stored yet.
                        S.o_2 padded = androidx.compose.foundation.layout.a_2.p(companion, DetailWidgets.defaultIconSize, 0.0F, 2);
                        composer.a0(-478867626);
                        Object focusCallback = composer.P();
                        if (focusCallback == empty) {
                            G.g0_2 focusState = this.focusState;
                            focusCallback = new FocusChangeHandler(focusState, 0);
                            composer.k0(focusCallback);
                        }
                        F4.c_2 onFocusChanged = (F4.c_2) focusCallback;
                        composer.r(false);
                        S.o_2 focusModifier = androidx.compose.ui.focus.a_2.c(padded, onFocusChanged);
                        t.a_2 start = t.i_2.a;
                        S.f_2 top = S.b_2.y;
                        // The row, the column and the button row each run the same node sequence.
                        // It fails through G.d_2.L() if composer.a is not a G.e, branches on
                        // composer.O_3 between composer.m(nodeFactory) and composer.n0(), then
                        // applies measure policy, locals, hash and modifier in that order.
                        t.H_2 rowPolicy = t.G_2.a(start, top, composer, 0);
                        int rowHash = composer.P;
                        G.s0 rowLocals = composer.n();
                        S.o_2 rowModifier = S.a_2.d(composer, focusModifier);
                        q0.g_2.m.getClass();
                        q0.k_2 nodeFactory = q0.f_2.b;
                        // hasApplier is computed once and re-checked before each of the three
                        // nodes opened in this branch.
                        boolean hasApplier = composer.a instanceof G.e;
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
                        q0.e setMeasurePolicy = q0.f_2.e_2;
                        G.d_2.d0(setMeasurePolicy, composer, rowPolicy);
                        q0.e setLocals = q0.f_2.d;
                        G.d_2.d0(setLocals, composer, rowLocals);
                        q0.e setHash = q0.f_2.f;
                        // The hash setter runs only when composer.O_3 is true or the value from
                        // composer.P() differs from rowHash.
                        if (composer.O_3 || !G4.k_2.a(composer.P(), rowHash)) {
                            W4.o_2.w(rowHash, composer, rowHash, setHash);
                        }
                        q0.e setModifier = q0.f_2.c;
                        G.d_2.d0(setModifier, composer, rowModifier);
                        AppContainer viewModel = this.viewModel;
                        // The TMDB poster is used only when the useTmdbArtwork setting is on and
                        // TMDB data exists.
                        boolean useTmdbArtwork = viewModel.settings.current().useTmdbArtwork;
                        TmdbDetails tmdb = (TmdbDetails) videoInfo;
                        String posterUrl;
                        if (useTmdbArtwork && tmdb != null) {
                            posterUrl = tmdb.posterUrl;
                        } else {
                            posterUrl = null;
                        }
                        MovieDetails details = (MovieDetails) content;
                        // Any null posterUrl falls through to the catalog poster, including when
                        // TMDB is enabled but has no poster; details.poster is then passed to
                        // rewriteTmdbWidth with 500.
                        if (posterUrl == null) {
                            O4.l_2 urlPattern = ImageUrlUtils.urlPattern;
                            posterUrl = ImageUrlUtils.rewriteTmdbWidth(500, details.poster);
                        }
                        o0.L_2 crop = o0.k_2.a;
                        S.o_2 posterSize = androidx.compose.foundation.layout.a_2.v(companion, 160, 240);
                        // gapSmall, 8, serves here as the poster shape argument, and again for the
                        // spacer after the overview and for the version chip spacing.
                        float gapSmall = 8;
                        h3.p_2.b(posterUrl, null,
                                androidx.compose.foundation.a_2.b(a.a_2.n(posterSize, y.f_2.a(gapSmall)), ReminderColors.posterBackground, Z.o_2.a), null,
                                crop, 0.0F, composer, 1572912, 4024);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(companion, 32));
                        S.o_2 columnSize = androidx.compose.foundation.layout.a_2.y(companion, 600);
                        t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
                        int columnHash = composer.P;
                        G.s0 columnLocals = composer.n();
                        S.o_2 columnModifier = S.a_2.d(composer, columnSize);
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
                        G.d_2.d0(setMeasurePolicy, composer, columnPolicy);
                        G.d_2.d0(setLocals, composer, columnLocals);
                        if (composer.O_3 || !G4.k_2.a(composer.P(), columnHash)) {
                            W4.o_2.w(columnHash, composer, columnHash, setHash);
                        }
                        G.d_2.d0(setModifier, composer, columnModifier);
                        // The catalog title is always used; the TMDB logoPath is passed alongside
                        // it when TMDB data exists, and null otherwise.
                        PlayerScreens.ScreenTitle(details.summary.title, tmdb != null ? tmdb.logoPath : null, 0.0F, 0.0F, null, composer, 0, 28);
                        float gapMedium = 10;
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(companion, gapMedium));
                        Integer yearNumber = details.summary.year;
                        String year;
                        // Integer.toString never returns null, so the release-date fallback runs
                        // only when summary.year is missing.
                        if (yearNumber == null || (year = yearNumber.toString()) == null) {
                            // Fall back to the first year found in the release date
                            String releaseDate = details.releaseDate;
                            if (releaseDate != null) {
                                // The pattern accepts four digits beginning with 19 or 20, so a
                                // release date of 2014-05-02 can yield 2014; a date without such
                                // digits leaves year null.
                                Pattern pattern = Pattern.compile("(19|20)\\d{2}");
                                G4.k_2.e(pattern, "compile(...)");
                                Matcher matcher = pattern.matcher(releaseDate);
                                G4.k_2.e(matcher, "matcher(...)");
                                O4.i_2 match = android.support.v4.media.session.b_2.e(matcher, 0, releaseDate);
                                if (match != null) {
                                    year = match.a.group();
                                    G4.k_2.e(year, "group(...)");
                                } else {
                                    year = null;
                                }
                            } else {
                                year = null;
                            }
                        }
                        // The catalog rating wins, and the TMDB rating is used only when the
                        // catalog has none; formatRating receives null when both are missing.
                        Double rating = details.rating;
                        if (rating == null) {
                            if (tmdb != null) {
                                rating = tmdb.rating;
                            } else {
                                rating = null;
                            }
                        }
                        String strFormatRating = DetailWidgets.formatRating(rating);
                        String strFormatDuration = DetailWidgets.formatDuration(details.duration);
                        String genre = details.genre;
                        // Genre also prefers the catalog. The TMDB genres list goes through
                        // t4.m_2.z0 with 3 and then t4.m_2.n0 with the string ", ", and a result
                        // for which O4.o_2.i0 is true becomes null.
                        if (genre == null) {
                            if (tmdb != null) {
                                List genres = tmdb.genres;
                                if (genres != null) {
                                    genre = t4.m_2.n0(t4.m_2.z0(genres, 3), ", ", null, null, null, 62);
                                    if (O4.o_2.i0(genre)) {
                                        genre = null;
                                    }
                                } else {
                                    genre = null;
                                }
                            } else {
                                genre = null;
                            }
                        }
                        // Tags are given in the order year, rating, duration, genre, then TMDB
                        // certification, which is null without TMDB data.
                        List tags = t4.n_2.R(new String[]{year, strFormatRating, strFormatDuration, genre, tmdb != null ? tmdb.certification : null});
                        h1_2 localTypography = O2.b0_2.a;
                        DetailWidgets.TagLine(tags, ((O2.a0_2) composer.l(localTypography)).m, ReminderColors.secondaryText, null, composer, 0);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(companion, gapMedium));
                        String overview;
                        // Overview and director prefer TMDB over the catalog, the reverse of
                        // rating and genre; the body text is drawn only when either source has an
                        // overview.
                        if (tmdb == null || (overview = tmdb.overview) == null) {
                            overview = details.plot;
                        }
                        // Each conditional element sits between composer.a0 with a fixed key and
                        // composer.r(false). Both calls run even when the condition is false, so
                        // they stay paired on every pass.
                        composer.a0(-987307235);
                        if (overview != null) {
                            z0.G_2 bodyStyle = ((O2.a0_2) composer.l(localTypography)).k;
                            O2.Z_2.b(overview, null, ReminderColors.bodyText, 0L, null, null, null, 0L, null, null, 0L, 2, false, 4, 0, null,
                                    bodyStyle, composer, 0, 3120, 55290);
                        }
                        composer.r(false);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(companion, gapSmall));
                        String director;
                        if (tmdb == null || (director = tmdb.director) == null) {
                            director = details.director;
                        }
                        composer.a0(-987296114);
                        // The Réalisation line appears only when either source supplies a director
                        // name.
                        if (director != null) {
                            Encoder.labeledValue("Réalisation", director, composer, 6);
                        }
                        composer.r(false);
                        float gapLarge = 16;
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(companion, gapLarge));
                        t.H_2 buttonRowPolicy = t.G_2.a(new t.f_2(12), top, composer, 6);
                        int buttonRowHash = composer.P;
                        G.s0 buttonRowLocals = composer.n();
                        S.o_2 buttonRowModifier = S.a_2.d(composer, companion);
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
                        G.d_2.d0(setMeasurePolicy, composer, buttonRowPolicy);
                        G.d_2.d0(setLocals, composer, buttonRowLocals);
                        if (composer.O_3 || !G4.k_2.a(composer.P(), buttonRowHash)) {
                            W4.o_2.w(buttonRowHash, composer, buttonRowHash, setHash);
                        }
                        G.d_2.d0(setModifier, composer, buttonRowModifier);
                        // A non-null saved position turns the main button into a resume label,
                        // formatted by Encoder.formatPosition, and adds a restart button; a null
                        // position gives a plain playback label and a single button.
                        Long position = (Long) progress.getValue();
                        String playLabel = position != null ? "▶  Reprendre à ".concat(Encoder.formatPosition(position.longValue()))
                                : "▶  Lecture";
                        composer.a0(364504404);
                        R4.A_2 coroutineScope = (R4.A_2) scope;
                        boolean scopeChanged = composer.i(coroutineScope);
                        MovieEntity movieEntity = (MovieEntity) movie;
                        // The play callback is rebuilt when the scope, movie, view model or
                        // onClick changes; using | instead of || makes every check run on each
                        // pass.
                        boolean playChanged = scopeChanged | composer.g(movieEntity) | composer.i(viewModel);
                        F4.c_2 onClick = this.onClick;
                        boolean playInvalid = playChanged | composer.g(onClick);
                        Object playCallback = composer.P();
                        if (playInvalid || playCallback == empty) {
                            W4.e contextScope = (W4.e) coroutineScope;
                            // PlayAction mode 0 backs the main button and mode 1 the restart
                            // button; both receive the same scope, movie, onClick and view model.
                            playCallback = new PlayAction(contextScope, movieEntity, onClick, viewModel, 0);
                            composer.k0(playCallback);
                        }
                        F4.a_2 onPlay = (F4.a_2) playCallback;
                        composer.r(false);
                        // Only the main button gets the navigator focus modifier and true as its
                        // fourth argument.
                        DetailWidgets.TextPillButton(playLabel, onPlay, androidx.compose.ui.focus.a_2.b(companion, navigator), true, composer, 3072, 0);
                        composer.a0(364511768);
                        if (position != null) {
                            composer.a0(364513162);
                            // The restart callback checks the same four inputs as the play
                            // callback, under its own group key.
                            boolean restartInvalid = composer.i(coroutineScope) | composer.g(movieEntity) | composer.i(viewModel) | composer.g(onClick);
                            Object restartCallback = composer.P();
                            if (restartInvalid || restartCallback == empty) {
                                W4.e contextScope = (W4.e) coroutineScope;
                                restartCallback = new PlayAction(contextScope, movieEntity, onClick, viewModel, 1);
                                composer.k0(restartCallback);
                            }
                            F4.a_2 onRestart = (F4.a_2) restartCallback;
                            composer.r(false);
                            DetailWidgets.TextPillButton("Depuis le début", onRestart, null, false, composer, 6, 12);
                        }
                        composer.r(false);
                        String trailerId;
                        // The TMDB trailerKey is preferred; otherwise the catalog trailer link is
                        // passed through O4.o_2.F0 and then parsed.
                        if (tmdb == null || (trailerId = tmdb.trailerKey) == null) {
                            List trailerEntries = TrailerLinks.entries;
                            // Extract a YouTube video id from the trailer link, or accept a bare id
                            String trailerUrl = details.trailerUrl;
                            if (trailerUrl != null) {
                                trailerId = O4.o_2.F0(trailerUrl).toString();
                                if (trailerId != null) {
                                    if (O4.o_2.i0(trailerId)) {
                                        trailerId = null;
                                    }
                                    if (trailerId != null) {
                                        Pattern pattern = Pattern.compile("(?:v=|youtu\\.be/|embed/)([\\w-]{11})");
                                        G4.k_2.e(pattern, "compile(...)");
                                        Matcher matcher = pattern.matcher(trailerId);
                                        G4.k_2.e(matcher, "matcher(...)");
                                        O4.i_2 match = android.support.v4.media.session.b_2.e(matcher, 0, trailerId);
                                        if (match != null) {
                                            trailerId = (String) ((O4.h_2) match.a()).get(1);
                                        } else {
                                            // matches() requires the whole text to fit, so a bare
                                            // id is accepted only if it is exactly 11 word or dash
                                            // characters; 12 characters, or extra text around the
                                            // id, gives null.
                                            Pattern idPattern = Pattern.compile("^[\\w-]{11}$");
                                            G4.k_2.e(idPattern, "compile(...)");
                                            if (!idPattern.matcher(trailerId).matches()) {
                                                trailerId = null;
                                            }
                                        }
                                    } else {
                                        trailerId = null;
                                    }
                                } else {
                                    trailerId = null;
                                }
                            } else {
                                trailerId = null;
                            }
                        }
                        composer.a0(364521986);
                        // The trailer button appears only for a non-null id, and its TrailerAction
                        // is rebuilt when the context or the id changes.
                        if (trailerId != null) {
                            composer.a0(364523504);
                            Context appContext = (Context) context;
                            boolean trailerInvalid = composer.i(appContext) | composer.g(trailerId);
                            Object trailerCallback = composer.P();
                            if (trailerInvalid || trailerCallback == empty) {
                                trailerCallback = new TrailerAction(appContext, trailerId, 0);
                                composer.k0(trailerCallback);
                            }
                            F4.a_2 onTrailer = (F4.a_2) trailerCallback;
                            composer.r(false);
                            DetailWidgets.TextPillButton("Bande-annonce", onTrailer, null, false, composer, 6, 12);
                        }
                        composer.r(false);
                        g1_2 inListState = (g1_2) watchlist;
                        G.g0_2 inList = (G.g0_2) inListState;
                        // The label shows ✓ when inList holds true and + otherwise;
                        // WatchlistToggle receives that same state object, together with scope,
                        // view model and details.
                        String listLabel = ((Boolean) inList.getValue()).booleanValue() ? "✓ Ma liste" : "+ Ma liste";
                        composer.a0(364527455);
                        boolean listChanged = composer.i(coroutineScope) | composer.i(viewModel) | composer.i(details);
                        boolean listInvalid = composer.g(inListState) | listChanged;
                        Object listCallback = composer.P();
                        if (listInvalid || listCallback == empty) {
                            W4.e contextScope = (W4.e) coroutineScope;
                            listCallback = new WatchlistToggle(contextScope, viewModel, details, inList, 0);
                            composer.k0(listCallback);
                        }
                        F4.a_2 onToggleList = (F4.a_2) listCallback;
                        composer.r(false);
                        DetailWidgets.TextPillButton(listLabel, onToggleList, null, false, composer, 0, 12);
                        // This composer.r(true) follows the button row, and the two at the end
                        // follow the column and the outer row, one for each of the three nodes
                        // opened above.
                        composer.r(true);
                        composer.a0(-987252921);
                        // The version chooser needs two or more versions; a movie with a single
                        // version gets neither the 16 spacer nor the chooser.
                        if (details.versions.size() > 1) {
                            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(companion, gapLarge));
                            t.f_2 chipSpacing = new t.f_2(gapSmall);
                            composer.a0(-987247309);
                            boolean detailsChanged = composer.i(details);
                            g1_2 selectedVersion = (g1_2) lists;
                            boolean versionInvalid = detailsChanged | composer.g(selectedVersion) | composer.g(movieEntity);
                            Object versionCallback = composer.P();
                            if (versionInvalid || versionCallback == empty) {
                                G.g0_2 listState = this.listState;
                                G.g0_2 selectedState = (G.g0_2) selectedVersion;
                                // VersionSelect is rebuilt when details, the selected-version
                                // state or the movie changes; listState is passed in but is not
                                // among the checks.
                                versionCallback = new VersionSelect(details, movieEntity, selectedState, listState);
                                composer.k0(versionCallback);
                            }
                            F4.c_2 versionContent = (F4.c_2) versionCallback;
                            composer.r(false);
                            Encoder.OptionsDialog(null, null, null, false, chipSpacing, null, null, false, versionContent, composer, 24576, 239);
                        }
                        composer.r(false);
                        composer.r(true);
                        composer.r(true);
                    }
                    return unit;
                }
            default:
                {
                    // Every mode other than 0 draws the live panel. changedArg is read but not
                    // used, so this branch has no skip path.
                    m.u_2 visibilityScope = (m.u_2) receiver;
                    G.s_2 composer = (G.s_2) composerArg;
                    ((Number) changedArg).intValue();
                    G4.k_2.f(visibilityScope, "$this$AnimatedVisibility");
                    S.l_2 companion = S.l_2.b;
                    // The panel uses ReminderColors.panelBackground and follows the same node
                    // sequence as the header column; it is closed by composer.r(true) at the end.
                    S.o_2 panelModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.y(companion,
                            230).i(androidx.compose.foundation.layout.a_2.b), ReminderColors.panelBackground, Z.o_2.a), 18, 20, 12, 0.0F, 8);
                    t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
                    int columnHash = composer.P;
                    G.s0 columnLocals = composer.n();
                    S.o_2 columnModifier = S.a_2.d(composer, panelModifier);
                    q0.g_2.m.getClass();
                    q0.k_2 nodeFactory = q0.f_2.b;
                    if (!(composer.a instanceof G.e)) {
                        G.d_2.L();
                        throw null;
                    }
                    composer.e0();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    G.d_2.d0(q0.f_2.e_2, composer, columnPolicy);
                    G.d_2.d0(q0.f_2.d, composer, columnLocals);
                    q0.e setHash = q0.f_2.f;
                    if (composer.O_3 || !G4.k_2.a(composer.P(), columnHash)) {
                        W4.o_2.w(columnHash, composer, columnHash, setHash);
                    }
                    G.d_2.d0(q0.f_2.c, composer, columnModifier);
                    z0.G_2 titleStyle = ((O2.a0_2) composer.l(O2.b0_2.a)).f;
                    long labelColor = Z.t_2.c;
                    O2.Z_2.b("Direct", androidx.compose.foundation.layout.a_2.r(companion, 10, 0.0F, 0.0F, 6, 6), labelColor, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 438, 0, 65528);
                    t.D_2 listPadding = androidx.compose.foundation.layout.a_2.b(0.0F, 0.0F, 0.0F, 32, 7);
                    t.f_2 itemSpacing = new t.f_2(1);
                    composer.a0(-1580600969);
                    // Eight inputs are checked: channels, focusState, liveState, listState,
                    // entries, onClick, viewModel and onClose. A change in any of them rebuilds
                    // LiveListContent.
                    List channels = (List) videoInfo;
                    boolean channelsChanged = composer.i(channels);
                    G.g0_2 focusState = this.focusState;
                    boolean focusChanged = channelsChanged | composer.g(focusState);
                    LiveState liveState = (LiveState) content;
                    boolean liveChanged = focusChanged | composer.g(liveState);
                    G.g0_2 listState = this.listState;
                    boolean listStateChanged = liveChanged | composer.g(listState);
                    List entries = (List) lists;
                    boolean entriesChanged = listStateChanged | composer.i(entries);
                    F4.c_2 onClick = this.onClick;
                    boolean clickChanged = entriesChanged | composer.g(onClick);
                    AppContainer viewModel = this.viewModel;
                    boolean viewModelChanged = clickChanged | composer.i(viewModel);
                    F4.a_2 onClose = (F4.a_2) watchlist;
                    boolean listInvalid = viewModelChanged | composer.g(onClose);
                    Object listContent = composer.P();
                    // progress, movie, scope, context and navigator are passed to LiveListContent
                    // but are not among the checks above.
                    if (listInvalid || listContent == empty) {
                        G.g0_2 progressState = (G.g0_2) progress;
                        G.g0_2 movieState = (G.g0_2) movie;
                        X.q_2 navigator = this.navigator;
                        G.g0_2 scopeState = (G.g0_2) scope;
                        G.g0_2 contextState = (G.g0_2) context;
                        // The arguments follow the mode 1 constructor's parameter order, from
                        // onClose first to the entry list last.
                        listContent = new LiveListContent(onClose, onClick, focusState, listState, progressState, movieState, scopeState, contextState,
                                viewModel, navigator, liveState, channels, entries);
                        composer.k0(listContent);
                    }
                    F4.c_2 rowContent = (F4.c_2) listContent;
                    composer.r(false);
                    // The cached LiveListContent becomes the content of Encoder.navigationTabRow,
                    // drawn under the Direct title.
                    Encoder.navigationTabRow(null, null, listPadding, false, itemSpacing, null, null, false, rowContent, composer, 24960, 235);
                    composer.r(true);
                    return unit;
                }
        }
    }
}
