package app.torrivel.api

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import androidx.lifecycle.f0_2
import animation.AnimationVector
import animation.Animations
import animation.FloatAnimationSpec
import animation.VectorizedAnimationSpec
import app.torrivel.TorriVelException
import app.torrivel.BsMovie
import app.torrivel.BsShow
import app.torrivel.DeviceCode
import app.torrivel.MovieCard
import app.torrivel.ShowCard
import com.google.crypto.tink.shaded.protobuf.k_2
import cursorutil.CursorUtil
import drm.DrmEventDispatcher
import drm.DrmSessionEventListener
import emojicompat.EmojiMetadata
import emojicompat.MetadataNode
import events.MediaEventDispatcher
import flatbuffer.MetadataList
import fling.FlingCalculator
import fling.FlingSpline
import hmac.HmacParameters
import hmac.HmacType
import httpcall.AsyncCall
import httputil.HttpUtil
import httputil.NamedThreadFactory
import app.core.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import pgs.PgsCueBuilder
import primitives.Key
import primitives.Prefix
import primitives.PrimitiveEntry
import proto.KeyStatusType
import proto.KeysetKey
import proto.OutputPrefixType
import room.RoomDatabase
import room.RoomSQLiteQuery
import roomutil.DBUtil
import serialization.KeyParser
import serialization.KeySerializer
import serialization.MutableSerializationRegistry
import serialization.ParametersParser
import serialization.ParametersSerializer
import serialization.ParserIndex
import serialization.ProtoKeySerialization
import serialization.SerializationRegistry
import serialization.SerializerIndex
import app.catalog2.PlayerPrefs
import settings.RefreshInterval
import source.CompositeMediaSource
import source.LoadEventInfo
import source.MediaLoadData
import source.MediaPeriodId
import source.MediaSourceEventListener
import subtitle.CuesWithTiming
import subtitle.OutputOptions
import subtitle.SubtitleParser
import text.Cue
import util.Consumer
import util.ParsableByteArray
import util.Util
import workdb.EntityInsertionAdapter
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.time.LocalDate
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.Inflater

/**
 * Client TorriVel.
 *
 * Les champs génériques [first] à [fourth] portent l'état propre à chaque
 * usage de la classe (requêtes, réglages, répartiteur d'appels, sous-titres
 * PGS, animations, registres de clés…).
 */
@Suppress("UNCHECKED_CAST")
class TorriVelApi : MediaSourceEventListener, DrmSessionEventListener, VectorizedAnimationSpec<AnimationVector>, SubtitleParser {

    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    /**
     * Kind 10 holds call queues, with second as the ready calls and third as the running ones.
     * Kind 13 holds the PGS buffers and cue builder. Any other kind holds four empty maps.
     */
    constructor(kind: Int) {
        when (kind) {
            10 -> {
                second = ArrayDeque<AsyncCall>()
                third = ArrayDeque<AsyncCall>()
                fourth = ArrayDeque<Any>()
            }
            13 -> {
                first = ParsableByteArray()
                second = ParsableByteArray()
                third = PgsCueBuilder()
            }
            else -> {
                first = HashMap<Any, Any>()
                second = HashMap<Any, Any>()
                third = HashMap<Any, Any>()
                fourth = HashMap<Any, Any>()
            }
        }
    }

    /**
     * The registry maps are copied, so registering here does not change the registry passed in.
     */
    constructor(registry: SerializationRegistry) {
        first = HashMap(registry.keySerializerMap)
        second = HashMap(registry.keyParserMap)
        third = HashMap(registry.parametersSerializerMap)
        fourth = HashMap(registry.parametersParserMap)
    }

    constructor(typeface: Typeface, metadataList: MetadataList) {
        fourth = typeface
        first = metadataList
        third = MetadataNode(1024)
        val listOffset = metadataList.offset(6)
        val listLength: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.bbPos
            val vectorPosition = (metadataList.bb as ByteBuffer).getInt(position) + position
            listLength = (metadataList.bb as ByteBuffer).getInt(vectorPosition)
        } else {
            listLength = 0
        }
        // Each id is written at i * 2, and a code point above U+FFFF takes two chars, so two slots
        // are reserved per entry.
        second = CharArray(listLength * 2)
        val countOffset = metadataList.offset(6)
        val metadataCount: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.bbPos
            val vectorPosition = (metadataList.bb as ByteBuffer).getInt(position) + position
            metadataCount = (metadataList.bb as ByteBuffer).getInt(vectorPosition)
        } else {
            metadataCount = 0
        }
        for (i in 0 until metadataCount) {
            val metadata = EmojiMetadata(this, i)
            val item: k_2 = metadata.metadataItem()
            val idOffset = item.a(4)
            val id = if (idOffset != 0) (item.s as ByteBuffer).getInt(idOffset + item.p) else 0
            Character.toChars(id, second as CharArray, i * 2)
            // put takes codepointsLength() - 1 as its end index, so an empty code point list is
            // rejected first.
            if (metadata.codepointsLength() <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            (third as MetadataNode).put(metadata, 0, metadata.codepointsLength() - 1)
        }
    }

    constructor(animations: Animations) {
        first = animations
    }

    constructor(anim: FloatAnimationSpec) : this(f0_2(anim, 13))

    constructor()

    companion object {
        @JvmStatic
        fun getMember(input: JsonObject): MovieCard {
            // A missing id gives 0. With no user object, the status is -1.
            val id = JsonUtils.getInt(input, "id") ?: 0
            val tmdbId = JsonUtils.getString(input, "tmdb_id")
            val user = JsonUtils.getObject(input, "user")
            val status = user?.let { JsonUtils.getInt(it, "status") } ?: -1
            return MovieCard(id, status, tmdbId)
        }

        @JvmStatic
        fun getShowCard(input: JsonObject): BsShow {
            val id = JsonUtils.getInt(input, "id") ?: 0
            val thetvdbId = JsonUtils.getString(input, "thetvdb_id")
            val imdbId = JsonUtils.getString(input, "imdb_id")
            val user = JsonUtils.getObject(input, "user")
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
        val statement = RoomSQLiteQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        val workSpecId = id.workSpecId
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        statement.bindLong(2, id.generation.toLong())
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement)
        // The cursor and statement are released even when reading throws. Only the first row is
        // read.
        return try {
            val workSpecIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id")
            val generationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "generation")
            val systemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val specId = if (!cursor.isNull(workSpecIdIndex)) cursor.getString(workSpecIdIndex) else null
                SystemIdInfo(specId, cursor.getInt(generationIndex), cursor.getInt(systemIdIndex))
            } else {
                null
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * The result is written into a cached vector shared with getVelocityFromNanos, so callers must
     * copy it before the next call.
     */
    fun getDecayVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (third == null) {
            third = initialValue.newVector()
        }
        val velocityVector = third as AnimationVector
        for (i in 0 until velocityVector.size) {
            val velocity = initialVelocity.get(i)
            val decaySpec = first as f0_2
            // Nanoseconds become milliseconds, then a fraction of the fling duration. A duration
            // of 0 uses 1.0, the end of the spline.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (decaySpec.q as FlingCalculator).flingInfo(velocity)
            val duration = flingInfo.duration
            val flingResult = FlingSpline.flingPosition(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            // Multiplying by 1000 turns distance per millisecond into distance per second. The
            // sign follows the initial velocity.
            velocityVector.set(i, Math.signum(flingInfo.initialVelocity) * flingResult.velocityCoefficient * flingInfo.distance / duration * 1000.0f)
        }
        return velocityVector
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
        val episodes = (JsonUtils.getArray(json, "episodes") ?: emptyList()).mapNotNull { it as? JsonObject }
        // LocalDate.toString gives yyyy-MM-dd, and such strings compare in calendar order. A
        // missing date becomes "9999", which sorts after today, so that episode counts as not
        // aired.
        val aired = episodes.filter { (JsonUtils.getString(it, "date") ?: "9999") <= today }
        // Episodes are ordered by season, then episode. A missing number compares as null, which
        // sorts lowest. No aired episode gives null.
        val latest = aired.maxWithOrNull(compareBy<JsonObject>({ JsonUtils.getInt(it, "season") }, { JsonUtils.getInt(it, "episode") }))
        return latest?.let { JsonUtils.getInt(it, "id") }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmKeysLoaded()
        }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).loadStarted(loadEventInfo, adjustMediaLoadTimes(mediaLoadData, mediaPeriodId))
        }
    }

    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).loadError(loadEventInfo, adjustMediaLoadTimes(mediaLoadData, mediaPeriodId), error, wasCanceled)
        }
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
    fun reserveUniquePendingWork(every: RefreshInterval, key: String): Long {
        // With LAUNCH, the first call for a key returns 0 and every later call returns
        // Long.MAX_VALUE. The set lives in this instance, so it starts empty again with a new one.
        return if (every == RefreshInterval.LAUNCH) {
            if ((fourth as MutableSet<String>).add(key)) 0L else Long.MAX_VALUE
        } else {
            every.intervalMs
        }
    }

    /**
     * first is the child id used to map window and period ids to the composite source. A child
     * period with no mapping returns false, so the event is dropped.
     */
    fun isActive(windowIndex: Int, childMediaPeriodId: MediaPeriodId?): Boolean {
        val id = first
        val source = fourth as CompositeMediaSource
        val mediaPeriodId: MediaPeriodId?
        if (childMediaPeriodId != null) {
            mediaPeriodId = source.getMediaPeriodIdForChildMediaPeriodId(id, childMediaPeriodId) ?: return false
        } else {
            mediaPeriodId = null
        }
        val childWindowIndex = source.getWindowIndexForChildWindowIndex(windowIndex, id)
        val mediaEvents = second as MediaEventDispatcher
        // The dispatchers are rebuilt only when the window index or period id changes, and
        // otherwise reused across events.
        if (mediaEvents.windowIndex != childWindowIndex || !Util.areEqual(mediaEvents.mediaPeriodId, mediaPeriodId)) {
            second = MediaEventDispatcher(source.eventDispatcher.listenerAndHandlers as CopyOnWriteArrayList<*>, childWindowIndex, mediaPeriodId)
        }
        val drmEvents = third as DrmEventDispatcher
        if (drmEvents.windowIndex != childWindowIndex || !Util.areEqual(drmEvents.mediaPeriodId, mediaPeriodId)) {
            third = DrmEventDispatcher(source.drmEventDispatcher.listenerAndHandlers, childWindowIndex, mediaPeriodId)
        }
        return true
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).upstreamDiscarded(adjustMediaLoadTimes(mediaLoadData, mediaPeriodId))
        }
    }

    fun adjustMediaLoadTimes(mediaLoadData: MediaLoadData, mediaPeriodId: MediaPeriodId?): MediaLoadData {
        val source = fourth as CompositeMediaSource
        val id = first
        val mediaStartTimeMs = mediaLoadData.mediaStartTimeMs
        val startTimeMs = source.getMediaTimeForChildMediaTime(mediaStartTimeMs, id)
        val mediaEndTimeMs = mediaLoadData.mediaEndTimeMs
        val endTimeMs = source.getMediaTimeForChildMediaTime(mediaEndTimeMs, id)
        // The original object is returned when neither time changes, which avoids an allocation.
        if (startTimeMs == mediaStartTimeMs && endTimeMs == mediaEndTimeMs) {
            return mediaLoadData
        }
        return MediaLoadData(
            mediaLoadData.dataType,
            mediaLoadData.trackType,
            mediaLoadData.trackFormat,
            mediaLoadData.trackSelectionReason,
            mediaLoadData.trackSelectionData,
            startTimeMs,
            endTimeMs
        )
    }

    /** Identifiant et login du membre connecté. */
    suspend fun getMemberInfos(): Pair<Int, String>? {
        val json = executeRequest("/members/infos")
        val member = JsonUtils.getObject(json, "member") ?: return null
        // Null when the member object or its id is missing. A missing login becomes an empty
        // string.
        val id = JsonUtils.getInt(member, "id") ?: return null
        return Pair(id, JsonUtils.getString(member, "login") ?: "")
    }

    /** Films du membre pour un statut donné, toutes pages confondues. */
    suspend fun getMemberMovies(state: Int): List<BsMovie> {
        val movies = fetchAllPages("/movies/member", mapOf("state" to state.toString()), "movies")
        val result = ArrayList<BsMovie>()
        for (movie in movies) {
            // Entries without an id or a title are skipped.
            val id = JsonUtils.getInt(movie, "id") ?: continue
            val title = JsonUtils.getString(movie, "title") ?: continue
            val poster = JsonUtils.getString(movie, "poster")
            val tmdbId = JsonUtils.getString(movie, "tmdb_id")
            result.add(BsMovie(title, poster, id, tmdbId, state))
        }
        return result
    }

    /** Statut d'avancement perso des films du membre (une page de 199). */
    suspend fun getMovieStates(state: Int): List<MovieCard> {
        // One page of 199 only. Entries beyond that are not returned.
        val json = executeRequest("/movies/member", mapOf("state" to state.toString(), "limit" to "199"))
        val movies = JsonUtils.getArray(json, "movies") ?: emptyList()
        return movies.mapNotNull { element -> (element as? JsonObject)?.let { getMember(it) } }
    }

    /** Séries suivies avec détail (prochain épisode, restants, statut). */
    suspend fun getMemberShowsDetailed(memberId: Int): List<ShowCard> {
        val shows = fetchAllPages("/shows/member", mapOf("id" to memberId.toString()), "shows")
        val result = ArrayList<ShowCard>()
        for (show in shows) {
            val user = JsonUtils.getObject(show, "user")
            val id = JsonUtils.getInt(show, "id") ?: continue
            val title = JsonUtils.getString(show, "title") ?: continue
            // The poster falls back to images.show when images.poster is absent.
            val poster = JsonUtils.getObject(show, "images")?.let { JsonUtils.getString(it, "poster") }
                ?: JsonUtils.getObject(show, "images")?.let { JsonUtils.getString(it, "show") }
            val thetvdbId = JsonUtils.getString(show, "thetvdb_id")
            val imdbId = JsonUtils.getString(show, "imdb_id")
            val remaining = user?.let { JsonUtils.getInt(it, "remaining") } ?: 0
            var nextCode = user?.let { JsonUtils.getObject(it, "next") }?.let { JsonUtils.getString(it, "code") }
            // "S00E00" is treated as having no next episode.
            if (nextCode == "S00E00") {
                nextCode = null
            }
            val nextTitle = user?.let { JsonUtils.getObject(it, "next") }?.let { JsonUtils.getString(it, "title") }
            var nextId: Int? = null
            if (user != null) {
                val next = JsonUtils.getObject(user, "next")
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
        val shows = JsonUtils.getArray(json, "shows") ?: emptyList()
        return shows.mapNotNull { element -> (element as? JsonObject)?.let { getShowCard(it) } }
    }

    /** Film TorriVel correspondant à un identifiant TMDB, ou null en cas d'échec. */
    suspend fun getMovieByTmdbId(tmdbId: String): MovieCard? = runCatching {
        val json = executeRequest("/movies/movie", mapOf("tmdb_id" to tmdbId))
        JsonUtils.getObject(json, "movie")?.let { getMember(it) }
    }.getOrNull()

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).downstreamFormatChanged(adjustMediaLoadTimes(mediaLoadData, mediaPeriodId))
        }
    }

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
            for (element in JsonUtils.getArray(json, arrayKey) ?: emptyList()) {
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

    /**
     * Calls are moved from the ready queue (second) to the running queue (third) while the lock is
     * held. They are executed only after it is released, so neither execute() nor a failure
     * callback runs under the lock.
     */
    fun promoteAndExecuteCalls() {
        val executableCalls = ArrayList<AsyncCall>()
        synchronized(this) {
            val iterator = (second as ArrayDeque<AsyncCall>).iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next()
                // At most 64 calls run at once. Once that cap is reached the scan stops, leaving
                // the rest queued in order.
                if ((third as ArrayDeque<AsyncCall>).size >= 64) {
                    break
                }
                // A call waits for its host while that host already has 5 calls running. The
                // per-host count is raised before execution and lowered in releaseCall.
                if (asyncCall.callsPerHost.get() < 5) {
                    iterator.remove()
                    asyncCall.callsPerHost.incrementAndGet()
                    executableCalls.add(asyncCall)
                    (third as ArrayDeque<AsyncCall>).add(asyncCall)
                }
            }
            synchronized(this) {
                (third as ArrayDeque<*>).size
                (fourth as ArrayDeque<*>).size
            }
        }
        for (i in 0 until executableCalls.size) {
            val asyncCall = executableCalls[i]
            val executorService = synchronized(this) {
                if (first == null) {
                    // The executor is created on first use. With 0 core threads, no upper bound
                    // and a SynchronousQueue, every task gets a thread at once, and idle threads
                    // exit after 60 seconds.
                    first = ThreadPoolExecutor(
                        0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
                        SynchronousQueue<Runnable>(),
                        NamedThreadFactory(HttpUtil.okHttpName + " Dispatcher", false)
                    )
                }
                first as ThreadPoolExecutor
            }
            val call = asyncCall.call
            var success = false
            try {
                executorService.execute(asyncCall)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                call.noMoreExchanges(ioException)
                asyncCall.responseCallback.onFailure(call, ioException)
            } finally {
                if (!success) {
                    call.client.dispatcher.releaseCall(asyncCall)
                }
            }
        }
    }

    fun registerParser(parser: KeyParser) {
        val index = ParserIndex(parser.serializationClass, parser.objectIdentifier)
        val keyParsers = second as HashMap<ParserIndex, KeyParser>
        // Registering an equal parser for an index already present does nothing. A non-equal one
        // throws, and the first registration is kept.
        if (keyParsers.containsKey(index)) {
            val existing = keyParsers[index] as KeyParser
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
        } else {
            keyParsers[index] = parser
        }
    }

    fun registerSerializer(serializer: KeySerializer) {
        val index = SerializerIndex(serializer.keyClass, serializer.serializationClass)
        val keySerializers = first as HashMap<SerializerIndex, KeySerializer>
        // Same rule as registerParser: an equal serializer is a no-op, and a non-equal one for the
        // same index throws.
        if (keySerializers.containsKey(index)) {
            val existing = keySerializers[index] as KeySerializer
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
        } else {
            keySerializers[index] = serializer
        }
    }

    fun registerLiteParser(parser: ParametersParser) {
        val index = ParserIndex(parser.serializationClass, parser.objectIdentifier)
        val parametersParsers = fourth as HashMap<ParserIndex, ParametersParser>
        if (parametersParsers.containsKey(index)) {
            val existing = parametersParsers[index] as ParametersParser
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
        } else {
            parametersParsers[index] = parser
        }
    }

    fun registerLiteSerializer(serializer: ParametersSerializer) {
        val index = SerializerIndex(serializer.parametersClass, serializer.serializationClass)
        val parametersSerializers = third as HashMap<SerializerIndex, ParametersSerializer>
        if (parametersSerializers.containsKey(index)) {
            val existing = parametersSerializers[index] as ParametersSerializer
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
        } else {
            parametersSerializers[index] = serializer
        }
    }

    /** Supprime un film de la bibliothèque perso côté TorriVel (`DELETE /movies/movie`). */
    suspend fun deleteMovie(movieId: Int) {
        executeRequest("/movies/movie", mapOf("id" to movieId.toString()), "DELETE")
    }

    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        var maxDuration = 0L
        // The overall duration is the longest per-dimension duration. An empty vector gives 0.
        for (i in 0 until initialValue.size) {
            maxDuration = Math.max(
                maxDuration,
                (first as Animations).get(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return maxDuration
    }

    /** Met à jour le statut d'avancement d'un film côté compte perso. */
    suspend fun updateMovieState(movieId: Int, state: Int) {
        executeRequest("/movies/movie", mapOf("id" to movieId.toString(), "state" to state.toString()), "POST")
    }

    override fun getCueReplacementBehavior(): Int = 2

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
            JsonUtils.getObject(json, "show")?.let { getShowCard(it) }
        }.getOrNull()
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmSessionManagerError(error)
        }
    }

    /** Par série : thetvdb_id, imdb_id et nombre d'épisodes non vus (`/episodes/list`, limit=1). */
    suspend fun getUnseenEpisodesList(): List<Triple<String?, String?, Int>> {
        // With limit=1, the unseen array holds at most one episode, so the fallback count is 0 or
        // 1. At most 40 shows are returned.
        val json = executeRequest("/episodes/list", mapOf("limit" to "1", "showsLimit" to "40"))
        val shows = JsonUtils.getArray(json, "shows") ?: emptyList()
        return shows.mapNotNull { element ->
            val show = element as? JsonObject ?: return@mapNotNull null
            val remaining = JsonUtils.getObject(show, "user")?.let { JsonUtils.getInt(it, "remaining") }
                ?: (JsonUtils.getArray(show, "unseen")?.size ?: 0)
            Triple(JsonUtils.getString(show, "thetvdb_id"), JsonUtils.getString(show, "imdb_id"), remaining)
        }
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // The result vector is cached in fourth and overwritten on each call.
        if (fourth == null) {
            fourth = initialVelocity.newVector()
        }
        val endVelocityVector = fourth as AnimationVector
        for (i in 0 until endVelocityVector.size) {
            endVelocityVector.set(
                i,
                (first as Animations).get(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return endVelocityVector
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

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // This shares the cached vector in third with getDecayVelocityFromNanos.
        if (third == null) {
            third = initialVelocity.newVector()
        }
        val velocityVector = third as AnimationVector
        for (i in 0 until velocityVector.size) {
            velocityVector.set(
                i,
                (first as Animations).get(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return velocityVector
    }

    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmSessionAcquired(state)
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmKeysRestored()
        }
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // The result vector is cached in second and overwritten on each call.
        if (second == null) {
            second = initialValue.newVector()
        }
        val valueVector = second as AnimationVector
        for (i in 0 until valueVector.size) {
            valueVector.set(
                i,
                (first as Animations).get(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return valueVector
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: Consumer<CuesWithTiming>) {
        val buffer = first as ParsableByteArray
        // The limit is offset + length, so parsing never reads past the caller's slice of data.
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        // Un premier octet 0x78 signale des données compressées (zlib).
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120) {
            if (fourth == null) {
                fourth = Inflater()
            }
            val inflater = fourth as Inflater
            val inflatedBuffer = second as ParsableByteArray
            // When inflation fails, parsing continues on the original bytes. The Inflater is kept
            // in fourth and reused across calls.
            if (Util.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.reset(inflatedBuffer.data, inflatedBuffer.limit)
            }
        }
        val cueBuilder = third as PgsCueBuilder
        // The cue state is reset at the start, so an incomplete display set left by an earlier
        // call is dropped.
        cueBuilder.planeWidth = 0
        cueBuilder.planeHeight = 0
        cueBuilder.bitmapX = 0
        cueBuilder.bitmapY = 0
        cueBuilder.bitmapWidth = 0
        cueBuilder.bitmapHeight = 0
        val bitmapData = cueBuilder.bitmapData
        bitmapData.reset(0)
        cueBuilder.colorsSet = false
        val cues = ArrayList<Cue>()
        // Each section starts with a 3-byte header: a type byte and an unsigned 16-bit length.
        // Fewer than 3 bytes left ends parsing.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            var cue: Cue? = null
            // A section whose declared length runs past the buffer moves the position to the
            // limit, which ends the loop.
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
            } else {
                val colors = cueBuilder.colors
                if (sectionType != 128) {
                    when (sectionType) {
                        // Palette : entrées YCrCb + alpha converties en ARGB.
                        20 -> if (sectionLength % 5 == 2) {
                            buffer.skipBytes(2)
                            // The palette is cleared first, so indices missing from this section
                            // read as 0 (fully transparent black).
                            Arrays.fill(colors, 0)
                            val entryCount = sectionLength / 5
                            for (i in 0 until entryCount) {
                                val index = buffer.readUnsignedByte()
                                val yValue = buffer.readUnsignedByte()
                                val crValue = buffer.readUnsignedByte()
                                val cbValue = buffer.readUnsignedByte()
                                val alpha = buffer.readUnsignedByte()
                                val y = yValue.toDouble()
                                val cr = (crValue - 128).toDouble()
                                val cb = (cbValue - 128).toDouble()
                                // Each channel is clamped to 0..255 and packed as alpha shl 24,
                                // red shl 16, green shl 8, blue.
                                val redAlpha = (Util.constrainValue((1.402 * cr + y).toInt(), 0, 255) shl 16) or (alpha shl 24)
                                colors[index] = (Util.constrainValue((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or redAlpha or
                                    Util.constrainValue((cb * 1.772 + y).toInt(), 0, 255)
                            }
                            cueBuilder.colorsSet = true
                        }
                        // Bitmap : la section de base porte la taille, les suivantes complètent les données.
                        21 -> if (sectionLength >= 4) {
                            run bitmapSection@{
                                buffer.skipBytes(3)
                                // The high bit of this flag byte marks the section that carries
                                // the total length and the bitmap size.
                                val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                                var remainingLength = sectionLength - 4
                                if (isBaseSection) {
                                    // A base section needs 7 more bytes: 3 for the total length
                                    // and 2 each for width and height.
                                    if (remainingLength < 7) {
                                        return@bitmapSection
                                    }
                                    var totalLength = buffer.readUnsignedInt24()
                                    if (totalLength < 4) {
                                        return@bitmapSection
                                    }
                                    cueBuilder.bitmapWidth = buffer.readUnsignedShort()
                                    cueBuilder.bitmapHeight = buffer.readUnsignedShort()
                                    // The total length counts the 4 width and height bytes, so
                                    // only the rest is pixel data. The 11 bytes consumed so far
                                    // are 4 + 7.
                                    totalLength -= 4
                                    bitmapData.reset(totalLength)
                                    remainingLength = sectionLength - 11
                                }
                                val position = bitmapData.position
                                val bitmapLimit = bitmapData.limit
                                if (position < bitmapLimit && remainingLength > 0) {
                                    // The copy is capped by both the section's remaining bytes and
                                    // the space left in bitmapData, so a later section can finish
                                    // the data.
                                    val bytesToRead = Math.min(remainingLength, bitmapLimit - position)
                                    buffer.readBytes(position, bitmapData.data, bytesToRead)
                                    bitmapData.setPosition(position + bytesToRead)
                                }
                            }
                        }
                        // Identification : taille du plan et position du bitmap.
                        22 -> if (sectionLength >= 19) {
                            cueBuilder.planeWidth = buffer.readUnsignedShort()
                            cueBuilder.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            cueBuilder.bitmapX = buffer.readUnsignedShort()
                            cueBuilder.bitmapY = buffer.readUnsignedShort()
                        }
                    }
                } else {
                    val bitmapLimit = bitmapData.limit
                    // A cue is built only when the plane size, bitmap size, palette and the
                    // complete bitmap data (position equals limit) have all been seen since the
                    // last reset. Otherwise the section just clears the state below.
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 && cueBuilder.bitmapWidth != 0 &&
                        cueBuilder.bitmapHeight != 0 && bitmapLimit != 0 && bitmapData.position == bitmapLimit && cueBuilder.colorsSet
                    ) {
                        bitmapData.setPosition(0)
                        val pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight
                        val argbBitmapData = IntArray(pixelCount)
                        var pixelIndex = 0
                        // Décodage RLE des indices de palette.
                        while (pixelIndex < pixelCount) {
                            val colorIndex = bitmapData.readUnsignedByte()
                            val nextIndex: Int
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1
                                argbBitmapData[pixelIndex] = colors[colorIndex]
                            } else {
                                val switchBits = bitmapData.readUnsignedByte()
                                if (switchBits == 0) {
                                    continue
                                }
                                val runLength = if ((switchBits and 0x40) == 0) {
                                    switchBits and 0x3f
                                } else {
                                    ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                }
                                val color = if ((switchBits and 0x80) == 0) colors[0] else colors[bitmapData.readUnsignedByte()]
                                nextIndex = runLength + pixelIndex
                                Arrays.fill(argbBitmapData, pixelIndex, nextIndex, color)
                            }
                            pixelIndex = nextIndex
                        }
                        val bitmap = Bitmap.createBitmap(argbBitmapData, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888)
                        val bitmapX = cueBuilder.bitmapX.toFloat()
                        val planeWidth = cueBuilder.planeWidth.toFloat()
                        val bitmapY = cueBuilder.bitmapY.toFloat()
                        val planeHeight = cueBuilder.planeHeight.toFloat()
                        // Position and size are fractions of the plane. Example: bitmapX 480 on a
                        // planeWidth of 1920 gives 0.25.
                        val widthRatio = cueBuilder.bitmapWidth / planeWidth
                        val heightRatio = cueBuilder.bitmapHeight / planeHeight
                        cue = Cue(
                            null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Int.MIN_VALUE,
                            -3.4028235E38f, widthRatio, heightRatio, false, -16777216, Int.MIN_VALUE, 0.0f
                        )
                    }
                    // The state is cleared whether or not a cue was built, so parts from one
                    // display set never mix with the next.
                    cueBuilder.planeWidth = 0
                    cueBuilder.planeHeight = 0
                    cueBuilder.bitmapX = 0
                    cueBuilder.bitmapY = 0
                    cueBuilder.bitmapWidth = 0
                    cueBuilder.bitmapHeight = 0
                    bitmapData.reset(0)
                    cueBuilder.colorsSet = false
                }
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        output.accept(CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L))
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetKey, asPrimary: Boolean) {
        // A null second means build already ran, after which no primitive can be added.
        if (second == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.status != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        // Entries are grouped by output prefix. Each list is unmodifiable and is replaced rather
        // than changed, and entries sharing a prefix keep insertion order.
        val primitives = second as ConcurrentHashMap<Prefix, List<PrimitiveEntry>>
        val keyId: Int? = key.keyId
        // RAW keys carry no id requirement when parsed. Every other prefix type binds the key id.
        val idRequirement = if (key.outputPrefixType == OutputPrefixType.RAW) null else keyId
        val parsedKey: Key = MutableSerializationRegistry.GLOBAL_INSTANCE.parseKeyWithLegacyFallback(
            ProtoKeySerialization.create(
                key.keyData.typeUrl,
                key.keyData.value,
                key.keyData.keyMaterialType,
                key.outputPrefixType,
                idRequirement
            )
        )
        // Préfixe de sortie selon le type (TINK, LEGACY, RAW, CRUNCHY).
        val identifier: ByteArray = when (key.outputPrefixType.ordinal) {
            // Non-raw prefixes are 5 bytes: one marker byte followed by the key id as a 4-byte
            // big-endian int.
            1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId).array()
            2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            3 -> Key.RAW_PREFIX
            4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val entry = PrimitiveEntry(
            fullPrimitive,
            primitive,
            identifier,
            key.status,
            key.outputPrefixType,
            key.keyId,
            key.keyData.typeUrl,
            parsedKey
        )
        val entries = ArrayList<PrimitiveEntry>()
        entries.add(entry)
        val entryIdentifier = entry.identifier
        // The identifier is copied, so the map key does not share the entry's array.
        val prefix = Prefix(if (entryIdentifier != null) Arrays.copyOf(entryIdentifier, entryIdentifier.size) else null)
        val previous = primitives.put(prefix, Collections.unmodifiableList(entries))
        if (previous != null) {
            val merged = ArrayList<PrimitiveEntry>()
            merged.addAll(previous)
            merged.add(entry)
            primitives.put(prefix, Collections.unmodifiableList(merged))
        }
        // Only one entry can be primary. A second request throws, even when the entry is the same.
        if (asPrimary) {
            if (third != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            third = entry
        }
    }

    @Throws(GeneralSecurityException::class)
    fun build(): HmacParameters {
        // Each field must be set before any range check runs, and a missing one throws with its
        // own message.
        val keySizeBytes = first as Int? ?: throw GeneralSecurityException("key size is not set")
        if (second == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (third == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (fourth == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // The key must be at least 16 bytes. The tag must be at least 10 bytes and at most the
        // digest size of the hash: 20, 28, 32, 48 or 64 bytes.
        if (keySizeBytes < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", first as Int)
            )
        }
        val tagSizeBytes = second as Int
        val hashType = third as HmacType
        if (tagSizeBytes < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeBytes))
        }
        if (hashType == HmacType.SHA1) {
            if (tagSizeBytes > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSizeBytes))
            }
        } else if (hashType == HmacType.SHA224) {
            if (tagSizeBytes > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSizeBytes))
            }
        } else if (hashType == HmacType.SHA256) {
            if (tagSizeBytes > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSizeBytes))
            }
        } else if (hashType == HmacType.SHA384) {
            if (tagSizeBytes > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSizeBytes))
            }
        } else {
            if (hashType != HmacType.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSizeBytes > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSizeBytes))
            }
        }
        return HmacParameters(first as Int, second as Int, fourth as HmacType, third as HmacType)
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmKeysRemoved()
        }
    }

    /**
     * Exécute une requête TorriVel hors du thread principal. Toute écriture
     * (hors GET et hors `/oauth`) met à jour l'horodatage de dernière écriture.
     */
    suspend fun executeRequest(path: String, params: Map<String, String> = emptyMap(), method: String = "GET"): JsonObject {
        val json = withContext(Dispatchers.IO) {
            requestWithDefaults(path, params, method)
        }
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
        val firstEpisode = (JsonUtils.getArray(json, "episodes") ?: emptyList()).firstOrNull()
        (firstEpisode as? JsonObject)?.let { JsonUtils.getInt(it, "id") }
    }.getOrNull()

    /**
     * Removal happens under the lock, but promotion runs after the lock is released, so a freed
     * slot can start a waiting call. Finishing a call that is not in the queue throws
     * AssertionError.
     */
    fun <T> finishCall(calls: ArrayDeque<T>, call: T) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecuteCalls()
    }

    fun releaseCall(call: AsyncCall) {
        // The per-host count is lowered before removal, so the promotion triggered by finishCall
        // already sees the freed host slot.
        call.callsPerHost.decrementAndGet()
        finishCall(third as ArrayDeque<AsyncCall>, call)
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).loadCompleted(loadEventInfo, adjustMediaLoadTimes(mediaLoadData, mediaPeriodId))
        }
    }

    /** Réglages lecteur courants. */
    fun getSettings(): PlayerPrefs = (second as MutableStateFlow<PlayerPrefs>).value

    /** Vrai si la valeur fournie par [second] n'est pas vide. */
    fun hasAccessToken(): Boolean {
        // A blank value counts as having no token.
        val value = (second as () -> String?).invoke()
        return !(value == null || value.isBlank())
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).loadCanceled(loadEventInfo, adjustMediaLoadTimes(mediaLoadData, mediaPeriodId))
        }
    }

    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmSessionReleased()
        }
    }
}
