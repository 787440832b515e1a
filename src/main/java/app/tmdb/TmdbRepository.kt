/*
 * Builds and serves a TMDB-backed catalog of streaming platforms, their most popular titles in the
 * FR region, and weekly trending titles. buildSnapshot queries TmdbApi and writes the result as a
 * JSON string. updateProviders reads that string's JSON back into providers, providerLists,
 * trendingFilters and the TmdbCache.entries index, which getTitlesForProvider then filters
 * against. Title details come from fetchDetails, which runs under the rate limiter, and are cached
 * by "type:id" for fetchTitleOrCache, loadDetails, loadTrending and getTitleDetails.
 * certificationFor turns FR or US age ratings into French labels.
 */
package app.tmdb

import app.core.getInt
import app.core.getJsonArray
import app.core.getJsonObject
import app.core.getString
import app.database.CategoryMovieSeriesDao
import app.network.TmdbApi
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class TmdbRepository(
    val api: TmdbApi,
    val dao: CategoryMovieSeriesDao
) {
    /**
     * Shared by refreshCatalog and ensureLoaded, so a refresh and a first load never run together;
     * a kotlinx Mutex is not reentrant, so code that runs under it must not call either method
     * again.
     */
    private val mutex = Mutex()
    /**
     * Raised before and lowered in a finally block by refreshCatalog and search, so it returns to
     * its earlier value even when the work throws.
     */
    val pendingRequests = MutableStateFlow(0)
    val pendingRequestsFlow: StateFlow<Int> = pendingRequests

    /**
     * Replaced as a whole list by updateProviders and never changed in place, so a reader holds a
     * consistent list.
     */
    @Volatile var providers: List<Platform> = emptyList()
        private set
    /**
     * Keyed "providerId:type", for example "12:movie", and mapped to TMDB ids as strings, ordered
     * as the discover pages returned them.
     */
    @Volatile private var providerLists: Map<String, List<String>> = emptyMap()
    /**
     * Each pair is (media type, id), split from the "type:id" strings of the snapshot.
     */
    @Volatile private var trendingFilters: List<Pair<String, String>> = emptyList()

    // Display name of each supported platform and the pattern its TMDB provider name must match
    private val platformPatterns = listOf(
        "Netflix" to Regex("^netflix$", RegexOption.IGNORE_CASE),
        "Prime Video" to Regex("^amazon prime video$", RegexOption.IGNORE_CASE),
        "Disney+" to Regex("^disney plus$", RegexOption.IGNORE_CASE),
        "Apple TV+" to Regex("^apple tv( plus|\\+)?$", RegexOption.IGNORE_CASE),
        "Canal+" to Regex("^canal\\+$", RegexOption.IGNORE_CASE),
        "Max" to Regex("^(hbo )?max$", RegexOption.IGNORE_CASE),
        "Paramount+" to Regex("^paramount(\\+| plus)$", RegexOption.IGNORE_CASE)
    )

    /**
     * Filled only by fetchDetails and keyed "type:tmdbId"; this class never removes an entry.
     */
    private val detailsCache = ConcurrentHashMap<String, TmdbDetails>()
    /**
     * fetchDetails holds one permit per request, so at most six detail requests run at once.
     */
    val rateLimiter = Semaphore(6)

    /** Poster, age rating and platform logo of each title, by the cache id TmdbMetaLoader is given. */
    val metaCache = ConcurrentHashMap<String, TmdbMeta>()

    /**
     * A null response returns null and caches nothing; a response that parses without a title also
     * returns null, so the next call requests it again.
     */
    private suspend fun fetchDetails(type: String, tmdbId: String): TmdbDetails? = rateLimiter.withPermit {
        val json = api.getJson(
            "/$type/$tmdbId",
            mapOf("append_to_response" to "credits,release_dates,content_ratings,watch/providers")
        ) ?: return@withPermit null
        parseDetails(json, type, tmdbId, type == "person")?.also { details ->
            detailsCache["${type}:${tmdbId}"] = details
        }
    }

    /**
     * Expects the object shape that buildSnapshot writes.
     */
    fun updateProviders(json: JsonObject) {
        val platforms = json.getJsonArray("platforms")
        // A platform without an id or a name is dropped; its logo may be null.
        providers = platforms.orEmpty().mapNotNull { it as? JsonObject }.mapNotNull { p ->
            Platform(
                p.getInt("id") ?: return@mapNotNull null,
                p.getString("name") ?: return@mapNotNull null,
                p.getString("logo")
            )
        }

        val lists = json.getJsonObject("lists")
        // A value that is not an array gives an empty list; an element that is not a JSON
        // primitive makes jsonPrimitive throw.
        providerLists = lists?.mapValues { (_, value) ->
            (value as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
        } ?: emptyMap()

        val trending = json.getJsonArray("trending").orEmpty().map { it.jsonPrimitive.content }
        // "movie:550" gives ("movie", "550"); a string with no colon gives the whole string for
        // both halves.
        trendingFilters = trending.map { raw ->
            val type = raw.substringBefore(':')
            val id = raw.substringAfter(':')
            type to id
        }

        // putIfAbsent gives each title to the first provider in list order that lists it, so a
        // title that Netflix and Max both list belongs to whichever of them comes first.
        val index = HashMap<String, Platform>()
        providers.forEach { provider ->
            listOf("tv", "movie").forEach { type ->
                providerLists["${provider.id}:$type"].orEmpty().forEach { title ->
                    index.putIfAbsent("$type:$title", provider)
                }
            }
        }
        // Replaced at once rather than merged, so titles missing from this snapshot leave the
        // index.
        TmdbCache.entries = index
    }

    suspend fun buildSnapshot(): String {
        val providersJson = api.getJson("/watch/providers/tv", mapOf("watch_region" to "FR"))
        val results = providersJson?.getJsonArray("results").orEmpty().mapNotNull { it as? JsonObject }
        // Patterns are tried in their declared order and each takes the first full-name match; a
        // pattern with no match is skipped, so fewer platforms than patterns may come back.
        val platforms = platformPatterns.mapNotNull { (label, pattern) ->
            val match = results.firstOrNull { pattern.matches(it.getString("provider_name") ?: "") }
                ?: return@mapNotNull null
            val id = match.getInt("provider_id") ?: return@mapNotNull null
            // A blank path gives no logo; otherwise the w92 URL is the same one
            // buildImageUrl(path, "w92") builds.
            val logo = match.getString("logo_path")
                ?.takeUnless { it.isBlank() }
                ?.let { "https://image.tmdb.org/t/p/w92".plus(it) }
            Platform(id, label, logo)
        }

        // Up to four discover pages per platform and type; a short page ends the listing
        val lists = HashMap<String, List<String>>()
        for (provider in platforms) {
            for (type in listOf("tv", "movie")) {
                val ids = ArrayList<String>()
                var page = 1
                // Requests pages 1 to 4, so one list holds at most 80 ids, and ids that repeat
                // across pages are kept.
                while (page < 5) {
                    // A request that throws is treated like an empty page.
                    val json = runCatching {
                        api.getJson(
                            "/discover/$type",
                            mapOf(
                                "with_watch_providers" to provider.id.toString(),
                                "watch_region" to "FR",
                                "with_watch_monetization_types" to "flatrate",
                                "sort_by" to "popularity.desc",
                                "page" to page.toString()
                            )
                        )
                    }.getOrNull()
                    val pageResults = json?.getJsonArray("results").orEmpty()
                    pageResults.mapNotNullTo(ids) { (it as? JsonObject)?.getInt("id")?.toString() }
                    // A short or failed page ends the list, since an empty result has size 0.
                    if (pageResults.size < 20) break
                    page++
                }
                lists["${provider.id}:$type"] = ids
            }
        }

        // Always asks for pages 1 to 3, without an early stop; a request that throws here is not
        // caught and ends buildSnapshot.
        val trending = ArrayList<Pair<String, String>>()
        var page = 1
        while (page < 4) {
            val json = api.getJson("/trending/all/week", mapOf("page" to page.toString()))
            for (element in json?.getJsonArray("results").orEmpty()) {
                val item = element as? JsonObject ?: continue
                val mediaType = item.getString("media_type")
                // Only movie and tv entries are kept, so people in the trending feed are skipped.
                if (mediaType == null || mediaType != "movie" && mediaType != "tv") continue
                val id = item.getInt("id")?.toString() ?: continue
                trending.add(mediaType to id)
            }
            page++
        }

        // The result looks like
        // {"platforms":[{"id":12,"name":"Netflix","logo":…}],"lists":{"12:tv":["1","2"]},"trending":["movie:5"]}.
        return buildJsonObject {
            putJsonArray("platforms") {
                for (provider in platforms) {
                    addJsonObject {
                        put("id", provider.id)
                        put("name", provider.name)
                        put("logo", provider.logo)
                    }
                }
            }
            // Keys come out in the HashMap's iteration order, not in the order the lists were
            // built.
            val listsJson = LinkedHashMap<String, JsonElement>()
            for ((key, ids) in lists) {
                listsJson[key] = JsonArray(ids.map { JsonPrimitive(it) })
            }
            put("lists", JsonObject(listsJson))
            putJsonArray("trending") {
                for ((type, id) in trending) {
                    add("$type:$id")
                }
            }
        }.toString()
    }

    /**
     * Does nothing without an API key.
     */
    suspend fun refreshCatalog() {
        // Runs one refresh at a time, so two snapshots cannot interleave their assignments to
        // providers, providerLists and TmdbCache.entries.
        mutex.withLock {
            if (hasApiKey()) {
                withContext(Dispatchers.IO) {
                    pendingRequests.update { it + 1 }
                    try {
                        // updateProviders runs only after the whole snapshot is built, so if a
                        // request throws, the previous catalog stays in place.
                        updateProviders(Json.parseToJsonElement(buildSnapshot()).jsonObject)
                    } finally {
                        pendingRequests.update { it - 1 }
                    }
                }
            }
        }
    }

    /**
     * Loads the platforms index (TmdbIndexFetcher) once a key is set; callers that come while it
     * loads wait for it, later ones find it loaded.
     */
    suspend fun ensureLoaded() {
        // Fetches only while providers is empty; if a load ends with no platforms, each later call
        // fetches again.
        mutex.withLock { if (providers.isEmpty() && hasApiKey()) TmdbIndexFetcher(this).fetch() }
    }

    /**
     * Returns null without a key or for a blank or "0" id; a cache hit returns at once without
     * switching to the IO dispatcher.
     */
    suspend fun fetchTitleOrCache(type: String, tmdbId: String): TmdbDetails? {
        if (!hasApiKey()) return null
        if (tmdbId.isBlank() || tmdbId == "0") return null
        val cacheKey = "${type}:${tmdbId}"
        detailsCache[cacheKey]?.let { return it }

        return withContext(Dispatchers.IO) { fetchDetails(type, tmdbId) }
    }

    /**
     * Reads the cache only and makes no request, so it is null until some fetch has stored the
     * title.
     */
    fun getTitleDetails(type: String, tmdbId: String): TmdbDetails? = detailsCache["${type}:${tmdbId}"]

    /**
     * Keeps only titles whose index entry points back to this provider; with "12:tv" = ["5","6"]
     * and "tv:6" claimed by provider 7, it returns ["5"].
     */
    fun getTitlesForProvider(providerId: Int, type: String): List<String> {
        return providerLists["${providerId}:$type"].orEmpty().filter { title ->
            TmdbCache.entries["$type:$title"]?.id == providerId
        }
    }

    /**
     * Skips people and entries without an id; every result is a (type, id) pair usable by
     * fetchTitleOrCache.
     */
    suspend fun search(query: String, year: Int?): List<Pair<String, String>> = withContext(Dispatchers.IO) {
        pendingRequests.update { it + 1 }
        try {
            val json = api.getJson("/search/multi", mapOf("query" to query))
            json?.getJsonArray("results").orEmpty().mapNotNull { element ->
                val item = element as? JsonObject ?: return@mapNotNull null
                val type = item.getString("media_type")
                if (type == null || type != "movie" && type != "tv") return@mapNotNull null
                val date = item.getString("release_date") ?: item.getString("first_air_date")
                // With a year, an item passes only if the first four characters of its date match,
                // so "2019-03-01" passes for 2019 and an item without a date is dropped; a null
                // year keeps all of them.
                if (year != null && date?.take(4) != year.toString()) return@mapNotNull null
                val id = item.getInt("id")?.toString() ?: return@mapNotNull null
                type to id
            }
        } finally {
            pendingRequests.update { it - 1 }
        }
    }

    suspend fun loadTrending(): List<TmdbDetails> = withContext(Dispatchers.IO) {
        // Fetches one title after another in trending order and drops those that return null, so
        // without a key the list is empty.
        trendingFilters.mapNotNull { (type, id) -> fetchTitleOrCache(type, id) }
    }

    suspend fun loadDetails(type: String, tmdbId: String?): TmdbDetails? = withContext(Dispatchers.IO) {
        // Unlike fetchTitleOrCache, no API key check runs here before the cache lookup and the
        // request.
        if (tmdbId.isNullOrBlank() || tmdbId == "0") return@withContext null
        detailsCache["${type}:${tmdbId}"] ?: fetchDetails(type, tmdbId)
    }

    fun hasApiKey(): Boolean {
        // The key counts as set only when it is neither null nor blank.
        return !(api.apiKeyProvider() as String?).isNullOrBlank()
    }

    private fun parseDetails(json: JsonObject, type: String, id: String, isPerson: Boolean): TmdbDetails? {
        // People use only "name"; other types try "title" first and then "name".
        val titleField = if (isPerson) json.getString("name") else json.getString("title") ?: json.getString("name")
        val title = titleField ?: return null
        val synopsis = json.getString("overview") ?: json.getString("biography")
        // Takes the first date field present, and only its first four characters reach
        // TmdbDetails.
        val releaseDate = json.getString("release_date") ?: json.getString("first_air_date") ?: json.getString("birthday")
        val runtime = json.getInt("runtime") ?: json.getJsonArray("episode_run_time")?.firstOrNull()?.jsonPrimitive?.intOrNull

        val cast = if (isPerson) {
            json.getString("birthplace")
        } else {
            (json.getJsonObject("credits")?.getJsonArray("cast")?.firstOrNull() as? JsonObject)?.getString("name")
        }
        val director = if (isPerson) {
            null
        } else {
            (json.getJsonObject("credits")?.getJsonArray("crew")?.firstOrNull { (it as? JsonObject)?.getString("job") == "Director" } as? JsonObject)?.getString("name")
        }
        val producer = if (isPerson) null else (json.getJsonArray("production_companies")?.firstOrNull() as? JsonObject)?.getString("name")

        // Needs the release_dates and content_ratings appended by fetchDetails; without them this
        // gives null.
        val certification = certificationFor(json)

        val countries = json.getJsonArray("production_countries")?.mapNotNull { (it as? JsonObject)?.getString("name") } ?: emptyList()
        val genres = json.getJsonArray("genres")?.mapNotNull { (it as? JsonObject)?.getString("name") } ?: emptyList()
        val platform = (json.getJsonObject("watch/providers")?.getJsonObject("results")?.getJsonObject("FR")?.getJsonArray("flatrate")?.firstOrNull() as? JsonObject)?.getString("provider_name")
            ?: (json.getJsonObject("watch/providers")?.getJsonObject("results")?.getJsonObject("US")?.getJsonArray("flatrate")?.firstOrNull() as? JsonObject)?.getString("provider_name")

        // TmdbDetails has no place for the id, type, countries, runtime, first cast name, producer
        // or platform name; its logo, images, votes, trailer, cast and platforms stay empty here.
        return TmdbDetails(
            null, null, null,
            synopsis,
            null,
            genres,
            null, null, null,
            emptyList<CastMember>(),
            emptyList<Platform>(),
            director,
            certification,
            false,
            title,
            releaseDate?.take(4)
        )
    }
}

/**
 * A usable FR rating always wins; a US rating is used only when FR gives no label.
 */
internal fun certificationFor(json: JsonObject): String? {
    // Upper-casing lets "tp" and "TP" map alike.
    val frCert = findCertification(json, "FR")?.trim()?.uppercase()
    val frLabel = when (frCert) {
        null, "", "NR" -> null
        "TP", "ALL" -> "Tous publics"
        "U" -> "Tous publics"
        "0" -> "Tous publics"
        else -> {
            // Other ratings keep only their digits, so "12" and "-12" both become "-12", and a
            // rating with no digits gives null and falls through to the US rating.
            val digits = frCert.filter { it.isDigit() }
            if (digits.isNotEmpty()) "-$digits"
            else null
        }
    }
    if (frLabel != null) return frLabel

    val usCert = findCertification(json, "US")?.trim()?.uppercase()
    if (usCert != null) {
        // A US rating outside this table gives null rather than falling back further.
        return when (usCert) {
            "G", "TV-G", "TV-Y" -> "Tous publics"
            "PG", "TV-PG", "TV-Y7" -> "-10"
            "PG-13", "TV-14" -> "-12"
            "R", "TV-MA" -> "-16"
            "NC-17" -> "-18"
            else -> null
        }
    }
    return null
}

/**
 * Returns the first non-blank certification among the country's release dates; when there is none,
 * it returns the country's rating from content_ratings, and it returns null when that rating is
 * blank or absent.
 */
private fun findCertification(json: JsonObject, country: String): String? {
    val release = json.getJsonObject("release_dates")
    val results = release?.getJsonArray("results").orEmpty().mapNotNull { it as? JsonObject }
    val countryBlock = results.firstOrNull { it.getString("iso_3166_1") == country }
    val certs = countryBlock?.getJsonArray("release_dates").orEmpty().mapNotNull { date ->
        (date as? JsonObject)?.getString("certification")
    }
    certs.firstOrNull { it.isNotBlank() }?.let { return it }

    val ratings = json.getJsonObject("content_ratings")
    val ratingBlocks = ratings?.getJsonArray("results").orEmpty().mapNotNull { it as? JsonObject }
    val ratingBlock = ratingBlocks.firstOrNull { it.getString("iso_3166_1") == country }
    return ratingBlock?.getString("rating")?.takeIf { it.isNotBlank() }
}

/** The TMDB image of [path] at [size] ("w342", "w1280", …); null for a missing or blank path. */
fun buildImageUrl(path: String?, size: String): String? =
    path?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/$size$it" }
