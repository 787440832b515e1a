package app.movies.ui

import android.content.Context
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import app.player2.v_2
import com.google.protobuf.D0_2
import com.google.protobuf.H_2
import com.google.protobuf.O_2
import com.google.protobuf.S_2
import com.google.protobuf.X_2
import com.google.protobuf.i0_2
import com.google.protobuf.r0_2
import com.google.protobuf.s_2
import com.google.protobuf.u0_2
import com.google.protobuf.z_2
import f0.A_2
import app.animation.Components
import app.animation.MediaItem
import app.episodes.ui.DetailsContent
import app.episodes.ui.DetailsRestart
import app.episodes.ui.FocusOnLoadTask
import app.episodes.ui.LabelValueRestart
import app.episodes.ui.LoadArtworkTask
import app.episodes.ui.LoadDetailsTask
import app.episodes.ui.LoadExtrasTask
import app.episodes.ui.LoadSelectedMovieTask
import app.episodes.ui.MyListGridContent
import G.f1_2
import G.r
import app.ui.util.AccessScreen
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.zip.Inflater
import k0.E
import app.screens.FocusFirstTask
import app.screens.ListFilter
import app.screens.LoadMyListTask
import app.screens.MyListAction
import app.screens.MyListRestart
import app.search2.StateFactory
import o.Z_2
import o.a0_2
import o.b0_2
import o.c0_2
import O1.K_2
import P0.p_2
import p4.AppColors
import app.session.L_2
import app.session.M_2
import app.session.N_2
import app.session.j0_2
import r0.U0_2
import T3.MainViewModel
import T3.PairLambda
import T3.StateLambda
import T3.SupplierLambda
import T3.TripleLambda
import T3.ViewModelFactory
import t.D_2
import t4.w_2
import U3.MovieDetails
import u.x_2
import W3.Movie
import W4.o_2
import X.q_2
import Z.P_2
import Z.t_2
import Z3.Artwork
import z0.F

/**
 * A subclass must supply serializersModule, encodeElementIndex, beginStructureChild and
 * encodeNull. Each other method has a default that either forwards to encodeValue or writes the
 * element index and then the value, so a subclass that overrides only encodeValue still receives
 * every primitive.
 */
public abstract class Encoder {

    /**
     * Each concrete encoder supplies its own module; nothing in this class reads it.
     */
    public abstract val serializersModule: Q3.j_2

    /**
     * Returns true for every descriptor unless a subclass overrides it; no method in this class
     * calls it.
     */
    public open fun shouldEncodeElementDefault(descriptor: c5.g_2): Boolean = true

    /**
     * This and the other primitive encoders box the value and pass it to encodeValue, so an
     * encoder that overrides none of them throws on the first primitive it is asked to write.
     */
    public open fun encodeBoolean(value: Boolean): Unit = encodeValue(value)

    public open fun encodeByte(value: Byte): Unit = encodeValue(value)

    public open fun encodeChar(value: Char): Unit = encodeValue(value)

    public open fun encodeDouble(value: Double): Unit = encodeValue(value)

    /**
     * Called first by every element helper below, so an implementation has to record the index
     * before the value that follows is written.
     */
    public abstract fun encodeElementIndex(descriptor: c5.g_2, index: Int)

    /**
     * Only the ordinal index reaches encodeValue, boxed as an Int; the enum descriptor is not used
     * by this default.
     */
    public open fun encodeEnum(enumDescriptor: c5.g_2, index: Int): Unit = encodeValue(index)

    public open fun encodeFloat(value: Float): Unit = encodeValue(value)

    /**
     * Used by encodeInlineElement to obtain the encoder that writes a nested inline value.
     */
    public abstract fun beginStructureChild(descriptor: c5.g_2): Encoder

    /**
     * Writes the index first, then returns the encoder for the element's own descriptor, taken
     * from descriptor.k(index); the caller writes the inline value through the returned encoder,
     * not through this one.
     */
    public open fun encodeInlineElement(descriptor: c5.g_2, index: Int): Encoder {
        encodeElementIndex(descriptor, index)
        return beginStructureChild(descriptor.k(index))
    }

    public open fun encodeInt(value: Int): Unit = encodeValue(value)

    /**
     * Index first, then the value; swapping the two calls would make an index-recording encoder
     * attach the value to the previous element.
     */
    public open fun encodeIntElement(index: Int, value: Int, descriptor: c5.g_2) {
        encodeElementIndex(descriptor, index)
        encodeInt(value)
    }

    public open fun encodeLong(value: Long): Unit = encodeValue(value)

    /**
     * Structures share this same encoder by default, which is why endStructure can be a no-op.
     */
    public open fun beginStructure(descriptor: c5.g_2): Encoder = this

    /**
     * Same index-then-value order as encodeIntElement, with the long passed on to encodeLong.
     */
    public open fun encodeLongElement(descriptor: c5.g_2, index: Int, value: Long) {
        encodeElementIndex(descriptor, index)
        encodeLong(value)
    }

    public abstract fun encodeNull()

    /**
     * No serializer is passed in: after the index, a null value goes to encodeNull and any other
     * value is written through the fixed serializer e5.c0_2.a, cast to accept Any?.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun encodeNullableSerializableElement(descriptor: c5.g_2, index: Int, value: Any?) {
        val serializer = e5.c0_2.a
        encodeElementIndex(descriptor, index)
        if (value == null) encodeNull() else encodeSerializableValue(serializer as a5.a_2<Any?>, value)
    }

    /**
     * Writes the index and then lets the given serializer write the value through
     * encodeSerializableValue.
     */
    public open fun encodeSerializableElement(descriptor: c5.g_2, index: Int, serializer: a5.a_2<Any?>, value: Any?) {
        encodeElementIndex(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * Control moves to the serializer, which calls back into the encode methods of this same
     * encoder to write the value's parts.
     */
    public open fun encodeSerializableValue(serializer: a5.a_2<Any?>, value: Any?) {
        serializer.b(this, value)
    }

    public open fun encodeShort(value: Short): Unit = encodeValue(value)

    public open fun encodeString(value: String): Unit = encodeValue(value)

    /**
     * Index first, then the string through encodeString, which by default ends in encodeValue.
     */
    public open fun encodeStringElement(descriptor: c5.g_2, index: Int, value: String) {
        encodeElementIndex(descriptor, index)
        encodeString(value)
    }

    /**
     * Catch-all for every typed encode that a subclass leaves alone; the a5.g_2 message names both
     * the value's class and this encoder's class, so an Int sent to an encoder without encodeInt
     * reports the Int class and the encoder class.
     */
    public open fun encodeValue(value: Any) {
        throw a5.g_2("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Empty because beginStructure returns this encoder and opens nothing that would need closing.
     */
    public open fun endStructure(descriptor: c5.g_2) {}

    companion object {
        @JvmField
        var cachedIcon: f0.e? = null

        /**
         * Cache for roundedInfoIcon: null until the first call, then the built icon.
         */
        @JvmField
        var infoIcon: f0.e? = null

        @JvmField
        var flag: Boolean = false

        @JvmField
        var cachedMethod: Method? = null

        @JvmField
        var cachedInstance: v_2? = null

        /**
         * Reads consecutive non-packed fixed64 elements of one repeated field. The first element
         * starts at position (its tag was already read by the caller); after each element the next
         * varint is read as a tag, and reading continues only while it equals tag. Example: tag 9
         * followed by bytes [8 bytes][0x09][8 bytes][0x10 ...] appends two values and returns the
         * offset of the 0x10 byte, so the caller reads that tag again itself.
         */
        @JvmStatic
        fun decodeFixed64List(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val longList = list as X_2
            longList.f(decodeFixed64(data, position))
            // Each fixed64 element is exactly 8 bytes long, with no length prefix.
            var pos = position + 8
            while (pos < limit) {
                // next points past the peeked tag; pos is only moved to it when the tag matches,
                // so a mismatched tag is left unread for the caller.
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                longList.f(decodeFixed64(data, next))
                pos = next + 8
            }
            // After a mismatch registers.a still holds the foreign tag, so callers must not expect
            // the last element there.
            return pos
        }

        /**
         * Calls EmojiConsistency.getEmojiConsistencySet through reflection so the code runs on
         * platform versions without that class. An empty set is returned when the class or method
         * is absent, when the call returns null, when any element is not an IntArray, or when
         * anything else throws.
         */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            try {
                // invoke gets a null receiver because the method is looked up as a static one.
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                for (item in set) {
                    // One element of another type rejects the whole set rather than being skipped.
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                return set
            } catch (error: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        /**
         * Reinterprets the 4 little-endian bytes read by decodeFixed32 as float bits; bytes 00 00
         * 80 3F give 1.0f.
         */
        @JvmStatic
        fun decodeFloat(data: ByteArray, position: Int): Float = Float.fromBits(decodeFixed32(data, position))

        /**
         * Builds the icon only on the first call, from the fixed coordinates below and a fill of
         * t_2.b, stores it in infoIcon and returns that same instance on every later call.
         */
        @JvmStatic
        fun roundedInfoIcon(): f0.e {
            val cached = infoIcon
            if (cached != null) {
                return cached
            }
            // The builder carries the name "Rounded.Info".
            val builder = f0.d_2("Rounded.Info")
            val defaultFillType = A_2.a
            val fill = P_2(t_2.b)
            val path = f1_2(2)
            path.r(12.0f, 2.0f)
            path.k(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.t(4.48f, 10.0f, 10.0f, 10.0f)
            path.t(10.0f, -4.48f, 10.0f, -10.0f)
            path.s(17.52f, 2.0f, 12.0f, 2.0f)
            path.j()
            path.r(12.0f, 17.0f)
            path.l(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.w(-4.0f)
            path.l(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.t(1.0f, 0.45f, 1.0f, 1.0f)
            path.w(4.0f)
            path.l(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.j()
            path.r(13.0f, 9.0f)
            path.o(-2.0f)
            path.p(11.0f, 7.0f)
            path.o(2.0f)
            path.w(2.0f)
            path.j()
            // The finished path list is added to the builder with the fill before b() produces the
            // icon.
            f0.d_2.a(builder, path.p, fill)
            val icon = builder.b()
            infoIcon = icon
            return icon
        }

        /**
         * Float form of decodeFixed64List: each element is 4 bytes, and the loop stops at the
         * first tag that differs from tag, returning the position of that tag.
         */
        @JvmStatic
        fun decodeFloatList(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val floatList = list as z_2
            floatList.f(decodeFloat(data, position))
            // Skips the 4 bytes of the first element just decoded.
            var pos = position + 4
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                floatList.f(Float.fromBits(decodeFixed32(data, next)))
                pos = next + 4
            }
            return pos
        }

        /**
         * Requires a G4.e; any other M4.b_2 implementation fails with ClassCastException, and the
         * result is whatever its a() returns.
         */
        @JvmStatic
        fun getJavaClass(kClass: M4.b_2): Class<*> {
            return (kClass as G4.e).a()
        }

        @JvmStatic
        @Throws(S_2::class)
        fun decodeGroupField(schema: r0_2<Any?>, data: ByteArray, position: Int, limit: Int, endGroup: Int, registers: com.google.protobuf.f_2): Int {
            val message = schema.f()
            val pos = mergeGroupField(message, schema, data, position, limit, endGroup, registers)
            // schema.b runs only after the merge returned; if the merge throws, registers.c is not
            // updated.
            schema.b(message)
            registers.c = message
            return pos
        }

        /**
         * Same lookup as getJavaClass, except that primitive classes are swapped for their boxed
         * wrappers, matched by primitive name: int becomes Integer, void becomes Void.
         * Non-primitive classes come back unchanged.
         */
        @JvmStatic
        fun getJavaObjectType(kClass: M4.b_2): Class<*> {
            var type: Class<*> = (kClass as G4.e).a()
            // A reference type, for example String, is returned before the name switch is reached.
            if (!type.isPrimitive) {
                return type
            }
            when (type.name) {
                "double" -> type = java.lang.Double::class.java
                "int" -> type = java.lang.Integer::class.java
                "byte" -> type = java.lang.Byte::class.java
                "char" -> type = java.lang.Character::class.java
                "long" -> type = java.lang.Long::class.java
                "void" -> type = java.lang.Void::class.java
                "boolean" -> type = java.lang.Boolean::class.java
                "float" -> type = java.lang.Float::class.java
                "short" -> type = java.lang.Short::class.java
                else -> {}
            }
            return type
        }

        /**
         * Reads a run of repeated group elements. The end-group tag keeps the field number and
         * replaces the wire type with 4: field 2 starts with tag 19 (2 shl 3 or 3) and ends with
         * (19 and 7.inv()) or 4 = 20.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeGroupList(schema: r0_2<Any?>, tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val endGroup = (tag and 7.inv()) or 4
            // The first group is decoded before the loop because its start tag was already
            // consumed by the caller.
            var pos = decodeGroupField(schema, data, position, limit, endGroup, registers)
            // decodeGroupField leaves each finished message in registers.c, which is why it is
            // read straight after every call.
            list.add(registers.c)
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                // Each following group starts at next, just past its repeated start tag.
                pos = decodeGroupField(schema, data, next, limit, endGroup, registers)
                list.add(registers.c)
            }
            return pos
        }

        /**
         * Returns the slice of the text between F.e and F.d of the selection; the text is value.a
         * and the selection is value.b.
         */
        @JvmStatic
        fun getSelectedText(value: F0.z_2): z0.f_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(F.e(selection), F.d(selection))
        }

        /**
         * Reads a run of repeated length-delimited messages: each gets a fresh instance from
         * schema.f(), is filled by mergeMessageField, passed to schema.b, stored in registers.c
         * and appended to list. The loop stops at the first tag different from tag, returning its
         * position.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeMessageList(schema: r0_2<Any?>, tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val first = schema.f()
            var pos = mergeMessageField(first, schema, data, position, limit, registers)
            schema.b(first)
            registers.c = first
            list.add(first)
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                val message = schema.f()
                pos = mergeMessageField(message, schema, data, next, limit, registers)
                schema.b(message)
                registers.c = message
                list.add(message)
            }
            return pos
        }

        /**
         * Reads a packed bool field: a varint byte length, then varints up to that many bytes,
         * each appended as true when non-zero. A length of 0 appends nothing and returns the
         * position just after the length.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedBoolList(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val boolList = list as com.google.protobuf.g_2
            // registers.a now holds the payload length, and end is measured from the byte after
            // the length varint.
            var pos = decodeVarint32(data, position, registers)
            val end = registers.a + pos
            while (pos < end) {
                pos = decodeVarint64(data, pos, registers)
                // Each element is read as a 64-bit varint, so multi-byte encodings of a bool value
                // are accepted.
                boolList.f(registers.b != 0L)
            }
            // The last varint has to finish exactly at end; one that runs past it makes the
            // payload invalid and S_2.g() is thrown.
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        @JvmStatic
        fun getTextAfterSelection(value: F0.z_2, maxChars: Int): z0.f_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(F.d(selection), Math.min(F.d(selection) + maxChars, value.a.p.length))
        }

        /**
         * Reads a packed double field: a byte length, then 8 bytes per element. The end is checked
         * against data.size up front, and the backing array is grown once before the loop so
         * appends do not reallocate one by one.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedDoubleList(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val doubleList = list as s_2
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            val end = pos + length
            // Rejects a length that would run past the array before any element is appended.
            if (end > data.size) {
                throw S_2.g()
            }
            // Example: an 80-byte payload gives 10 elements, so with doubleList.r at 3 the array
            // needs 13 slots.
            val required = length / 8 + doubleList.r
            val array = doubleList.q
            if (required > array.size) {
                // An empty array is replaced with at least 10 slots: 16 bytes of payload with r =
                // 0 gives required 2, but a DoubleArray(10) is allocated.
                if (array.size == 0) {
                    doubleList.q = DoubleArray(Math.max(required, 10))
                } else {
                    // A non-empty array is grown by repeated o_2.c steps until it reaches
                    // required, then its contents are copied into the larger array.
                    var capacity = array.size
                    while (capacity < required) {
                        capacity = o_2.c(capacity, 3, 2, 1, 10)
                    }
                    doubleList.q = Arrays.copyOf(doubleList.q, capacity)
                }
            }
            // Elements are read 8 bytes at a time straight from data, with no per-element bounds
            // check beyond the end test.
            while (pos < end) {
                doubleList.f(Double.fromBits(decodeFixed64(data, pos)))
                pos += 8
            }
            // A length that is not a multiple of 8 leaves pos past end; with 12 bytes pos goes
            // from start to start + 16 and S_2.g() is thrown.
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        /**
         * Returns up to maxChars characters ending at F.e of the selection; the start is clamped
         * at 0, so F.e = 3 with maxChars 5 starts at 0 and yields 3 characters.
         */
        @JvmStatic
        fun getTextBeforeSelection(value: F0.z_2, maxChars: Int): z0.f_2 {
            val text = value.a
            val selection = value.b
            // The start index is clamped at zero but the end is not changed.
            return text.subSequence(Math.max(0, F.e(selection) - maxChars), F.e(selection))
        }

        /**
         * Int form of decodePackedDoubleList with 4-byte elements: the same up-front bounds check,
         * the same growth to length / 4 plus intList.r slots, and the same exact-end check after
         * the loop.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedFixed32List(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val intList = list as H_2
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            val end = pos + length
            if (end > data.size) {
                throw S_2.g()
            }
            // Example: 20 bytes of payload and intList.r at 5 give required 10.
            val required = length / 4 + intList.r
            val array = intList.q
            if (required > array.size) {
                if (array.size == 0) {
                    intList.q = IntArray(Math.max(required, 10))
                } else {
                    var capacity = array.size
                    while (capacity < required) {
                        capacity = o_2.c(capacity, 3, 2, 1, 10)
                    }
                    intList.q = Arrays.copyOf(intList.q, capacity)
                }
            }
            while (pos < end) {
                intList.f(decodeFixed32(data, pos))
                pos += 4
            }
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        @JvmStatic
        fun invalidateNode(node: q0.t_2) {
            S2.A_2.x0(node).B()
        }

        /**
         * Long form of decodePackedDoubleList with 8-byte elements; a payload whose length is not
         * a multiple of 8 ends in S_2.g().
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedFixed64List(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val longList = list as X_2
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            val end = pos + length
            if (end > data.size) {
                throw S_2.g()
            }
            // Example: 24 bytes of payload and longList.r at 0 give required 3; an empty array
            // still gets 10 slots.
            val required = length / 8 + longList.r
            val array = longList.q
            if (required > array.size) {
                if (array.size == 0) {
                    longList.q = LongArray(Math.max(required, 10))
                } else {
                    var capacity = array.size
                    while (capacity < required) {
                        capacity = o_2.c(capacity, 3, 2, 1, 10)
                    }
                    longList.q = Arrays.copyOf(longList.q, capacity)
                }
            }
            while (pos < end) {
                longList.f(decodeFixed64(data, pos))
                pos += 8
            }
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        @JvmStatic
        fun isEnabled(): Boolean = e.d

        /**
         * Float form of decodePackedFixed32List: 4-byte elements whose bits are turned into floats
         * with Float.fromBits.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedFloatList(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val floatList = list as z_2
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            val end = pos + length
            if (end > data.size) {
                throw S_2.g()
            }
            // Example: 40 bytes of payload with floatList.r at 2 give required 12.
            val required = length / 4 + floatList.r
            val array = floatList.q
            if (required > array.size) {
                if (array.size == 0) {
                    floatList.q = FloatArray(Math.max(required, 10))
                } else {
                    var capacity = array.size
                    while (capacity < required) {
                        capacity = o_2.c(capacity, 3, 2, 1, 10)
                    }
                    floatList.q = Arrays.copyOf(floatList.q, capacity)
                }
            }
            while (pos < end) {
                floatList.f(Float.fromBits(decodeFixed32(data, pos)))
                pos += 4
            }
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        /**
         * Wraps save with r(save, 3) before pairing it with restore in a b3.b_2; restore is passed
         * through unchanged.
         */
        @JvmStatic
        fun listSaver(save: F4.e, restore: F4.c_2): b3.b_2 {
            val wrappedSave = r(save, 3)
            val autoSaver: b3.b_2 = P.o_2.a
            return b3.b_2(wrappedSave, restore)
        }

        /**
         * Packed counterpart of decodeSInt32List: a byte length, then varints until that end, each
         * one passed through com.google.protobuf.o_2.b before it is appended.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedSInt32List(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val intList = list as H_2
            var pos = decodeVarint32(data, position, registers)
            val end = registers.a + pos
            while (pos < end) {
                pos = decodeVarint32(data, pos, registers)
                // Unlike decodePackedVarint32List, the raw varint is not stored as read but mapped
                // by o_2.b first.
                intList.f(com.google.protobuf.o_2.b(registers.a))
            }
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        /**
         * Hands the group body to the schema's F method with the endGroup tag and tracks the
         * nesting depth in registers.d. The schema has to be an i0_2; any other r0_2 fails the
         * cast before depth is touched.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun mergeGroupField(message: Any?, schema: r0_2<Any?>, data: ByteArray, position: Int, limit: Int, endGroup: Int, registers: com.google.protobuf.f_2): Int {
            @Suppress("UNCHECKED_CAST")
            val messageSchema = schema as i0_2<Any?>
            // The depth is raised before recursing and compared at 100, so a 100th nested level is
            // refused with the message below.
            if (++registers.d >= 100) {
                throw S_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            val pos = messageSchema.F(message, data, position, limit, endGroup, registers)
            // Depth is lowered only after a normal return, then the merged message is left in
            // registers.c.
            registers.d--
            registers.c = message
            return pos
        }

        /**
         * 64-bit form of decodePackedSInt32List: varints are read as longs and passed through
         * o_2.c before they are appended; the last one must end exactly at the payload end.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedSInt64List(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val longList = list as X_2
            var pos = decodeVarint32(data, position, registers)
            val end = registers.a + pos
            while (pos < end) {
                pos = decodeVarint64(data, pos, registers)
                longList.f(com.google.protobuf.o_2.c(registers.b))
            }
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        /**
         * Reads a length prefix, checks it against limit, then lets schema.j fill message from the
         * bytes between, tracking nesting depth like mergeGroupField. Returns the position just
         * past the message.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun mergeMessageField(message: Any?, schema: r0_2<Any?>, data: ByteArray, position: Int, limit: Int, registers: com.google.protobuf.f_2): Int {
            var pos = position + 1
            // A first byte below 128 is the whole length and needs no further decoding: 0x05 gives
            // length 5 and the body runs from position + 1 to position + 6.
            var length = data[position].toInt()
            // A negative first byte carries a continuation bit; the rest is decoded by the
            // overload that takes the first byte, so 0x96 0x01 gives 22 or (1 shl 7) = 150.
            if (length < 0) {
                pos = decodeVarint32(length, data, pos, registers)
                length = registers.a
            }
            // Refuses both a negative length and one that would cross limit, before the depth
            // check and the merge.
            if (length < 0 || length > limit - pos) {
                throw S_2.g()
            }
            if (++registers.d >= 100) {
                throw S_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            // end is fixed before the merge and returned as the next position, whatever the schema
            // consumed inside.
            val end = length + pos
            schema.j(message, data, pos, end, registers)
            registers.d--
            registers.c = message
            return end
        }

        /**
         * Reads a packed int32 field: a byte length, then varints appended as read until that end;
         * one that crosses the end makes S_2.g() be thrown.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedVarint32List(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val intList = list as H_2
            var pos = decodeVarint32(data, position, registers)
            val end = registers.a + pos
            while (pos < end) {
                pos = decodeVarint32(data, pos, registers)
                intList.f(registers.a)
            }
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        /**
         * Scales t_2.d(color) by alpha and passes the product with the color to t_2.b. NaN and any
         * alpha of 1 or more return the color unchanged; 0.5f takes the other branch.
         */
        @JvmStatic
        fun modulateAlpha(alpha: Float, color: Long): Long {
            // The NaN test comes first because a NaN compared with 1.0f is neither greater nor
            // smaller and would otherwise reach the scaling branch.
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) t_2.b(t_2.d(color) * alpha, color) else color
        }

        /**
         * 64-bit form of decodePackedVarint32List: varints are read as longs and appended as read.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodePackedVarint64List(data: ByteArray, position: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val longList = list as X_2
            var pos = decodeVarint32(data, position, registers)
            val end = registers.a + pos
            while (pos < end) {
                pos = decodeVarint64(data, pos, registers)
                longList.f(registers.b)
            }
            if (pos != end) {
                throw S_2.g()
            }
            return pos
        }

        /**
         * Parses the mesh projection box of a spherical video, inflating it first when it is compressed.
         * Returns null when the data is not a supported or valid projection.
         */
        @JvmStatic
        fun parseProjections(input: s1.o_2): ArrayList<N1.e>? {
            // data starts as the input and is replaced by a new buffer only when the payload has
            // to be inflated first.
            var data = input
            // Any non-zero value from input.u() stops parsing right away with null.
            if (input.u() != 0) {
                return null
            }
            input.H(7)
            val encoding = input.g()
            // Only two values from input.g() are accepted: the first sends the rest of the input
            // through an Inflater into a fresh buffer, and the second reads the input as it is.
            if (encoding == 1684433976) {
                data = s1.o_2()
                // Inflater(true) is created in nowrap mode, which expects a raw deflate stream
                // with no zlib header or trailer.
                val inflater = Inflater(true)
                val inflated: Boolean
                try {
                    // The inflater is ended on each of the three exits (a throw, a false result
                    // and success) so its native memory is released.
                    inflated = s1.v_2.H(input, data, inflater)
                } catch (error: Throwable) {
                    inflater.end()
                    throw error
                }
                if (!inflated) {
                    inflater.end()
                    return null
                }
                inflater.end()
            } else if (encoding != 1918990112) {
                return null
            }
            val meshes = ArrayList<N1.e>()
            // Parsing walks the buffer from data.b up to data.c, one size-prefixed atom per pass.
            var position = data.b
            val limit = data.c
            while (position < limit) {
                // atomEnd is the atom's size added to its start offset.
                val atomEnd = data.g() + position
                // A size that is zero, negative or that runs past limit fails the test and ends
                // the whole parse with null.
                if (atomEnd > position && atomEnd <= limit) {
                    // Atoms of another type are skipped by moving to atomEnd, so only the matching
                    // ones add a mesh.
                    if (data.g() != 1835365224) {
                        data.G(atomEnd)
                        position = atomEnd
                        continue
                    }
                    val mesh: N1.e? = run mesh@{
                        val vertexCount = data.g()
                        // More than 10000 vertex values make this atom, and with it the whole
                        // result, null.
                        if (vertexCount > 10000) {
                            return@mesh null
                        }
                        val vertices = FloatArray(vertexCount)
                        for (i in 0 until vertexCount) {
                            vertices[i] = Float.fromBits(data.g())
                        }
                        val coordinateCount = data.g()
                        if (coordinateCount > 32000) {
                            return@mesh null
                        }
                        val log2 = Math.log(2.0)
                        // Bits per coordinate index are ceil(log2(vertexCount * 2)): with 100
                        // vertex values log2(200) is about 7.64, so each index is 8 bits wide.
                        val vertexIndexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                        val bytes = data.a
                        val bits = K_2(bytes, bytes.size)
                        // The bit reader covers the whole backing array and starts at the current
                        // byte offset times 8.
                        bits.q(data.b * 8)
                        val coordinates = FloatArray(coordinateCount * 5)
                        val previous = IntArray(5)
                        var coordinateIndex = 0
                        for (i in 0 until coordinateCount) {
                            // Each coordinate holds 5 values, and each of the 5 columns is
                            // delta-coded against the index used in the same column of the
                            // previous coordinate.
                            for (j in 0 until 5) {
                                val last = previous[j]
                                // Zig-zag decoding turns even codes into non-negative deltas and
                                // odd codes into negative ones: 4 gives +2 and 3 gives -2 over the
                                // previous index.
                                val encoded = bits.i(vertexIndexBits)
                                // zig-zag decoded delta against the previous index
                                val index = ((encoded shr 1) xor -(encoded and 1)) + last
                                if (index >= vertexCount || index < 0) {
                                    return@mesh null
                                }
                                // An index outside 0 until vertexCount makes the mesh null before
                                // this read, so the array access stays in range.
                                coordinates[coordinateIndex] = vertices[index]
                                previous[j] = index
                                coordinateIndex++
                            }
                        }
                        // Rounds the value from bits.g() up to the next multiple of 8 (13 becomes
                        // 16) before the 32-bit sub-mesh count is read.
                        bits.q((bits.g() + 7) and 7.inv())
                        // Each sub-mesh then reads an 8-bit texture id, an 8-bit draw mode and a
                        // 32-bit vertex count.
                        val subMeshCount = bits.i(32)
                        val subMeshes = arrayOfNulls<B0.f_2>(subMeshCount)
                        for (k in 0 until subMeshCount) {
                            val textureId = bits.i(8)
                            val drawMode = bits.i(8)
                            val vertexTotal = bits.i(32)
                            // More than 128000 vertices in one sub-mesh make the mesh null.
                            if (vertexTotal > 128000) {
                                return@mesh null
                            }
                            // Index width is ceil(log2(coordinateCount * 2)), so 1000 coordinates
                            // use 11 bits.
                            val coordinateIndexBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
                            val positions = FloatArray(vertexTotal * 3)
                            val textureCoordinates = FloatArray(vertexTotal * 2)
                            var index = 0
                            for (m in 0 until vertexTotal) {
                                val encoded = bits.i(coordinateIndexBits)
                                // Indices here are one running total across the whole sub-mesh,
                                // not one per column as above.
                                index = ((encoded shr 1) xor -(encoded and 1)) + index
                                if (index < 0 || index >= coordinateCount) {
                                    return@mesh null
                                }
                                val positionOffset = m * 3
                                // Each 5-value coordinate is split: the first three go to
                                // positions and the last two to texture coordinates.
                                val coordinateOffset = index * 5
                                positions[positionOffset] = coordinates[coordinateOffset]
                                positions[positionOffset + 1] = coordinates[coordinateOffset + 1]
                                positions[positionOffset + 2] = coordinates[coordinateOffset + 2]
                                val textureOffset = m * 2
                                textureCoordinates[textureOffset] = coordinates[coordinateOffset + 3]
                                textureCoordinates[textureOffset + 1] = coordinates[coordinateOffset + 4]
                            }
                            subMeshes[k] = B0.f_2(textureId, drawMode, positions, textureCoordinates)
                        }
                        N1.e(subMeshes)
                    }
                    // A mesh that was built is kept and parsing moves on to atomEnd; a null mesh
                    // drops through and makes the whole result null.
                    if (mesh != null) {
                        meshes.add(mesh)
                        data.G(atomEnd)
                        position = atomEnd
                        continue
                    }
                }
                // Reached for an atom whose size is out of range or whose mesh failed to decode.
                return null
            }
            return meshes
        }

        /**
         * Non-packed counterpart of decodePackedSInt32List: the first varint is at position, and
         * each element is passed through o_2.b before it is appended; the loop stops at the first
         * different tag and returns its position.
         */
        @JvmStatic
        fun decodeSInt32List(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val intList = list as H_2
            var pos = decodeVarint32(data, position, registers)
            intList.f(com.google.protobuf.o_2.b(registers.a))
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, next, registers)
                intList.f(com.google.protobuf.o_2.b(registers.a))
            }
            return pos
        }

        /**
         * Rounds the two float parts read by Y.c_2.d and Y.c_2.e and packs them into a Long, the
         * first in the high 32 bits and the second in the low 32.
         */
        @JvmStatic
        fun roundToIntOffset(offset: Long): Long {
            val roundedX = Math.round(Y.c_2.d(offset))
            // The mask stops a negative low value from filling the high half with sign bits: 1.6
            // and -2.4 round to 2 and -2, giving 0x00000002FFFFFFFE.
            return (Math.round(Y.c_2.e(offset)).toLong() and 0xffffffffL) or (roundedX.toLong() shl 32)
        }

        /**
         * 64-bit form of decodeSInt32List: varints read as longs, each passed through o_2.c, first
         * element at position.
         */
        @JvmStatic
        fun decodeSInt64List(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val longList = list as X_2
            var pos = decodeVarint64(data, position, registers)
            longList.f(com.google.protobuf.o_2.c(registers.b))
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint64(data, next, registers)
                longList.f(com.google.protobuf.o_2.c(registers.b))
            }
            return pos
        }

        /**
         * Adds scrolling with an overscroll effect to modifier. The effect is built from the
         * current Context and an overscroll config when one is provided and remembered between
         * recompositions; otherwise Z_2.b is used. The reverse flag passed on depends on layout
         * direction and orientation.
         */
        @JvmStatic
        fun scrollableWithOverscroll(
            modifier: S.o_2,
            state: j0_2,
            orientation: N_2,
            enabled: Boolean,
            reverseDirection: Boolean,
            flingBehavior: q.m_2?,
            interactionSource: s.i_2?,
            composer: G.s_2
        ): S.o_2 {
            val context = composer.l(LocalContext) as Context
            // The config comes from the b0_2.a composition local and may be null, which selects
            // the second branch.
            val overscrollConfig = composer.l(b0_2.a) as a0_2?
            val overscroll: c0_2
            // The remembered effect is rebuilt when the context or the config changed, or when the
            // slot still holds the G.m_2.a empty marker.
            if (overscrollConfig != null) {
                composer.a0(1586021609)
                val changed = composer.g(context) or composer.g(overscrollConfig)
                var remembered = composer.P()
                if (changed || remembered === G.m_2.a) {
                    remembered = o.m_2(context, overscrollConfig)
                    composer.k0(remembered)
                }
                overscroll = remembered as o.m_2
                composer.r(false)
            } else {
                composer.a0(1586120933)
                composer.r(false)
                // With no config, the fixed Z_2.b effect is used and nothing is remembered.
                overscroll = Z_2.b
            }
            val vertical = N_2.Vertical
            // An orientation-specific modifier from o.y_2 and then overscroll.c() are applied
            // before the scroll modifier is built.
            return androidx.compose.foundation.gestures.a_2.b(
                modifier.i(if (orientation == vertical) o.y_2.c else o.y_2.b).i(overscroll.c()),
                state,
                orientation,
                overscroll,
                enabled,
                if (composer.l(r0.j0_2.l) as L0.k_2 == L0.k_2.Rtl && orientation != vertical) reverseDirection else !reverseDirection,
                flingBehavior,
                interactionSource,
                null
            )
        }

        /**
         * Reads a length-prefixed UTF-8 string into registers.c and returns the position after it.
         * A negative length throws S_2.e().
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeString(data: ByteArray, position: Int, registers: com.google.protobuf.f_2): Int {
            val pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw S_2.e()
            }
            // A zero length stores the empty string without touching data and returns the position
            // just after the length varint.
            if (length == 0) {
                registers.c = ""
                return pos
            }
            // The bytes are decoded without a UTF-8 validity check; decodeStringRequireUtf8 is the
            // checking variant.
            registers.c = String(data, pos, length, StandardCharsets.UTF_8)
            return pos + length
        }

        /**
         * Reads a run of repeated string elements, the first at position, appending each string,
         * and stops at the first tag that differs from tag, returning its position.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeStringList(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw S_2.e()
            }
            // An empty element is appended as "" and pos stays where the length varint ended.
            if (length == 0) {
                list.add("")
            } else {
                list.add(String(data, pos, length, StandardCharsets.UTF_8))
                pos += length
            }
            // Every later element repeats the same steps: peek the tag, read the length, reject a
            // negative length, decode the bytes.
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, next, registers)
                val nextLength = registers.a
                if (nextLength < 0) {
                    throw S_2.e()
                }
                if (nextLength == 0) {
                    list.add("")
                    continue
                }
                list.add(String(data, pos, nextLength, StandardCharsets.UTF_8))
                pos += nextLength
            }
            return pos
        }

        /**
         * Starts block with receiver and completion through u1.k_2.d, u1.k_2.f and W4.a_2.i with
         * the s4.A_2.a value.
         */
        @JvmStatic
        fun startCoroutineCancellable(block: F4.e, receiver: R4.a_2, completion: R4.a_2) {
            try {
                W4.a_2.i(u1.k_2.f(u1.k_2.d(block, receiver, completion)), s4.A_2.a, null)
            } catch (error: Throwable) {
                completion.h(s4.a_2.b(error))
                throw error
            }
        }

        /**
         * Checking form of decodeStringList: before each non-empty element is decoded, D0_2.a.p0
         * has to accept the bytes from pos to end, otherwise S_2.b() is thrown.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeStringListRequireUtf8(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw S_2.e()
            }
            if (length == 0) {
                list.add("")
            } else {
                val end = pos + length
                // The check covers exactly the bytes that are decoded next.
                if (!D0_2.a.p0(pos, data, end)) {
                    throw S_2.b()
                }
                list.add(String(data, pos, length, StandardCharsets.UTF_8))
                pos = end
            }
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, next, registers)
                val nextLength = registers.a
                if (nextLength < 0) {
                    throw S_2.e()
                }
                if (nextLength == 0) {
                    list.add("")
                    continue
                }
                val end = pos + nextLength
                if (!D0_2.a.p0(pos, data, end)) {
                    throw S_2.b()
                }
                list.add(String(data, pos, nextLength, StandardCharsets.UTF_8))
                pos = end
            }
            return pos
        }

        /**
         * Picks the factory and extras for a view-model provider on the owner's store and returns
         * the view model for modelClass from provider.r. A given factory is used with the given
         * extras.
         */
        @JvmStatic
        fun getViewModel(
            modelClass: G4.f_2,
            owner: h0_2,
            factory: ViewModelFactory?,
            extras: K3.d_2,
            composer: G.s_2
        ): androidx.lifecycle.a0_2 {
            composer.b0(1673618944)
            val provider: f0_2
            // With an explicit factory, the owner's store and the caller's extras are used as
            // given.
            if (factory != null) {
                val store = owner.e()
                provider = f0_2(store, factory, extras)
            } else {
                // An owner that is an androidx.lifecycle.j_2 supplies its own factory through c(),
                // still paired with the caller's extras.
                val hasDefaults = owner is androidx.lifecycle.j_2
                if (hasDefaults) {
                    val store = owner.e()
                    val defaultFactory = (owner as androidx.lifecycle.j_2).c()
                    provider = f0_2(store, defaultFactory, extras)
                } else {
                    // In this branch hasDefaults is false, so o1.b_2.a and m1.a_2.b are always the
                    // ones chosen.
                    val defaultFactory: androidx.lifecycle.c0_2 =
                        if (hasDefaults) (owner as androidx.lifecycle.j_2).c() else o1.b_2.a
                    val defaultExtras: K3.d_2 =
                        if (hasDefaults) (owner as androidx.lifecycle.j_2).d() else m1.a_2.b
                    provider = f0_2(owner.e(), defaultFactory, defaultExtras)
                }
            }
            // The provider is asked for modelClass; creating or reusing the instance is left to
            // the provider and factory.
            val viewModel = provider.r(modelClass)
            composer.r(false)
            return viewModel
        }

        /**
         * Like decodeString, but the string is produced by D0_2.a.W from the bytes at pos, so that
         * call decides whether malformed bytes are accepted. A zero length stores "" and returns
         * just after the length varint.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeStringRequireUtf8(data: ByteArray, position: Int, registers: com.google.protobuf.f_2): Int {
            val pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw S_2.e()
            }
            var result = ""
            if (length == 0) {
                registers.c = ""
                return pos
            }
            if (length == 0) {
                val processor: S2.A_2 = D0_2.a
            } else {
                result = D0_2.a.W(pos, data, length)
            }
            registers.c = result
            return pos + length
        }

        /**
         * Keeps a field the schema does not know by storing it in unknownFields under its tag,
         * chosen by the wire type in the low 3 bits: 0 varint, 1 fixed64, 2 length-delimited, 3
         * group, 5 fixed32. Any other wire type, including 4, throws S_2.a().
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeUnknownField(tag: Int, data: ByteArray, position: Int, limit: Int, unknownFields: u0_2, registers: com.google.protobuf.f_2): Int {
            // Field number 0 is invalid in the wire format, so a tag whose upper bits are all zero
            // is refused.
            if (tag ushr 3 == 0) {
                throw S_2.a()
            }
            val wireType = tag and 7
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                throw S_2.a()
                            }
                            unknownFields.f(tag, decodeFixed32(data, position))
                            return position + 4
                        }
                        // A group collects its own fields into a new u0_2, reading tags until the
                        // matching end-group tag: start tag 27 (field 3) ends at 28.
                        val group = u0_2()
                        val endGroup = (tag and 7.inv()) or 4
                        // Groups nest through recursion, so the same depth limit of 100 levels
                        // applies here.
                        if (++registers.d >= 100) {
                            throw S_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        }
                        var pos = position
                        var lastTag = 0
                        // Each inner field is decoded by this same method into the nested group.
                        while (pos < limit) {
                            pos = decodeVarint32(data, pos, registers)
                            lastTag = registers.a
                            if (lastTag == endGroup) {
                                break
                            }
                            pos = decodeUnknownField(lastTag, data, pos, limit, group, registers)
                        }
                        registers.d--
                        if (pos > limit || lastTag != endGroup) {
                            throw S_2.f()
                        }
                        unknownFields.f(tag, group)
                        return pos
                    }
                    val pos = decodeVarint32(data, position, registers)
                    val length = registers.a
                    if (length < 0) {
                        throw S_2.e()
                    }
                    // A length-delimited value has to fit in the remaining bytes of data; limit is
                    // not used for this check.
                    if (length > data.size - pos) {
                        throw S_2.g()
                    }
                    if (length == 0) {
                        unknownFields.f(tag, com.google.protobuf.l_2.q)
                    } else {
                        unknownFields.f(tag, com.google.protobuf.l_2.f(pos, data, length))
                    }
                    return pos + length
                }
                // Wire type 1 is read as 8 little-endian bytes.
                unknownFields.f(tag, decodeFixed64(data, position))
                return position + 8
            }
            // Wire type 0: the varint value is stored as a long.
            val pos = decodeVarint64(data, position, registers)
            unknownFields.f(tag, registers.b)
            return pos
        }

        /**
         * Decodes the rest of a varint whose first byte has already been read.
         */
        @JvmStatic
        fun decodeVarint32(firstByte: Int, data: ByteArray, position: Int, registers: com.google.protobuf.f_2): Int {
            // firstByte had its continuation bit set; only its low 7 bits hold value. Example:
            // bytes 0xAC 0x02 give 44 or (2 shl 7) = 300.
            val bits7 = firstByte and 0x7f
            val byte1 = data[position]
            // A non-negative byte has no continuation bit, so it ends the varint.
            if (byte1 >= 0) {
                registers.a = bits7 or (byte1.toInt() shl 7)
                return position + 1
            }
            val bits14 = bits7 or ((byte1.toInt() and 0x7f) shl 7)
            val byte2 = data[position + 1]
            if (byte2 >= 0) {
                registers.a = bits14 or (byte2.toInt() shl 14)
                return position + 2
            }
            val bits21 = bits14 or ((byte2.toInt() and 0x7f) shl 14)
            val byte3 = data[position + 2]
            if (byte3 >= 0) {
                registers.a = bits21 or (byte3.toInt() shl 21)
                return position + 3
            }
            val bits28 = bits21 or ((byte3.toInt() and 0x7f) shl 21)
            val byte4 = data[position + 3]
            if (byte4 >= 0) {
                registers.a = bits28 or (byte4.toInt() shl 28)
                return position + 4
            }
            // The fifth byte is shifted by 28, so only its low 4 bits fit into the 32-bit result.
            val result = bits28 or ((byte4.toInt() and 0x7f) shl 28)
            // pos is the index of the byte after the fifth one.
            var pos = position + 4
            // skip the high bytes that do not fit into an int
            while (data[pos++] < 0) {
            }
            registers.a = result
            return pos
        }

        /**
         * Fast path for the most common case: one byte below 128 is the whole value and the
         * overload above is not called.
         */
        @JvmStatic
        fun decodeVarint32(data: ByteArray, position: Int, registers: com.google.protobuf.f_2): Int {
            val pos = position + 1
            val first = data[position]
            // 0x7F gives 127 in one byte; 0x80 and above continue in the first overload.
            if (first >= 0) {
                registers.a = first.toInt()
                return pos
            }
            return decodeVarint32(first.toInt(), data, pos, registers)
        }

        /**
         * Non-packed repeated int32: the first varint is at position and each later element is
         * read only after a matching tag, appended as read.
         */
        @JvmStatic
        fun decodeVarint32List(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val intList = list as H_2
            var pos = decodeVarint32(data, position, registers)
            intList.f(registers.a)
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, next, registers)
                intList.f(registers.a)
            }
            return pos
        }

        /**
         * Reads a varint of any length into registers.b, 7 bits per byte, lowest group first; 0x96
         * 0x01 gives 150.
         */
        @JvmStatic
        fun decodeVarint64(data: ByteArray, position: Int, registers: com.google.protobuf.f_2): Int {
            val first = data[position].toLong()
            if (first >= 0L) {
                registers.b = first
                return position + 1
            }
            // The second byte is read as soon as the first has its continuation bit, so pos starts
            // two bytes on.
            var pos = position + 2
            var current = data[position + 1]
            var result = (first and 0x7fL) or ((current.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            // The loop continues while the byte just read still has its continuation bit, adding 7
            // bits of shift each time.
            while (current < 0) {
                current = data[pos]
                shift += 7
                result = result or ((current.toInt() and 0x7f).toLong() shl shift)
                pos++
            }
            registers.b = result
            return pos
        }

        /**
         * Shows content in a popup placed by a D.m_2 built from alignment and positionProvider,
         * which is remembered while both stay the same.
         */
        @JvmStatic
        fun handlePopup(positionProvider: D.n_2, alignment: S.c_2, content: O.b_2, composer: G.s_2, changed: Int) {
            composer.c0(476043083)
            // Bits 1-2 of dirty stand for positionProvider (4 changed, 2 unchanged); bit 8 of
            // changed picks composer.i instead of composer.g to compare it.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.g(positionProvider) else composer.i(positionProvider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(content)) 256 else 128)
            }
            // 0x93 picks bit 0 and the low bit of each of the three slots; 146 means all three
            // read unchanged (2, 16, 128) and bit 0 is clear, which together with composer.F()
            // skips the body.
            if ((dirty and 0x93) == 146 && composer.F()) {
                composer.U()
            } else {
                // The remembered position provider is rebuilt when alignment's slot reads 32,
                // positionProvider's reads 4, or bit 8 is set and composer.g reports a change.
                val invalid = ((dirty and 0x70) == 32) or
                    ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.g(positionProvider)))
                var remembered = composer.P()
                if (invalid || remembered === G.m_2.a) {
                    remembered = D.m_2(alignment, positionProvider)
                    composer.k0(remembered)
                }
                // (dirty shl 3) and 0x1c00 moves content's slot from bits 7-9 to bits 10-12, where
                // p_2.a expects its fourth argument, and 0x180 fills the second argument's slot.
                p_2.a(
                    remembered as D.m_2,
                    null,
                    P0.F(false, true, true, 1, true, false),
                    content,
                    composer,
                    ((dirty shl 3) and 0x1c00) or 0x180,
                    2
                )
            }
            // The restart object keeps the original changed value, not dirty.
            val scope = composer.v()
            if (scope != null) {
                scope.d = D.a_2(positionProvider, alignment, content, changed, 0)
            }
        }

        @JvmStatic
        fun decodeVarint64List(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val longList = list as X_2
            var pos = decodeVarint64(data, position, registers)
            longList.f(registers.b)
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint64(data, next, registers)
                longList.f(registers.b)
            }
            return pos
        }

        /**
         * Packs two ints into a Long, high in the upper half; low is masked so packInts(1, -1)
         * gives 0x00000001FFFFFFFF rather than -1.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        /**
         * Routes an unhandled key event to the view that captured its key on API levels before 28.
         */
        @JvmStatic
        fun onUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            // listenersField, listeners and the tag lookups below take part only below API 28; on
            // API 28 and above the method returns false at once.
            val listenersField: Field? = a1.s_2.a
            val sdk = Build.VERSION.SDK_INT
            var handled = false
            if (sdk < 28) {
                val listeners = a1.r.d
                // The tracker is kept on the view under a fixed tag and created empty the first
                // time.
                var tracker = view.getTag(2131230887) as a1.r?
                if (tracker == null) {
                    tracker = a1.r()
                    tracker.a = null
                    tracker.b = null
                    tracker.c = null
                    view.setTag(2131230887, tracker)
                }
                val lastEvent = tracker.c
                // The same event object seen a second time is compared by identity and gives
                // false, so each event is handled once per view.
                if (lastEvent == null || lastEvent.get() !== event) {
                    tracker.c = WeakReference(event)
                    if (tracker.b == null) {
                        tracker.b = SparseArray()
                    }
                    val capturedViews = tracker.b
                    var reference: Reference<*>? = null
                    // Action 1 is KeyEvent.ACTION_UP: the captured view for that key code is taken
                    // out of the table so it does not outlive the key press.
                    if (event.action == 1) {
                        val index = capturedViews.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedViews.valueAt(index) as WeakReference<*>?
                            capturedViews.removeAt(index)
                        }
                    }
                    // Other actions, or an up with no entry, fall back to a plain lookup that
                    // leaves the table as it is.
                    if (reference == null) {
                        reference = capturedViews.get(event.keyCode) as WeakReference<*>?
                    }
                    // A captured entry marks the event handled even when its view is gone or no
                    // longer attached.
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val targetListeners = target.getTag(2131230888) as ArrayList<*>?
                            if (targetListeners != null) {
                                val last = targetListeners.size - 1
                                if (last >= 0) {
                                    o_2.A(targetListeners[last])
                                    throw NullPointerException()
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * Vertical lazy list that fills defaults for the parameters flagged in defaults: bit 1
         * modifier, 2 state, 4 padding, 0x10 arrangement. Each parameter owns a 3-bit slot in the
         * dirty mask, filled from changed or by comparing through composer, and the body is
         * skipped when all slots read unchanged.
         */
        @JvmStatic
        fun lazyColumn(
            modifier: S.o_2?,
            state: x_2?,
            contentPadding: D_2?,
            reverseLayout: Boolean,
            verticalArrangement: t.g_2?,
            horizontalAlignment: S.e?,
            flingBehavior: q.m_2?,
            userScrollEnabled: Boolean,
            content: F4.c_2,
            composer: G.s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.c0(-740714857)
            // A defaulted modifier is marked with 6 so it is never compared.
            val modifierDefault = defaults and 1
            var actualModifier = modifier
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var actualState = state
            // A defaulted state is marked unchanged (16) without a comparison, because its value
            // is made below.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composer.g(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var actualPadding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
            }
            var dirty2 = dirty or 0xc00
            var actualArrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if ((defaults and 0x10) == 0 && composer.g(verticalArrangement)) 16384 else 8192)
            }
            // The constants mark the slots of parameters that are never compared: 0xc00000 for one
            // slot, and 0xb0000 or 0x30000 for others depending on whether changed already covers
            // bits 0x180000.
            var dirty3 = 0xc00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty2 else 0x30000 or dirty2)
            if ((0x6000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.i(content)) 67108864 else 33554432)
            }
            val actualFling: q.m_2?
            val actualAlignment: S.e?
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            // 0x2492493 picks bit 0 and the low bit of every slot; 38347922 (0x2492492) means all
            // those slots read unchanged and bit 0 is clear.
            if ((0x2492493 and dirty3) == 38347922 && composer.F()) {
                composer.U()
                actualFling = flingBehavior
                actualAlignment = horizontalAlignment
            } else {
                composer.W()
                val finalDirty: Int
                // With bit 0 of changed set and composer.D() false, the caller's values are kept
                // and the slots of defaulted parameters are cleared so they are not treated as
                // known.
                if ((changed and 1) != 0 && !composer.D()) {
                    composer.U()
                    if ((defaults and 2) != 0) {
                        dirty3 = dirty3 and 0x70.inv()
                    }
                    finalDirty = (if ((defaults and 0x10) != 0) dirty3 and 0xe000.inv() else dirty3) and 0x380000.inv()
                    actualAlignment = horizontalAlignment
                    actualFling = flingBehavior
                } else {
                    // Otherwise defaults are filled: modifier S.l_2.b, state from u.A_2.a,
                    // all-zero padding and arrangement t.i_2.b, each only when its defaults bit is
                    // set.
                    if (modifierDefault != 0) {
                        actualModifier = S.l_2.b
                    }
                    if ((defaults and 2) != 0) {
                        actualState = u.A_2.a(0, composer, 3)
                        dirty3 = dirty3 and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        actualPadding = D_2(zero, zero, zero, zero)
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty3 = dirty3 and 0xe000.inv()
                        actualArrangement = t.i_2.b
                    }
                    actualAlignment = S.b_2.B
                    actualFling = l_2.t(composer)
                    finalDirty = dirty3 and 0x380000.inv()
                    reverse = false
                    scrollEnabled = true
                }
                composer.s()
                // The dirty slots are repacked into the layout l_2.e expects for its parameter
                // order; the fifth argument true here is false in lazyRow.
                l_2.e(
                    actualModifier, actualState, actualPadding, reverse, true, actualFling, scrollEnabled, 0,
                    actualAlignment, actualArrangement, null, null, content, composer,
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or
                        (finalDirty and 0x1c00) or ((finalDirty shr 3) and 0x380000) or
                        ((finalDirty shl 9) and 0xe000000) or ((finalDirty shl 15) and 0x70000000),
                    (finalDirty shr 18) and 0x380,
                    3200
                )
            }
            // The restart object gets the values actually used, so a recomposition does not make
            // the defaults again.
            val scope = composer.v()
            if (scope != null) {
                scope.d = u.b_2(
                    actualModifier, actualState, actualPadding, reverse, actualArrangement, actualAlignment,
                    actualFling, scrollEnabled, content, changed, defaults, 0
                )
            }
        }

        /**
         * Horizontal form of lazyColumn with the same defaults bits 1, 2 and 4 and the same skip
         * test; defaults bit 0x10 is not consulted here, so horizontalArrangement is passed as
         * given.
         */
        @JvmStatic
        fun lazyRow(
            modifier: S.o_2?,
            state: x_2?,
            contentPadding: D_2?,
            reverseLayout: Boolean,
            horizontalArrangement: t.e?,
            verticalAlignment: S.f_2?,
            flingBehavior: q.m_2?,
            userScrollEnabled: Boolean,
            content: F4.c_2,
            composer: G.s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.c0(-1724297413)
            val modifierDefault = defaults and 1
            var actualModifier = modifier
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var actualState = state
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composer.g(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var actualPadding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
            }
            var dirty2 = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                // The arrangement slot is filled from composer.g alone.
                dirty2 = dirty2 or (if (composer.g(horizontalArrangement)) 16384 else 8192)
            }
            var dirty3 = 0xc00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty2 else 0x30000 or dirty2)
            if ((0x6000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.i(content)) 67108864 else 33554432)
            }
            val actualAlignment: S.f_2?
            val actualFling: q.m_2?
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            if ((0x2492493 and dirty3) == 38347922 && composer.F()) {
                composer.U()
                actualAlignment = verticalAlignment
                actualFling = flingBehavior
            } else {
                composer.W()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composer.D()) {
                    composer.U()
                    finalDirty = (if ((defaults and 2) != 0) dirty3 and 0x70.inv() else dirty3) and 0x380000.inv()
                    actualAlignment = verticalAlignment
                    actualFling = flingBehavior
                } else {
                    if (modifierDefault != 0) {
                        actualModifier = S.l_2.b
                    }
                    if ((defaults and 2) != 0) {
                        actualState = u.A_2.a(0, composer, 3)
                        dirty3 = dirty3 and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        actualPadding = D_2(zero, zero, zero, zero)
                    }
                    // The default alignment here is S.b_2.y, where lazyColumn uses S.b_2.B.
                    actualAlignment = S.b_2.y
                    actualFling = l_2.t(composer)
                    finalDirty = dirty3 and 0x380000.inv()
                    reverse = false
                    scrollEnabled = true
                }
                composer.s()
                // Passes false where lazyColumn passes true, and puts alignment and arrangement in
                // the two later positions that lazyColumn leaves null.
                l_2.e(
                    actualModifier, actualState, actualPadding, reverse, false, actualFling, scrollEnabled, 0,
                    null, null, actualAlignment, horizontalArrangement, content, composer,
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or
                        (finalDirty and 0x1c00) or ((finalDirty shr 3) and 0x380000),
                    ((finalDirty shr 15) and 0xe) or ((finalDirty shr 9) and 0x70) or ((finalDirty shr 18) and 0x380),
                    896
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = u.b_2(
                    actualModifier, actualState, actualPadding, reverse, horizontalArrangement, actualAlignment,
                    actualFling, scrollEnabled, content, changed, defaults, 1
                )
            }
        }

        /**
         * Shows one line of secondary-colored text built by B2.c_2.u from label, " : " and value,
         * in the l style of the O2.b0_2.a local. Skips when both slots read unchanged (0x13 masked
         * to 18) and composer.F() is true.
         */
        @JvmStatic
        fun labelValueText(label: String?, value: String, composer: G.s_2, changed: Int) {
            composer.c0(-182702373)
            // label may be null and is still compared and passed on to B2.c_2.u.
            val dirty = if ((changed and 6) == 0) (if (composer.g(label)) 4 else 2) or changed else changed
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.g(value)) 32 else 16) else dirty
            if ((dirty2 and 0x13) == 18 && composer.F()) {
                composer.U()
            } else {
                // The text is rebuilt on every run that is not skipped; nothing is remembered.
                val text = B2.c_2.u(label, " : ", value)
                val style = (composer.l(O2.b0_2.a) as O2.a0_2).l
                O2.Z_2.b(
                    text, null, AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, style, composer, 0, 3120, 55290
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = LabelValueRestart(label, value, changed)
            }
        }

        /**
         * Movie details screen. Details load for movieId; artwork, extras and the selected part
         * load from the details, each through a remembered task; the screen then draws a backdrop
         * and DetailsContent inside a full-size box. Until details arrive the box stays empty.
         */
        @JvmStatic
        fun movieDetailsScreen(
            viewModel: MainViewModel,
            movieId: Int,
            onPlay: F4.c_2,
            onActor: F4.c_2,
            composer: G.s_2,
            changed: Int
        ) {
            composer.c0(-1083955715)
            // viewModel uses composer.i, movieId composer.e, and the two callbacks composer.i,
            // each filling its own slot.
            var dirty = if ((changed and 6) == 0) (if (composer.i(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(movieId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onPlay)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onActor)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.F()) {
                composer.U()
            } else {
                val context = composer.l(LocalContext) as Context
                val key: Int = movieId
                composer.a0(237508514)
                val viewModelChanged = composer.i(viewModel)
                val idBits = dirty and 0x70
                // idBits == 32 means movieId changed, which rebuilds the details task even if the
                // view model did not change.
                val detailsInvalid = (idBits == 32) or viewModelChanged
                var rememberedDetails = composer.P()
                val empty = G.m_2.a
                if (detailsInvalid || rememberedDetails === empty) {
                    rememberedDetails = LoadDetailsTask(movieId, viewModel, null)
                    composer.k0(rememberedDetails)
                }
                val loadDetails = rememberedDetails as F4.e
                composer.r(false)
                // The details state starts from null and is keyed by movieId, so a different id
                // restarts the load.
                val detailsState = G.d_2.U(null, key, loadDetails, composer, idBits or 6)
                val details = detailsState.value as MovieDetails?
                val collectionId = details?.collectionId
                composer.a0(237512105)
                // The artwork task is rebuilt when detailsState or the view model changes, and its
                // state is keyed by collectionId, which is null until details are loaded.
                val artworkInvalid = composer.g(detailsState) or composer.i(viewModel)
                var rememberedArtwork = composer.P()
                if (artworkInvalid || rememberedArtwork === empty) {
                    rememberedArtwork = LoadArtworkTask(detailsState, viewModel, null)
                    composer.k0(rememberedArtwork)
                }
                val loadArtwork = rememberedArtwork as F4.e
                composer.r(false)
                // Starts from null; DetailsContent receives whatever artwork the state holds.
                val artworkState = G.d_2.U(null, collectionId, loadArtwork, composer, 6)
                val emptyMap = t4.v_2.p
                val currentDetails = detailsState.value as MovieDetails?
                composer.a0(237516928)
                val extrasInvalid = composer.g(detailsState) or composer.i(viewModel)
                var rememberedExtras = composer.P()
                if (extrasInvalid || rememberedExtras === empty) {
                    rememberedExtras = LoadExtrasTask(detailsState, viewModel, null)
                    composer.k0(rememberedExtras)
                }
                val loadExtras = rememberedExtras as F4.e
                composer.r(false)
                // Extras start from the empty map t4.v_2.p and are keyed by the current details
                // value.
                val extrasState = G.d_2.U(emptyMap, currentDetails, loadExtras, composer, 70)
                composer.a0(237521917)
                var rememberedSelection = composer.P()
                val policy = G.a0_2.u
                // The selected-part id state is created once with policy G.a0_2.u and not rebuilt
                // later.
                if (rememberedSelection === empty) {
                    rememberedSelection = G.d_2.R(null, policy)
                    composer.k0(rememberedSelection)
                }
                val selectedIdState = rememberedSelection as G.g0_2
                composer.r(false)
                // the selected part of the collection, falling back to the movie itself
                var selectedMovie: Movie? = null
                val loaded = detailsState.value as MovieDetails?
                if (loaded != null) {
                    val parts: Iterable<*>? = loaded.parts
                    if (parts != null) {
                        for (part in parts) {
                            val partId = (part as Movie).id
                            val selectedId = selectedIdState.value as Int?
                            if (selectedId != null && partId == selectedId) {
                                selectedMovie = part
                                break
                            }
                        }
                    }
                }
                // With no matching part, or no parts list, the selection falls back to the main
                // movie; before details load it stays null.
                if (selectedMovie == null) {
                    val fallback = detailsState.value as MovieDetails?
                    selectedMovie = fallback?.movie
                }
                // Keys the selected-movie load, so choosing another part starts a new load and a
                // null selection uses a null key.
                val selectedMovieId: Int? = if (selectedMovie != null) selectedMovie.id else null
                composer.a0(237528401)
                val selectionInvalid = composer.g(selectedMovie) or composer.i(viewModel)
                var rememberedSelected = composer.P()
                if (selectionInvalid || rememberedSelected === empty) {
                    rememberedSelected = LoadSelectedMovieTask(selectedMovie, viewModel, null)
                    composer.k0(rememberedSelected)
                }
                val loadSelected = rememberedSelected as F4.e
                composer.r(false)
                val selectedState = G.d_2.U(null, selectedMovieId, loadSelected, composer, 6)
                val latest = detailsState.value as MovieDetails?
                val mainMovie = latest?.movie
                // -1 stands in for the movie id until details arrive, so the my-list check uses
                // o_2.k with "movie:" and -1 at first.
                val listId = if (mainMovie != null) mainMovie.id else -1
                val listKey = o_2.k("movie:", listId)
                val inListFlow = viewModel.repository.isInMyList(listKey)
                val initialFalse: Boolean = false
                // The my-list flag starts as false until the flow emits.
                val inListState = G.d_2.x(inListFlow, initialFalse, null, composer, 48, 2)
                val rememberedScope = composer.P()
                // The coroutine scope is made once and taken from the remembered slot afterwards.
                val coroutineScope = ((if (rememberedScope === empty) o_2.g(G.d_2.D(composer), composer) else rememberedScope) as G.C_2).p
                composer.a0(237537619)
                val rememberedFocus = composer.P()
                val focusRequester = (if (rememberedFocus === empty) q0.u_2.a(composer) else rememberedFocus) as q_2
                composer.r(false)
                val listState = u.A_2.a(0, composer, 3)
                composer.a0(237540760)
                var rememberedMenu = composer.P()
                if (rememberedMenu === empty) {
                    rememberedMenu = G.d_2.R(initialFalse, policy)
                    composer.k0(rememberedMenu)
                }
                val menuState = rememberedMenu as G.g0_2
                composer.r(false)
                // The focus task runs keyed by isLoaded, so it starts again when details go from
                // missing to present.
                val isLoaded: Boolean = (detailsState.value as MovieDetails?) != null
                composer.a0(237543095)
                val focusInvalid = composer.g(detailsState)
                var rememberedFocusTask = composer.P()
                if (focusInvalid || rememberedFocusTask === empty) {
                    rememberedFocusTask = FocusOnLoadTask(detailsState, focusRequester, null)
                    composer.k0(rememberedFocusTask)
                }
                val focusTask = rememberedFocusTask as F4.e
                composer.r(false)
                G.d_2.e(focusTask, composer, isLoaded)
                val background = AppColors.background
                val shape = Z.o_2.a
                val fillMax = androidx.compose.foundation.layout.a_2.c
                // The box fills the screen with AppColors.background through shape Z.o_2.a.
                val boxModifier = androidx.compose.foundation.a_2.b(fillMax, background, shape)
                val boxPolicy = t.n_2.e(S.b_2.p, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = S.a_2.d(composer, boxModifier)
                val nodeFactory = q0.f_2.b
                // The node-insertion steps below need composer.a to be a G.e; any other value ends
                // with G.d_2.L() and NullPointerException.
                if (composer.a !is G.e) {
                    G.d_2.L()
                    throw NullPointerException()
                }
                composer.e0()
                if (composer.O_3) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                G.d_2.d0(q0.f_2.e_2, composer, boxPolicy)
                G.d_2.d0(q0.f_2.d, composer, boxLocals)
                val setHash = q0.f_2.f
                // The hash is written when the node is new or the stored value differs from
                // boxHash.
                if (composer.O_3 || composer.P() != boxHash) {
                    o_2.w(boxHash, composer, boxHash, setHash)
                }
                G.d_2.d0(q0.f_2.c, composer, boxMaterialized)
                composer.a0(-1188553690)
                // Nothing is drawn inside the box until details are present.
                val shown = detailsState.value as MovieDetails?
                if (shown == null) {
                    composer.r(false)
                } else {
                    val artwork = artworkState.value as Artwork?
                    val backdrop = artwork?.backdropUrl ?: shown.backdropUrl
                    Components.backdropImage(backdrop, fillMax, composer, 48)
                    val providedLocal = q.g_2.a
                    composer.a0(-1423809012)
                    var rememberedBack = composer.P()
                    if (rememberedBack === empty) {
                        // Built once with menuState and code 3, and passed with listState to
                        // Components.scrollSpec.
                        rememberedBack = StateLambda(menuState, 3)
                        composer.k0(rememberedBack)
                    }
                    val onBack = rememberedBack as F4.a_2
                    composer.r(false)
                    // DetailsContent receives every state and callback above; coroutineScope has
                    // to be a W4.e for the cast.
                    G.d_2.a(
                        providedLocal.a(Components.scrollSpec(listState, onBack, composer)),
                        O.c_2.c(
                            128149827, composer,
                            DetailsContent(
                                listState, viewModel, artwork, shown, selectedState, coroutineScope as W4.e,
                                selectedMovie, onPlay, context, inListState, extrasState, onActor, menuState,
                                focusRequester, selectedIdState
                            )
                        ),
                        composer,
                        56
                    )
                    composer.r(false)
                }
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                // The last argument 0 separates this restart from other uses of DetailsRestart.
                scope.d = DetailsRestart(viewModel, movieId, onPlay, onActor, changed, 0)
            }
        }

        /**
         * My-list screen. When the session reports active, it shows AccessScreen instead and
         * returns. Otherwise it reads the list and the watched keys, loads items, marks each as
         * watched, filters them with the chosen filter chip, lays out title, chips, an empty-state
         * message and a grid, and shows a context menu for the item held in menuItemState.
         */
        @JvmStatic
        fun myListScreen(viewModel: MainViewModel, onOpen: F4.e, composer: G.s_2, changed: Int) {
            composer.c0(735875636)
            val dirty = if ((changed and 6) == 0) (if (composer.i(viewModel)) 4 else 2) or changed else changed
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.i(onOpen)) 32 else 16) else dirty
            if ((dirty2 and 0x13) == 18 && composer.F()) {
                composer.U()
            } else {
                composer.a0(416146361)
                // The early return closes its open group and stores its own restart with code 1
                // before leaving.
                if (viewModel.session.isActive()) {
                    AccessScreen.show(viewModel, onOpen, composer, dirty2 and 0x7e)
                    composer.r(false)
                    val scope = composer.v()
                    if (scope != null) {
                        scope.d = MyListRestart(viewModel, onOpen, changed, 1)
                    }
                    return
                }
                composer.r(false)
                val repository = viewModel.repository
                // Entries start as the empty list t4.u_2.p and watched keys as w_2.p until each
                // flow emits.
                val myListFlow = repository.myList()
                val emptyList = t4.u_2.p
                val entriesState = G.d_2.x(myListFlow, emptyList, null, composer, 48, 2)
                val watchedState = G.d_2.x(repository.watchedKeys(), w_2.p, null, composer, 48, 2)
                val noInputs = arrayOfNulls<Any>(0)
                composer.a0(416154192)
                var rememberedDefault = composer.P()
                val empty = G.m_2.a
                if (rememberedDefault === empty) {
                    rememberedDefault = SupplierLambda(28)
                    composer.k0(rememberedDefault)
                }
                val defaultFilter = rememberedDefault as F4.a_2
                composer.r(false)
                // Filter and initial focus states go through l_2.I with no input keys and a
                // default from SupplierLambda(28) or StateFactory(1).
                val filterState = l_2.I(noInputs, null, defaultFilter, composer, 3072, 6) as G.g0_2
                composer.a0(416155836)
                var rememberedMenu = composer.P()
                if (rememberedMenu === empty) {
                    rememberedMenu = G.d_2.R(null, G.a0_2.u)
                    composer.k0(rememberedMenu)
                }
                val menuItemState = rememberedMenu as G.g0_2
                composer.r(false)
                val noFocusInputs = arrayOfNulls<Any>(0)
                composer.a0(416158575)
                var rememberedInitial = composer.P()
                if (rememberedInitial === empty) {
                    rememberedInitial = StateFactory(1)
                    composer.k0(rememberedInitial)
                }
                val initialFocus = rememberedInitial as F4.a_2
                composer.r(false)
                val focusState = l_2.I(noFocusInputs, null, initialFocus, composer, 3072, 6) as G.g0_2
                val rememberedScope = composer.P()
                val coroutineScope = ((if (rememberedScope === empty) o_2.g(G.d_2.D(composer), composer) else rememberedScope) as G.C_2).p
                composer.a0(416161611)
                val rememberedFocus = composer.P()
                val focusRequester = (if (rememberedFocus === empty) q0.u_2.a(composer) else rememberedFocus) as q_2
                composer.r(false)
                val entries = entriesState.value as List<*>
                composer.a0(416165208)
                // Items reload when the view model or the entries state changes; they start as the
                // empty list.
                val loadInvalid = composer.i(viewModel) or composer.g(entriesState)
                var rememberedLoad = composer.P()
                if (loadInvalid || rememberedLoad === empty) {
                    rememberedLoad = LoadMyListTask(entriesState, viewModel, null)
                    composer.k0(rememberedLoad)
                }
                val loadTask = rememberedLoad as F4.e
                composer.r(false)
                val itemsState = G.d_2.U(emptyList, entries, loadTask, composer, 6)
                @Suppress("UNCHECKED_CAST")
                val items = itemsState.value as List<MediaItem>
                // Each item is copied with watched set from the watched-key set, so items are not
                // changed in place.
                val marked = ArrayList<MediaItem>(t4.o_2.V(items, 10))
                for (item in items) {
                    val watched = (watchedState.value as Set<*>).contains(item.key)
                    marked.add(item.copy(title = item.title, watched = watched))
                }
                val filtered = ArrayList<Any?>()
                for (entry in marked) {
                    val item = entry as MediaItem
                    // Ordinals map as 0 all, 1 type "movie", 2 type "series", 3 not watched, 4
                    // watched; any other ordinal throws K3.u_2.
                    val keep = when ((filterState.value as ListFilter).ordinal) {
                        0 -> true
                        1 -> item.type == "movie"
                        2 -> item.type == "series"
                        3 -> !item.watched
                        4 -> item.watched
                        else -> throw K3.u_2()
                    }
                    if (keep) {
                        filtered.add(entry)
                    }
                }
                val unit = s4.A_2.a
                composer.a0(416194322)
                val focusChanged = composer.g(focusState)
                var rememberedFocusTask = composer.P()
                if (focusChanged || rememberedFocusTask === empty) {
                    rememberedFocusTask = FocusFirstTask(focusState, focusRequester, null)
                    composer.k0(rememberedFocusTask)
                }
                val focusTask = rememberedFocusTask as F4.e
                composer.r(false)
                // The focus task runs once, keyed by the constant s4.A_2.a, and is rebuilt only
                // when focusState changes.
                G.d_2.e(focusTask, composer, unit)
                val base = S.l_2.b
                val background = AppColors.background
                val shape = Z.o_2.a
                val fillMax = androidx.compose.foundation.layout.a_2.c
                val boxModifier = androidx.compose.foundation.a_2.b(fillMax, background, shape)
                val boxPolicy = t.n_2.e(S.b_2.p, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = S.a_2.d(composer, boxModifier)
                val nodeFactory = q0.f_2.b
                // Checked once and used for the box, column and row nodes that follow.
                val validApplier = composer.a is G.e
                if (!validApplier) {
                    G.d_2.L()
                    throw NullPointerException()
                }
                composer.e0()
                if (composer.O_3) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = q0.f_2.e_2
                G.d_2.d0(setMeasurePolicy, composer, boxPolicy)
                val setLocals = q0.f_2.d
                G.d_2.d0(setLocals, composer, boxLocals)
                val setHash = q0.f_2.f
                if (composer.O_3 || composer.P() != boxHash) {
                    o_2.w(boxHash, composer, boxHash, setHash)
                }
                val setModifier = q0.f_2.c
                G.d_2.d0(setModifier, composer, boxMaterialized)
                // The column sits 36 below the top of the box.
                val columnModifier = androidx.compose.foundation.layout.a_2.r(fillMax, 0.0f, 36f, 0.0f, 0.0f, 13)
                val columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = S.a_2.d(composer, columnModifier)
                if (!validApplier) {
                    G.d_2.L()
                    throw NullPointerException()
                }
                composer.e0()
                if (composer.O_3) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                G.d_2.d0(setMeasurePolicy, composer, columnPolicy)
                G.d_2.d0(setLocals, composer, columnLocals)
                if (composer.O_3 || composer.P() != columnHash) {
                    o_2.w(columnHash, composer, columnHash, setHash)
                }
                G.d_2.d0(setModifier, composer, columnMaterialized)
                val titleStyle = (composer.l(O2.b0_2.a) as O2.a0_2).e
                val titleColor = t_2.c
                val padding = Components.screenPadding
                // Title text "Ma liste" with the screen padding on its start side.
                O2.Z_2.b(
                    "Ma liste", androidx.compose.foundation.layout.a_2.r(base, padding, 0.0f, 0.0f, 0.0f, 14), titleColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 438, 0, 65528
                )
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(base, 14f))
                val rowModifier = androidx.compose.foundation.layout.a_2.r(base, padding, 0.0f, 0.0f, 0.0f, 14)
                // Chips are laid out 8 apart with S.b_2.y alignment.
                val rowPolicy = t.G_2.a(t.f_2(8f), S.b_2.y, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = S.a_2.d(composer, rowModifier)
                if (!validApplier) {
                    G.d_2.L()
                    throw NullPointerException()
                }
                composer.e0()
                if (composer.O_3) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                G.d_2.d0(setMeasurePolicy, composer, rowPolicy)
                G.d_2.d0(setLocals, composer, rowLocals)
                if (composer.O_3 || composer.P() != rowHash) {
                    o_2.w(rowHash, composer, rowHash, setHash)
                }
                G.d_2.d0(setModifier, composer, rowMaterialized)
                composer.a0(813299362)
                // One chip per ListFilter entry; the select action is remembered per chip and
                // rebuilt when filterState or that filter changes.
                ListFilter.entries.forEachIndexed { index, filter ->
                    val label = filter.label
                    composer.a0(-533727336)
                    val chipInvalid = composer.g(filterState) or composer.g(filter)
                    var rememberedSelect = composer.P()
                    if (chipInvalid || rememberedSelect === empty) {
                        rememberedSelect = PairLambda(filter, 13, filterState)
                        composer.k0(rememberedSelect)
                    }
                    val onSelect = rememberedSelect as F4.a_2
                    composer.r(false)
                    // the first chip takes the initial focus
                    val chipModifier: S.o_2 = if (index == 0) {
                        androidx.compose.ui.focus.a_2.b(base, focusRequester)
                    } else {
                        base
                    }
                    // A chip is shown as selected when its filter is the same object as the
                    // current filter value.
                    Components.filterChip(label, onSelect, chipModifier, filter === filterState.value as ListFilter, composer, 0, 0)
                }
                composer.r(false)
                composer.r(true)
                composer.a0(-993980032)
                // The message appears only when nothing passes the filter.
                if (filtered.isEmpty()) {
                    // The first text is used when the loaded list itself is empty; the second when
                    // items exist but none pass the filter.
                    val message = if ((itemsState.value as List<*>).isEmpty()) {
                        "Ta liste est vide. Appui long sur une affiche \u2192 \u00ab Ajouter \u00e0 Ma liste \u00bb."
                    } else {
                        "Rien dans ce filtre."
                    }
                    val messageColor = AppColors.secondaryText
                    O2.Z_2.b(
                        message, androidx.compose.foundation.layout.a_2.r(base, Components.screenPadding, 24f, 0.0f, 0.0f, 12),
                        messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0,
                        131064
                    )
                }
                composer.r(false)
                val spacing = 12f
                // The column spec comes from v.a_2 with poster width plus the 12 spacing.
                val columns = v.a_2(Components.posterWidth + spacing)
                val horizontalPadding = Components.screenPadding
                val verticalPadding = 16f
                val gridPadding = D_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val defaultArrangement = t.i_2.a
                val horizontalSpacing = t.f_2(spacing)
                val verticalSpacing = t.f_2(verticalPadding)
                composer.a0(-993958066)
                val gridChanged = composer.i(filtered) or composer.g(focusState)
                val openBits = dirty2 and 0x70
                // openBits == 32 means onOpen changed, which also rebuilds the grid content.
                val gridInvalid = gridChanged or (openBits == 32)
                var rememberedGrid = composer.P()
                if (gridInvalid || rememberedGrid === empty) {
                    rememberedGrid = MyListGridContent(filtered, focusState, onOpen, menuItemState)
                    composer.k0(rememberedGrid)
                }
                val gridContent = rememberedGrid as F4.c_2
                composer.r(false)
                // The grid gets padding screenPadding across and 16 down, with 16 between rows and
                // 12 between columns.
                u2.x_2.b(
                    columns, null, null, gridPadding, false, verticalSpacing, horizontalSpacing, null, false, gridContent,
                    composer, 1772544
                )
                composer.r(true)
                val menuItem = menuItemState.value as MediaItem?
                composer.a0(-1047535309)
                // The context menu is built only while an item is held in menuItemState.
                if (menuItem != null) {
                    composer.a0(-1047532217)
                    val actions = android.support.v4.media.session.b_2.r()
                    composer.a0(813349024)
                    // The open action is rebuilt when focus, the item or onOpen changes.
                    val openInvalid = composer.g(focusState) or composer.g(menuItem) or (openBits == 32)
                    var rememberedOpen = composer.P()
                    if (openInvalid || rememberedOpen === empty) {
                        rememberedOpen = TripleLambda(7, menuItem, onOpen, focusState)
                        composer.k0(rememberedOpen)
                    }
                    o_2.z(composer, false, "Voir la fiche", rememberedOpen as F4.a_2, actions)
                    composer.a0(-1047528332)
                    // Only movies get the watched toggle; its label and action code follow the
                    // item's watched flag.
                    if (menuItem.type == "movie") {
                        if (menuItem.watched) {
                            composer.a0(813353795)
                            composer.a0(813354724)
                            val unwatchInvalid = composer.i(coroutineScope) or composer.i(viewModel) or composer.g(menuItem)
                            var rememberedUnwatch = composer.P()
                            if (unwatchInvalid || rememberedUnwatch === empty) {
                                // The last argument picks the action: 0 here, 1 in the other
                                // branch and 2 for the remove entry below.
                                rememberedUnwatch = MyListAction(coroutineScope as W4.e, viewModel, menuItem, 0)
                                composer.k0(rememberedUnwatch)
                            }
                            o_2.z(composer, false, "Marquer comme non vu", rememberedUnwatch as F4.a_2, actions)
                            composer.r(false)
                        } else {
                            composer.a0(813357565)
                            composer.a0(813358370)
                            val watchInvalid = composer.i(coroutineScope) or composer.i(viewModel) or composer.g(menuItem)
                            var rememberedWatch = composer.P()
                            if (watchInvalid || rememberedWatch === empty) {
                                rememberedWatch = MyListAction(coroutineScope as W4.e, viewModel, menuItem, 1)
                                composer.k0(rememberedWatch)
                            }
                            o_2.z(composer, false, "Marquer comme vu", rememberedWatch as F4.a_2, actions)
                            composer.r(false)
                        }
                    }
                    composer.r(false)
                    composer.a0(813362549)
                    val removeInvalid = composer.i(coroutineScope) or composer.i(viewModel) or composer.g(menuItem)
                    var rememberedRemove = composer.P()
                    if (removeInvalid || rememberedRemove === empty) {
                        rememberedRemove = MyListAction(coroutineScope as W4.e, viewModel, menuItem, 2)
                        composer.k0(rememberedRemove)
                    }
                    // The remove entry is added for every item type.
                    o_2.z(composer, false, "\u2713 Retirer de Ma liste", rememberedRemove as F4.a_2, actions)
                    val menuActions = android.support.v4.media.session.b_2.h(actions)
                    composer.r(false)
                    composer.a0(-993919845)
                    var rememberedDismiss = composer.P()
                    if (rememberedDismiss === empty) {
                        // Dismiss is built once with menuItemState and code 26.
                        rememberedDismiss = StateLambda(menuItemState, 26)
                        composer.k0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as F4.a_2
                    composer.r(false)
                    Components.contextMenu(menuItem.title, menuActions, onDismiss, composer, 384)
                }
                composer.r(false)
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                // Code 2 is used for a full run, distinct from the 1 of the early return.
                scope.d = MyListRestart(viewModel, onOpen, changed, 2)
            }
        }

        /**
         * Draws a text selection handle aligned to one side, chosen from start/end, layout
         * direction and crossed handles, inside a handlePopup placed from offsetProvider.
         */
        @JvmStatic
        fun selectionHandle(
            offsetProvider: D.n_2,
            isStartHandle: Boolean,
            direction: K0.f_2,
            handlesCrossed: Boolean,
            minTouchTargetSize: Long,
            modifier: S.o_2,
            composer: G.s_2,
            changed: Int
        ) {
            var touchTargetSize = minTouchTargetSize
            composer.c0(-843755800)
            // Slot layout matches handlePopup: bits 1-2 for offsetProvider, with bit 8 of changed
            // picking composer.i instead of composer.g.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.g(offsetProvider) else composer.i(offsetProvider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(direction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(handlesCrossed)) 2048 else 1024)
            }
            // minTouchTargetSize is never compared; its slot is always marked with 0x2000.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 131072 else 65536)
            }
            // 0x12493 picks bit 0 and the low bit of each of the five compared slots; 74898 means
            // all read unchanged.
            if ((0x12493 and dirty) == 74898 && composer.F()) {
                composer.U()
            } else {
                composer.W()
                val finalDirty: Int
                // Both branches clear the touch-target slot; only the default branch replaces
                // minTouchTargetSize.
                if ((changed and 1) != 0 && !composer.D()) {
                    composer.U()
                    finalDirty = dirty and 0xe000.inv()
                } else {
                    finalDirty = dirty and 0xe000.inv()
                    // The default branch drops the caller's minTouchTargetSize for this fixed
                    // value, and the restart object below gets it too.
                    touchTargetSize = 9205357640488583168L
                }
                composer.s()
                val rtl = K0.f_2.Rtl
                val ltr = K0.f_2.Ltr
                val isLeft: Boolean
                // A start handle sits left when the direction is Ltr and not crossed, or Rtl and
                // crossed; an end handle takes the opposite. Example: a start handle in Rtl, not
                // crossed, is not left.
                if (isStartHandle) {
                    val handleSize = D.D_2.a
                    isLeft = (direction == ltr && !handlesCrossed) || (direction == rtl && handlesCrossed)
                } else {
                    val handleSize = D.D_2.a
                    isLeft = !((direction == ltr && !handlesCrossed) || (direction == rtl && handlesCrossed))
                }
                // S.a_2.b for a left handle, S.a_2.a otherwise.
                val alignment = if (isLeft) S.a_2.b else S.a_2.a
                val providerBits = finalDirty and 0xe
                // The semantics object is rebuilt when isStartHandle's slot reads 32,
                // offsetProvider's reads 4 or bit 8 is set with a change, or composer.h(isLeft)
                // reports a change.
                val invalid = ((finalDirty and 0x70) == 32) or
                    (providerBits == 4 || ((finalDirty and 8) != 0 && composer.i(offsetProvider))) or
                    composer.h(isLeft)
                var remembered = composer.P()
                if (invalid || remembered === G.m_2.a) {
                    remembered = D.f_2(offsetProvider, isStartHandle, isLeft)
                    composer.k0(remembered)
                }
                val semanticsModifier = x0.j_2.a(modifier, remembered as F4.c_2)
                val viewConfiguration = composer.l(r0.j0_2.q) as U0_2
                // Only offsetProvider's slot is passed on, with 0x180 added for the content slot.
                handlePopup(
                    offsetProvider,
                    alignment,
                    O.c_2.c(280174801, composer, D.d_2(viewConfiguration, touchTargetSize, isLeft, semanticsModifier, offsetProvider)),
                    composer,
                    providerBits or 0x180
                )
            }
            val scope = composer.v()
            if (scope != null) {
                // Stores the touch target actually used, which is the fixed value once the default
                // branch ran.
                scope.d = D.e(offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, modifier, changed)
            }
        }

        /**
         * Places a box sized from D.D_2.a and D.D_2.b on modifier, with D.j_2(iconVisible,
         * isStartHandle) applied through S.a_2.b; the skip test uses 0x93 and 146 as in
         * handlePopup.
         */
        @JvmStatic
        fun defaultSelectionHandle(modifier: S.o_2, iconVisible: F4.a_2, isStartHandle: Boolean, composer: G.s_2, changed: Int) {
            composer.c0(2111672474)
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(iconVisible)) 32 else 16)
            }
            // isStartHandle is compared through composer.h into bits 7-9 (256 changed, 128
            // unchanged).
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.h(isStartHandle)) 256 else 128) else dirty
            if ((dirty2 and 0x93) == 146 && composer.F()) {
                composer.U()
            } else {
                // The size modifier comes first, so the D.j_2 part is applied within that size.
                t.b_2.b(
                    composer,
                    S.a_2.b(
                        androidx.compose.foundation.layout.a_2.v(modifier, D.D_2.a, D.D_2.b),
                        D.j_2(iconVisible, isStartHandle)
                    )
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = D.g_2(modifier, iconVisible, isStartHandle, changed)
            }
        }

        /**
         * Throws IllegalArgumentException, naming the index and the char found, when text has no
         * '-' at index; an index outside the string fails on the text[index] read first.
         */
        @JvmStatic
        fun checkHyphenAt(index: Int, text: String) {
            if (text[index] != '-') {
                throw IllegalArgumentException("Expected '-' (hyphen) at index " + index + ", but was " + text[index])
            }
        }

        /**
         * Writes [byteCount] bytes of [value] as hex digits, last byte first, ending at [offset] + 2 * [byteCount].
         */
        @JvmStatic
        fun toHexDigits(value: Long, destination: ByteArray, offset: Int, byteCount: Int) {
            // Writing starts at the end and moves back two bytes per input byte, so with offset 0
            // and byteCount 2 the lowest byte fills positions 3 and 2, then the next fills 1 and
            // 0.
            var remaining = value
            var position = byteCount * 2 + offset
            for (i in 0 until byteCount) {
                // Each table entry gives two output bytes: its low 8 bits go to position - 1 and
                // its next 8 bits to position - 2.
                val digits = O4.d_2.a[(0xffL and remaining).toInt()]
                destination[position - 1] = digits.toByte()
                position -= 2
                destination[position] = (digits shr 8).toByte()
                remaining = remaining shr 8
            }
        }

        /**
         * Suspends until no pointer is pressed any more.
         */
        @JvmStatic
        fun awaitAllPointersUp(scope: k0.C_2, continuation: w4.d_2): Any? {
            var pointerScope = scope
            val frame: L_2
            // A frame whose u has the sign bit set is reused after the bit is cleared; any other
            // continuation gets a new L_2 wrapping it.
            if (continuation is L_2 && (continuation.u and Int.MIN_VALUE) != 0) {
                continuation.u -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = L_2(continuation)
            }
            var result = frame.t
            val suspended = x4.a_2.COROUTINE_SUSPENDED
            val label = frame.u
            // Label 0 is the first entry: the current pointers are checked without waiting, so no
            // pointer with its d flag set returns Unit at once.
            if (label == 0) {
                s4.a_2.e(result)
                val pointers: List<*> = pointerScope.t.H.a
                var anyPressed = false
                for (i in 0 until pointers.size) {
                    if ((pointers[i] as k0.s_2).d) {
                        anyPressed = true
                        break
                    }
                }
                if (!anyPressed) {
                    return s4.A_2.a
                }
                frame.s = pointerScope
                frame.u = 1
                // Label 1 is stored before the wait so that a resume lands in the branch below; a
                // suspended result is passed straight up.
                result = pointerScope.a(k0.j_2.Final, frame)
                if (result === suspended) {
                    return suspended
                }
            } else {
                // Any label other than 0 or 1 means the frame was resumed out of order.
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                pointerScope = frame.s
                s4.a_2.e(result)
            }
            // Each event from the wait is checked the same way, and waiting repeats until no
            // pointer has d set.
            while (true) {
                val pointers: List<*> = (result as k0.i_2).a
                var anyPressed = false
                for (i in 0 until pointers.size) {
                    if ((pointers[i] as k0.s_2).d) {
                        anyPressed = true
                        break
                    }
                }
                if (!anyPressed) {
                    return s4.A_2.a
                }
                frame.s = pointerScope
                frame.u = 1
                result = pointerScope.a(k0.j_2.Final, frame)
                if (result === suspended) {
                    return suspended
                }
            }
        }

        /**
         * Suspends until the producer channel is closed, then runs [block].
         */
        @JvmStatic
        fun awaitClose(scope: T4.r, block: D.Z_2, continuation: w4.d_2): Any? {
            var onClose: F4.a_2 = block
            val frame: T4.p_2
            // Same frame reuse as awaitAllPointersUp, with a T4.p_2 frame.
            if (continuation is T4.p_2 && (continuation.u and Int.MIN_VALUE) != 0) {
                continuation.u -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = T4.p_2(continuation)
            }
            val result = frame.t
            val suspended = x4.a_2.COROUTINE_SUSPENDED
            val label = frame.u
            // On resume the result is checked; if it throws, block still runs before the error
            // goes on.
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                onClose = frame.s
                try {
                    s4.a_2.e(result)
                } catch (error: Throwable) {
                    onClose.b()
                    throw error
                }
            } else {
                s4.a_2.e(result)
                val context = frame.q_3
                // Only the producer's own coroutine may call this; it is checked by comparing the
                // context's R4.x_2.q element with scope.
                if (context.v(R4.x_2.q) !== scope) {
                    throw IllegalStateException("awaitClose() can only be invoked from the producer context")
                }
                try {
                    frame.s = block
                    frame.u = 1
                    // The cancellable is started and registered with scope through a B.G_2 handler
                    // before its result is checked.
                    val cancellable = R4.k_2(1, u1.k_2.f(frame))
                    cancellable.t()
                    val handler = B.G_2(cancellable, 11)
                    (scope as T4.q_2).i(handler)
                    // A suspended result is returned without running block; block runs after the
                    // later resume.
                    if (cancellable.s() === suspended) {
                        return suspended
                    }
                } catch (error: Throwable) {
                    onClose.b()
                    throw error
                }
            }
            // block runs on every exit: after a resume, after an immediate result, and (through
            // the catch blocks) on any throw.
            onClose.b()
            return s4.A_2.a
        }

        /**
         * Runs block through scope.z0 wrapped in an M_2 with the caller's context, and turns a
         * finished call into Unit so only the suspension marker passes through unchanged.
         */
        @JvmStatic
        fun awaitEachGesture(scope: E, block: F4.e, continuation: w4.d_2): Any? {
            val context = continuation.f()
            val result = scope.z0(M_2(context, block, null), continuation)
            if (result === x4.a_2.COROUTINE_SUSPENDED) {
                return result
            }
            return s4.A_2.a
        }

        /**
         * Every edge counts as inside: with a = 0, b = 0, c = 10, d = 5, the point (10, 5) is
         * contained.
         */
        @JvmStatic
        fun containsPoint(rect: Y.d_2, x: Float, y: Float): Boolean {
            var result = false
            if (x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y) {
                result = true
            }
            return result
        }

        /**
         * Copies until read returns a negative count and returns the total bytes copied; neither
         * stream is closed or flushed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int): Long {
            var read = 0
            val buffer = ByteArray(bufferSize)
            var total: Long = 0
            // A read that returns 0 writes nothing and the loop reads again.
            while (input.read(buffer).also { read = it } >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
            }
            return total
        }

        /**
         * Returns the shared mask bitmap with a black circle of [radius] drawn into it, growing it when too small.
         */
        @JvmStatic
        fun obtainMaskBitmap(scope: W.c_2, radius: Float): Z.g_2 {
            // The bitmap is square with side twice the rounded-up radius: radius 10.3 gives 22.
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var bitmap = l_2.a
            var canvas = l_2.b
            var drawScope = l_2.c
            // The shared bitmap and canvas in l_2 are replaced only when missing or smaller than
            // needed; a larger one is reused as it is.
            if (bitmap == null || canvas == null || size > bitmap.a.width || size > bitmap.a.height) {
                bitmap = Z.o_2.g(size, size, 1)
                l_2.a = bitmap
                canvas = Z.o_2.a(bitmap)
                l_2.b = canvas
            }
            // The draw scope is made once and kept in l_2.c for later calls.
            if (drawScope == null) {
                drawScope = b0.b_2()
                l_2.c = drawScope
            }
            val layoutDirection = scope.p.layoutDirection
            val mask = bitmap.a
            val bitmapSize = android.support.v4.media.session.b_2.c(mask.width, mask.height)
            val drawParams = drawScope.p
            // The scope's current settings are saved first because it is shared, so they can be
            // put back after drawing.
            val previousDensity = drawParams.a
            val previousDirection = drawParams.b
            val previousCanvas = drawParams.c
            val previousSize = drawParams.d
            // Density, direction, canvas and size are swapped for this bitmap while drawing.
            drawParams.a = scope
            drawParams.b = layoutDirection
            drawParams.c = canvas
            drawParams.d = bitmapSize
            // Drawing is placed between canvas.n() and canvas.l(), with fills using t_2.b and
            // Z.o_2.e(4278190080L) and a circle of the given radius at (radius, radius).
            canvas.n()
            b0.d_2.A(drawScope, t_2.b, drawScope.d(), 58)
            b0.d_2.A(drawScope, Z.o_2.e(4278190080L), android.support.v4.media.session.b_2.c(radius, radius), 120)
            val black = Z.o_2.e(4278190080L)
            val center = S2.A_2.l(radius, radius)
            val fill = b0.f_2.b
            drawParams.c.r(radius, center, b0.b_2.a(drawScope, black, fill, 1.0f, null, 3))
            canvas.l()
            // Putting back the saved values leaves the shared draw scope as it was found.
            drawParams.a = previousDensity
            drawParams.b = previousDirection
            drawParams.c = previousCanvas
            drawParams.d = previousSize
            return bitmap
        }

        /**
         * Non-packed repeated bool: each value is a varint read as a long and stored as true when
         * non-zero, and reading stops at the first different tag.
         */
        @JvmStatic
        fun decodeBoolList(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val boolList = list as com.google.protobuf.g_2
            var pos = decodeVarint64(data, position, registers)
            boolList.f(registers.b != 0L)
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint64(data, next, registers)
                boolList.f(registers.b != 0L)
            }
            return pos
        }

        /**
         * Reads a length-prefixed byte field into registers.c; a negative length throws S_2.e()
         * and one longer than the remaining data throws S_2.g().
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeBytes(data: ByteArray, position: Int, registers: com.google.protobuf.f_2): Int {
            val pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw S_2.e()
            }
            if (length > data.size - pos) {
                throw S_2.g()
            }
            // Zero length stores the shared empty value l_2.q and reads no bytes.
            if (length == 0) {
                registers.c = com.google.protobuf.l_2.q
                return pos
            }
            registers.c = com.google.protobuf.l_2.f(pos, data, length)
            return pos + length
        }

        /**
         * Repeated bytes field with decodeBytes' checks on every element, stopping at the first
         * tag that differs.
         */
        @JvmStatic
        @Throws(S_2::class)
        fun decodeBytesList(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            var pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw S_2.e()
            }
            if (length > data.size - pos) {
                throw S_2.g()
            }
            if (length == 0) {
                list.add(com.google.protobuf.l_2.q)
            } else {
                list.add(com.google.protobuf.l_2.f(pos, data, length))
                pos += length
            }
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, next, registers)
                val nextLength = registers.a
                if (nextLength < 0) {
                    throw S_2.e()
                }
                if (nextLength > data.size - pos) {
                    throw S_2.g()
                }
                if (nextLength == 0) {
                    list.add(com.google.protobuf.l_2.q)
                    continue
                }
                list.add(com.google.protobuf.l_2.f(pos, data, nextLength))
                pos += nextLength
            }
            return pos
        }

        /**
         * Reads 8 little-endian bytes as double bits; a value of 0x3FF0000000000000 gives 1.0.
         */
        @JvmStatic
        fun decodeDouble(data: ByteArray, position: Int): Double = Double.fromBits(decodeFixed64(data, position))

        /**
         * Non-packed repeated double: 8 bytes per element, read only while the tag repeats.
         */
        @JvmStatic
        fun decodeDoubleList(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val doubleList = list as s_2
            doubleList.f(decodeDouble(data, position))
            var pos = position + 8
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                doubleList.f(Double.fromBits(decodeFixed64(data, next)))
                pos = next + 8
            }
            return pos
        }

        /**
         * Little-endian: bytes 01 00 00 00 give 1, and FF FF FF FF give -1 because the top byte
         * ends up in the sign bit.
         */
        @JvmStatic
        fun decodeFixed32(data: ByteArray, position: Int): Int {
            // Masking with 0xff stops negative bytes from filling the upper bits before they are
            // shifted.
            val low = (data[position].toInt() and 0xff) or
                ((data[position + 1].toInt() and 0xff) shl 8) or
                ((data[position + 2].toInt() and 0xff) shl 16)
            return ((data[position + 3].toInt() and 0xff) shl 24) or low
        }

        /**
         * Non-packed repeated fixed32: 4 bytes per element, with the same tag-repeat test as the
         * other list readers.
         */
        @JvmStatic
        fun decodeFixed32List(tag: Int, data: ByteArray, position: Int, limit: Int, list: O_2<Any?>, registers: com.google.protobuf.f_2): Int {
            val intList = list as H_2
            intList.f(decodeFixed32(data, position))
            var pos = position + 4
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                intList.f(decodeFixed32(data, next))
                pos = next + 4
            }
            return pos
        }

        /**
         * Little-endian 8-byte read; each byte is masked before shifting so a negative byte does
         * not set the bits above its place.
         */
        @JvmStatic
        fun decodeFixed64(data: ByteArray, position: Int): Long {
            val low = (data[position].toLong() and 0xffL) or
                ((data[position + 1].toLong() and 0xffL) shl 8) or
                ((data[position + 2].toLong() and 0xffL) shl 16) or
                ((data[position + 3].toLong() and 0xffL) shl 24) or
                ((data[position + 4].toLong() and 0xffL) shl 32) or
                ((data[position + 5].toLong() and 0xffL) shl 40) or
                ((data[position + 6].toLong() and 0xffL) shl 48)
            return ((data[position + 7].toLong() and 0xffL) shl 56) or low
        }

        /**
         * Maps an exact, case-sensitive protocol name to the protocol value: "http/1.1" is
         * accepted but "HTTP/1.1" throws IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): i5.w_2 {
            val result: i5.w_2
            if (protocol == "http/1.0") {
                result = i5.w_2.HTTP_1_0
            } else if (protocol == "http/1.1") {
                result = i5.w_2.HTTP_1_1
            } else if (protocol == "h2_prior_knowledge") {
                result = i5.w_2.H2_PRIOR_KNOWLEDGE
            } else if (protocol == "h2") {
                result = i5.w_2.HTTP_2
            } else if (protocol == "spdy/3.1") {
                result = i5.w_2.SPDY_3
            } else {
                // Any name other than the six listed throws IOException with the name in its
                // message.
                if (protocol != "quic") {
                    throw IOException("Unexpected protocol: " + protocol)
                }
                result = i5.w_2.QUIC
            }
            return result
        }
    }
}
