/*
 * Bundles several independent pieces of library logic in one class whose four untyped fields
 * change meaning with the constructor used or with what callers store in them: an HTTP call
 * dispatcher that caps running calls, a PGS bitmap-subtitle parser, a forwarder of child
 * media-source and DRM events, per-component vector animation specs, registries of key parsers and
 * serializers, a builder of keyset primitives, HMAC parameter validation and an emoji metadata
 * trie. Each method casts the fields to the types its own role stored there, so an instance must
 * only be used through the methods matching how it was built or filled. Several roles create field
 * contents on first use and reuse them on every later call.
 */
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
 * Library code that R8 merged into TorriVelApi, moved out of the built class. It stays out of the
 * build (left-out.txt, "Library copies"): the served libraries are the copies that are built, and
 * these members rest on their private, package-private or internal parts, so they cannot be
 * rebuilt against the libraries' public API:
 * - media3 CompositeMediaSource.ForwardingEventListener (the MediaSourceEventListener and
 *   DrmSessionEventListener overrides, isActive, adjustMediaLoadTimes): a package-private class
 *   that calls CompositeMediaSource's protected getMediaPeriodIdForChildMediaPeriodId,
 *   getWindowIndexForChildWindowIndex, getMediaTimeForChildMediaTime and BaseMediaSource's
 *   protected createEventDispatcher / createDrmEventDispatcher.
 * - media3 PgsParser (parse, getCueReplacementBehavior, the kind-13 constructor): its CueBuilder is
 *   a private class and the Cue constructor it calls is private.
 * - Compose VectorizedFloatAnimationSpec / VectorizedFloatDecaySpec (the VectorizedAnimationSpec
 *   overrides, getDecayVelocityFromNanos, the Animations and FloatAnimationSpec constructors):
 *   AnimationVector's newVector, get, set and size are internal to animation-core, and
 *   FlingCalculator is internal to compose animation.
 * - OkHttp Dispatcher (the kind-10 constructor, promoteAndExecuteCalls, finishCall, releaseCall):
 *   RealCall.AsyncCall and Dispatcher.finished are internal to okhttp.
 * - tink SerializationRegistry.Builder (the registry and default-kind constructors, register*):
 *   the registry's maps are private and ParserIndex / SerializerIndex are package-private;
 *   PrimitiveSet.Builder.addPrimitive: PrimitiveSet.Prefix is package-private and the Entry
 *   constructor too; HmacParameters.Builder.build: the HmacParameters constructor is private.
 * - emoji2 MetadataRepo (the Typeface / MetadataList constructor): its constructor is private,
 *   MetadataRepo.Node is package-private and so is the TypefaceEmojiRasterizer constructor.
 */
class TorriVelApi : MediaSourceEventListener, DrmSessionEventListener, VectorizedAnimationSpec<AnimationVector>, SubtitleParser {

    /**
     * Untyped slots whose meaning depends on the role: for example the executor of the call
     * dispatcher, the input buffer of the subtitle parser, the child id of the event forwarder,
     * the animations of the vector spec, or the key size of the HMAC check.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    /**
     * Kind 10 prepares the call dispatcher's three queues, kind 13 prepares the subtitle parser,
     * and any other kind prepares four empty registry maps.
     */
    constructor(kind: Int) {
        when (kind) {
            // Second holds the calls waiting to run and third the calls running; fourth's size is
            // only read. First, the executor, stays null until the first call is promoted.
            10 -> {
                second = ArrayDeque<AsyncCall>()
                third = ArrayDeque<AsyncCall>()
                fourth = ArrayDeque<Any>()
            }
            // First receives the raw sample, second receives its inflated form, third collects one
            // display set's fields; fourth, the Inflater, is made only when a compressed sample
            // arrives.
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
     * Copies each of the registry's four maps into new HashMaps in the same slots as the default
     * kind, so registering into this instance leaves the given registry unchanged.
     */
    constructor(registry: SerializationRegistry) {
        first = HashMap(registry.keySerializerMap)
        second = HashMap(registry.keyParserMap)
        third = HashMap(registry.parametersSerializerMap)
        fourth = HashMap(registry.parametersParserMap)
    }

    /**
     * Builds the emoji lookup from a flatbuffer metadata list: fourth keeps the typeface, first
     * the list, second a char array with two slots per entry, and third the root of a codepoint
     * trie. Entries whose codepoint sequence is empty throw IllegalArgumentException partway
     * through, leaving a partly filled trie.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        fourth = typeface
        first = metadataList
        third = MetadataNode(1024)
        // Field 6 of the table is a vector reference; an offset of 0 means the field is absent and
        // the length counts as 0. Otherwise the stored int at that position is added to the
        // position to reach the vector, whose first int is its length.
        val listOffset = metadataList.offset(6)
        val listLength: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.bbPos
            val vectorPosition = (metadataList.bb as ByteBuffer).getInt(position) + position
            listLength = (metadataList.bb as ByteBuffer).getInt(vectorPosition)
        } else {
            listLength = 0
        }
        // Two chars per entry leave room for a supplementary code point, which Character.toChars
        // writes as a surrogate pair; a code point in the basic plane fills only the first of its
        // two slots.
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
        // The count is read the same way as the length above, from the same field, so the loop
        // visits exactly the entries the char array was sized for.
        for (i in 0 until metadataCount) {
            val metadata = EmojiMetadata(this, i)
            val item: k_2 = metadata.metadataItem()
            // The id is field 4 of the entry's table and defaults to 0 when that field is absent.
            val idOffset = item.a(4)
            val id = if (idOffset != 0) (item.s as ByteBuffer).getInt(idOffset + item.p) else 0
            Character.toChars(id, second as CharArray, i * 2)
            // Each entry is added to the trie along all its codepoints, from index 0 to the last,
            // so lookups can walk the trie one codepoint at a time.
            if (metadata.codepointsLength() <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            (third as MetadataNode).put(metadata, 0, metadata.codepointsLength() - 1)
        }
    }

    /**
     * The per-component specs live in first; second, third and fourth stay null until the value,
     * velocity and end-velocity methods first need a vector.
     */
    constructor(animations: Animations) {
        first = animations
    }

    /**
     * Wraps the float spec with f0_2 and passes the result on to another constructor.
     */
    constructor(anim: FloatAnimationSpec) : this(f0_2(anim, 13))

    /**
     * Velocity of a fling decay at a play time, per component: each component's start velocity
     * gives a fling distance and duration, the spline gives the velocity coefficient at the
     * fraction of the duration played, and coefficient × distance / duration is scaled from per
     * millisecond to per second. The vector in third is reused, so each call overwrites the result
     * of the previous one.
     */
    fun getDecayVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (third == null) {
            third = initialValue.newVector()
        }
        val velocityVector = third as AnimationVector
        for (i in 0 until velocityVector.size) {
            val velocity = initialVelocity.get(i)
            val decaySpec = first as f0_2
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (decaySpec.q as FlingCalculator).flingInfo(velocity)
            val duration = flingInfo.duration
            // A fling with no positive duration is treated as fully played (fraction 1). For
            // example, 150 ms into a 300 ms fling the spline is read at 0.5.
            val flingResult = FlingSpline.flingPosition(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            // The sign of the start velocity sets the direction, since the distance and
            // coefficient only give the magnitude.
            velocityVector.set(i, Math.signum(flingInfo.initialVelocity) * flingResult.velocityCoefficient * flingInfo.distance / duration * 1000.0f)
        }
        return velocityVector
    }

    /**
     * The DRM and media callbacks all follow the same pattern: drop the event when isActive finds
     * no parent period for the child period, and otherwise hand it to the dispatcher cached in
     * second (media) or third (DRM).
     */
    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmKeysLoaded()
        }
    }

    /**
     * Media events also get their media start and end times moved into the parent timeline; DRM
     * events carry no times and are passed on unchanged.
     */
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

    /**
     * Maps a child's window index and period id to the parent's and makes sure the cached
     * dispatchers target them. First holds the child id and fourth the composite source. Returns
     * false, so the caller drops the event, only when a non-null child period has no parent
     * period; a null period stays null and is still forwarded.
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
        // The media and DRM dispatchers are replaced only when the window index or period id
        // differ from the cached ones, so a run of events for the same period reuses the same
        // dispatcher objects.
        val childWindowIndex = source.getWindowIndexForChildWindowIndex(windowIndex, id)
        val mediaEvents = second as MediaEventDispatcher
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

    /**
     * Moves a load's media start and end times into the parent timeline through the composite
     * source. When neither time changes, the same object is returned and nothing is allocated;
     * otherwise a copy is made that keeps every other field.
     */
    fun adjustMediaLoadTimes(mediaLoadData: MediaLoadData, mediaPeriodId: MediaPeriodId?): MediaLoadData {
        val source = fourth as CompositeMediaSource
        val id = first
        val mediaStartTimeMs = mediaLoadData.mediaStartTimeMs
        val startTimeMs = source.getMediaTimeForChildMediaTime(mediaStartTimeMs, id)
        val mediaEndTimeMs = mediaLoadData.mediaEndTimeMs
        val endTimeMs = source.getMediaTimeForChildMediaTime(mediaEndTimeMs, id)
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

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).downstreamFormatChanged(adjustMediaLoadTimes(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * Moves waiting calls from second to the running queue in third while fewer than 64 calls run
     * in total and fewer than 5 run for the call's host, then submits the promoted calls outside
     * the lock. For example, with 63 running and two waiting calls for hosts with free slots, only
     * the first is promoted.
     */
    fun promoteAndExecuteCalls() {
        val executableCalls = ArrayList<AsyncCall>()
        synchronized(this) {
            val iterator = (second as ArrayDeque<AsyncCall>).iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next()
                // The total cap ends the scan, because no later call could start either.
                if ((third as ArrayDeque<AsyncCall>).size >= 64) {
                    break
                }
                // A call whose host already has 5 running calls stays queued, and the scan goes
                // on, so calls for other hosts behind it can still start.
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
        // Submitting outside the lock keeps the lock free while the executor starts threads.
        for (i in 0 until executableCalls.size) {
            val asyncCall = executableCalls[i]
            val executorService = synchronized(this) {
                // The executor is created on first use: no core threads, no thread limit, and a
                // SynchronousQueue that hands each call straight to a thread; idle threads end
                // after 60 seconds.
                if (first == null) {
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
            // The success flag lets the finally block tell a rejected call from one the executor
            // took.
            try {
                executorService.execute(asyncCall)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                call.noMoreExchanges(ioException)
                asyncCall.responseCallback.onFailure(call, ioException)
            } finally {
                // Only a call that did not start is released here; releasing frees its host slot
                // and its running slot, which triggers another promotion pass.
                if (!success) {
                    call.client.dispatcher.releaseCall(asyncCall)
                }
            }
        }
    }

    /**
     * Adds a key parser under its serialization class and object identifier. Registering a parser
     * equal to the one already stored is a no-op; a different parser under the same index throws
     * GeneralSecurityException and leaves the map unchanged.
     */
    fun registerParser(parser: KeyParser) {
        val index = ParserIndex(parser.serializationClass, parser.objectIdentifier)
        val keyParsers = second as HashMap<ParserIndex, KeyParser>
        if (keyParsers.containsKey(index)) {
            val existing = keyParsers[index] as KeyParser
            // Both directions of equals must hold, so a parser whose equals is not symmetric with
            // the stored one is still refused.
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
        } else {
            keyParsers[index] = parser
        }
    }

    /**
     * Key serializers are indexed by key class and serialization class, with the same rule: an
     * equal duplicate is ignored and a different one throws.
     */
    fun registerSerializer(serializer: KeySerializer) {
        val index = SerializerIndex(serializer.keyClass, serializer.serializationClass)
        val keySerializers = first as HashMap<SerializerIndex, KeySerializer>
        if (keySerializers.containsKey(index)) {
            val existing = keySerializers[index] as KeySerializer
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
        } else {
            keySerializers[index] = serializer
        }
    }

    /**
     * Same rule as registerParser, for the parameters parsers kept in fourth.
     */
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

    /**
     * Same rule as registerSerializer, for the parameters serializers kept in third, indexed by
     * parameters class and serialization class.
     */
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

    /**
     * The vector animation lasts as long as its slowest component; an empty vector gives 0.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        var maxDuration = 0L
        for (i in 0 until initialValue.size) {
            maxDuration = Math.max(
                maxDuration,
                (first as Animations).get(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return maxDuration
    }

    override fun getCueReplacementBehavior(): Int = 2

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmSessionManagerError(error)
        }
    }

    /**
     * End velocity per component from that component's spec; the vector in fourth is made once and
     * overwritten on each call, so callers must copy it to keep a result.
     */
    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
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

    /**
     * Velocity at a play time per component, written into the reused vector in third.
     */
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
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

    /**
     * Value at a play time per component, written into the reused vector in second; as with the
     * velocity methods, the returned object is the same on every call.
     */
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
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

    /**
     * Parses one PGS sample into at most one bitmap cue per end section and always passes exactly
     * one CuesWithTiming to the output, with an empty list when no complete display set is found.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: Consumer<CuesWithTiming>) {
        val buffer = first as ParsableByteArray
        // The limit is set to offset + length, so parsing never reads past the sample even when
        // the array is larger.
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        // Un premier octet 0x78 signale des données compressées (zlib).
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120) {
            if (fourth == null) {
                fourth = Inflater()
            }
            val inflater = fourth as Inflater
            val inflatedBuffer = second as ParsableByteArray
            // When inflating fails, the raw bytes are parsed as they are.
            if (Util.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.reset(inflatedBuffer.data, inflatedBuffer.limit)
            }
        }
        // Display-set state is cleared at the start of each sample so nothing carries over from
        // the previous one.
        val cueBuilder = third as PgsCueBuilder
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
        // Every section starts with a 3-byte header: a 1-byte type and a 2-byte length.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            var cue: Cue? = null
            // A section claiming more bytes than remain moves the position to the limit, which
            // ends the loop and drops the rest of the sample.
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
            } else {
                val colors = cueBuilder.colors
                if (sectionType != 128) {
                    when (sectionType) {
                        // Palette : entrées YCrCb + alpha converties en ARGB.
                        20 -> if (sectionLength % 5 == 2) {
                            // Only lengths of 2 + 5n bytes are read as a palette, and a palette
                            // section replaces the whole colour table. For example, a 12-byte
                            // section skips 2 bytes and reads 2 entries of index, Y, Cr, Cb and
                            // alpha.
                            buffer.skipBytes(2)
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
                                // Standard YCrCb to RGB with each channel clamped to 0..255 and
                                // packed as alpha, red, green, blue. For example, Y = Cr = Cb =
                                // 128 with alpha 255 gives 0xFF808080.
                                val redAlpha = (Util.constrainValue((1.402 * cr + y).toInt(), 0, 255) shl 16) or (alpha shl 24)
                                colors[index] = (Util.constrainValue((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or redAlpha or
                                    Util.constrainValue((cb * 1.772 + y).toInt(), 0, 255)
                            }
                            cueBuilder.colorsSet = true
                        }
                        // Bitmap : la section de base porte la taille, les suivantes complètent les données.
                        21 -> if (sectionLength >= 4) {
                            run bitmapSection@{
                                // After 3 skipped bytes, the flag byte's top bit marks the first
                                // fragment of the bitmap; later fragments only append data.
                                buffer.skipBytes(3)
                                val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                                var remainingLength = sectionLength - 4
                                if (isBaseSection) {
                                    if (remainingLength < 7) {
                                        return@bitmapSection
                                    }
                                    // The 24-bit total includes the 4 bytes of width and height,
                                    // so the pixel data length is total − 4. A first fragment has
                                    // 11 header bytes (4 + 3 + 4), which is why the bytes left
                                    // become sectionLength − 11.
                                    var totalLength = buffer.readUnsignedInt24()
                                    if (totalLength < 4) {
                                        return@bitmapSection
                                    }
                                    cueBuilder.bitmapWidth = buffer.readUnsignedShort()
                                    cueBuilder.bitmapHeight = buffer.readUnsignedShort()
                                    totalLength -= 4
                                    bitmapData.reset(totalLength)
                                    remainingLength = sectionLength - 11
                                }
                                val position = bitmapData.position
                                val bitmapLimit = bitmapData.limit
                                // Copies no more than the room left in the bitmap buffer; bytes
                                // beyond it are skipped when the position jumps to the next
                                // section.
                                if (position < bitmapLimit && remainingLength > 0) {
                                    val bytesToRead = Math.min(remainingLength, bitmapLimit - position)
                                    buffer.readBytes(position, bitmapData.data, bytesToRead)
                                    bitmapData.setPosition(position + bytesToRead)
                                }
                            }
                        }
                        // Identification : taille du plan et position du bitmap.
                        22 -> if (sectionLength >= 19) {
                            // Plane size first, then 11 skipped bytes, then the bitmap's position
                            // on the plane.
                            cueBuilder.planeWidth = buffer.readUnsignedShort()
                            cueBuilder.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            cueBuilder.bitmapX = buffer.readUnsignedShort()
                            cueBuilder.bitmapY = buffer.readUnsignedShort()
                        }
                    }
                } else {
                    // The end section produces a cue only when plane and bitmap sizes are
                    // non-zero, all bitmap bytes announced have arrived, and a palette was read;
                    // otherwise the display set is dropped.
                    val bitmapLimit = bitmapData.limit
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 && cueBuilder.bitmapWidth != 0 &&
                        cueBuilder.bitmapHeight != 0 && bitmapLimit != 0 && bitmapData.position == bitmapLimit && cueBuilder.colorsSet
                    ) {
                        bitmapData.setPosition(0)
                        val pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight
                        val argbBitmapData = IntArray(pixelCount)
                        var pixelIndex = 0
                        // Décodage RLE des indices de palette.
                        while (pixelIndex < pixelCount) {
                            // RLE: a non-zero byte is one pixel of that palette index; a 0 starts
                            // an escape sequence.
                            val colorIndex = bitmapData.readUnsignedByte()
                            val nextIndex: Int
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1
                                argbBitmapData[pixelIndex] = colors[colorIndex]
                            } else {
                                val switchBits = bitmapData.readUnsignedByte()
                                // 0 0 marks the end of a line and writes no pixel.
                                if (switchBits == 0) {
                                    continue
                                }
                                // Bit 0x40 selects a 14-bit run length (6 bits plus the next
                                // byte), otherwise 6 bits: 0x05 means 5 pixels, while 0x41 0x00
                                // means 256.
                                val runLength = if ((switchBits and 0x40) == 0) {
                                    switchBits and 0x3f
                                } else {
                                    ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                }
                                // Bit 0x80 means a palette index byte follows; without it the run
                                // uses colour 0. For example, 0x85 0x07 gives 5 pixels of index 7.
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
                        // Position and size are fractions of the plane. For example, a 960×120
                        // bitmap at (480, 900) on a 1920×1080 plane gets position 0.25, line about
                        // 0.833, width 0.5 and height about 0.111.
                        val widthRatio = cueBuilder.bitmapWidth / planeWidth
                        val heightRatio = cueBuilder.bitmapHeight / planeHeight
                        cue = Cue(
                            null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Int.MIN_VALUE,
                            -3.4028235E38f, widthRatio, heightRatio, false, -16777216, Int.MIN_VALUE, 0.0f
                        )
                    }
                    // The state is cleared after every end section, whether or not a cue was
                    // built, so each display set starts empty.
                    cueBuilder.planeWidth = 0
                    cueBuilder.planeHeight = 0
                    cueBuilder.bitmapX = 0
                    cueBuilder.bitmapY = 0
                    cueBuilder.bitmapWidth = 0
                    cueBuilder.bitmapHeight = 0
                    bitmapData.reset(0)
                    cueBuilder.colorsSet = false
                }
                // Jumping to the section end skips any bytes a handler did not read, including
                // sections whose length failed its check.
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        output.accept(CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Adds an entry for an enabled key to the primitive map in second, grouped by the key's output
     * prefix, and optionally marks it as primary in third. Rejects use after building (second
     * null), entries with neither primitive, and keys not ENABLED; at most one primary is allowed.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetKey, asPrimary: Boolean) {
        if (second == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.status != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = second as ConcurrentHashMap<Prefix, List<PrimitiveEntry>>
        val keyId: Int? = key.keyId
        // RAW keys carry no id requirement, so they are parsed without a key id; every other
        // prefix type passes the key id.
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
            // Prefixes are 5 bytes: one marker byte, then the key id as a big-endian int
            // (ByteBuffer's default order). Key id 7 under ordinal 1 gives 01 00 00 00 07; RAW
            // uses no key-id prefix.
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
        // The map key is a copy of the prefix bytes. When an entry already exists for the prefix,
        // the new one is appended to a copy of the old list, so keys sharing a prefix keep their
        // insertion order and each stored list is unmodifiable.
        val entries = ArrayList<PrimitiveEntry>()
        entries.add(entry)
        val entryIdentifier = entry.identifier
        val prefix = Prefix(if (entryIdentifier != null) Arrays.copyOf(entryIdentifier, entryIdentifier.size) else null)
        val previous = primitives.put(prefix, Collections.unmodifiableList(entries))
        if (previous != null) {
            val merged = ArrayList<PrimitiveEntry>()
            merged.addAll(previous)
            merged.add(entry)
            primitives.put(prefix, Collections.unmodifiableList(merged))
        }
        // The entry has already been stored when a second primary is refused, so that failed call
        // still adds it to the map.
        if (asPrimary) {
            if (third != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            third = entry
        }
    }

    /**
     * Checks that key size (first), tag size (second), hash type (third) and variant (fourth) were
     * all set and that the sizes fit the hash: key at least 16 bytes, tag at least 10 and at most
     * the hash output (20 for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384, 64 for SHA512).
     * For example, SHA256 with a 33-byte tag throws.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): HmacParameters {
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
        // Any hash type outside these five throws in the last branch.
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
     * Removes a finished call from the given queue, throwing AssertionError when it was not there,
     * then runs a promotion pass outside the lock so the freed slot can go to a waiting call.
     */
    fun <T> finishCall(calls: ArrayDeque<T>, call: T) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecuteCalls()
    }

    /**
     * Frees the call's host slot first, so the promotion pass run by finishCall already sees the
     * lower per-host count.
     */
    fun releaseCall(call: AsyncCall) {
        call.callsPerHost.decrementAndGet()
        finishCall(third as ArrayDeque<AsyncCall>, call)
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).loadCompleted(loadEventInfo, adjustMediaLoadTimes(mediaLoadData, mediaPeriodId))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (second as MediaEventDispatcher).loadCanceled(loadEventInfo, adjustMediaLoadTimes(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * The DRM release event goes through the same mapping check as the other DRM callbacks before
     * reaching the cached DRM dispatcher.
     */
    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (isActive(windowIndex, mediaPeriodId)) {
            (third as DrmEventDispatcher).drmSessionReleased()
        }
    }
}
