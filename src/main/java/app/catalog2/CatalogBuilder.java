/*
 * Turns lists of movie, series and live categories into the ordered rows of a home catalog screen.
 * Each category name is first normalized by normalizeTitle, and regex filters from the static
 * table are matched anywhere in that normalized title to pick the category ids for each row.
 * buildRows is the entry point: it chooses a kids layout, a mixed layout or a single-type layout,
 * calling collectIds with a shared set of claimed category keys. With exactly one content type,
 * every visible category not claimed by a row is then appended as a row of its own. Hidden
 * categories are identified by key, while rows carry category ids.
 */
package app.catalog2;

import app.core.TitleParser;
import app.database.CategoryEntity;
import app.tmdb.Platform;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class CatalogBuilder {
    public static final CatalogBuilder INSTANCE = new CatalogBuilder();
    public static final List GENRES;
    public static final Regex NOEL_FILTER;
    public static final Regex RECENT_FILTER;
    public static final Regex RECENT_SERIES_FILTER;
    public static final Regex DOCUMENTARY_FILTER;
    public static final Regex KIDS_FILTER;
    public static final Regex MARVEL_ADULT_FILTER;
    public static final Regex ANIMATION_FILTER;
    public static final Regex NEW_CONTENT_FILTER;

    /**
     * Returns the categoryIds of series and movie categories whose normalized title matches
     * ANIMATION_FILTER, series first. The hidden set is not consulted here, and an id found in
     * both lists appears once in the set.
     */
    public static Set animatedIds(List movieCats, List seriesCats) {
        List all = CollectionsKt.plus((Collection) seriesCats, (Iterable) movieCats);

        ArrayList matching = new ArrayList<>();
        for (Object element : all) {
            String title = normalizeTitle((CategoryEntity) element);
            if (ANIMATION_FILTER.containsMatchIn(title)) {
                matching.add(element);
            }
        }

        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (CategoryEntity category : (ArrayList<CategoryEntity>) matching) {
            ids.add(category.categoryId);
        }
        return CollectionsKt.toSet(ids);
    }

    /**
     * Keeps categories whose key is not in hidden and whose normalized title matches filter, and
     * returns their categoryIds in input order. An empty items list gives an empty list, and
     * callers test the result with isEmpty to decide whether a row is shown.
     */
    public static final ArrayList filterCategories(Set hidden, List items, Regex filter) {
        ArrayList matching = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            CategoryEntity category = (CategoryEntity) element;
            if (!hidden.contains(category.key) && filter.containsMatchIn(normalizeTitle(category))) {
                matching.add(element);
            }
        }

        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (CategoryEntity category : (ArrayList<CategoryEntity>) matching) {
            ids.add(category.categoryId);
        }
        return ids;
    }

    /**
     * Strips a leading two-letter tag, passes the rest through TitleParser.normalizeTitle, then
     * drops a leading film or serie word from that output.
     */
    public static String normalizeTitle(CategoryEntity category) {
        Set words = TitleParser.knownPrefixTags;
        String name = category.name;
        // Drops a leading two-letter tag such as "FR |", "[FR]" or "(FR)"
        Pattern tagPattern = Pattern.compile("^\\s*[|\\[(]?[A-Z]{2}\\s*[|\\])]\\s*");
        // The tag needs two uppercase letters and a closing |, ] or ). The opening mark is
        // optional and need not pair with it, so "FR Action" is left untouched while "(FR] Action"
        // becomes "Action".
        String withoutTag = tagPattern.matcher(name).replaceAll("");
        String normalized = TitleParser.normalizeTitle(withoutTag);
        Pattern typePattern = Pattern.compile("^(films?|series?)\\s+");
        // The type word is matched case-sensitively and only when whitespace follows it: "films
        // action" and "serie action" both become "action", while a bare "film" stays as it is.
        String result = typePattern.matcher(normalized).replaceAll("");
        return result;
    }

    /**
     * Filters are Kotlin Regex values used with containsMatchIn, which finds a match anywhere in
     * the title, so a pattern needs ^ or $ to be anchored. Matching is case-sensitive.
     */
    public static Regex compileFilter(String regex) {
        return new Regex(regex);
    }

    /**
     * types holds the content types in use ("movie" or "series"), hidden holds category keys to
     * leave out, and kidsMode switches to a reduced layout. With two or more types the method
     * returns early. Otherwise genre rows follow the layout rows, and with exactly one type a row
     * per unclaimed category comes last.
     */
    public static ArrayList buildRows(List movieCats, List seriesCats, Set types, List platforms, List liveCats,
            Set hidden, boolean kidsMode) {
        EmptyList empty = EmptyList.INSTANCE;
        // In kids mode the hidden set applies to the movie and series filters but not to live
        // categories.
        if (kidsMode) {
            ArrayList rows = new ArrayList<>();
            ArrayList liveTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(liveCats, 10));
            for (CategoryEntity category : (List<CategoryEntity>) liveCats) {
                String title = normalizeTitle(category);
                liveTitles.add(new Pair(category, title));
            }
            ArrayList frenchLive = new ArrayList<>();
            for (Object element : liveTitles) {
                Pair pair = (Pair) element;
                Pattern pattern = Pattern.compile("france|^fr\\b");
                CharSequence title = (CharSequence) pair.getSecond();
                // A live category counts as French when its normalized title contains "france"
                // anywhere or starts with the word "fr". So "fr kids" matches, but "free" does
                // not, because \b fails between "r" and "e".
                if (pattern.matcher(title).find()) {
                    frenchLive.add(element);
                }
            }
            ArrayList frenchIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frenchLive, 10));
            for (Pair pair : (ArrayList<Pair>) frenchLive) {
                frenchIds.add(((CategoryEntity) pair.getFirst()).categoryId);
            }
            if (!frenchIds.isEmpty()) {
                // The live row is added only when at least one French live category exists, and it
                // receives KIDS_FILTER along with the ids.
                rows.add(new KidsLiveRow(frenchIds, KIDS_FILTER));
            }
            ArrayList disneyIds = filterCategories(hidden, movieCats, compileFilter("disney"));
            if (disneyIds.isEmpty()) {
                disneyIds = null;
            }
            if (disneyIds != null) {
                // This row appears only when matching movie categories exist. The next three rows
                // are always added and then pruned below.
                rows.add(new ListRow("k:disney", "Disney", disneyIds, empty));
            }
            rows.add(new ListRow("k:series", "S\u00e9ries anim\u00e9es", empty,
                    filterCategories(hidden, seriesCats, compileFilter("^animation"))));
            rows.add(new ListRow("k:films", "Films d'animation",
                    filterCategories(hidden, movieCats, compileFilter("^animation$|^animation hero")), empty));
            rows.add(new ListRow("k:famille", "En famille",
                    filterCategories(hidden, movieCats, compileFilter("^familles")), empty));
            ArrayList nonEmptyRows = new ArrayList<>();
            for (Object element : rows) {
                RowBase row = (RowBase) element;
                if (row instanceof ListRow) {
                    ListRow listRow = (ListRow) row;
                    // Drops a ListRow whose items and extras are both empty. Rows of any other
                    // kind, such as the live row, are always kept.
                    if (listRow.items.isEmpty() && listRow.extras.isEmpty()) {
                        continue;
                    }
                }
                nonEmptyRows.add(element);
            }
            return nonEmptyRows;
        }
        boolean hasMovies = types.contains("movie");
        boolean hasSeries = types.contains("series");
        ArrayList visibleMovies = new ArrayList<>();
        Iterator movieIterator = movieCats.iterator();
        while (movieIterator.hasNext()) {
            Object element = movieIterator.next();
            // Hidden categories are removed once here, and each visible category is then paired
            // with its normalized title, so collectIds does not normalize again.
            if (!hidden.contains(((CategoryEntity) element).key)) {
                visibleMovies.add(element);
            }
        }
        ArrayList movieTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleMovies, 10));
        for (CategoryEntity category : (ArrayList<CategoryEntity>) visibleMovies) {
            String title = normalizeTitle(category);
            movieTitles.add(new Pair(category, title));
        }
        ArrayList visibleSeries = new ArrayList<>();
        Iterator seriesIterator = seriesCats.iterator();
        while (seriesIterator.hasNext()) {
            Object element = seriesIterator.next();
            if (!hidden.contains(((CategoryEntity) element).key)) {
                visibleSeries.add(element);
            }
        }
        ArrayList seriesTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleSeries, 10));
        for (CategoryEntity category : (ArrayList<CategoryEntity>) visibleSeries) {
            String title = normalizeTitle(category);
            seriesTitles.add(new Pair(category, title));
        }
        // usedKeys gathers the keys of categories matched with markUsed true, plus out-of-season
        // Christmas categories. collectIds only adds to it and never skips a claimed key, so one
        // category can feed several rows. The set is read only when choosing the per-category rows
        // at the end.
        HashSet usedKeys = new HashSet<>();
        ArrayList rows = new ArrayList<>();
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Christmas season: from November 15 to January 6
        boolean christmasSeason;
        // Calendar months are zero-based, so 10 is November, 11 December and 0 January. For
        // example, 20 November gives month 10 and day 20, which turns the season on.
        if (month == 10 && day >= 15 || month == 11 || month == 0 && day <= 6) {
            christmasSeason = true;
        } else {
            christmasSeason = false;
        }
        // True only for two or more types; this selects the mixed layout.
        boolean multipleTypes = types.size() > 1;
        RowBase newMoviesRow;
        if (hasMovies) {
            List recentMovieIds = collectIds(usedKeys, movieTitles, RECENT_FILTER, true);
            if (!recentMovieIds.isEmpty()) {
                newMoviesRow = new ListRow("newmovies", "Nouveaux films", recentMovieIds, empty);
            } else {
                // When no movie category matches RECENT_FILTER, an ExternalLinkRow for "movie" is
                // used instead. This row is therefore non-null whenever movies are present.
                newMoviesRow = new ExternalLinkRow("recentm", "Ajouts r\u00e9cents", "movie");
            }
        } else {
            newMoviesRow = null;
        }
        RowBase newSeriesRow;
        if (hasSeries) {
            List recentSeriesIds = collectIds(usedKeys, seriesTitles, RECENT_SERIES_FILTER, true);
            if (!recentSeriesIds.isEmpty()) {
                // Series ids go in the ListRow's extras and movie ids in items, the same split the
                // genre rows use.
                newSeriesRow = new ListRow("newseries", "Nouvelles s\u00e9ries", empty, recentSeriesIds);
            } else {
                newSeriesRow = new ExternalLinkRow("recents", "Nouvelles s\u00e9ries", "series");
            }
        } else {
            newSeriesRow = null;
        }
        ArrayList genreRows = new ArrayList<>();
        // Genre rows follow GENRES order. A null filter for a type yields no ids through
        // collectIds, and a row is made only when movies or series give at least one id; for
        // example, "telereal" can appear only with series.
        for (Genre genre : (List<Genre>) GENRES) {
            List movieIds;
            if (hasMovies) {
                movieIds = collectIds(usedKeys, movieTitles, genre.movie, true);
            } else {
                movieIds = empty;
            }
            List seriesIds;
            if (hasSeries) {
                seriesIds = collectIds(usedKeys, seriesTitles, genre.series, true);
            } else {
                seriesIds = empty;
            }
            ListRow genreRow;
            if (movieIds.isEmpty() && seriesIds.isEmpty()) {
                genreRow = null;
            } else {
                genreRow = new ListRow("g:" + genre.key, genre.title, movieIds, seriesIds);
            }
            if (genreRow != null) {
                genreRows.add(genreRow);
            }
        }
        Regex noelFilter = NOEL_FILTER;
        ListRow christmasRow;
        if (christmasSeason && hasMovies) {
            List christmasIds = collectIds(usedKeys, movieTitles, noelFilter, true);
            // The Christmas row needs both the season and movies, and it is left out when no
            // visible movie category matches NOEL_FILTER.
            if (christmasIds.isEmpty()) {
                christmasIds = null;
            }
            if (christmasIds != null) {
                christmasRow = new ListRow("noel", "Films de No\u00ebl", christmasIds, empty);
            } else {
                christmasRow = null;
            }
        } else {
            christmasRow = null;
        }
        Regex documentaryFilter = DOCUMENTARY_FILTER;
        // Mixed layout: fixed rows first, then series rows for at most the first three platforms,
        // then only four genre rows. It returns before the Christmas exclusion and the
        // per-category rows.
        if (multipleTypes) {
            rows.add(new PlainRow("foryou", "Recommand\u00e9 pour toi"));
            rows.add(new OptionRow("top10all:tv", "Top 10 en France aujourd'hui \u00b7 tous services", true, null, null));
            rows.add(new TrendingRow(types));
            if (newMoviesRow != null) {
                rows.add(newMoviesRow);
            }
            rows.add(new NewEpisodesRow());
            if (newSeriesRow != null) {
                rows.add(newSeriesRow);
            }
            rows.add(new UpcomingRow());
            CollectionsKt.addAll(rows, platformRows(platforms, "tv", 3));
            if (christmasRow != null) {
                rows.add(christmasRow);
            }
            // BecauseYouWatched is added only when at least one platform is given.
            if (!platforms.isEmpty()) {
                rows.add(new BecauseYouWatched());
            }
            rows.add(new SavedRow(50, "dv", "Le meilleur en Dolby Vision", types));
            // markUsed is false, so categories matching DOCUMENTARY_FILTER are not claimed by this
            // row.
            rows.add(new PlaylistRow("topm", collectIds(usedKeys, movieTitles, documentaryFilter, false),
                    "Films les mieux not\u00e9s", "movie"));
            ArrayList featuredGenres = new ArrayList<>();
            for (Object element : genreRows) {
                RowBase row = (ListRow) element;
                // Kept in GENRES order, so action, comedie, thriller and famille appear in that
                // order, each only if it was built above.
                if (ArraysKt.toSet(new String[]{"g:action", "g:comedie", "g:thriller", "g:famille"}).contains(row.key)) {
                    featuredGenres.add(element);
                }
            }
            CollectionsKt.addAll(rows, featuredGenres);
            return rows;
        }
        if (hasMovies) {
            if (newMoviesRow != null) {
                rows.add(newMoviesRow);
            }
            rows.add(new OptionRow("top10all:films", "Top 10 des films en France aujourd'hui \u00b7 tous services", false,
                    null, null));
            rows.add(new TrendingRow(types));
            rows.add(new UpcomingRow());
            if (christmasRow != null) {
                rows.add(christmasRow);
            }
            // The single movie layout gives every platform a movie row, where the mixed layout
            // takes only three.
            CollectionsKt.addAll(rows, platformRows(platforms, "movie", platforms.size()));
            if (!platforms.isEmpty()) {
                rows.add(new BecauseYouWatched());
            }
            rows.add(new SavedRow(50, "dv", "Le meilleur en Dolby Vision", types));
            rows.add(new SavedRow(40, "uhd", "En 4K", types));
            rows.add(new PlaylistRow("topm", collectIds(usedKeys, movieTitles, documentaryFilter, false),
                    "Films les mieux not\u00e9s", "movie"));
        } else {
            if (newSeriesRow != null) {
                rows.add(newSeriesRow);
            }
            rows.add(new NewEpisodesRow());
            rows.add(new OptionRow("top10all:tv", "Top 10 en France aujourd'hui \u00b7 tous services", true, null, null));
            rows.add(new SimpleRow("top10:tv", "Top 10 Netflix des s\u00e9ries cette semaine"));
            ArrayList otherPlatforms = new ArrayList<>();
            Iterator platformIterator = platforms.iterator();
            while (platformIterator.hasNext()) {
                Object element = platformIterator.next();
                if (((Platform) element).id != 8) {
                    otherPlatforms.add(element);
                }
            }
            ArrayList platformTopRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherPlatforms, 10));
            for (Platform platform : (ArrayList<Platform>) otherPlatforms) {
                platformTopRows.add(new OptionRow("top10:p" + platform.id,
                        "Top 10 " + platform.name + " aujourd'hui", true,
                        Integer.valueOf(platform.id), platform.logo));
            }
            CollectionsKt.addAll(rows, platformTopRows);
            rows.add(new TrendingRow(types));
            CollectionsKt.addAll(rows, platformRows(platforms, "tv", platforms.size()));
            rows.add(new SavedRow(40, "uhd", "En 4K", types));
            rows.add(new PlaylistRow("tops", collectIds(usedKeys, seriesTitles, documentaryFilter, false),
                    "S\u00e9ries les mieux not\u00e9es", "series"));
        }
        // In the single-type layouts, every built genre row follows the layout-specific rows.
        CollectionsKt.addAll(rows, genreRows);
        // Outside the season, Christmas categories are kept out of the per-category rows
        if (!christmasSeason) {
            ArrayList christmasCategories = new ArrayList<>();
            for (Object element : movieTitles) {
                // Only visible movie titles are scanned; series categories matching NOEL_FILTER
                // stay eligible.
                if (noelFilter.containsMatchIn((CharSequence) ((Pair) element).getSecond())) {
                    christmasCategories.add(element);
                }
            }
            ArrayList christmasKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(christmasCategories, 10));
            for (Pair pair : (ArrayList<Pair>) christmasCategories) {
                christmasKeys.add(((CategoryEntity) pair.getFirst()).key);
            }
            CollectionsKt.addAll(usedKeys, christmasKeys);
        }
        // With a single content type, every category not shown yet gets its own row
        if (types.size() == 1) {
            // source is the raw list, so hidden keys are checked again below. A single type other
            // than "movie" reads seriesCats.
            Iterable source = hasMovies ? movieCats : seriesCats;
            ArrayList remaining = new ArrayList<>();
            for (Object element : source) {
                CategoryEntity category = (CategoryEntity) element;
                if (!usedKeys.contains(category.key) && !hidden.contains(category.key)) {
                    remaining.add(element);
                }
            }
            for (CategoryEntity category : (ArrayList<CategoryEntity>) remaining) {
                // Each remaining category becomes a ProgramItem titled with its raw name, not the
                // normalized title, in source order.
                rows.add(new ProgramItem(category, category.name));
            }
        }
        return rows;
    }

    /**
     * Returns the categoryIds of the titled categories whose normalized title matches filter, in
     * input order, and an empty list for a null filter. With markUsed true the matching keys are
     * added to usedKeys, but categories already claimed are still returned.
     */
    public static final List collectIds(HashSet usedKeys, ArrayList titledCategories, Regex filter,
            boolean markUsed) {
        if (filter == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList matching = new ArrayList<>();
        for (Object element : titledCategories) {
            if (filter.containsMatchIn((CharSequence) ((Pair) element).getSecond())) {
                matching.add(element);
            }
        }
        ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (Pair pair : (ArrayList<Pair>) matching) {
            categories.add((CategoryEntity) pair.getFirst());
        }
        if (markUsed) {
            ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (CategoryEntity category : (ArrayList<CategoryEntity>) categories) {
                keys.add(category.key);
            }
            CollectionsKt.addAll(usedKeys, keys);
        }
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (CategoryEntity category : (ArrayList<CategoryEntity>) categories) {
            ids.add(category.categoryId);
        }
        return ids;
    }

    /**
     * Makes one ContinueRow for each of the first count platforms. type "tv" gives a key like
     * "p:12:tv" titled "Séries sur" plus the name, and any other type gives "p:12:movie" titled
     * "Films sur" plus the name.
     */
    public static final ArrayList platformRows(List platforms, String type, int count) {
        // A count above the list size takes every platform, while a negative count makes Kotlin's
        // take throw IllegalArgumentException.
        Iterable firstPlatforms = CollectionsKt.take(platforms, count);
        int size = CollectionsKt.collectionSizeOrDefault(firstPlatforms, 10);
        ArrayList rows = new ArrayList<>(size);
        for (Platform platform : (Iterable<Platform>) firstPlatforms) {
            ContinueRow row;
            if (type.equals("tv")) {
                String key = "p:" + platform.id + ":tv";
                String title = "S\u00e9ries sur " + platform.name;
                int id = platform.id;
                row = new ContinueRow(id, key, title, "tv");
            } else {
                String key = "p:" + platform.id + ":movie";
                String title = "Films sur " + platform.name;
                int id = platform.id;
                row = new ContinueRow(id, key, title, "movie");
            }
            rows.add(row);
        }
        return rows;
    }

    static {
        // Twenty genres in display order, each with a key, a title, a movie filter and a series
        // filter. A null filter leaves that type out of the genre.
        Genre[] genres = new Genre[20];
        Genre genre = new Genre("action", "Action et aventure", CatalogBuilder.compileFilter("^action|arts martiaux"), CatalogBuilder.compileFilter("^action"));
        genres[0] = genre;
        genre = new Genre("comedie", "Com\u00e9dies", CatalogBuilder.compileFilter("^comedie$"), CatalogBuilder.compileFilter("^comedie$"));
        genres[1] = genre;
        genre = new Genre("thriller", "Thrillers et polars", CatalogBuilder.compileFilter("^thriller"), CatalogBuilder.compileFilter("^crime"));
        genres[2] = genre;
        genre = new Genre("sf", "Science-fiction et fantastique", CatalogBuilder.compileFilter("^science fiction|^fantastique"), CatalogBuilder.compileFilter("^sf|fantastique"));
        genres[3] = genre;
        genre = new Genre("famille", "Animation et famille", CatalogBuilder.compileFilter("^animation$|^animation hero|^familles"), CatalogBuilder.compileFilter("^animation"));
        genres[4] = genre;
        genre = new Genre("disney", "Disney", CatalogBuilder.compileFilter("disney"), null);
        genres[5] = genre;
        genre = new Genre("marvel", "Marvel et DC", CatalogBuilder.compileFilter("marvel"), CatalogBuilder.compileFilter("marvel"));
        genres[6] = genre;
        genre = new Genre("horreur", "Horreur", CatalogBuilder.compileFilter("horreur"), CatalogBuilder.compileFilter("^horreur"));
        genres[7] = genre;
        genre = new Genre("manga", "Manga et anime", CatalogBuilder.compileFilter("^manga"), CatalogBuilder.compileFilter("^manga"));
        genres[8] = genre;
        genre = new Genre("comdram", "Com\u00e9dies dramatiques", CatalogBuilder.compileFilter("^comedie dramatique"), CatalogBuilder.compileFilter("^comedie dramatique"));
        genres[9] = genre;
        genre = new Genre("romance", "Romance", CatalogBuilder.compileFilter("^romance"), CatalogBuilder.compileFilter("romance"));
        genres[10] = genre;
        genre = new Genre("drame", "Drames", CatalogBuilder.compileFilter("^dramatique"), null);
        genres[11] = genre;
        genre = new Genre("histoire", "Histoire et biopics", CatalogBuilder.compileFilter("^histori"), CatalogBuilder.compileFilter("^histoire"));
        genres[12] = genre;
        genre = new Genre("docu", "Documentaires", CatalogBuilder.compileFilter("^documentaire"), CatalogBuilder.compileFilter("^documentaire"));
        genres[13] = genre;
        genre = new Genre("telereal", "T\u00e9l\u00e9-r\u00e9alit\u00e9", null, CatalogBuilder.compileFilter("tele realite"));
        genres[14] = genre;
        genre = new Genre("spectacle", "Spectacles et concerts", CatalogBuilder.compileFilter("^spectacle|^concert"), null);
        genres[15] = genre;
        genre = new Genre("western", "Westerns", CatalogBuilder.compileFilter("^western"), null);
        genres[16] = genre;
        // This pattern is unanchored, so any normalized title containing the digits matches, for
        // example one containing "1990".
        genre = new Genre("annees90", "Ann\u00e9es 90", CatalogBuilder.compileFilter("90"), null);
        genres[17] = genre;
        genre = new Genre("annees80", "Ann\u00e9es 80", CatalogBuilder.compileFilter("80"), null);
        genres[18] = genre;
        genre = new Genre("classiques", "Classiques", CatalogBuilder.compileFilter("anciens"), CatalogBuilder.compileFilter("anciennes"));
        genres[19] = genre;
        // asList gives a fixed-size list backed by the array.
        GENRES = ArraysKt.asList(genres);
        NOEL_FILTER = CatalogBuilder.compileFilter("noel");
        // Matching is by substring, so RECENT_FILTER also matches titles containing "recentes",
        // the series pattern.
        RECENT_FILTER = CatalogBuilder.compileFilter("recent|box office");
        RECENT_SERIES_FILTER = CatalogBuilder.compileFilter("recentes");
        DOCUMENTARY_FILTER = CatalogBuilder.compileFilter("documentaire|spectacle|concert|vost|bollywood|orientaux|africains|fight");
        CatalogBuilder.compileFilter("sport|bein|eurosport|foot|equipe|golf|automoto|infosport|dazn");
        CatalogBuilder.compileFilter("franceinfo|bfm|cnews|lci|euronews|info|news|france 24");
        KIDS_FILTER = CatalogBuilder.compileFilter("gulli|tiji|canal j|nickelodeon|nick jr|disney junior|disney channel|cartoon|boomerang|piwi|teletoon|boing|tfou|dreamworks|pitchoun|canal\\+ kids|kids");
        MARVEL_ADULT_FILTER = CatalogBuilder.compileFilter("marvel|star wars|national geographic|ufc|horreur|adult");
        CatalogBuilder.compileFilter("tnt|generalist|national|france");
        ANIMATION_FILTER = CatalogBuilder.compileFilter("^animation$|^animation hero|^animation disney|^animation familial|^familles|disney|^animation");
        NEW_CONTENT_FILTER = CatalogBuilder.compileFilter("recent|box office|4k|uhd|hevc|light|dv|vost|noel|anciens|80|90");
    }
}
