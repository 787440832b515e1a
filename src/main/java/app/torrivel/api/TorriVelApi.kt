package app.torrivel.api

import android.content.SharedPreferences
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkGenerationalId
import app.torrivel.TorriVelException
import app.torrivel.BsMovie
import app.torrivel.BsShow
import app.torrivel.DeviceCode
import app.torrivel.MovieCard
import app.torrivel.ShowCard
import app.torrivel.TorriVelRequest
import app.core.JsonUtils
import app.movies.ui.RefreshSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import app.catalog2.PlayerPrefs
import app.catalog2.ChannelItem
import java.io.IOException
import java.time.LocalDate

/**
 * Client TorriVel.
 *
 * Les champs génériques [first] à [fourth] portent l'état propre à chaque
 * usage de la classe : client HTTP (client OkHttp, clé d'API, jeton, horodatage
 * de dernière écriture), réglages lecteur (préférences, état publié, clés déjà
 * planifiées) ou requêtes SystemIdInfo (base Room, adaptateur d'insertion).
 */
@Suppress("UNCHECKED_CAST")
class TorriVelApi {

    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    constructor()

    companion object {
        @JvmStatic
        fun parseMovie(input: JsonObject): BsMovie {
            // A missing id gives 0. With no user object, the status is -1.
            val id = JsonUtils.getInt(input, "id") ?: 0
            val tmdbId = JsonUtils.getString(input, "tmdb_id")
            val user = JsonUtils.getJsonObject(input, "user")
            val status = user?.let { JsonUtils.getInt(it, "status") } ?: -1
            return BsMovie(id, status, tmdbId)
        }

        @JvmStatic
        fun parseShow(input: JsonObject): BsShow {
            val id = JsonUtils.getInt(input, "id") ?: 0
            val thetvdbId = JsonUtils.getString(input, "thetvdb_id")
            val imdbId = JsonUtils.getString(input, "imdb_id")
            val user = JsonUtils.getJsonObject(input, "user")
            var archived = false
            if (user != null) {
                // archived is true only when the user object has an "archived" string equal to
                // "true", with case ignored.
                val value = JsonUtils.getString(user, "archived")
                if (value != null) {
                    archived = value.toBoolean()
                }
            }
            return BsShow(id, thetvdbId, imdbId, archived)
        }
    }

    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        val workSpecId = id.workSpecId
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        statement.bindLong(2, id.generation.toLong())
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        // The cursor and statement are released even when reading throws. Only the first row is
        // read.
        return try {
            val workSpecIdIndex = getColumnIndexOrThrow(cursor, "work_spec_id")
            val generationIndex = getColumnIndexOrThrow(cursor, "generation")
            val systemIdIndex = getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val specId = if (!cursor.isNull(workSpecIdIndex)) cursor.getString(workSpecIdIndex) else null
                SystemIdInfo(specId!!, cursor.getInt(generationIndex), cursor.getInt(systemIdIndex))
            } else {
                null
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun insertSystemIdInfo(info: SystemIdInfo) {
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        // The transaction is marked successful only after the insert returns, so a throwing insert
        // is not committed.
        database.beginTransaction()
        try {
            (second as EntityInsertionAdapter<SystemIdInfo>).insert(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** ID du dernier épisode déjà diffusé (date <= aujourd'hui) d'une série. */
    suspend fun getLatestAiredEpisodeId(showId: Int): Int? {
        val today = LocalDate.now().toString()
        val json = executeRequest("/shows/episodes", mapOf("id" to showId.toString()))
        val episodes = (JsonUtils.getJsonArray(json, "episodes") ?: emptyList()).mapNotNull { it as? JsonObject }
        // LocalDate.toString gives yyyy-MM-dd, and such strings compare in calendar order. A
        // missing date becomes "9999", which sorts after today, so that episode counts as not
        // aired.
        val aired = episodes.filter { (JsonUtils.getString(it, "date") ?: "9999") <= today }
        // Episodes are ordered by season, then episode. A missing number compares as null, which
        // sorts lowest. No aired episode gives null.
        val latest = aired.maxWithOrNull(compareBy<JsonObject>({ JsonUtils.getInt(it, "season") }, { JsonUtils.getInt(it, "episode") }))
        return latest?.let { JsonUtils.getInt(it, "id") }
    }

    /** Marque un épisode comme vu ; `bulk` marque aussi les précédents. */
    suspend fun markEpisodeWatched(episodeId: Int, bulk: Boolean) {
        executeRequest(
            "/episodes/watched",
            mapOf("id" to episodeId.toString()) + (if (bulk) mapOf("bulk" to "true") else emptyMap()),
            "POST"
        )
    }

    /** Délai avant la prochaine exécution : une seule fois par clé au lancement, sinon l'intervalle choisi. */
    fun reserveUniquePendingWork(every: ChannelItem, key: String): Long {
        // With LAUNCH, the first call for a key returns 0 and every later call returns
        // Long.MAX_VALUE. The set lives in this instance, so it starts empty again with a new one.
        return if (every == ChannelItem.LAUNCH) {
            if ((fourth as MutableSet<String>).add(key)) 0L else Long.MAX_VALUE
        } else {
            every.intervalMs
        }
    }

    /** Identifiant et login du membre connecté. */
    suspend fun getMemberInfos(): Pair<Int, String>? {
        val json = executeRequest("/members/infos")
        val member = JsonUtils.getJsonObject(json, "member") ?: return null
        // Null when the member object or its id is missing. A missing login becomes an empty
        // string.
        val id = JsonUtils.getInt(member, "id") ?: return null
        return Pair(id, JsonUtils.getString(member, "login") ?: "")
    }

    /** Films du membre pour un statut donné, toutes pages confondues. */
    suspend fun getMemberMovies(state: Int): List<MovieCard> {
        val movies = fetchAllPages("/movies/member", mapOf("state" to state.toString()), "movies")
        val result = ArrayList<MovieCard>()
        for (movie in movies) {
            // Entries without an id or a title are skipped.
            val id = JsonUtils.getInt(movie, "id") ?: continue
            val title = JsonUtils.getString(movie, "title") ?: continue
            val poster = JsonUtils.getString(movie, "poster")
            val tmdbId = JsonUtils.getString(movie, "tmdb_id")
            result.add(MovieCard(title, poster, id, tmdbId, state))
        }
        return result
    }

    /** Statut d'avancement perso des films du membre (une page de 199). */
    suspend fun getMovieStates(state: Int): List<BsMovie> {
        // One page of 199 only. Entries beyond that are not returned.
        val json = executeRequest("/movies/member", mapOf("state" to state.toString(), "limit" to "199"))
        val movies = JsonUtils.getJsonArray(json, "movies") ?: emptyList()
        return movies.mapNotNull { element -> (element as? JsonObject)?.let { parseMovie(it) } }
    }

    /** Séries suivies avec détail (prochain épisode, restants, statut). */
    suspend fun getMemberShowsDetailed(memberId: Int): List<ShowCard> {
        val shows = fetchAllPages("/shows/member", mapOf("id" to memberId.toString()), "shows")
        val result = ArrayList<ShowCard>()
        for (show in shows) {
            val user = JsonUtils.getJsonObject(show, "user")
            val id = JsonUtils.getInt(show, "id") ?: continue
            val title = JsonUtils.getString(show, "title") ?: continue
            // The poster falls back to images.show when images.poster is absent.
            val poster = JsonUtils.getJsonObject(show, "images")?.let { JsonUtils.getString(it, "poster") }
                ?: JsonUtils.getJsonObject(show, "images")?.let { JsonUtils.getString(it, "show") }
            val thetvdbId = JsonUtils.getString(show, "thetvdb_id")
            val imdbId = JsonUtils.getString(show, "imdb_id")
            val remaining = user?.let { JsonUtils.getInt(it, "remaining") } ?: 0
            var nextCode = user?.let { JsonUtils.getJsonObject(it, "next") }?.let { JsonUtils.getString(it, "code") }
            // "S00E00" is treated as having no next episode.
            if (nextCode == "S00E00") {
                nextCode = null
            }
            val nextTitle = user?.let { JsonUtils.getJsonObject(it, "next") }?.let { JsonUtils.getString(it, "title") }
            var nextId: Int? = null
            if (user != null) {
                val next = JsonUtils.getJsonObject(user, "next")
                if (next != null) {
                    nextId = JsonUtils.getInt(next, "id")
                }
            }
            // The status string is parsed as a number and truncated: "87.5" gives 87. A missing or
            // unparsable value gives 0.
            val status = user?.let { JsonUtils.getString(it, "status") }?.toDoubleOrNull()?.toInt() ?: 0
            // toBoolean is true only for "true", with case ignored. Any other text gives false.
            val archived = user?.let { JsonUtils.getString(it, "archived") }?.toBoolean() ?: false
            result.add(ShowCard(id, title, poster, thetvdbId, imdbId, remaining, nextCode, nextTitle, status, archived, nextId))
        }
        return result
    }

    /** Séries du membre (une page de 199). */
    suspend fun getMemberShows(memberId: Int): List<BsShow> {
        val json = executeRequest("/shows/member", mapOf("id" to memberId.toString(), "limit" to "199"))
        val shows = JsonUtils.getJsonArray(json, "shows") ?: emptyList()
        return shows.mapNotNull { element -> (element as? JsonObject)?.let { parseShow(it) } }
    }

    /** Film TorriVel correspondant à un identifiant TMDB, ou null en cas d'échec. */
    suspend fun getMovieByTmdbId(tmdbId: String): BsMovie? = runCatching {
        val json = executeRequest("/movies/movie", mapOf("tmdb_id" to tmdbId))
        JsonUtils.getJsonObject(json, "movie")?.let { parseMovie(it) }
    }.getOrNull()

    /**
     * Récupère toutes les pages d'une liste via `start`/`offset` par pages de
     * 199 (au plus 5000 éléments). Un id déjà reçu arrête la pagination.
     */
    suspend fun fetchAllPages(path: String, params: Map<String, String>, arrayKey: String): ArrayList<JsonObject> {
        val all = ArrayList<JsonObject>()
        var offset = 0
        // Offsets run 0, 199, …, 4975, so at most 26 requests are made.
        while (offset < 5000) {
            val json = executeRequest(
                path,
                params + mapOf("limit" to "199", "start" to offset.toString(), "offset" to offset.toString())
            )
            val page = ArrayList<JsonObject>()
            for (element in JsonUtils.getJsonArray(json, arrayKey) ?: emptyList()) {
                val item = element as? JsonObject
                if (item != null) {
                    page.add(item)
                }
            }
            if (page.isEmpty()) {
                return all
            }
            // Only the first id of each page is checked against the items already collected.
            val firstId = JsonUtils.getInt(page.first(), "id")
            if (all.any { JsonUtils.getInt(it, "id") == firstId }) {
                return all
            }
            page.toCollection(all)
            if (page.size < 199) {
                return all
            }
            offset += 199
        }
        return all
    }

    /** Supprime un film de la bibliothèque perso côté TorriVel (`DELETE /movies/movie`). */
    suspend fun deleteMovie(movieId: Int) {
        executeRequest("/movies/movie", mapOf("id" to movieId.toString()), "DELETE")
    }

    /** Met à jour le statut d'avancement d'un film côté compte perso. */
    suspend fun updateMovieState(movieId: Int, state: Int) {
        executeRequest("/movies/movie", mapOf("id" to movieId.toString(), "state" to state.toString()), "POST")
    }

    /** Série TorriVel par identifiant TheTVDB, sinon IMDb ; null si aucun ou en cas d'échec. */
    suspend fun findShowByIds(thetvdbId: String?, imdbId: String?): BsShow? {
        // The TheTVDB id wins when present. A blank id counts as missing, and with both missing no
        // request is made.
        val params = if (thetvdbId != null && !thetvdbId.isBlank()) {
            mapOf("thetvdb_id" to thetvdbId)
        } else {
            if (imdbId == null || imdbId.isBlank()) {
                return null
            }
            mapOf("imdb_id" to imdbId)
        }
        // Any exception from the request or parsing gives null.
        return runCatching {
            val json = executeRequest("/shows/display", params)
            JsonUtils.getJsonObject(json, "show")?.let { parseShow(it) }
        }.getOrNull()
    }

    /** Par série : thetvdb_id, imdb_id et id du premier épisode non vu (`/episodes/list`, limit=1). */
    suspend fun getUnseenEpisodesList(): List<Triple<String?, String?, Int>> {
        // With limit=1, the unseen array holds the first unseen episode; a show without one is left
        // out. At most 40 shows are returned.
        val json = executeRequest("/episodes/list", mapOf("limit" to "1", "showsLimit" to "40"))
        val shows = JsonUtils.getJsonArray(json, "shows") ?: emptyList()
        return shows.mapNotNull { element ->
            val show = element as? JsonObject ?: return@mapNotNull null
            val unseenId = (JsonUtils.getJsonArray(show, "unseen")?.firstOrNull() as? JsonObject)
                ?.let { JsonUtils.getInt(it, "id") } ?: return@mapNotNull null
            Triple(JsonUtils.getString(show, "thetvdb_id"), JsonUtils.getString(show, "imdb_id"), unseenId)
        }
    }

    /** Sauve les réglages lecteur et publie la nouvelle valeur. */
    fun saveSettings(transform: (PlayerPrefs) -> PlayerPrefs) {
        val state = second as MutableStateFlow<PlayerPrefs>
        // The edit is applied asynchronously with apply(), and the new value is published right
        // after. Enums are stored by name, so renaming a constant changes what is read back.
        val s = transform(state.value)
        (first as SharedPreferences).edit()
            .putBoolean("passthrough", s.passthrough)
            .putString("buffer", s.buffer.name)
            .putString("engine", s.engine.name)
            .putString("frameRate", s.frameRate.name)
            .putString("subtitles", s.subtitles.name)
            .putInt("audioDelay", s.audioDelayMs)
            .putInt("subtitleDelay", s.subtitleDelayMs)
            .putString("audioLanguage", s.audioLanguage)
            .putBoolean("zoom", s.zoom)
            .putBoolean("officialPosters", s.officialPosters)
            .putInt("audioDelayLive", s.audioDelayLiveMs)
            .putBoolean("passthroughLive", s.passthroughLive)
            .putInt("subtitleSize", s.subtitleSize)
            .putString("subtitleColor", s.subtitleColor.name)
            .putBoolean("subtitleBackground", s.subtitleBackground)
            .putInt("seekStep", s.seekStepSec)
            .putBoolean("surroundFirst", s.surroundFirst)
            .putBoolean("tunneling", s.tunneling)
            .putBoolean("externalPlayer", s.externalPlayer)
            .putBoolean("backgroundTrailers", s.backgroundTrailers)
            .putBoolean("trailerSound", s.trailerSound)
            .putString("catalogRefresh", s.catalogRefresh.name)
            .putString("epgRefresh", s.epgRefresh.name)
            .putBoolean("backgroundRefresh", s.backgroundRefresh)
            .putBoolean("livePreview", s.livePreview)
            .putBoolean("autoNext", s.autoNext)
            .putInt("autoNextSec", s.autoNextSec)
            .putInt("upNextLeadSec", s.upNextLeadSec)
            .putString("trailerPlayer", s.trailerPlayer.name)
            .putInt("trailerAudioDelay", s.trailerAudioDelayMs)
            .apply()
        state.value = s
    }

    /**
     * Exécute une requête TorriVel hors du thread principal. Toute écriture
     * (hors GET et hors `/oauth`) met à jour l'horodatage de dernière écriture.
     */
    suspend fun executeRequest(path: String, params: Map<String, String> = emptyMap(), method: String = "GET"): JsonObject {
        val json = withContext(Dispatchers.IO, TorriVelRequest(this, path, params, method, null) as suspend CoroutineScope.() -> JsonObject)
        // The timestamp changes only after the request returns, so a failed write leaves it as it
        // was.
        if (method != "GET" && !path.startsWith("/oauth")) {
            (fourth as MutableStateFlow<Long>).value = System.currentTimeMillis()
        }
        return json
    }

    /** Étape 1 du Device Code Grant : demande un code appareil et un code utilisateur. */
    @Throws(IOException::class)
    suspend fun requestDeviceCode(): DeviceCode {
        val json = executeRequest("/oauth/device", emptyMap(), "POST")
        // A response missing device_code or user_code throws IOException. The other fields fall
        // back to defaults.
        val deviceCode = JsonUtils.getString(json, "device_code") ?: throw IOException("device_code absent")
        val userCode = JsonUtils.getString(json, "user_code") ?: throw IOException("user_code absent")
        val verificationUrl = JsonUtils.getString(json, "verification_url") ?: "https://www.torrivel.com/device"
        val interval = JsonUtils.getInt(json, "interval") ?: 5
        val expiresIn = JsonUtils.getInt(json, "expires_in") ?: 1800
        return DeviceCode(deviceCode, userCode, interval, verificationUrl, expiresIn)
    }

    /**
     * Échange le `device_code` contre un access token (étape 2 du Device
     * Code Grant). Renvoie null tant que l'autorisation est en attente
     * (code 2001 ou 0, ou message contenant « pending ») ; toute autre
     * erreur remonte via [TorriVelException].
     */
    @Throws(TorriVelException::class)
    suspend fun exchangeAccessToken(deviceCode: String, clientSecret: String): String? {
        try {
            // A null client id is sent as an empty string.
            val clientId = (second as () -> String?).invoke() ?: ""
            val json = executeRequest(
                "/oauth/access_token",
                mapOf("client_id" to clientId, "client_secret" to clientSecret, "code" to deviceCode),
                "POST"
            )
            // The token is read from access_token, or else from token. Null when neither is
            // present.
            return JsonUtils.getString(json, "access_token") ?: JsonUtils.getString(json, "token")
        } catch (e: TorriVelException) {
            val code = e.code
            // A code of 2001 or 0, or a message containing "pending" (case ignored), means
            // authorisation is still waiting. That returns null so the caller keeps polling. Every
            // other error is rethrown.
            if (code != 2001 && code != 0) {
                val message = e.message
                if (message == null || !message.contains("pending", ignoreCase = true)) {
                    throw e
                }
            }
            return null
        }
    }

    /** ID d'un épisode d'après son numéro de saison et d'épisode, ou null en cas d'échec. */
    suspend fun getSeasonEpisodeId(showId: Int, season: Int, episode: Int): Int? = runCatching {
        val json = executeRequest(
            "/shows/episodes",
            mapOf("id" to showId.toString(), "season" to season.toString(), "episode" to episode.toString())
        )
        // Only the first episode of the response is used. Any failure gives null.
        val firstEpisode = (JsonUtils.getJsonArray(json, "episodes") ?: emptyList()).firstOrNull()
        (firstEpisode as? JsonObject)?.let { JsonUtils.getInt(it, "id") }
    }.getOrNull()

    /** Réglages lecteur courants. */
    fun getSettings(): PlayerPrefs = (second as MutableStateFlow<PlayerPrefs>).value

    /** Réglages lecteur, publiés à chaque changement. */
    val settingsFlow: StateFlow<PlayerPrefs> get() = second as MutableStateFlow<PlayerPrefs>

    /** Réglages d'actualisation en arrière-plan (catalogue, guide, activée) des réglages courants. */
    fun getRefreshSetting(): RefreshSettings = getSettings().let { RefreshSettings(it.catalogRefresh, it.epgRefresh, it.backgroundRefresh) }

    /** Vrai si la valeur fournie par [second] n'est pas vide. */
    fun hasApiKey(): Boolean {
        // A blank value counts as having no key.
        val value = (second as () -> String?).invoke()
        return !(value == null || value.isBlank())
    }
}
