/*
 * Stand-in for the TorriVel watch-list API (TorriVelRequest.baseUrl, setting salon.torrivelUrl),
 * served on a free port of 127.0.0.1 by an okhttp3 MockWebServer. It answers the calls the app's
 * client makes, from the data set torrivel.json beside this file: the device-code login
 * (/oauth/device, /oauth/access_token: a code stays pending until approved, after a few polls or by
 * approve(), and expires after expires_in seconds), the member (/members/infos), the member's shows
 * and movies in pages (/shows/member, /movies/member), a show or movie by its outside ids
 * (/shows/display, /movies/movie), following a show, a movie's state, episodes and their watched
 * flags (/shows/episodes, /episodes/watched, /episodes/list). The shows' TVDB and IMDb ids and the
 * movies' TMDB ids are those of the TMDB stand-in, so they lead to the provider stand-in's titles.
 * Every call needs a key listed in "clients"; the member's calls need a token that a login gave.
 * Errors come as {"errors":[{"code","text"}]}.
 */
package stubs.torrivel

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.time.LocalDate
import java.util.UUID

class TorriVelServer(dir: File = File("stubs/torrivel")) : Dispatcher() {
    private val server = MockWebServer()
    private val data = Json.parseToJsonElement(File(dir, "torrivel.json").readText()).jsonObject
    private val clients = data.getValue("clients").jsonArray.associate { it.jsonObject.text("key")!! to it.jsonObject.text("secret")!! }
    private val device = data.getValue("device").jsonObject
    private val shows = data.getValue("shows").jsonArray.map { it.jsonObject }
    private val movies = data.getValue("movies").jsonArray.map { it.jsonObject }
    private val member = data.getValue("member").jsonObject

    /** Seconds between polls and lifetime of a device code, as /oauth/device gives them. */
    var interval = device.getValue("interval").jsonPrimitive.int
    var expiresIn = device.getValue("expires_in").jsonPrimitive.int
    /** Pending answers a code gets before it is approved on its own. */
    var pollsBeforeApproval = device.getValue("polls_before_approval").jsonPrimitive.int

    /** The member's followed shows (id to archived), watched episodes and movie states (id to 0 or 1). */
    val followed = member.getValue("shows").jsonArray.associate { it.jsonObject.id() to it.jsonObject.getValue("archived").jsonPrimitive.boolean }.toMutableMap()
    val watched = member.getValue("watched").jsonArray.map { it.jsonPrimitive.int }.toMutableSet()
    val movieStates = member.getValue("movies").jsonObject.entries.associate { it.key.toInt() to it.value.jsonPrimitive.int }.toMutableMap()

    private class Login(val userCode: String, val until: Long, var polls: Int = 0, var approved: Boolean = false)
    private val logins = HashMap<String, Login>()
    private val tokens = HashSet<String>()

    /** A key the stand-in accepts, and its secret. */
    val apiKey: String get() = clients.keys.first()
    val secret: String get() = clients.getValue(apiKey)

    /** Starts on a free port of 127.0.0.1 and returns the base URL for TorriVelRequest.baseUrl. */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString().removeSuffix("/")
    }

    fun stop() = server.shutdown()

    /** Approves the device code whose user code is [userCode], as the member would on the site. */
    @Synchronized
    fun approve(userCode: String) {
        logins.values.filter { it.userCode == userCode }.forEach { it.approved = true }
    }

    /** A token of the member, as an approved login gives it. */
    @Synchronized
    fun login(): String = UUID.randomUUID().toString().also { tokens += it }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, 1000, "Requête illisible")
        if (request.getHeader("X-TorriVel-Key") !in clients) return error(401, 1001, "Clé d'API invalide")
        // GET and DELETE carry their parameters in the query, POST in a form.
        val form = if (request.method == "POST") "http://form/?${request.body.readUtf8()}".toHttpUrl() else url
        fun param(name: String) = form.queryParameter(name)
        val path = url.encodedPath
        if (path.startsWith("/oauth/")) return oauth(path, ::param, request.getHeader("X-TorriVel-Key")!!)
        val needsMember = path.startsWith("/members") || path.endsWith("/member") || path.startsWith("/episodes") ||
            (path == "/movies/movie" && request.method != "GET") || path == "/shows/show"
        if (needsMember && request.getHeader("Authorization")?.removePrefix("Bearer ") !in tokens) {
            return error(401, 2005, "Jeton invalide")
        }
        val answer: JsonObject = when ("${request.method} $path") {
            "GET /members/infos" -> buildJsonObject { putJsonObject("member") { put("id", member.id()); put("login", member.text("login")) } }
            "GET /shows/member" -> buildJsonObject {
                put("shows", page(url, shows.filter { it.id() in followed }.map(::show)))
            }
            "GET /movies/member" -> buildJsonObject {
                val state = url.queryParameter("state")?.toIntOrNull()
                put("movies", page(url, movies.filter { movieStates[it.id()]?.let { s -> state == null || s == state } == true }.map(::movie)))
            }
            "GET /shows/display" -> {
                val found = shows.firstOrNull {
                    param("id")?.toIntOrNull() == it.id() || (param("thetvdb_id") ?: "-") == it.text("thetvdb_id") ||
                        (param("imdb_id") ?: "-") == it.text("imdb_id")
                } ?: return error(404, 4001, "Série introuvable")
                buildJsonObject { put("show", show(found)) }
            }
            "POST /shows/show", "DELETE /shows/show" -> {
                val found = shows.firstOrNull { it.id() == param("id")?.toIntOrNull() } ?: return error(404, 4001, "Série introuvable")
                if (request.method == "POST") followed[found.id()] = false else followed.remove(found.id())
                buildJsonObject { put("show", show(found)) }
            }
            "GET /movies/movie", "POST /movies/movie", "DELETE /movies/movie" -> {
                val found = movies.firstOrNull {
                    it.id() == param("id")?.toIntOrNull() || (param("tmdb_id") ?: "-") == it.text("tmdb_id")
                } ?: return error(404, 4002, "Film introuvable")
                when (request.method) {
                    "POST" -> movieStates[found.id()] = param("state")?.toIntOrNull() ?: 0
                    "DELETE" -> movieStates.remove(found.id())
                }
                buildJsonObject { put("movie", movie(found)) }
            }
            "GET /shows/episodes" -> {
                val found = shows.firstOrNull { it.id() == param("id")?.toIntOrNull() } ?: return error(404, 4001, "Série introuvable")
                buildJsonObject {
                    put("episodes", JsonArray(episodes(found).filter {
                        (param("season") ?: it["season"].toString()) == it["season"].toString() &&
                            (param("episode") ?: it["episode"].toString()) == it["episode"].toString()
                    }.map(::episode)))
                }
            }
            "POST /episodes/watched", "DELETE /episodes/watched" -> {
                val id = param("id")?.toIntOrNull()
                val show = shows.firstOrNull { s -> episodes(s).any { it.id() == id } } ?: return error(404, 4003, "Épisode introuvable")
                val target = episodes(show).first { it.id() == id }
                if (request.method == "DELETE") {
                    watched.remove(id)
                } else {
                    // bulk also marks every episode before this one.
                    val all = if (param("bulk") == "true") episodes(show).takeWhile { it !== target } + target else listOf(target)
                    watched += all.map { it.id() }
                }
                buildJsonObject { put("episode", episode(target)) }
            }
            "GET /episodes/list" -> buildJsonObject {
                val limit = url.queryParameter("limit")?.toIntOrNull() ?: 1
                val showsLimit = url.queryParameter("showsLimit")?.toIntOrNull() ?: 40
                put("shows", JsonArray(shows.filter { followed[it.id()] == false && unseen(it).isNotEmpty() }.take(showsLimit).map { s ->
                    JsonObject(show(s) + ("unseen" to JsonArray(unseen(s).take(limit).map(::episode))))
                }))
            }
            else -> return error(404, 4000, "Ressource inconnue")
        }
        return MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(answer.toString())
    }

    /** /oauth/device gives a code; /oauth/access_token answers "pending" until it is approved. */
    private fun oauth(path: String, param: (String) -> String?, key: String): MockResponse {
        val answer = when (path) {
            "/oauth/device" -> {
                val deviceCode = UUID.randomUUID().toString()
                val userCode = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("").chunked(4).joinToString("-")
                logins[deviceCode] = Login(userCode, System.currentTimeMillis() + expiresIn * 1000L)
                buildJsonObject {
                    put("device_code", deviceCode)
                    put("user_code", userCode)
                    put("verification_url", server.url("/device").toString())
                    put("interval", interval)
                    put("expires_in", expiresIn)
                }
            }
            "/oauth/access_token" -> {
                if (param("client_id") != key || param("client_secret") != clients[key]) return error(401, 2002, "Identifiants client invalides")
                val login = logins[param("code")] ?: return error(400, 2003, "Code inconnu")
                if (System.currentTimeMillis() > login.until) return error(400, 2004, "Code expiré")
                if (!login.approved && login.polls++ < pollsBeforeApproval) return error(400, 2001, "Authorization pending")
                logins.remove(param("code"))
                buildJsonObject { put("access_token", login()) }
            }
            else -> return error(404, 4000, "Ressource inconnue")
        }
        return MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(answer.toString())
    }

    private fun episodes(show: JsonObject) = show.getValue("episodes").jsonArray.map { it.jsonObject }

    private fun aired(episode: JsonObject) = episode.text("date")!! <= LocalDate.now().toString()

    private fun unseen(show: JsonObject) = episodes(show).filter { aired(it) && it.id() !in watched }

    private fun code(episode: JsonObject) = "S%02dE%02d".format(episode.getValue("season").jsonPrimitive.int, episode.getValue("episode").jsonPrimitive.int)

    private fun episode(episode: JsonObject) = JsonObject(episode + mapOf(
        "code" to JsonPrimitive(code(episode)),
        "user" to buildJsonObject { put("seen", episode.id() in watched) },
    ))

    /** A show with the member's progress on it when the member follows it. */
    private fun show(show: JsonObject) = buildJsonObject {
        listOf("id", "title", "thetvdb_id", "imdb_id").forEach { put(it, show.getValue(it)) }
        putJsonObject("images") { put("poster", show.getValue("poster")) }
        val archived = followed[show.id()] ?: return@buildJsonObject
        val aired = episodes(show).filter(::aired)
        val next = unseen(show).firstOrNull()
        putJsonObject("user") {
            put("archived", archived)
            put("remaining", unseen(show).size)
            put("status", if (aired.isEmpty()) 0 else 100 * aired.count { it.id() in watched } / aired.size)
            if (next != null) putJsonObject("next") { put("id", next.id()); put("code", code(next)); put("title", next.text("title")) }
        }
    }

    private fun movie(movie: JsonObject) = JsonObject(movie.filterKeys { it != "user" } +
        (movieStates[movie.id()]?.let { mapOf("user" to buildJsonObject { put("status", it) }) } ?: emptyMap()))

    /** The slice that limit and start (or offset) ask for. */
    private fun page(url: HttpUrl, items: List<JsonElement>): JsonArray {
        val start = (url.queryParameter("start") ?: url.queryParameter("offset"))?.toIntOrNull() ?: 0
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 20
        return buildJsonArray { items.drop(start).take(limit).forEach { add(it) } }
    }

    private fun error(status: Int, code: Int, text: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json;charset=utf-8")
        .setBody(buildJsonObject { put("errors", buildJsonArray { add(buildJsonObject { put("code", code); put("text", text) }) }) }.toString())

    private fun JsonObject.id() = getValue("id").jsonPrimitive.int
    private fun JsonObject.text(name: String) = get(name)?.jsonPrimitive?.content
}
