/*
 * Stand-in for the IPTV provider's Xtream server (GUIDE.md, "Stand-ins"): player_api.php (account
 * info and the catalogue actions), xmltv.php, the M3U playlist (get.php), the /live, /movie,
 * /series and /timeshift streams and the artwork, served on a free port of 127.0.0.1 by an okhttp3
 * MockWebServer. Every answer is computed from the request and the data set beside this file
 * (accounts.json, live.json, vod.json, series.json, playlist.m3u, xmltv.xml, placeholder.png);
 * "{base}" in the data stands for the server's own address. Streams are a short MPEG-TS
 * (SampleStream.kt), from the byte that a Range header asks for; a live channel sends it slowly,
 * for about a minute.
 */
package stubs.provider

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/** Reads its data from [dir], by default stubs/provider relative to the project root. */
class ProviderServer(private val dir: File = File("stubs/provider")) : Dispatcher() {

    /** Where the server listens (no trailing slash) and the data set's first active account. */
    data class Started(val baseUrl: String, val username: String, val password: String)

    private val server = MockWebServer()
    private lateinit var base: String
    private lateinit var accounts: JsonObject
    private lateinit var live: JsonObject
    private lateinit var vod: JsonObject
    private lateinit var series: JsonObject
    private lateinit var playlist: String
    private lateinit var xmltv: String
    private lateinit var image: ByteArray
    private val stream by lazy { SampleStream.ts(240, false) }
    private val dtsStream by lazy { SampleStream.ts(240, true) }

    fun start(): Started {
        server.dispatcher = this
        val host = InetAddress.getByName("127.0.0.1")
        server.start(host, 0)
        base = "http://${host.hostAddress}:${server.port}"
        fun text(name: String) = File(dir, name).readText().replace("{base}", base)
        fun json(name: String) = Json.parseToJsonElement(text(name)).jsonObject
        accounts = json("accounts.json")
        live = json("live.json")
        vod = json("vod.json")
        series = json("series.json")
        playlist = text("playlist.m3u")
        xmltv = text("xmltv.xml")
        image = File(dir, "placeholder.png").readBytes()
        val account = list(accounts, "accounts").first { usable(it) }
        return Started(base, str(account, "username")!!, str(account, "password")!!)
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val path = url.pathSegments
        return when {
            path == listOf("player_api.php") -> playerApi(url)
            path == listOf("xmltv.php") -> withAccount(url.queryParameter("username"), url.queryParameter("password")) {
                body(days(xmltv), "application/xml; charset=utf-8")
            }
            path == listOf("get.php") -> withAccount(url.queryParameter("username"), url.queryParameter("password")) {
                body(playlist.replace("{user}", str(it, "username")!!).replace("{pass}", str(it, "password")!!), "audio/x-mpegurl")
            }
            path.size == 2 && path[0] == "images" -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(image))
            path.size >= 4 && path[0] in setOf("live", "movie", "series", "timeshift") ->
                withAccount(path[1], path[2]) { stream(path, request.getHeader("Range")) }
            else -> status(404)
        }
    }

    /** Without an action, the account; otherwise the list or record that the action names. */
    private fun playerApi(url: HttpUrl): MockResponse {
        val account = account(url.queryParameter("username"), url.queryParameter("password"))
            ?: return json(buildJsonObject { put("user_info", buildJsonObject { put("auth", 0) }) })
        if (account["blocked"] != null) return status(403)
        val action = url.queryParameter("action") ?: return json(accountInfo(account))
        if (!usable(account)) return json(JsonArray(emptyList()))
        val category = url.queryParameter("category_id")
        return json(when (action) {
            "get_live_categories" -> live.getValue("categories")
            "get_vod_categories" -> vod.getValue("categories")
            "get_series_categories" -> series.getValue("categories")
            "get_live_streams" -> numbered(list(live, "streams"), category, "live")
            "get_vod_streams" -> numbered(list(vod, "movies").map { without(it, "info") }, category, "movie")
            "get_series" -> numbered(list(series, "series").map { without(it, "seasons", "episodes") }, category, null)
            "get_vod_info" -> list(vod, "movies").find { str(it, "stream_id") == url.queryParameter("vod_id") }
                ?.let { vodInfo(it) } ?: buildJsonObject { put("info", JsonArray(emptyList())); put("movie_data", JsonArray(emptyList())) }
            "get_series_info" -> list(series, "series").find { str(it, "series_id") == url.queryParameter("series_id") }
                ?.let { seriesInfo(it) } ?: JsonArray(emptyList())
            else -> JsonArray(emptyList())
        })
    }

    private fun accountInfo(account: JsonObject): JsonObject {
        val now = System.currentTimeMillis() / 1000
        val expires = now + account.getValue("expires_in_days").jsonPrimitive.int * 86_400L
        return buildJsonObject {
            put("user_info", buildJsonObject {
                put("username", str(account, "username"))
                put("password", str(account, "password"))
                put("message", "")
                put("auth", 1)
                put("status", str(account, "status"))
                put("exp_date", expires.toString())
                put("is_trial", "0")
                put("active_cons", str(account, "active_cons"))
                put("max_connections", str(account, "max_connections"))
                put("allowed_output_formats", JsonArray(listOf(JsonPrimitive("m3u8"), JsonPrimitive("ts"))))
            })
            put("server_info", buildJsonObject {
                put("url", base.substringAfter("//").substringBefore(':'))
                put("port", server.port.toString())
                put("server_protocol", "http")
                put("timezone", str(accounts.getValue("server_info").jsonObject, "timezone"))
                put("timestamp_now", now)
            })
        }
    }

    /** A list entry as the list actions give it: filtered by category, numbered from 1. */
    private fun numbered(items: List<JsonObject>, category: String?, type: String?): JsonArray =
        JsonArray(items.filter { category == null || str(it, "category_id") == category }.mapIndexed { i, item ->
            JsonObject(item + listOfNotNull("num" to JsonPrimitive(i + 1), type?.let { "stream_type" to JsonPrimitive(it) }))
        })

    private fun vodInfo(movie: JsonObject) = buildJsonObject {
        put("info", JsonObject(movie.getValue("info").jsonObject + ("name" to movie.getValue("name"))))
        put("movie_data", without(movie, "info", "stream_icon", "rating", "rating_5based"))
    }

    private fun seriesInfo(show: JsonObject): JsonObject {
        val episodes = show.getValue("episodes").jsonObject
        val seasons = list(show, "seasons").map {
            JsonObject(it + ("episode_count" to JsonPrimitive(episodes[str(it, "season_number")]?.jsonArray?.size ?: 0)))
        }
        return buildJsonObject {
            put("seasons", JsonArray(seasons))
            put("info", without(show, "seasons", "episodes", "series_id"))
            put("episodes", episodes)
        }
    }

    /** /live/U/P/ID.ts, /movie/U/P/ID.ext, /series/U/P/ID.ext, /timeshift/U/P/MINUTES/yyyy-MM-dd:HH-mm/ID.ts */
    private fun stream(path: List<String>, range: String?): MockResponse {
        val id = path.last().substringBefore('.')
        val channel = list(live, "streams").find { str(it, "stream_id") == id }
        val known = when (path[0]) {
            "live" -> path.size == 4 && channel != null
            "movie" -> path.size == 4 && list(vod, "movies").any { str(it, "stream_id") == id }
            "series" -> path.size == 4 && list(series, "series").any { show ->
                show.getValue("episodes").jsonObject.values.any { season -> season.jsonArray.any { str(it.jsonObject, "id") == id } }
            }
            else -> path.size == 6 && channel != null && inArchive(channel, path[4])
        }
        if (!known) return status(404)
        // Four minutes of MPEG-TS; a movie whose data says "audio": "dts" has a DTS track too.
        val dts = path[0] == "movie" && list(vod, "movies").any { str(it, "stream_id") == id && str(it, "audio") == "dts" }
        val bytes = if (dts) dtsStream else stream
        // A live channel keeps broadcasting, with no length: a packet every 50 ms, about a minute in
        // all, so that a reader such as a recording receives them over the time it asks for.
        if (path[0] == "live") return MockResponse().setHeader("Content-Type", "video/mp2t")
            .setChunkedBody(Buffer().write(bytes), 188 * 20).throttleBody(188, 50, TimeUnit.MILLISECONDS)
        val from = range?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull()?.coerceIn(0, bytes.size) ?: 0
        return MockResponse().setResponseCode(if (range != null) 206 else 200).setHeader("Content-Type", "video/mp2t")
            .apply { if (range != null) setHeader("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}") }
            .setBody(Buffer().write(bytes, from, bytes.size - from))
    }

    /** A programme start (server time) that lies within the channel's catch-up days, before now. */
    private fun inArchive(channel: JsonObject, start: String): Boolean {
        if (str(channel, "tv_archive") != "1") return false
        val zone = ZoneId.of(str(accounts.getValue("server_info").jsonObject, "timezone")!!)
        val at = runCatching { LocalDateTime.parse(start, DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm")).atZone(zone).toInstant() }
            .getOrNull() ?: return false
        val now = java.time.Instant.now()
        return at.isBefore(now) && at.isAfter(now.minusSeconds(str(channel, "tv_archive_duration")!!.toLong() * 86_400L))
    }

    /** The guide's {yesterday}, {today} and {tomorrow} become those UTC days, so it always covers today. */
    private fun days(text: String): String {
        val today = LocalDate.now(ZoneOffset.UTC)
        val fmt = DateTimeFormatter.BASIC_ISO_DATE
        return text.replace("{yesterday}", today.minusDays(1).format(fmt)).replace("{today}", today.format(fmt))
            .replace("{tomorrow}", today.plusDays(1).format(fmt))
    }

    /** Files and streams: 401 for unknown credentials, 403 for a blocked or inactive account. */
    private fun withAccount(user: String?, pass: String?, answer: (JsonObject) -> MockResponse): MockResponse {
        val account = account(user, pass) ?: return status(401)
        return if (usable(account)) answer(account) else status(403)
    }

    private fun account(user: String?, pass: String?) =
        list(accounts, "accounts").find { str(it, "username") == user && str(it, "password") == pass }

    private fun usable(account: JsonObject) =
        account["blocked"] == null && str(account, "status") == "Active" && account.getValue("expires_in_days").jsonPrimitive.int > 0

    private fun list(obj: JsonObject, key: String) = obj.getValue(key).jsonArray.map { it.jsonObject }

    private fun str(obj: JsonObject, key: String) = (obj[key] as? JsonPrimitive)?.content

    private fun without(obj: JsonObject, vararg keys: String) = JsonObject(obj - keys.toSet())

    private fun json(value: JsonElement) = body(value.toString(), "application/json")

    private fun body(text: String, type: String) = MockResponse().setHeader("Content-Type", type).setBody(text)

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
