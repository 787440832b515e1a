@file:Suppress("UNCHECKED_CAST")

package app.movies.ui

import A0.s_2
import G.K_2
import G.U0_2
import G.a0_2
import G.g0_2
import G.g1_2
import G4.w_2
import G4.y_2
import O2.V_2
import O2.Z_2
import O2.b0_2
import P.o_2
import R4.C_2
import S2.A_2
import S2.r
import S2.t_2
import S2.z_2
import T2.u_2
import T2.v_2
import account.DisconnectAction
import account.FocusEffect
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Xml
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.f0_2
import app.catalog2.Episode
import catalog.RefreshSettings
import catalog.Season
import catalog.SeriesDetails
import com.dalvetix.tv.work.CatalogRefreshWorker
import connect.ConnectAction
import app.database.ProgressEntity
import e5.P_2
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import app.animation2.Q_2
import metadata.SeriesMetadata
import org.xmlpull.v1.XmlPullParserException
import app.session.N_2
import q0.B_2
import r0.j0_2
import screens.InitialValueFactory
import screens.MainViewModel
import screens.ScreenRestarter
import screens.StateAction
import series.FocusOnLoadEffect
import series.LoadMetadata
import series.LoadSeriesDetails
import series.LoadSeriesList
import series.MarkEpisodeAction
import series.MarkSeasonAction
import series.MarkUpToEpisodeAction
import series.MediaRowContent
import series.MediaRowRestarter
import series.PlayEpisodeAction
import series.RequestFocusEffect
import series.SelectableItemContent
import series.SeriesDetailContent
import series.SeriesScreenRestarter
import series.SyncSelectionEffect
import sync.SyncAction
import t.D_2
import theme.AccentColors
import theme.Palette
import tracks.InitialIdFactory
import tracks.TrackLabel
import tracks.TrackLabels
import u.x_2
import widgets.FocusSelectCallback
import widgets.SelectableItemRestarter
import widgets.Widgets

/**
 * Holds no instance state of its own; its three abstract callbacks are left to subclasses, and
 * every helper sits in the companion so it can be reached statically.
 */
abstract class CommonUtils {

    companion object {
        @JvmField
        var mainStore: Z.g_2? = null

        @JvmField
        var secondaryStore: Z.q_2? = null

        @JvmField
        var imageLoader: b0.b_2? = null

        @JvmField
        var primaryFontSpec: f0.e? = null

        @JvmField
        var secondaryFontSpec: f0.e? = null

        /**
         * Cached value of Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled; it stays 0
         * until that reflective route runs.
         */
        @JvmField
        var traceTagApp: Long = 0L

        /**
         * Reflective handle to Trace.isTagEnabled(long); while it is null, isTraceEnabled first
         * tries the direct Trace.isEnabled call, and once it is set that direct call is no longer
         * attempted.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * Returns true only when node.r is set and either node.s() gives no parent, the parent's r
         * is null, or node.M.b is true; a node whose own r is null always yields false.
         */
        @JvmStatic
        fun isLastInChain(node: B_2): Boolean {
            if (node.r != null) {
                val parent = node.s()
                if ((parent?.r) == null || node.M.b) {
                    return true
                }
            }
            return false
        }

        /**
         * Reads four bytes at offset as an unsigned little-endian 32-bit value; bs must hold
         * offset + 3. Each byte is masked with 0xff so negative bytes do not sign-extend, so bytes
         * 01 00 00 80 give 0x80000001, which is 2147483649.
         */
        @JvmStatic
        fun readLittleEndianUInt32(bs: ByteArray, offset: Int): Long {
            val low = (bs[offset].toInt() and 0xff) or ((bs[offset + 1].toInt() and 0xff) shl 8) or ((bs[offset + 2].toInt() and 0xff) shl 16)
            // The shift by 24 is done in Int and can make the Int negative; the final mask with
            // 0xffffffffL turns it back into the unsigned value.
            return (((bs[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
        }

        /**
         * Reads one font-family element. It first advances to the first start tag, then returns
         * either a provider-backed U0.e when the authority, provider and query attributes are all
         * present, or a U0.c_2 built from each nested font element, or null when the inline form
         * has no font children. Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 START_TAG
         * and 3 END_TAG. parser.require throws when the first element is not font-family.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseFontFamily(parser: XmlResourceParser, resources: Resources): U0.b_2? {
            var next: Int
            // Passes over prolog events such as text or processing instructions until an element
            // starts or the input ends.
            do {
                next = parser.next()
            } while (next != 2 && next != 1)
            // Reaching END_DOCUMENT first means there is no element at all, which is reported as a
            // parse error.
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            parser.require(2, null, "font-family")
            if (parser.name == "font-family") {
                // Attribute positions 0 to 6 refer to the styleable array R0.a_2.a; every read
                // happens before recycle, and the array must not be used after it.
                val array: TypedArray = resources.obtainAttributes(Xml.asAttributeSet(parser), R0.a_2.a)
                val authority = array.getString(0)
                val provider = array.getString(4)
                val query = array.getString(5)
                val resourceId = array.getResourceId(1, 0)
                val weight = array.getInteger(2, 1)
                val italic = array.getInteger(3, 500)
                val variationSettings = array.getString(6)
                array.recycle()
                // The provider form needs all three query attributes; if any is missing, the
                // element is parsed as an inline list of fonts instead.
                if (authority != null && provider != null && query != null) {
                    // Children of a provider family are discarded: each one is skipped with its
                    // whole subtree until the family's own END_TAG.
                    while (parser.next() != 3) {
                        skipElement(parser)
                    }
                    // A resourceId of 0 gives an empty certificate list instead of an error.
                    val certs = readBase64StringArrays(resources, resourceId)
                    return U0.e(s_2(authority, certs, provider, query), weight, italic, variationSettings)
                }
                val fonts = ArrayList<U0.d_2>()
                // Reads children until the family's END_TAG; the inner loop and skipElement each
                // consume a child's closing tag, so this loop only stops at the family's own end.
                while (parser.next() != 3) {
                    // Text and end events between children are ignored.
                    if (parser.eventType != 2) {
                        continue
                    }
                    if (parser.name == "font") {
                        val array1: TypedArray = resources.obtainAttributes(Xml.asAttributeSet(parser), R0.a_2.b)
                        // Each font attribute is looked up at two positions of R0.a_2.b, and the
                        // higher index wins when it has a value; weight defaults to 400, and
                        // italic is true only when the stored integer is exactly 1.
                        val weight1 = array1.getInt(if (array1.hasValue(8)) 8 else 1, 400)
                        val italic1 = 1 == array1.getInt(if (array1.hasValue(6)) 6 else 2, 0)
                        val str = if (array1.hasValue(9)) 9 else 3
                        val str2 = if (array1.hasValue(7)) 7 else 4
                        val fileName = array1.getString(str2)
                        val ttcIndex = array1.getInt(str, 0)
                        // The index picked here (5 if present, else 0) is used for both the
                        // resource id and the variation string read right after it.
                        val resId = if (array1.hasValue(5)) 5 else 0
                        val resourceId1 = array1.getResourceId(resId, 0)
                        val variation = array1.getString(resId)
                        array1.recycle()
                        // Anything nested inside a font element is skipped, so the next iteration
                        // starts at the following sibling.
                        while (parser.next() != 3) {
                            skipElement(parser)
                        }
                        fonts.add(U0.d_2(weight1, ttcIndex, resourceId1, variation, fileName, italic1))
                        continue
                    }
                    // Unknown child elements are skipped whole instead of failing the parse.
                    skipElement(parser)
                }
                // An inline family with no font children falls through to the null result.
                if (!fonts.isEmpty()) {
                    return U0.c_2(fonts.toTypedArray())
                }
            } else {
                skipElement(parser)
            }
            return null
        }

        /** Least-squares polynomial fit (degree at most 2) of [ys] over [xs]; coefficients go to [result]. */
        @JvmStatic
        fun solveLeastSquaresPolynomial(xs: FloatArray, ys: FloatArray, count: Int, result: FloatArray) {
            // At least one point is required; a zero count aborts before any array is allocated.
            if (count == 0) {
                i0.c_2.t0("At least one point must be provided")
                throw NullPointerException()
            }
            // The degree is capped at 2 and lowered when there are few points: one point gives a
            // constant (degree 0), two give a line (degree 1), three or more give a quadratic.
            var degree = 2
            if (2 >= count) {
                degree = count - 1
            }
            val n = degree + 1
            // powers holds the Vandermonde rows: powers[j][i] is xs[i] raised to j, built by
            // multiplying the previous row, so for x = 3 the column reads 1, 3, 9.
            val powers = Array(n) { FloatArray(count) }
            for (i in 0 until count) {
                powers[0][i] = 1.0F
                for (j in 1 until n) {
                    powers[j][i] = powers[j - 1][i] * xs[i]
                }
            }
            // The fit is solved by QR decomposition: basis becomes the orthonormal rows of Q
            // through Gram–Schmidt, rr the upper-triangular R, and the coefficients come from back
            // substitution of R·c = Qᵀ·ys. For the points (0,1) and (1,3) this yields result[0] =
            // 1 and result[1] = 2, the line y = 1 + 2x.
            val basis = Array(n) { FloatArray(count) }
            val rr = Array(n) { FloatArray(n) }
            for (i in 0 until n) {
                val v = basis[i]
                System.arraycopy(powers[i], 0, v, 0, count)
                // Each earlier orthonormal vector is projected out of v, and v is updated in
                // place, so every later projection uses the already reduced vector.
                for (j in 0 until i) {
                    val w = basis[j]
                    val projection = dotProduct(v, w)
                    for (k in 0 until count) {
                        v[k] -= w[k] * projection
                    }
                }
                // The norm is floored at 1e-6 so that repeated x values, which leave a zero
                // vector, still produce finite numbers instead of a division by zero.
                var norm = Math.sqrt(dotProduct(v, v).toDouble()).toFloat()
                if (norm < 1e-06F) {
                    norm = 1e-06F
                }
                val inv = 1.0F / norm
                for (k in 0 until count) {
                    v[k] *= inv
                }
                val row = rr[i]
                // Entry (i, j) of R is the dot product of the i-th orthonormal vector with the
                // j-th power column; entries below the diagonal are written as explicit zeros.
                for (j in 0 until n) {
                    row[j] = if (j < i) 0.0F else dotProduct(v, powers[j])
                }
            }
            // Back substitution runs from the highest coefficient down, so result needs room for
            // degree + 1 values, and each step uses the coefficients already solved above it.
            for (i in degree downTo 0) {
                // The right-hand side for row i is the projection of ys onto the i-th basis
                // vector; dotProduct walks the length of basis[i], so ys needs at least count
                // entries.
                var value = dotProduct(basis[i], ys)
                val row = rr[i]
                val j = i + 1
                if (j <= degree) {
                    // Subtracts R[i][k] · result[k] for every k from degree down to i + 1.
                    var k = degree
                    while (true) {
                        value -= row[k] * result[k]
                        if (k == j) {
                            break
                        }
                        k--
                    }
                }
                // Dividing by the diagonal entry of R completes coefficient i.
                result[i] = value / row[i]
            }
        }

        /** Locates the emoji metadata ('Emji'/'emji') inside the font's 'meta' table. */
        @JvmStatic
        @Throws(IOException::class)
        fun readFontMetadata(buffer: MappedByteBuffer): j1.b_2 {
            // Works on a duplicate, which shares the bytes but has its own position and byte
            // order, so the caller's mapped buffer is left untouched while this method moves
            // around and switches endianness. The font header is read big-endian: a 4-byte version
            // is skipped, then the 16-bit table count is read.
            val buffer1: ByteBuffer = buffer.duplicate()
            buffer1.order(ByteOrder.BIG_ENDIAN)
            (buffer1 as Buffer).position(buffer1.position() + 4)
            // The count is read as unsigned 16 bits; more than 100 tables is rejected as
            // unreadable input.
            val count = buffer1.getShort().toInt() and 0xffff
            if (count > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer1 as Buffer).position(buffer1.position() + 6)
            // The six bytes after the count have just been skipped, leaving the position at the
            // first 16-byte table record (tag, checksum, offset, length).
            var index = 0
            var metaOffset: Long = -1
            var tableIndex = 0
            // Scans the table records in order and stops at the first 'meta' tag; checksum and
            // length are skipped, and the offset is kept as an unsigned 32-bit value.
            while (true) {
                if (tableIndex >= count) {
                    break
                }
                val tag = buffer1.getInt()
                (buffer1 as Buffer).position(buffer1.position() + 4)
                val offset = buffer1.getInt().toLong() and 0xffffffffL
                (buffer1 as Buffer).position(buffer1.position() + 4)
                // 'meta'
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
                tableIndex++
            }
            // Without a meta table the method falls through to the IOException at the end.
            if (metaOffset != -1L) {
                // Moves relative to the current position to reach the absolute table offset; the
                // cast to Int limits usable offsets to the Int range.
                val skip = (metaOffset - buffer1.position()).toInt()
                (buffer1 as Buffer).position(buffer1.position() + skip)
                (buffer1 as Buffer).position(buffer1.position() + 12)
                // The 12 bytes skipped just before this read are the meta header fields that
                // precede the data-map count, which is read here as unsigned.
                val entryCount = buffer1.getInt().toLong() and 0xffffffffL
                // Each data map is 12 bytes: tag, data offset relative to the meta table, and a
                // length that is read and ignored; maps with any other tag are passed over.
                while (index < entryCount) {
                    val entryTag = buffer1.getInt()
                    val dataOffset = buffer1.getInt().toLong() and 0xffffffffL
                    buffer1.getInt()
                    // 'Emji' or 'emji'
                    if (1164798569 != entryTag && 1701669481 != entryTag) {
                        index++
                        continue
                    }
                    (buffer1 as Buffer).position((dataOffset + metaOffset).toInt())
                    // Data offsets count from the meta table, which is why metaOffset was added
                    // when positioning at the payload. From here on the payload is read
                    // little-endian, and that order stays set on the same buffer that is stored in
                    // metadata.s.
                    val metadata = j1.b_2(1)
                    buffer1.order(ByteOrder.LITTLE_ENDIAN)
                    // Offsets are chained from the payload start: the int at position P gives the
                    // distance to preambleOffset, and the int stored there is subtracted from it
                    // to find campos, whose 16-bit value goes into metadata.r. For example, if P =
                    // 100 holds 12, preambleOffset is 112; if 112 holds 8, campos is 104.
                    val entriesSize = buffer1.getInt(buffer1.position())
                    val preambleOffset = buffer1.position() + entriesSize
                    metadata.s = buffer1
                    metadata.p = preambleOffset
                    val campos = preambleOffset - buffer1.getInt(preambleOffset)
                    metadata.q = campos
                    metadata.r = (metadata.s as ByteBuffer).getShort(campos)
                    return metadata
                }
            }
            // Reached both when there is no meta table and when the meta table has no 'Emji' or
            // 'emji' entry.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Turns a resource id into lists of Base64-decoded byte arrays, one inner list per string
         * array. An id of 0 or an empty typed array yields an empty list, and the typed array is
         * recycled in the finally block on every path, including the early return.
         */
        @JvmStatic
        fun readBase64StringArrays(resources: Resources, resId: Int): List<List<ByteArray>> {
            if (resId == 0) {
                return Collections.emptyList()
            }
            val array = resources.obtainTypedArray(resId)
            val list: ArrayList<List<ByteArray>>
            try {
                if (array.length() == 0) {
                    return Collections.emptyList()
                }
                list = ArrayList()
                // When U0.a_2.a reports 1 for element 0, every element is read as a reference to
                // its own string array and zero references are skipped; otherwise resId itself is
                // read as one string array, which gives a single inner list.
                if (U0.a_2.a(array, 0) == 1) {
                    for (i in 0 until array.length()) {
                        val resourceId = array.getResourceId(i, 0)
                        if (resourceId != 0) {
                            val strings = resources.getStringArray(resourceId)
                            // Flag 0 is Base64.DEFAULT; a malformed string makes decode throw
                            // IllegalArgumentException, which propagates after the finally block
                            // recycles the array.
                            list.add(strings.map { Base64.decode(it, 0) })
                        }
                    }
                } else {
                    val strings = resources.getStringArray(resId)
                    list.add(strings.map { Base64.decode(it, 0) })
                }
            } finally {
                array.recycle()
            }
            return list
        }

        /**
         * Keeps a value across recompositions and, through the registry, across saved state. On
         * the first pass it builds a P.b_2 holder, preferring a value restored from the registry
         * under key over a fresh init.b(). Later passes return the holder's value only while
         * inputs stays element-wise equal to the stored inputs; otherwise init.b() runs again. A
         * P.a_2 updater is rebuilt whenever any participant changes and is then passed to G.d_2.i
         * with the composer.
         */
        @JvmStatic
        fun rememberSaveable(inputs: Array<Any?>, saver: b3.b_2?, init: F4.a_2, composer: G.s_2, changed: Int, defaults: Int): Any? {
            // Bit 2 of defaults means the caller left saver at its default, and o_2.a is used in
            // its place; SeriesDetailScreen passes 6, which sets this bit.
            val actualSaver = if ((defaults and 2) != 0) o_2.a else saver
            val hash = composer.P
            u_2.m(36)
            // The registry key is composer.P written in base 36; for example, 1295 becomes "zz".
            val key = Integer.toString(hash, 36)
            val registry = composer.l(P.m_2.a) as P.k_2?
            var holderSlot = composer.P()
            val empty = G.m_2.a
            var result: Any? = null
            // Only an empty holder slot triggers a restore or initialization, so a stored value is
            // restored at most once per slot.
            if (holderSlot === empty) {
                val stored = if (registry != null) registry.c(key) else null
                // A stored entry is converted back through the saver's q function; when nothing is
                // stored, init.b() supplies the first value.
                val restored = if (stored != null) (actualSaver!!.q as F4.c_2).a(stored) else null
                val initial = restored ?: init.b()
                holderSlot = P.b_2(actualSaver, registry, key, initial, inputs)
                composer.k0(holderSlot)
            }
            val holder = holderSlot as P.b_2
            // Arrays.equals compares element by element, so a freshly built inputs array with the
            // same contents still counts as unchanged.
            if (Arrays.equals(inputs, holder.t)) {
                result = holder.s
            }
            // A null result, whether it comes from changed inputs or from a stored null, falls
            // back to init.b().
            if (result == null) {
                result = init.b()
            }
            // A change in holder, saver, registry, key, result or inputs forces a new updater; or
            // is used instead of ||, so every comparison runs on each pass.
            val invalid = composer.i(holder) or composer.i(actualSaver) or composer.i(registry) or composer.g(key) or composer.i(result) or composer.i(inputs)
            var updaterSlot = composer.P()
            if (invalid || updaterSlot === empty) {
                updaterSlot = P.a_2(holder, actualSaver, registry, key, result, inputs)
                composer.k0(updaterSlot)
            }
            G.d_2.i(updaterSlot as F4.a_2, composer)
            return result
        }

        /**
         * Stores owner on the view under the fixed tag id; passing null leaves the tag set to
         * null.
         */
        @JvmStatic
        fun setLifecycleOwnerTag(view: View, owner: H2.g_2?) {
            view.setTag(2131230901, owner)
        }

        /**
         * Fills the surrounding text that an input method may read when it connects. From API 30
         * the work goes to e1.a_2.a; below that, the text is cut to at most 2048 characters around
         * the selection and written through putSurroundingTextExtras, together with the selection
         * start and end inside that window.
         */
        @JvmStatic
        fun setSurroundingText(outAttrs: EditorInfo, text: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                e1.a_2.a(outAttrs, text)
            } else {
                if (sdkInt >= 30) {
                    e1.a_2.a(outAttrs, text)
                } else {
                    val selStart = outAttrs.initialSelStart
                    val selEnd = outAttrs.initialSelEnd
                    // The initial selection may be reversed, so start and end are reordered before
                    // use.
                    val initialSelStart = if (selStart > selEnd) selEnd else selStart
                    val initialSelEnd = if (selStart <= selEnd) selEnd else selStart
                    val textLength = text.length
                    // A negative start or an end past the text leaves no usable window, so null
                    // text with a 0,0 selection is recorded instead.
                    if (initialSelStart >= 0 && initialSelEnd <= textLength) {
                        // Masking with 0xfff keeps the input class and variation bits, so each
                        // variation can be compared exactly.
                        val maskedType = outAttrs.inputType and 0xfff
                        // Do not provide surrounding text for password fields
                        if (maskedType != 129 && maskedType != 225 && maskedType != 18) {
                            // Texts of up to 2048 characters are passed whole, with the original
                            // selection.
                            if (textLength <= 2048) {
                                putSurroundingTextExtras(outAttrs, text, initialSelStart, initialSelEnd)
                            } else {
                                // The length of the selection might exceed the bound of max surrounding text.
                                val selectionSize = initialSelEnd - initialSelStart
                                // Selections longer than 1024 characters are dropped from the
                                // window, leaving a caret at the seam between left and right
                                // context; shorter selections are kept whole.
                                val leftSize = if (selectionSize > 1024) {
                                    // Can't even include full selection, trim off the beginning of selection and take the
                                    // leading portion only.
                                    0
                                } else {
                                    selectionSize
                                }
                                val rightAvailable = text.length - initialSelEnd
                                val remainSize = 2048 - leftSize
                                // About 80 % of the remaining budget goes to the text before the
                                // selection, and the right side gets what is left, capped by the
                                // characters available. For a 5000-character text with selection
                                // 3000..3010: leftSize is 10, remainSize is 2038, rightLength is
                                // min(1990, 2038 − 1630) = 408, leftLength is min(3000, 1630) =
                                // 1630, and leftOffset is 1370.
                                var rightLength = Math.min(rightAvailable, remainSize - Math.min(initialSelStart, (remainSize * 0.8).toInt()))
                                // The left side takes whatever budget the right side did not use,
                                // up to the number of characters before the selection.
                                var leftLength = Math.min(initialSelStart, remainSize - rightLength)
                                var leftOffset = initialSelStart - leftLength
                                // ensure we have high/low surrogates
                                if (Character.isLowSurrogate(text[leftOffset])) {
                                    // A window that starts on the second half of a surrogate pair
                                    // moves one character right, and one that ends on a first half
                                    // is shortened by one, so no pair is split; the offsets below
                                    // use these adjusted lengths.
                                    leftOffset++
                                    leftLength--
                                }
                                if (Character.isHighSurrogate(text[initialSelEnd + rightLength - 1])) {
                                    rightLength--
                                }
                                // Selection offsets are relative to the window start: in the
                                // worked case the head is 1630, the end is 1640, and the window
                                // covers text[1370, 3418).
                                val newSelectionEnd = leftLength + leftSize
                                // totalLength is the window size, 2048 in the worked case.
                                val totalLength = newSelectionEnd + rightLength
                                // When the selection was dropped, the left and right pieces are
                                // joined without it, and head and end both equal leftLength. For a
                                // 1500-character selection starting at 0 in a 5000-character text,
                                // the result is text[1500, 3548) with a caret at 0.
                                putSurroundingTextExtras(
                                    outAttrs,
                                    if (leftSize != selectionSize) {
                                        // If text contains span, TextUtils.concat will preserve that.
                                        TextUtils.concat(
                                            text.subSequence(leftOffset, leftOffset + leftLength),
                                            text.subSequence(initialSelEnd, rightLength + initialSelEnd)
                                        )
                                    } else {
                                        // With the selection kept, one contiguous slice covers the
                                        // left context, the selection and the right context.
                                        text.subSequence(leftOffset, totalLength + leftOffset)
                                    },
                                    leftLength,
                                    newSelectionEnd
                                )
                            }
                        } else {
                            // Password-type fields record null text with a 0,0 selection.
                            putSurroundingTextExtras(outAttrs, null, 0, 0)
                        }
                    } else {
                        putSurroundingTextExtras(outAttrs, null, 0, 0)
                    }
                }
            }
        }

        /**
         * Writes the text, selection head and selection end into outAttrs.extras under three
         * string keys, creating the bundle if the editor has none; a null text is stored as a null
         * value under its key.
         */
        @JvmStatic
        fun putSurroundingTextExtras(
            outAttrs: EditorInfo,
            surroundingText: CharSequence?,
            selectionHead: Int,
            selectionEnd: Int
        ) {
            if (outAttrs.extras == null) {
                outAttrs.extras = Bundle()
            }
            // Avoid passing the reference of the surrounding text, create a new instance and
            // copy the contents via SpannableStringBuilder.
            val surroundingText2 =
                if (surroundingText != null) SpannableStringBuilder(surroundingText) else null
            outAttrs.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText2
            )
            outAttrs.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            outAttrs.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        /**
         * Must be called while the parser sits on a START_TAG. It consumes events until the
         * matching END_TAG, counting nested starts (2) up and ends (3) down, so the parser stops
         * on that element's end tag. For <a><b/></a> called at <a>, depth goes 1, 2, 1, 0.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipElement(parser: XmlResourceParser) {
            var depth = 1
            while (depth > 0) {
                when (parser.next()) {
                    2 -> {
                        depth++
                    }
                    3 -> {
                        depth--
                    }
                }
            }
        }

        /**
         * Runs block.i(receiver, scope) directly on the calling thread and settles the immediate
         * outcome. A thrown Throwable is wrapped in R4.r with false, and a COROUTINE_SUSPENDED
         * result is returned as is. Any other result goes to scope.b0: if b0 returns C_2.e_2,
         * COROUTINE_SUSPENDED is returned; an R4.r state rethrows its stored exception; any other
         * state is unwrapped by C_2.F and returned.
         */
        @JvmStatic
        fun startUndispatchedOrReturn(scope: W4.t_2, receiver: W4.t_2, block: F4.e): Any? {
            val result: Any? = try {
                block.i(receiver, scope)
            } catch (e: Throwable) {
                R4.r(e, false)
            }
            var outcome: Any? = x4.a_2.COROUTINE_SUSPENDED
            if (result !== outcome) {
                val state = scope.b0(result)
                if (state !== C_2.e_2) {
                    if (state is R4.r) {
                        throw state.a
                    }
                    outcome = C_2.F(state)
                }
            }
            return outcome
        }

        /**
         * Writes the low 32 bits of value into bs[offset..offset+3], least significant byte first;
         * higher bits are discarded, so 0x1_11223344 writes 44 33 22 11.
         */
        @JvmStatic
        fun writeLittleEndianInt32(value: Long, bs: ByteArray, offset: Int) {
            var v = value
            var i = 0
            while (i < 4) {
                bs[offset + i] = (0xffL and v).toInt().toByte()
                i++
                v = v shr 8
            }
        }

        /**
         * Splits l1 into its upper and lower 32-bit halves and passes them, upper first, to b_2.c;
         * for 0x00000002_00000003 the arguments are 2 and 3.
         */
        @JvmStatic
        fun toPackedIntPair(l1: Long): Long {
            return android.support.v4.media.session.b_2.c((l1 shr 32).toInt(), (l1 and 0xffffffffL).toInt())
        }

        /** TorriVel account section: device-code login, manual sync and logout. */
        @JvmStatic
        fun LoginScreen(viewModel: MainViewModel, composer: G.s_2, changed: Int) {
            // Builds the panel from five remembered states: connected, userCode, verificationUrl,
            // message and busy. Each state is created only when its slot is empty, and the click
            // actions receive the states they work with, so the panel is drawn from those states
            // rather than from return values. The layout is a padded column holding a title, a
            // description, an optional pairing-code block, a row of buttons and a status line.
            composer.c0(-1536883095)
            // One change field covers viewModel: 4 when composer.i reports a change, 2 otherwise,
            // and a field already set in changed is kept. (dirty and 3) == 2 therefore means
            // unchanged, and composer.F() then decides whether composer.U() replaces the whole
            // body.
            val dirty = if ((changed and 6) == 0) ((if (composer.i(viewModel)) 4 else 2) or changed) else changed
            if ((dirty and 3) == 2 && composer.F()) {
                composer.U()
            } else {
                composer.a0(-512588853)
                var connectedSlot = composer.P()
                val empty = G.m_2.a
                val policy = a0_2.u
                if (connectedSlot === empty) {
                    // connected starts true only when a token string is stored and O4.o_2.i0
                    // returns false for it; with no stored token the panel starts disconnected.
                    val token = viewModel.prefs.readString("torrivel_token")
                    connectedSlot = G.d_2.R(!(token == null || O4.o_2.i0(token)), policy)
                    composer.k0(connectedSlot)
                }
                val connected = connectedSlot as g0_2
                var codeSlot = B2.c_2.g(composer, false, -512585508)
                if (codeSlot === empty) {
                    codeSlot = G.d_2.R(null, policy)
                    composer.k0(codeSlot)
                }
                val userCode = codeSlot as g0_2
                var urlSlot = B2.c_2.g(composer, false, -512583630)
                if (urlSlot === empty) {
                    // The verification address starts from a fixed value; the same state object is
                    // later handed to ConnectAction.
                    urlSlot = G.d_2.R("https://www.torrivel.com/device", policy)
                    composer.k0(urlSlot)
                }
                val verificationUrl = urlSlot as g0_2
                var messageSlot = B2.c_2.g(composer, false, -512580964)
                if (messageSlot === empty) {
                    messageSlot = G.d_2.R(null, policy)
                    composer.k0(messageSlot)
                }
                val message = messageSlot as g0_2
                var busySlot = B2.c_2.g(composer, false, -512578988)
                if (busySlot === empty) {
                    busySlot = G.d_2.R(java.lang.Boolean.FALSE, policy)
                    composer.k0(busySlot)
                }
                val busy = busySlot as g0_2
                composer.r(false)
                val syncStatus = G.d_2.y(viewModel.torriVel.status, composer, 0)
                val scopeSlot = composer.P()
                // The coroutine scope and the focus requester are cached in slots, so the same
                // instances survive recompositions and are the ones captured by the actions below.
                val scope = ((if (scopeSlot === empty) W4.o_2.g(G.d_2.D(composer), composer) else scopeSlot) as G.C_2).p
                composer.a0(-512574033)
                val focusSlot = composer.P()
                val focusRequester = (if (focusSlot === empty) q0.u_2.a(composer) else focusSlot) as X.q_2
                composer.r(false)
                val unitKey = s4.A_2.a
                composer.a0(-512572262)
                var effectSlot = composer.P()
                if (effectSlot === empty) {
                    effectSlot = FocusEffect(focusRequester, null)
                    composer.k0(effectSlot)
                }
                val focusEffect = effectSlot as F4.e
                composer.r(false)
                // The focus effect is keyed on the constant s4.A_2.a, so its key never changes
                // between recompositions.
                G.d_2.e(focusEffect, composer, unitKey)
                val baseModifier = S.l_2.b
                val background = Palette.background
                val shape = Z.o_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c, background, shape),
                    Widgets.screenPadding, 36f
                )
                val topArrangement = t.i_2.a
                val columnPolicy = t.t_2.a(t.f_2(16f), S.b_2.B, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = S.a_2.d(composer, columnModifier)
                val nodeFactory = q0.f_2.b
                // A composer whose field a is not a G.e aborts before any node is emitted; the
                // same check guards the button row further down.
                val hasApplier = composer.a is G.e
                if (!hasApplier) {
                    G.d_2.L()
                    throw NullPointerException()
                }
                composer.e0()
                // O_3 selects between composer.m with the node factory and composer.n0; the
                // setters that follow apply measure policy, locals, hash and modifier in that
                // order.
                if (composer.O_3) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = q0.f_2.e_2
                G.d_2.d0(setMeasurePolicy, composer, columnPolicy)
                val setLocals = q0.f_2.d
                G.d_2.d0(setLocals, composer, columnLocals)
                val setHash = q0.f_2.f
                // The hash setter runs only when O_3 is set or the hash read from the slot
                // differs, which avoids a redundant write.
                if (composer.O_3 || composer.P() != columnHash) {
                    W4.o_2.w(columnHash, composer, columnHash, setHash)
                }
                val setModifier = q0.f_2.c
                G.d_2.d0(setModifier, composer, columnMaterialized)
                val typography = b0_2.a
                val titleStyle = (composer.l(typography) as O2.a0_2).e
                val white = Z.t_2.c
                Z_2.b("TorriVel", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 390,
                    0, 65530)
                val bodyStyle = (composer.l(typography) as O2.a0_2).k
                val muted = Palette.mutedText
                Z_2.b("Ma liste \u21c4 s\u00e9ries suivies et films \u00e0 voir. Un film ou un \u00e9pisode regard\u00e9 \u00e0 90 % est marqu\u00e9 vu sur BetaSeries.",
                    null, muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530)
                // The instructions, verification address, code and waiting notice appear only
                // while userCode is non-null.
                val code = userCode.value as String?
                composer.a0(-852957633)
                if (code != null) {
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(baseModifier, 8f))
                    Z_2.b("Sur ton t\u00e9l\u00e9phone, va sur", null, white, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 390, 0, 131066)
                    val displayUrl = O4.o_2.q0(verificationUrl.value as String, "https://")
                    val urlStyle = (composer.l(typography) as O2.a0_2).g
                    Z_2.b(displayUrl, null, (composer.l(AccentColors.local) as Z.t_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, urlStyle, composer, 0, 0, 65530)
                    Z_2.b("et tape ce code :", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066)
                    val codeSize = y5.g_2.b0(56)
                    val codeBackground = Palette.codeBackground
                    val corner = 12f
                    Z_2.b(code,
                        androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(baseModifier, codeBackground, y.f_2.a(corner)),
                            32f, corner), white, codeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                        131056)
                    Z_2.b("En attente de validation\u2026", null, muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131066)
                }
                composer.r(false)
                val rowPolicy = t.G_2.a(t.f_2(12f), S.b_2.y, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = S.a_2.d(composer, baseModifier)
                if (!hasApplier) {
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
                    W4.o_2.w(rowHash, composer, rowHash, setHash)
                }
                G.d_2.d0(setModifier, composer, rowMaterialized)
                // When disconnected, the row shows one connect button; when connected, it shows a
                // sync button and a disconnect button.
                if (!(connected.value as Boolean)) {
                    composer.a0(-1401607870)
                    // Once a code is displayed, the label switches to the new-code wording.
                    val label = if ((userCode.value as String?) == null) "Se connecter" else "Nouveau code"
                    composer.a0(1201715342)
                    // ConnectAction is rebuilt when scope or viewModel changes; it receives busy,
                    // message, userCode, verificationUrl and connected.
                    val invalid = composer.i(scope) or composer.i(viewModel)
                    var connectSlot = composer.P()
                    if (invalid || connectSlot === empty) {
                        val action = ConnectAction(busy, scope as W4.e, viewModel, message, userCode, verificationUrl, connected)
                        composer.k0(action)
                        connectSlot = action
                    }
                    val onConnect = connectSlot as F4.a_2
                    composer.r(false)
                    // The focus requester is attached to the first button of whichever branch is
                    // shown, so FocusEffect has a target in both states.
                    Widgets.ActionButton(label, onConnect, androidx.compose.ui.focus.a_2.b(baseModifier, focusRequester), true, composer, 3072, 0)
                    composer.r(false)
                } else {
                    composer.a0(-1401419111)
                    composer.a0(1201720410)
                    val invalid = composer.i(scope) or composer.i(viewModel)
                    var syncSlot = composer.P()
                    if (invalid || syncSlot === empty) {
                        // SyncAction receives the scope, the viewModel and the message state, and
                        // is rebuilt under the same conditions as ConnectAction.
                        syncSlot = SyncAction(scope as W4.e, viewModel, message)
                        composer.k0(syncSlot)
                    }
                    val onSync = syncSlot as F4.a_2
                    composer.r(false)
                    Widgets.ActionButton("Synchroniser maintenant", onSync, androidx.compose.ui.focus.a_2.b(baseModifier, focusRequester), true, composer, 3078, 0)
                    composer.a0(1201727865)
                    val viewModelChanged = composer.i(viewModel)
                    var disconnectSlot = composer.P()
                    if (viewModelChanged || disconnectSlot === empty) {
                        // DisconnectAction is rebuilt only when viewModel changes; it receives the
                        // connected and message states.
                        disconnectSlot = DisconnectAction(viewModel, connected, message, 0)
                        composer.k0(disconnectSlot)
                    }
                    val onDisconnect = disconnectSlot as F4.a_2
                    composer.r(false)
                    // The disconnect button gets no focus modifier, so the focus requester stays
                    // on the sync button.
                    Widgets.ActionButton("Se d\u00e9connecter", onDisconnect, null, false, composer, 6, 12)
                    composer.r(false)
                }
                composer.r(true)
                // A local message takes precedence over the sync status from
                // viewModel.torriVel.status.
                var status = message.value as String?
                if (status == null) {
                    status = syncStatus.value as String?
                }
                composer.a0(-852913898)
                if (status != null) {
                    Z_2.b(status, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384,
                        0, 131066)
                }
                composer.r(false)
                composer.r(true)
            }
            val scopeUpdate = composer.v()
            if (scopeUpdate != null) {
                // ScreenRestarter receives viewModel, the original changed bits and 3; it is
                // stored only when composer.v() returns a scope.
                scopeUpdate.d = ScreenRestarter(viewModel, changed, 3)
            }
        }

        @JvmStatic
        fun setBooleanState(state: g0_2, value: Boolean) {
            state.value = value
        }

        /**
         * Draws one clickable card of a media row. Twelve arguments are tracked: ten in dirty
         * (three bits each, starting at bit 1) and onClick and onLongClick in dirty1. When every
         * field reads unchanged and composer.F() agrees, composer.U() replaces the body. Otherwise
         * the card keeps its own focus requester, optionally runs a focus-request effect, and
         * passes colors, shapes and a MediaRowContent lambda to V_2.a.
         */
        @JvmStatic
        fun MediaRowItem(
            id: Int,
            title: String?,
            subtitle: String?,
            meta: String?,
            imageUrl: String?,
            progress: Float?,
            selected: Boolean,
            focusRequester: X.q_2?,
            requestFocus: Boolean,
            onFocusRequested: F4.a_2,
            onClick: F4.a_2,
            onLongClick: F4.a_2,
            composer: G.s_2,
            changed: Int,
            changed1: Int,
        ) {
            composer.c0(-1289259675)
            // Field values: 4 means the composer reported a change, 2 means no change, and a
            // non-zero field already present in changed is taken from the caller without asking
            // the composer.
            var dirty = if ((changed and 6) == 0) ((if (composer.e(id)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(subtitle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(meta)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(imageUrl)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(progress)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(selected)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.g(focusRequester)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.h(requestFocus)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.i(onFocusRequested)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) (changed1 or (if (composer.i(onClick)) 4 else 2)) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (!composer.i(onLongClick)) 16 else 32)
            }
            // 0x12492493 keeps bit 0 plus the lowest bit of each of the ten fields, and 306783378
            // (0x12492492) requires all ten to read 2 with bit 0 clear; dirty1 is tested the same
            // way with mask 0x13 and value 18 for its two fields.
            if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x13) == 18 && composer.F()) {
                composer.U()
            } else {
                composer.a0(326153748)
                val focusSlot = composer.P()
                val empty = G.m_2.a
                // The row's own requester is created once and reused, so requestFocus can target
                // this card whether or not the caller passes a requester.
                val ownFocus = (if (focusSlot === empty) q0.u_2.a(composer) else focusSlot) as X.q_2
                composer.r(false)
                composer.a0(326154923)
                // The focus effect exists only while requestFocus is true; it is keyed on a
                // constant and receives onFocusRequested and the row's own requester.
                if (requestFocus) {
                    val unitKey = s4.A_2.a
                    composer.a0(326155977)
                    // The effect object is rebuilt when the onFocusRequested field (bits 28 to 30)
                    // equals 536870912, which is 4 << 27, the changed value in that position.
                    val callbackChanged = (dirty and 0x70000000) == 536870912
                    var effectSlot = composer.P()
                    if (callbackChanged || effectSlot === empty) {
                        effectSlot = RequestFocusEffect(onFocusRequested, ownFocus, null)
                        composer.k0(effectSlot)
                    }
                    val focusEffect = effectSlot as F4.e
                    composer.r(false)
                    G.d_2.e(focusEffect, composer, unitKey)
                }
                composer.r(false)
                val accent = (composer.l(AccentColors.local) as Z.t_2).a
                val baseModifier: S.o_2 = S.l_2.b
                // The card fills the width and always carries the row's own requester; the
                // caller's requester is chained on only when one is given.
                val modifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.a_2.h(baseModifier, 1.0F), ownFocus)
                    .i(if (focusRequester != null) androidx.compose.ui.focus.a_2.b(baseModifier, focusRequester) else baseModifier)
                val corner = y.f_2.a(10f)
                // The same 10-unit rounded shape fills all five shape slots of O2.o_2.
                val shapes = O2.o_2(corner, corner, corner, corner, corner)
                val scale = O2.l_2.c(29, 1.0F)
                val transparent = Z.t_2.f
                val white = Z.t_2.c
                // Change bits are forwarded in V_2.a's parameter layout: onClick's field stays in
                // bits 1 to 3 (dirty1 and 0xe), and onLongClick's field moves from bits 4 to 6 up
                // to bits 7 to 9 (shl 3, then and 0x380) because it is the third argument.
                V_2.a(onClick, modifier, onLongClick, false, 0.0F, shapes, O2.l_2.b(transparent, white, Z.o_2.c(704643071), white, composer, 3510, 240), scale, null,
                    null, null, O.c_2.c(1935811076, composer, MediaRowContent(imageUrl, selected, progress, accent, meta, title, id, subtitle)), composer,
                    (dirty1 and 0xe) or ((dirty1 shl 3) and 0x380), 48, 1816)
            }
            val scopeUpdate = composer.v()
            if (scopeUpdate != null) {
                // The restarter receives every argument plus both original change words.
                scopeUpdate.d = MediaRowRestarter(id, title, subtitle, meta, imageUrl, progress, selected, focusRequester, requestFocus,
                    onFocusRequested, onClick, onLongClick, changed, changed1)
            }
        }

        /**
         * Places first in the upper 32 bits and second in the lower 32; masking second keeps a
         * negative value from sign-extending over first, so (1, −1) gives 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packIntPair(first: Int, second: Int): Long =
            (second.toLong() and 0xFFFFFFFFL) or (first.toLong() shl 32)

        /**
         * Composes a lazy list or row from thirteen arguments. Change fields are packed into
         * dirtyAll (ten fields) and dirty2 (three), and the default bits in defaults turn the four
         * alignment and arrangement arguments into null. Each cached object is rebuilt only when a
         * field it depends on reports a change. The item provider, semantics state, measure policy
         * and beyond-bounds state are then passed with the layered modifiers to u3.b_2.a.
         */
        @JvmStatic
        fun LazyList(
            modifier: S.o_2,
            state: x_2,
            contentPadding: D_2,
            reverseLayout: Boolean,
            isVertical: Boolean,
            flingBehavior: q.m_2,
            userScrollEnabled: Boolean,
            beyondBoundsItemCount: Int,
            horizontalAlignment: S.e?,
            verticalArrangement: t.g_2?,
            verticalAlignment: S.f_2?,
            horizontalArrangement: t.e?,
            content: F4.c_2,
            composer: G.s_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            var itemCount = beyondBoundsItemCount
            composer.c0(620764179)
            var dirty = if ((changed and 6) == 0) ((if (composer.g(modifier)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(isVertical)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(userScrollEnabled)) 1048576 else 524288)
            }
            // The beyondBoundsItemCount field (bits 22 to 24) is set to 6 without asking the
            // composer, so that argument never counts as changed.
            var dirtyAll = dirty or 0xc00000
            // Default bits 0x100, 0x200, 0x400 and 0x800 belong to horizontalAlignment,
            // verticalArrangement, verticalAlignment and horizontalArrangement; a defaulted
            // argument gets field value 6 here and null in the body.
            val alignmentDefault = defaults and 0x100
            if (alignmentDefault != 0) {
                dirtyAll = dirty or 0x6c00000
            } else if ((changed and 0x6000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.g(horizontalAlignment)) 67108864 else 33554432)
            }
            val verticalArrangementDefault = defaults and 0x200
            if (verticalArrangementDefault != 0) {
                dirtyAll = dirtyAll or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.g(verticalArrangement)) 536870912 else 268435456)
            }
            val verticalAlignmentDefault = 0x400 and defaults
            var dirty1: Int
            if (verticalAlignmentDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.g(verticalAlignment)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val horizontalArrangementDefault = defaults and 0x800
            if (horizontalArrangementDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.g(horizontalArrangement)) 32 else 16)
            }
            val dirty2 = if ((changed1 and 0x180) == 0) dirty1 or (if (composer.i(content)) 256 else 128) else dirty1
            val alignment: S.e?
            val arrangement: t.g_2?
            val vAlignment: S.f_2?
            val hArrangement: t.e?
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty2 and 0x93) == 146 && composer.F()) {
                composer.U()
                alignment = horizontalAlignment
                arrangement = verticalArrangement
                vAlignment = verticalAlignment
                hArrangement = horizontalArrangement
            } else {
                alignment = if (alignmentDefault != 0) null else horizontalAlignment
                val arrangementValue = if (verticalArrangementDefault != 0) null else verticalArrangement
                vAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
                val hArrangementValue = if (horizontalArrangementDefault == 0) horizontalArrangement else null
                // stateFlags moves the state field (bits 4 to 6) down to bits 1 to 3, and
                // providerFlags adds the content field in bits 4 to 6.
                val stateFlags = (dirtyAll shr 3) and 0xe
                val providerFlags = stateFlags or ((dirty2 shr 3) and 0x70)
                val latestContent = G.d_2.Z(content, composer)
                // This test recurs below. After xor 6, a field of 0 (unknown) exceeds 4 and the
                // composer is asked; 4 counts as changed outright; 2 and 6 count as unchanged
                // without any comparison. Defaulted arguments, whose field is 6, therefore never
                // force a rebuild.
                val stateChanged = (((providerFlags and 0xe) xor 6) > 4 && composer.g(state)) || (providerFlags and 6) == 4
                var providerSlot = composer.P()
                val empty = G.m_2.a
                if (stateChanged || providerSlot === empty) {
                    // Only the state field is tested, so a changed content lambda reuses the
                    // cached provider and reaches it through latestContent.
                    val keyIndexMap = u.c_2()
                    keyIndexMap.a = G.d_2.P(Int.MAX_VALUE)
                    keyIndexMap.b = G.d_2.P(Int.MAX_VALUE)
                    val intervals = D.F(latestContent, 2)
                    val derivedPolicy = a0_2.s
                    val structuralPolicy = U0_2.a
                    val stateClass = g1_2::class.java
                    val intervalState = K_2(intervals, derivedPolicy)
                    val itemProvider = G.q_2(7, intervalState, state, keyIndexMap)
                    val providerState = K_2(itemProvider, derivedPolicy)
                    providerSlot = W4.j_2(0, 1, stateClass, providerState, "value", "getValue()Ljava/lang/Object;")
                    composer.k0(providerSlot)
                }
                val itemProviderLambda = providerSlot as M4.c_2
                // semanticsFlags pairs the state field with the isVertical field, shifted from
                // bits 13 to 15 down to bits 4 to 6.
                val semanticsFlags = stateFlags or ((dirtyAll shr 9) and 0x70)
                val stateChanged2 = (((semanticsFlags and 0xe) xor 6) > 4 && composer.g(state)) || (semanticsFlags and 6) == 4
                val semanticsInvalid = ((((semanticsFlags and 0x70) xor 0x30) > 32 && composer.h(isVertical)) || (semanticsFlags and 0x30) == 32) or stateChanged2
                var semanticsSlot = composer.P()
                if (semanticsInvalid || semanticsSlot === empty) {
                    semanticsSlot = u.d_2(state, isVertical)
                    composer.k0(semanticsSlot)
                }
                val semanticState = semanticsSlot as w.J_2
                val scopeSlot = composer.P()
                val coroutineScope = ((if (scopeSlot === empty) W4.o_2.g(G.d_2.D(composer), composer) else scopeSlot) as G.C_2).p
                val graphicsContext = composer.l(j0_2.e) as Z.y_2
                val stickyHeaders = !(composer.l(j0_2.t) as Boolean)
                val shifted = dirtyAll shr 6
                val shifted2 = dirty2 shl 21
                // measureDirty repacks the fields into the order tested below. state,
                // contentPadding, reverseLayout and isVertical stay in place; horizontalAlignment
                // moves from bits 25 to 27 to bits 19 to 21; verticalAlignment and
                // horizontalArrangement come up from dirty2 into bits 22 to 27;
                // verticalArrangement stays in bits 28 to 30. beyondBoundsItemCount lands in bits
                // 16 to 18 and is not tested.
                val measureDirty = (dirtyAll and 0xfff0) or (shifted and 0x70000) or (shifted and 0x380000) or (shifted2 and 0x1c00000) or
                    (shifted2 and 0xe000000) or (dirtyAll and 0x70000000)
                val reverseFlags = dirtyAll and 0x1c00
                val stateChanged3 = (((measureDirty and 0x70) xor 0x30) > 32 && composer.g(state)) || (measureDirty and 0x30) == 32
                val policyInvalid = ((((measureDirty and 0x380) xor 0x180) > 256 && composer.g(contentPadding)) || (measureDirty and 0x180) == 256) or stateChanged3 or
                    ((((measureDirty and 0x1c00) xor 0xc00) > 2048 && composer.h(reverseLayout)) || (measureDirty and 0xc00) == 2048) or
                    ((((0xe000 and measureDirty) xor 0x6000) > 16384 && composer.h(isVertical)) || (measureDirty and 0x6000) == 16384) or
                    ((((measureDirty and 0x380000) xor 0x180000) > 1048576 && composer.g(alignment)) || (measureDirty and 0x180000) == 1048576) or
                    ((((measureDirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.g(vAlignment)) || (measureDirty and 0xc00000) == 8388608) or
                    ((((measureDirty and 0xe000000) xor 0x6000000) > 67108864 && composer.g(hArrangementValue)) || (measureDirty and 0x6000000) == 67108864)
                val arrangementChanged: Boolean
                // This applies the same rule to the verticalArrangement field, written in negated
                // form.
                if (((((measureDirty and 0x70000000) xor 0x30000000) <= 536870912) || !composer.g(arrangementValue)) &&
                    (measureDirty and 0x30000000) != 536870912
                ) {
                    arrangementChanged = false
                } else {
                    arrangementChanged = true
                }
                // A change in the graphics context or the sticky-header flag also rebuilds the
                // measure policy, even though neither has a change field.
                val measureInvalid = policyInvalid or arrangementChanged or composer.g(graphicsContext) or composer.h(stickyHeaders)
                var measureSlot = composer.P()
                arrangement = arrangementValue
                hArrangement = hArrangementValue
                if (measureInvalid || measureSlot === empty) {
                    val measurePolicy = u.m_2(state, isVertical, contentPadding, reverseLayout, itemProviderLambda, arrangement, hArrangement,
                        stickyHeaders, 0, coroutineScope as W4.e, graphicsContext, alignment, vAlignment)
                    composer.k0(measurePolicy)
                    measureSlot = measurePolicy
                }
                val measure = measureSlot as F4.e
                val orientation = if (isVertical) N_2.Vertical else N_2.Horizontal
                // The semantics modifier is layered on modifier with state.l and then state.m
                // appended, in that order.
                val semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(modifier.i(state.l).i(state.m), itemProviderLambda, semanticState,
                    orientation, userScrollEnabled, reverseLayout)
                // beyondFlags places the beyondBoundsItemCount field (bits 22 to 24, shifted down
                // by 18) next to the state field.
                val beyondFlags = stateFlags or ((dirtyAll shr 18) and 0x70)
                val beyondInvalid = ((((beyondFlags and 0xe) xor 6) > 4 && composer.g(state)) || (beyondFlags and 6) == 4) or
                    (((beyondFlags and 0x70) xor 0x30) > 32 && composer.e(0))
                var beyondSlot = composer.P()
                if (beyondInvalid || beyondSlot === empty) {
                    beyondSlot = u.f_2(state, 0)
                    composer.k0(beyondSlot)
                }
                val beyondBoundsState = beyondSlot as u.f_2
                val layoutDirection = composer.l(j0_2.l) as L0.k_2
                u3.b_2.a(itemProviderLambda,
                    StreamEncoder.Q0(u4.c_2.e(semanticsModifier, beyondBoundsState, state.o_3, reverseLayout, layoutDirection, orientation,
                        userScrollEnabled, composer, 0x200 or reverseFlags or (dirtyAll and 0x380000)).i(state.n_3.i), state,
                        orientation, userScrollEnabled, reverseLayout, flingBehavior, state.g, composer), state.p, measure, composer, 0)
                itemCount = 0
            }
            val scopeUpdate = composer.v()
            if (scopeUpdate != null) {
                // The restarter receives the resolved arguments, with null for defaulted ones,
                // together with the original changed, changed1 and defaults words.
                scopeUpdate.d = u.k_2(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, itemCount,
                    alignment, arrangement, vAlignment, hArrangement, content, changed, changed1, defaults)
            }
        }

        /**
         * Draws one selectable entry as a full-width card: onSelect is the click action and also
         * builds the focus-change callback, and onLongClick is the long-press action. Five change
         * fields are packed into dirtyAll; mask 0x2493 with value 9362 (0x2492) means all five
         * read 2, and composer.U() then replaces the body when composer.F() agrees.
         */
        @JvmStatic
        fun SelectableItem(
            label: String?,
            number: Int,
            selected: Boolean,
            onLongClick: F4.a_2,
            onSelect: F4.a_2,
            composer: G.s_2,
            changed: Int,
        ) {
            composer.c0(-275435351)
            var dirty = if ((changed and 6) == 0) ((if (composer.g(label)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(number)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(selected)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onLongClick)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.i(onSelect)) 16384 else 8192) else dirty
            if ((dirtyAll and 0x2493) == 9362 && composer.F()) {
                composer.U()
            } else {
                val fillWidth = androidx.compose.foundation.layout.a_2.h(S.l_2.b, 1.0F)
                composer.a0(1511576269)
                // The focus callback is rebuilt only when onSelect's field (bits 13 to 15) equals
                // 16384, which is the changed value 4 in that position.
                val selectChanged = (0xe000 and dirtyAll) == 16384
                var focusSlot = composer.P()
                if (selectChanged || focusSlot === G.m_2.a) {
                    focusSlot = FocusSelectCallback(onSelect, 3)
                    composer.k0(focusSlot)
                }
                val onFocusChanged = focusSlot as F4.c_2
                composer.r(false)
                val modifier = androidx.compose.ui.focus.a_2.c(fillWidth, onFocusChanged)
                val corner = y.f_2.a(8f)
                val shapes = O2.o_2(corner, corner, corner, corner, corner)
                val scale = O2.l_2.c(29, 1.0F)
                // The content color is Z.t_2.c for the selected entry and the muted palette color
                // otherwise. The flags move onSelect's field from bits 13 to 15 down to bits 1 to
                // 3 (shr 12) and onLongClick's from bits 10 to 12 to bits 7 to 9 (shr 3), matching
                // V_2.a's first and third arguments.
                V_2.a(onSelect, modifier, onLongClick, false, 0.0F, shapes,
                    O2.l_2.b(Z.t_2.f, if (selected) Z.t_2.c else Palette.mutedText, Z.o_2.c(704643071), Z.t_2.c, composer, 3462, 240), scale, null,
                    null, null, O.c_2.c(630386120, composer, SelectableItemContent(number, label, selected)), composer,
                    ((dirtyAll shr 12) and 0xe) or ((dirtyAll shr 3) and 0x380), 48, 1816)
            }
            val scopeUpdate = composer.v()
            if (scopeUpdate != null) {
                scopeUpdate.d = SelectableItemRestarter(label, number, selected, onLongClick, onSelect, changed)
            }
        }

        /** Series page: details, seasons, episode progress and the episode/season/resume menus. */
        @JvmStatic
        fun SeriesDetailScreen(viewModel: MainViewModel, seriesId: Int, onPlay: F4.c_2, onActor: F4.c_2, composer: G.s_2, changed: Int) {
            // Four change fields cover viewModel, seriesId, onPlay and onActor; mask 0x493 with
            // value 1170 (0x492) means all four read 2. seriesId seeds a saved currentSeries
            // state, which keys the details load and the progress and flag flows. The
            // related-series list is keyed on seriesId itself, and metadata on the details'
            // metadataKey. The episode menu, the season menu and the resume prompt are nullable
            // states, and a non-null value shows the matching dialog.
            composer.c0(-1565747527)
            var dirty = if ((changed and 6) == 0) ((if (composer.i(viewModel)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(seriesId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onPlay)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.i(onActor)) 2048 else 1024) else dirty
            if ((dirtyAll and 0x493) == 1170 && composer.F()) {
                composer.U()
            } else {
                val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
                val noInputs = arrayOfNulls<Any>(0)
                composer.a0(1752202108)
                val seriesIdFlags = dirtyAll and 0x70
                // seriesIdFlags == 32 means the seriesId field holds 4, so the initializer and the
                // list loader are rebuilt for a new id.
                val seriesIdChanged = seriesIdFlags == 32
                var initSlot = composer.P()
                val empty = G.m_2.a
                if (seriesIdChanged || initSlot === empty) {
                    initSlot = InitialIdFactory(seriesId, 1)
                    composer.k0(initSlot)
                }
                val initCurrentSeries = initSlot as F4.a_2
                composer.r(false)
                // rememberSaveable gets no inputs here, so once currentSeries exists, a new
                // seriesId argument does not reset it.
                val currentSeries = rememberSaveable(noInputs, null, initCurrentSeries, composer, 0, 6) as g0_2
                val currentId: Int = intValueOf(currentSeries)
                composer.a0(1752205132)
                val detailsInvalid = composer.i(viewModel) or composer.g(currentSeries)
                var detailsSlot = composer.P()
                if (detailsInvalid || detailsSlot === empty) {
                    detailsSlot = LoadSeriesDetails(currentSeries, viewModel, null)
                    composer.k0(detailsSlot)
                }
                val loadDetails = detailsSlot as F4.e
                composer.r(false)
                // Called with null, currentId and the LoadSeriesDetails object; the loader is
                // rebuilt when viewModel or the currentSeries state object changes.
                val details = G.d_2.U(null, currentId, loadDetails, composer, 6)
                val emptyList = t4.u_2.p
                val requestedId: Int = seriesId
                composer.a0(1752210054)
                val listInvalid = composer.i(viewModel) or (seriesIdFlags == 32)
                var listSlot = composer.P()
                if (listInvalid || listSlot === empty) {
                    listSlot = LoadSeriesList(seriesId, viewModel, null)
                    composer.k0(listSlot)
                }
                val loadList = listSlot as F4.e
                composer.r(false)
                // The related list starts from the empty list t4.u_2.p and is keyed on the
                // seriesId argument, not on currentSeries.
                val seriesList = G.d_2.U(emptyList, requestedId, loadList, composer, seriesIdFlags or 6)
                val loadedDetails = details.value as SeriesDetails?
                val metadataKey: String? = loadedDetails?.series?.metadataKey
                composer.a0(1752215735)
                val metadataInvalid = composer.g(details) or composer.i(viewModel)
                var metadataSlot = composer.P()
                if (metadataInvalid || metadataSlot === empty) {
                    metadataSlot = LoadMetadata(details, viewModel, null)
                    composer.k0(metadataSlot)
                }
                val loadMetadata = metadataSlot as F4.e
                composer.r(false)
                // The metadata key comes from the loaded details, so it is null until details
                // arrive.
                val metadata = G.d_2.U(null, metadataKey, loadMetadata, composer, 6)
                val currentIdValue = (currentSeries.value as Number).toInt()
                val repository = viewModel.repository
                // Progress comes from a flow for the current series id, with the empty list as its
                // initial value; the same state is read again below for the episode map and for
                // the next-episode choice.
                val progressState = G.d_2.x(repository.progressForSeries(currentIdValue), emptyList, null, composer, 48, 2)
                val progressList = progressState.value as List<*>
                composer.a0(1752221859)
                val progressChanged = composer.g(progressList)
                var mapSlot = composer.P()
                if (progressChanged || mapSlot === empty) {
                    val entries = progressState.value as List<*>
                    // The map gets at least 16 buckets; a later entry with the same episodeId
                    // replaces an earlier one, and iteration follows list order.
                    val expected = t4.z_2.L(t4.o_2.V(entries, 10))
                    val capacity = if (expected < 16) 16 else expected
                    val byEpisode: MutableMap<Any?, Any?> = LinkedHashMap(capacity)
                    for (entry in entries) {
                        byEpisode[(entry as ProgressEntity).episodeId] = entry
                    }
                    composer.k0(byEpisode)
                    mapSlot = byEpisode
                }
                val progressByEpisode = mapSlot as Map<Any?, Any?>
                composer.r(false)
                // The flag key is "series:" followed by the current id, for example "series:42";
                // the flag starts as false.
                val flagFlow = repository.flagFlow("series:" + (currentSeries.value as Number).toInt())
                val falseValue = java.lang.Boolean.FALSE
                val seriesFlag = G.d_2.x(flagFlow, falseValue, null, composer, 48, 2)
                val noInputs2 = arrayOfNulls<Any>(0)
                composer.a0(1752227805)
                var seasonInitSlot = composer.P()
                if (seasonInitSlot === empty) {
                    seasonInitSlot = InitialValueFactory(15)
                    composer.k0(seasonInitSlot)
                }
                val initSeason = seasonInitSlot as F4.a_2
                composer.r(false)
                // selectedSeason, initialFocusDone and savedSeriesIndex are saved states seeded by
                // InitialValueFactory with 15, 16 and 17; each factory is created only once.
                val selectedSeason = rememberSaveable(noInputs2, null, initSeason, composer, 3072, 6) as g0_2
                val noInputs3 = arrayOfNulls<Any>(0)
                composer.a0(1752232669)
                var focusInitSlot = composer.P()
                if (focusInitSlot === empty) {
                    focusInitSlot = InitialValueFactory(16)
                    composer.k0(focusInitSlot)
                }
                val initFocusDone = focusInitSlot as F4.a_2
                composer.r(false)
                val initialFocusDone = rememberSaveable(noInputs3, null, initFocusDone, composer, 3072, 6) as g0_2
                composer.a0(1752234454)
                var resumeSlot = composer.P()
                val policy = a0_2.u
                if (resumeSlot === empty) {
                    resumeSlot = G.d_2.R(null, policy)
                    composer.k0(resumeSlot)
                }
                // resumePrompt, episodeMenu and seasonMenu start as null; a non-null value in any
                // of them shows its dialog further down.
                val resumePrompt = resumeSlot as g0_2
                var episodeMenuSlot = B2.c_2.g(composer, false, 1752236970)
                if (episodeMenuSlot === empty) {
                    episodeMenuSlot = G.d_2.R(null, policy)
                    composer.k0(episodeMenuSlot)
                }
                val episodeMenu = episodeMenuSlot as g0_2
                var seasonMenuSlot = B2.c_2.g(composer, false, 1752239078)
                if (seasonMenuSlot === empty) {
                    seasonMenuSlot = G.d_2.R(null, policy)
                    composer.k0(seasonMenuSlot)
                }
                val seasonMenu = seasonMenuSlot as g0_2
                composer.r(false)
                val noInputs4 = arrayOfNulls<Any>(0)
                composer.a0(1752241688)
                var indexInitSlot = composer.P()
                if (indexInitSlot === empty) {
                    indexInitSlot = InitialValueFactory(17)
                    composer.k0(indexInitSlot)
                }
                val initSavedIndex = indexInitSlot as F4.a_2
                composer.r(false)
                val savedSeriesIndex = rememberSaveable(noInputs4, null, initSavedIndex, composer, 3072, 6) as g0_2
                val relatedSeries = seriesList.value as List<*>
                composer.a0(1752246464)
                val syncInvalid = composer.g(savedSeriesIndex) or composer.g(seriesList) or composer.i(viewModel) or composer.g(currentSeries)
                var syncSlot = composer.P()
                if (syncInvalid || syncSlot === empty) {
                    val syncEffect = SyncSelectionEffect(viewModel, savedSeriesIndex, seriesList, currentSeries, null)
                    composer.k0(syncEffect)
                    syncSlot = syncEffect
                }
                val syncSelection = syncSlot as F4.e
                composer.r(false)
                // The selection sync receives viewModel, savedSeriesIndex, the list state and
                // currentSeries, and its key is the current related-list value.
                G.d_2.e(syncSelection, composer, relatedSeries)
                val scopeSlot = composer.P()
                val scope = ((if (scopeSlot === empty) W4.o_2.g(G.d_2.D(composer), composer) else scopeSlot) as G.C_2).p
                composer.a0(1752255452)
                val primaryFocusSlot = composer.P()
                val primaryFocus = (if (primaryFocusSlot === empty) q0.u_2.a(composer) else primaryFocusSlot) as X.q_2
                val secondaryFocusSlot = B2.c_2.g(composer, false, 1752260092)
                // Two focus requesters are cached; FocusOnLoadEffect receives primaryFocus, and
                // the content lambda receives both.
                val secondaryFocus = (if (secondaryFocusSlot === empty) q0.u_2.a(composer) else secondaryFocusSlot) as X.q_2
                composer.r(false)
                val loaded: Boolean = (details.value as SeriesDetails?) != null
                composer.a0(1752262295)
                val focusInvalid = composer.g(details) or composer.g(initialFocusDone)
                var focusEffectSlot = composer.P()
                if (focusInvalid || focusEffectSlot === empty) {
                    focusEffectSlot = FocusOnLoadEffect(details, initialFocusDone, primaryFocus, null)
                    composer.k0(focusEffectSlot)
                }
                val focusEffect = focusEffectSlot as F4.e
                composer.r(false)
                // The focus effect is keyed on loaded, so its key changes when details go from
                // null to present.
                G.d_2.e(focusEffect, composer, loaded)
                val background = Palette.background
                val shape = Z.o_2.a
                val fillMax = androidx.compose.foundation.layout.a_2.c
                val boxModifier = androidx.compose.foundation.a_2.b(fillMax, background, shape)
                val boxPolicy = t.n_2.e(S.b_2.p, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = S.a_2.d(composer, boxModifier)
                val nodeFactory = q0.f_2.b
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
                if (composer.O_3 || composer.P() != boxHash) {
                    W4.o_2.w(boxHash, composer, boxHash, setHash)
                }
                G.d_2.d0(q0.f_2.c, composer, boxMaterialized)
                composer.a0(-1061034877)
                // Until details arrive, the box stays empty apart from its background.
                val currentDetails = details.value as SeriesDetails?
                if (currentDetails == null) {
                    composer.r(false)
                } else {
                    val progressNow = progressState.value as List<*>
                    composer.a0(-449880840)
                    val detailsChanged = composer.g(currentDetails)
                    val nextInvalid = composer.g(progressNow) or detailsChanged
                    var nextSlot = composer.P()
                    // The next episode is recomputed when progress or details change. Episodes of
                    // all seasons are flattened in season order, and a series with no episodes
                    // gives null.
                    if (nextInvalid || nextSlot === empty) {
                        val progressEntries = progressState.value as List<*>
                        val allEpisodes = ArrayList<Any?>()
                        val seasonIterator = currentDetails.seasons.iterator()
                        while (seasonIterator.hasNext()) {
                            val seasonNumber = (seasonIterator.next() as Season).number
                            var seasonEpisodes = currentDetails.episodesBySeason.get(seasonNumber) as List<*>?
                            if (seasonEpisodes == null) {
                                seasonEpisodes = t4.u_2.p
                            }
                            t4.s_2.Z(seasonEpisodes, allEpisodes)
                        }
                        if (allEpisodes.isEmpty()) {
                            nextSlot = null
                        } else {
                            // Continue after the most recently updated episode, or start at the first one.
                            var latest: Any? = null
                            val progressIterator = progressEntries.iterator()
                            if (progressIterator.hasNext()) {
                                latest = progressIterator.next()
                                if (progressIterator.hasNext()) {
                                    // Ties on updatedAt keep the earlier entry, because the
                                    // comparison is strict.
                                    var latestTime = (latest as ProgressEntity).updatedAt
                                    do {
                                        val candidate = progressIterator.next()
                                        val time = (candidate as ProgressEntity).updatedAt
                                        if (latestTime < time) {
                                            latest = candidate
                                            latestTime = time
                                        }
                                    } while (progressIterator.hasNext())
                                }
                            }
                            val latestProgress = latest as ProgressEntity?
                            val next: Episode?
                            if (latestProgress != null) {
                                // Finds the index of the latest progress entry's episode in the
                                // flattened list, or −1 when it is not there.
                                val episodeIterator = allEpisodes.iterator()
                                var index = 0
                                while (true) {
                                    if (!episodeIterator.hasNext()) {
                                        index = -1
                                        break
                                    }
                                    if ((episodeIterator.next() as Episode).id == latestProgress.episodeId) {
                                        break
                                    }
                                    index++
                                }
                                // Progress on an episode that is not in the list falls back to
                                // t4.m_2.h0 of the list, just like having no progress at all.
                                if (index < 0) {
                                    next = t4.m_2.h0(allEpisodes) as Episode
                                } else if (latestProgress.watched) {
                                    var following = t4.m_2.j0(index + 1, allEpisodes) as Episode?
                                    if (following == null) {
                                        following = allEpisodes.get(index) as Episode
                                    }
                                    next = following
                                } else {
                                    next = allEpisodes.get(index) as Episode
                                }
                            } else {
                                next = t4.m_2.h0(allEpisodes) as Episode
                            }
                            nextSlot = next
                        }
                        composer.k0(nextSlot)
                    }
                    val nextEpisode = nextSlot as Episode?
                    composer.r(false)
                    // The season shown prefers the saved selection, then the next episode's
                    // season, then the number of t4.m_2.i0 of the seasons.
                    var seasonToShow = selectedSeason.value as Int?
                    val seasons = currentDetails.seasons
                    if (seasonToShow == null) {
                        seasonToShow = nextEpisode?.season
                        if (seasonToShow == null) {
                            val firstSeason = t4.m_2.i0(seasons) as Season?
                            seasonToShow = firstSeason?.number
                        }
                    }
                    val metadataValue = metadata.value as SeriesMetadata?
                    val title = metadataValue?.title ?: currentDetails.title
                    Widgets.TitleBackdrop(title, fillMax, composer, 48)
                    val listState = u.A_2.a(0, composer, 3)
                    composer.a0(-449871520)
                    var scrolledSlot = composer.P()
                    if (scrolledSlot === empty) {
                        scrolledSlot = G.d_2.R(falseValue, policy)
                        composer.k0(scrolledSlot)
                    }
                    val scrolled = scrolledSlot as g0_2
                    composer.r(false)
                    val scrollSpecLocal = q.g_2.a
                    composer.a0(-449867307)
                    var resetSlot = composer.P()
                    if (resetSlot === empty) {
                        // StateAction over scrolled with 4 is the reset callback passed to
                        // rememberScrollSpec.
                        resetSlot = StateAction(scrolled, 4)
                        composer.k0(resetSlot)
                    }
                    val onScrollReset = resetSlot as F4.a_2
                    composer.r(false)
                    val provided = scrollSpecLocal.a(Widgets.rememberScrollSpec(listState, onScrollReset, composer))
                    val seasonList: Iterable<*> = seasons
                    // SeriesDetailContent draws the page body and receives the states, requesters
                    // and lists built above, including the three dialog states handled below.
                    G.d_2.a(provided,
                        O.c_2.c(-668458881, composer,
                            SeriesDetailContent(onPlay, onActor, metadata, seriesFlag, currentSeries, seriesList, savedSeriesIndex, selectedSeason,
                                initialFocusDone, scrolled, seasonMenu, resumePrompt, episodeMenu, scope, viewModel, nextEpisode, currentDetails,
                                primaryFocus, secondaryFocus, context, seasonToShow, progressByEpisode, listState)), composer, 56)
                    val menuEpisode = episodeMenu.value as Episode?
                    composer.a0(-449542881)
                    val episodesBySeason = currentDetails.episodesBySeason
                    if (menuEpisode != null) {
                        val episodeId = menuEpisode.id
                        // An episode counts as watched only when it has a progress entry with
                        // watched set.
                        val progress = progressByEpisode.get(episodeId) as ProgressEntity?
                        val watched = progress != null && progress.watched
                        val all = ArrayList<Any?>()
                        for (season in seasonList) {
                            var episodes = episodesBySeason.get((season as Season).number) as List<*>?
                            if (episodes == null) {
                                episodes = emptyList
                            }
                            t4.s_2.Z(episodes, all)
                        }
                        // before collects every episode that precedes the menu episode in
                        // flattened order, and all of them if the id is never found; it is
                        // combined with the menu episode through t4.m_2.u0 for the mark-up-to
                        // action.
                        val before = ArrayList<Any?>()
                        for (episode in all) {
                            if ((episode as Episode).id == episodeId) {
                                break
                            }
                            before.add(episode)
                        }
                        val upToEpisode = t4.m_2.u0(before, menuEpisode)
                        // The title is S, season, space, É, number, middle dot and title, for
                        // example "S2 É5 · Pilot".
                        val dialogTitle = "S" + menuEpisode.season + " \u00c9" + menuEpisode.number + " \u00b7 " + menuEpisode.title
                        composer.a0(-449521816)
                        val options = android.support.v4.media.session.b_2.r()
                        // A watched episode gets one mark-unwatched option; otherwise the options
                        // are mark-through-this-episode and mark-only-this-one. Each action is
                        // rebuilt when scope, viewModel, details or the episode change, and a
                        // close option follows in both cases.
                        if (watched) {
                            composer.a0(-745173700)
                            composer.a0(-745172771)
                            val invalid = composer.i(scope) or composer.i(viewModel) or composer.i(currentDetails) or composer.g(menuEpisode)
                            var actionSlot = composer.P()
                            if (invalid || actionSlot === empty) {
                                // Mode 0 goes with the mark-unwatched label here, and mode 1 below
                                // with the this-episode-only label.
                                val action = MarkEpisodeAction(menuEpisode, scope, viewModel, currentDetails, 0)
                                composer.k0(action)
                                actionSlot = action
                            }
                            W4.o_2.z(composer, false, "Marquer comme non vu", actionSlot as F4.a_2, options)
                            composer.r(false)
                        } else {
                            composer.a0(-1625454319)
                            composer.a0(-745168458)
                            val invalid = composer.i(scope) or composer.i(viewModel) or composer.i(currentDetails) or composer.g(menuEpisode) or composer.i(upToEpisode)
                            var actionSlot = composer.P()
                            if (invalid || actionSlot === empty) {
                                val action = MarkUpToEpisodeAction(upToEpisode, scope, viewModel, currentDetails, menuEpisode)
                                composer.k0(action)
                                actionSlot = action
                            }
                            W4.o_2.z(composer, false, "\u2713  Marquer comme vu (et les pr\u00e9c\u00e9dents)", actionSlot as F4.a_2, options)
                            composer.a0(-745165796)
                            val singleInvalid = composer.i(scope) or composer.i(viewModel) or composer.i(currentDetails) or composer.g(menuEpisode)
                            var singleSlot = composer.P()
                            if (singleInvalid || singleSlot === empty) {
                                val action = MarkEpisodeAction(menuEpisode, scope, viewModel, currentDetails, 1)
                                composer.k0(action)
                                singleSlot = action
                            }
                            W4.o_2.z(composer, false, "Seulement cet \u00e9pisode", singleSlot as F4.a_2, options)
                            composer.r(false)
                        }
                        composer.a0(-745162882)
                        var closeSlot = composer.P()
                        if (closeSlot === empty) {
                            closeSlot = InitialValueFactory(3)
                            composer.k0(closeSlot)
                        }
                        W4.o_2.z(composer, false, "Fermer", closeSlot as F4.a_2, options)
                        val builtOptions = android.support.v4.media.session.b_2.h(options)
                        composer.r(false)
                        composer.a0(-1744654477)
                        var dismissSlot = composer.P()
                        if (dismissSlot === empty) {
                            dismissSlot = StateAction(episodeMenu, 5)
                            composer.k0(dismissSlot)
                        }
                        val onDismiss = dismissSlot as F4.a_2
                        composer.r(false)
                        Widgets.OptionsDialog(dialogTitle, builtOptions, onDismiss, composer, 384)
                    }
                    composer.r(false)
                    val menuSeason = seasonMenu.value as Int?
                    composer.a0(-449501356)
                    // The season menu shows only while seasonMenu holds a season number.
                    if (menuSeason != null) {
                        val seasonNumber = menuSeason.toInt()
                        var seasonEpisodes = episodesBySeason.get(seasonNumber) as List<*>?
                        if (seasonEpisodes == null) {
                            seasonEpisodes = emptyList
                        }
                        // allWatched is true only for a non-empty season in which every episode
                        // has watched progress; an empty season counts as not watched.
                        var allWatched = false
                        if (!seasonEpisodes.isEmpty()) {
                            allWatched = true
                            for (episode in seasonEpisodes) {
                                val progress = progressByEpisode.get((episode as Episode).id) as ProgressEntity?
                                if (progress == null || !progress.watched) {
                                    allWatched = false
                                    break
                                }
                            }
                        }
                        // Finds the Season with this number; when none matches, the loop ends with
                        // null, and the title falls back to "Saison " plus the number through
                        // W4.o_2.k.
                        val seasonIterator = seasonList.iterator()
                        var found: Any? = null
                        do {
                            if (!seasonIterator.hasNext()) {
                                found = null
                                break
                            }
                            found = seasonIterator.next()
                        } while ((found as Season).number != seasonNumber)
                        val season = found as Season?
                        val seasonTitle = season?.name ?: W4.o_2.k("Saison ", seasonNumber)
                        composer.a0(-449481778)
                        val options = android.support.v4.media.session.b_2.r()
                        // A fully watched season gets mark-unwatched (mode 0) and close. Otherwise
                        // the options are mark-watched (mode 1), then mark-unwatched (mode 2) only
                        // if some episode is watched, then close. An empty season therefore offers
                        // mark-watched and close.
                        if (allWatched) {
                            composer.a0(-745137195)
                            composer.a0(-745135925)
                            val invalid = composer.i(scope) or composer.i(viewModel) or composer.i(currentDetails) or composer.i(seasonEpisodes)
                            var actionSlot = composer.P()
                            if (invalid || actionSlot === empty) {
                                val action = MarkSeasonAction(scope, viewModel, currentDetails, seasonEpisodes, 0)
                                composer.k0(action)
                                actionSlot = action
                            }
                            W4.o_2.z(composer, false, "Marquer la saison comme non vue", actionSlot as F4.a_2, options)
                            composer.r(false)
                        } else {
                            composer.a0(-745134541)
                            composer.a0(-745133302)
                            val invalid = composer.i(scope) or composer.i(viewModel) or composer.i(currentDetails) or composer.i(seasonEpisodes)
                            var actionSlot = composer.P()
                            if (invalid || actionSlot === empty) {
                                val action = MarkSeasonAction(scope, viewModel, currentDetails, seasonEpisodes, 1)
                                composer.k0(action)
                                actionSlot = action
                            }
                            W4.o_2.z(composer, false, "\u2713  Marquer la saison comme vue", actionSlot as F4.a_2, options)
                            composer.r(false)
                        }
                        if (allWatched) {
                            composer.a0(-745131633)
                            composer.a0(-745131138)
                            var closeSlot = composer.P()
                            if (closeSlot === empty) {
                                closeSlot = InitialValueFactory(3)
                                composer.k0(closeSlot)
                            }
                            W4.o_2.z(composer, false, "Fermer", closeSlot as F4.a_2, options)
                            composer.r(false)
                        } else {
                            // anyWatched stops at the first episode with watched progress.
                            var anyWatched = false
                            if (!seasonEpisodes.isEmpty()) {
                                for (episode in seasonEpisodes) {
                                    val progress = progressByEpisode.get((episode as Episode).id) as ProgressEntity?
                                    if (progress != null && progress.watched) {
                                        anyWatched = true
                                        break
                                    }
                                }
                            }
                            if (anyWatched) {
                                composer.a0(-745129131)
                                composer.a0(-745127861)
                                val invalid = composer.i(scope) or composer.i(viewModel) or composer.i(currentDetails) or composer.i(seasonEpisodes)
                                var actionSlot = composer.P()
                                if (invalid || actionSlot === empty) {
                                    val action = MarkSeasonAction(scope, viewModel, currentDetails, seasonEpisodes, 2)
                                    composer.k0(action)
                                    actionSlot = action
                                }
                                W4.o_2.z(composer, false, "Marquer la saison comme non vue", actionSlot as F4.a_2, options)
                            } else {
                                composer.a0(-1624111802)
                            }
                            composer.r(false)
                        }
                        composer.a0(-449470078)
                        if (!allWatched) {
                            composer.a0(-745125634)
                            var closeSlot = composer.P()
                            if (closeSlot === empty) {
                                closeSlot = InitialValueFactory(3)
                                composer.k0(closeSlot)
                            }
                            W4.o_2.z(composer, false, "Fermer", closeSlot as F4.a_2, options)
                        }
                        composer.r(false)
                        val builtOptions = android.support.v4.media.session.b_2.h(options)
                        composer.r(false)
                        composer.a0(-1744617230)
                        var dismissSlot = composer.P()
                        if (dismissSlot === empty) {
                            dismissSlot = StateAction(seasonMenu, 6)
                            composer.k0(dismissSlot)
                        }
                        val onDismiss = dismissSlot as F4.a_2
                        composer.r(false)
                        Widgets.OptionsDialog(seasonTitle, builtOptions, onDismiss, composer, 384)
                    }
                    composer.r(false)
                    val resume = resumePrompt.value as s4.k_2?
                    composer.a0(-449464719)
                    // The prompt holds an s4.k_2 whose p is cast to Episode and whose q is read as
                    // a Number position; it offers resuming at that position or starting from the
                    // beginning.
                    if (resume != null) {
                        val episode = resume.p as Episode
                        val position = (resume.q as Number).toLong()
                        val resumeTitle = W4.o_2.r(episode.season, "S", " \u00c9").append(episode.number).append(" \u00b7 ").append(episode.title).toString()
                        // The label shows the position as formatted by StreamEncoder.y0.
                        val resumeLabel = "\u25b6  Reprendre \u00e0 " + StreamEncoder.y0(position)
                        composer.a0(-1744608541)
                        val resumeInvalid = composer.i(scope) or composer.i(viewModel) or composer.i(currentDetails) or composer.g(episode)
                        // playFlags == 256 means the onPlay field holds 4, so both play actions
                        // are rebuilt when onPlay changes.
                        val playFlags = dirtyAll and 0x380
                        val resumeChanged = resumeInvalid or (playFlags == 256)
                        var resumeActionSlot = composer.P()
                        if (resumeChanged || resumeActionSlot === empty) {
                            // Mode 0 backs the resume option and mode 1 the from-the-beginning
                            // option; both receive onPlay.
                            val action = PlayEpisodeAction(scope, viewModel, currentDetails, episode, onPlay, 0)
                            composer.k0(action)
                            resumeActionSlot = action
                        }
                        val onResume = resumeActionSlot as F4.a_2
                        composer.r(false)
                        val resumeOption = s4.k_2(resumeLabel, onResume)
                        composer.a0(-1744604907)
                        val restartInvalid = composer.i(scope) or composer.i(viewModel) or composer.i(currentDetails) or composer.g(episode) or (playFlags == 256)
                        var restartSlot = composer.P()
                        if (restartInvalid || restartSlot === empty) {
                            val action = PlayEpisodeAction(scope, viewModel, currentDetails, episode, onPlay, 1)
                            composer.k0(action)
                            restartSlot = action
                        }
                        val resumeOptions = arrayOfNulls<s4.k_2>(2)
                        resumeOptions[0] = resumeOption
                        val onRestart = restartSlot as F4.a_2
                        composer.r(false)
                        resumeOptions[1] = s4.k_2("Depuis le d\u00e9but", onRestart)
                        val optionList = t4.n_2.R(*resumeOptions)
                        composer.a0(-1744600588)
                        var dismissSlot = composer.P()
                        if (dismissSlot === empty) {
                            dismissSlot = StateAction(resumePrompt, 7)
                            composer.k0(dismissSlot)
                        }
                        val onDismiss = dismissSlot as F4.a_2
                        composer.r(false)
                        Widgets.OptionsDialog(resumeTitle, optionList, onDismiss, composer, 384)
                    }
                    composer.r(false)
                    composer.r(false)
                }
                composer.r(true)
            }
            val scopeUpdate = composer.v()
            if (scopeUpdate != null) {
                // The restarter receives viewModel, seriesId, both callbacks, the original changed
                // bits and 1, and is stored only when composer.v() returns a scope.
                scopeUpdate.d = SeriesScreenRestarter(viewModel, seriesId, onPlay, onActor, changed, 1)
            }
        }

        /**
         * Reads the state's value as a Number and converts it to Int; a null or non-numeric value
         * throws.
         */
        @JvmStatic
        fun intValueOf(state: g0_2): Int {
            return (state.value as Number).toInt()
        }

        /**
         * Reports the whole text at once: startOffset 0, partialStartOffset −1 and
         * partialEndOffset equal to the length, with selection bounds from z0.F.e and z0.F.d
         * applied to value.b; flag value 1 is ExtractedText.FLAG_SINGLE_LINE.
         */
        @JvmStatic
        fun toExtractedText(value: F0.z_2): ExtractedText {
            val text = ExtractedText()
            val content = value.a.p
            text.text = content
            text.startOffset = 0
            text.partialEndOffset = content.length
            text.partialStartOffset = -1
            val selection = value.b
            text.selectionStart = z0.F.e(selection)
            text.selectionEnd = z0.F.d(selection)
            // Single-line when the text holds no line break.
            text.flags = if (!O4.o_2.Z(value.a.p, '\n')) 1 else 0
            return text
        }

        /**
         * Feeds one pointer change into the x and y trackers of tracker, where tracker.c holds the
         * time of the previous event. When k0.q_2.a reports true, both trackers are emptied first.
         * Unless k0.q_2.c reports true, the historical samples (none when change.k is null) and
         * then the current position are added, each with its own time.
         */
        @JvmStatic
        fun addPointerInputChange(tracker: l0.c_2, change: k0.s_2) {
            val reset = k0.q_2.a(change)
            val yTracker = tracker.b
            val xTracker = tracker.a
            if (reset) {
                t4.l_2.s0(null, xTracker.e as Array<l0.a_2?>)
                xTracker.d = 0
                t4.l_2.s0(null, yTracker.e as Array<l0.a_2?>)
                yTracker.d = 0
                tracker.c = 0L
            }
            val isUp = k0.q_2.c(change)
            val uptime = change.b
            if (!isUp) {
                var historical = change.k as List<*>?
                if (historical == null) {
                    historical = t4.u_2.p
                }
                val size = historical.size
                for (index in 0 until size) {
                    val historicalChange = historical.get(index) as k0.d_2
                    val time = historicalChange.a
                    val position = historicalChange.c
                    xTracker.a(Y.c_2.d(position), time)
                    yTracker.a(Y.c_2.e(position), time)
                }
                val position = change.l
                xTracker.a(Y.c_2.d(position), uptime)
                yTracker.a(Y.c_2.e(position), uptime)
            }
            // Reset after a pause longer than 40 ms following a release.
            if (k0.q_2.c(change) && uptime - tracker.c > 40L) {
                // With the previous event at 1000 ms, a k0.q_2.c event at 1050 ms clears both
                // trackers, while one at 1030 ms keeps them.
                t4.l_2.s0(null, xTracker.e as Array<l0.a_2?>)
                xTracker.d = 0
                t4.l_2.s0(null, yTracker.e as Array<l0.a_2?>)
                yTracker.d = 0
                tracker.c = 0L
            }
            // Updated after the check, so the gap above is always measured against the previous
            // event.
            tracker.c = uptime
        }

        /**
         * Closes closeable if it is present. Without a cause, a failure in close propagates. With
         * a cause, a close failure is handed to s4.a_2.a together with the cause and is not
         * thrown; the cause itself is not rethrown here, so the caller still has to throw it.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        s4.a_2.a(cause, closeException)
                    }
                }
            }
        }

        /** Poly1305 one-time authenticator: returns the 16-byte tag of [message] under the 32-byte [key]. */
        @JvmStatic
        fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray {
            // The first 16 key bytes give r, clamped and split into five 26-bit limbs by these
            // masks; the last 16 bytes are the pad s added at the end. With limbs this small,
            // every product stays far below 2^63.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            val r0 = readLittleEndianUInt32(key, 0) and 0x3ffffffL
            val r1 = (readLittleEndianUInt32(key, 3) shr 2) and 0x3ffff03L
            val r2 = (readLittleEndianUInt32(key, 6) shr 4) and 0x3ffc0ffL
            val r3 = (readLittleEndianUInt32(key, 9) shr 6) and 0x3f03fffL
            val r4 = (readLittleEndianUInt32(key, 12) shr 8) and 0xfffffL
            // Because 2^130 ≡ 5 modulo 2^130 − 5, product terms that wrap past limb 4 are folded
            // back multiplied by 5; precomputing r1 to r4 times 5 saves those multiplications for
            // each block.
            val sr1 = r1 * 5L
            val sr2 = r2 * 5L
            val sr3 = r3 * 5L
            val sr4 = r4 * 5L
            val block = ByteArray(17)
            var h1 = 0L
            var offset = 0
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var h0 = 0L
            // An empty message skips the loop, so h stays 0 and the tag equals the pad s.
            while (offset < message.size) {
                // Each block takes up to 16 message bytes followed by a 1 byte. A full block sets
                // block[16] to 1, which adds 2^128 through the (1 shl 24) term of limb 4, since
                // limb 4 starts at bit 104. A final 3-byte block puts the 1 at index 3 and zeros
                // indices 4 to 16, so it adds no 2^128 bit.
                var blockLength = Math.min(16, message.size - offset)
                System.arraycopy(message, offset, block, 0, blockLength)
                block[blockLength] = 1
                if (blockLength != 16) {
                    blockLength++
                    Arrays.fill(block, blockLength, 17, 0.toByte())
                }
                // The 17-byte block is split into 26-bit limbs read at byte offsets 0, 3, 6, 9 and
                // 12 with shifts 0, 2, 4, 6 and 8, and each limb is added to the accumulator h.
                val a0 = h0 + (readLittleEndianUInt32(block, 0) and 0x3ffffffL)
                val a1 = h1 + ((readLittleEndianUInt32(block, 3) shr 2) and 0x3ffffffL)
                val a2 = h2 + ((readLittleEndianUInt32(block, 6) shr 4) and 0x3ffffffL)
                val a3 = h3 + ((readLittleEndianUInt32(block, 9) shr 6) and 0x3ffffffL)
                val a4 = h4 + (((readLittleEndianUInt32(block, 12) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
                // Schoolbook multiplication of h by r modulo 2^130 − 5; each column carries its
                // bits above 26 into the next.
                val d0 = a4 * sr1 + (a3 * sr2 + (a2 * sr3 + (a1 * sr4 + a0 * r0)))
                val d1 = a4 * sr2 + (a3 * sr3 + (a2 * sr4 + (a1 * r0 + a0 * r1))) + (d0 shr 26)
                val d2 = a4 * sr3 + (a3 * sr4 + (a2 * r0 + (a1 * r1 + a0 * r2))) + (d1 shr 26)
                val d3 = a4 * sr4 + (a3 * r0 + (a2 * r1 + (a1 * r2 + a0 * r3))) + (d2 shr 26)
                val d4 = a4 * r0 + (a3 * r1 + (a2 * r2 + (a1 * r3 + a0 * r4))) + (d3 shr 26)
                h4 = d4 and 0x3ffffffL
                // The carry out of limb 4 re-enters limb 0 multiplied by 5, and limb 1 takes the
                // carry out of that sum.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
                offset += 16
                h2 = d2 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
            }
            // After the last block, a full carry pass brings every limb within 26 bits, again
            // folding the top carry into limb 0 multiplied by 5.
            val carry2 = h2 + (h1 shr 26)
            val limb2 = carry2 and 0x3ffffffL
            val carry3 = h3 + (carry2 shr 26)
            val limb3 = carry3 and 0x3ffffffL
            val carry4 = h4 + (carry3 shr 26)
            val limb4 = carry4 and 0x3ffffffL
            val carry0 = (carry4 shr 26) * 5L + h0
            val limb0 = carry0 and 0x3ffffffL
            val limb1 = (h1 and 0x3ffffffL) + (carry0 shr 26)
            // Compute h + 5 - 2^130 and pick it when it does not go negative.
            val sum0 = limb0 + 5L
            val sum1 = limb1 + (sum0 shr 26)
            val sum2 = limb2 + (sum1 shr 26)
            val sum3 = limb3 + (sum2 shr 26)
            // 67108864 is 2^26, so subtracting it from the top limb subtracts 2^130 from the whole
            // value.
            val sum4 = limb4 + (sum3 shr 26) - 67108864L
            // keepOriginal is all ones when the difference went negative, meaning h was already
            // below the prime, and zero otherwise; the two masks select limbs without branching.
            val keepOriginal = sum4 shr 63
            val keepReduced = keepOriginal.inv()
            val out1 = (limb1 and keepOriginal) or (sum1 and 0x3ffffffL and keepReduced)
            val out2 = (limb2 and keepOriginal) or (sum2 and 0x3ffffffL and keepReduced)
            val out3 = (limb3 and keepOriginal) or (sum3 and 0x3ffffffL and keepReduced)
            // The five 26-bit limbs are repacked into four 32-bit words and added to the pad, with
            // carries passed through bit 32; the carry out of the fourth word is dropped, leaving
            // the result modulo 2^128.
            val f0 = readLittleEndianUInt32(key, 16) + (((limb0 and keepOriginal) or (sum0 and 0x3ffffffL and keepReduced) or (out1 shl 26)) and 0xffffffffL)
            val f1 = readLittleEndianUInt32(key, 20) + (((out1 shr 6) or (out2 shl 20)) and 0xffffffffL) + (f0 shr 32)
            val f2 = readLittleEndianUInt32(key, 24) + (((out2 shr 12) or (out3 shl 14)) and 0xffffffffL) + (f1 shr 32)
            val f3 = (readLittleEndianUInt32(key, 28) + (((((sum4 and keepReduced) or (limb4 and keepOriginal)) shl 8) or (out3 shr 18)) and 0xffffffffL) +
                (f2 shr 32)) and 0xffffffffL
            val tag = ByteArray(16)
            // The tag is written as four little-endian words, 16 bytes in total.
            writeLittleEndianInt32(f0 and 0xffffffffL, tag, 0)
            writeLittleEndianInt32(f1 and 0xffffffffL, tag, 4)
            writeLittleEndianInt32(f2 and 0xffffffffL, tag, 8)
            writeLittleEndianInt32(f3, tag, 12)
            return tag
        }

        /**
         * Instantiates modelClass through its declared no-argument constructor. A missing
         * constructor, an abstract class and access failures are rethrown as RuntimeException
         * naming the class. An exception thrown by the constructor itself arrives wrapped in
         * InvocationTargetException and is not caught here, and an instance that is not an
         * androidx.lifecycle.a0_2 fails the cast.
         */
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): androidx.lifecycle.a0_2 {
            try {
                val instance = modelClass.getDeclaredConstructor().newInstance()
                return instance as androidx.lifecycle.a0_2
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of " + modelClass, e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of " + modelClass, e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of " + modelClass, e)
            }
        }

        /**
         * Sums over the length of a, so b must be at least as long; an empty a gives 0.
         */
        @JvmStatic
        fun dotProduct(a: FloatArray, b: FloatArray): Float {
            var sum = 0f
            for (i in a.indices) {
                sum += a[i] * b[i]
            }
            return sum
        }

        @JvmStatic
        fun intsEqual(lhs: Int, rhs: Int): Boolean {
            return lhs == rhs
        }

        @JvmStatic
        fun decodeBaseClass(serializer: a5.e, decoder: d5.a_2, className: String?) {
            decoder.q()
            val baseClass = serializer.a
            y_2.e(1, null)
            P_2.g(className, baseClass)
            throw NullPointerException()
        }

        @JvmStatic
        fun encodePolymorphic(serializer: a5.e, encoder: StreamEncoder, value: Any) {
            encoder.F0()
            val baseClass = serializer.a
            if ((baseClass as G4.f_2).c(value)) {
                y_2.e(1, null)
            }
            val valueClass = w_2.a(value.javaClass)
            val className = valueClass.b()
            P_2.g(className ?: valueClass.toString(), baseClass)
            throw NullPointerException()
        }

        /**
         * Builds the fling object in two cached steps: the n.u_2 object is rebuilt when the value
         * of density.b() changes, and the q.m_2 fling object is rebuilt whenever that n.u_2
         * instance differs from the one compared last.
         */
        @JvmStatic
        fun rememberFlingBehavior(composer: G.s_2): q.m_2 {
            val flingConstant = Q_2.a
            val density = composer.l(j0_2.f) as L0.b_2
            val densityChanged = composer.d(density.b())
            var decaySlot = composer.P()
            val empty = G.m_2.a
            if (densityChanged || decaySlot === empty) {
                val calculator = f0_2(density)
                decaySlot = n.u_2(calculator)
                composer.k0(decaySlot)
            }
            val decay = decaySlot as n.u_2
            val decayChanged = composer.g(decay)
            var flingSlot = composer.P()
            if (decayChanged || flingSlot === empty) {
                flingSlot = q.m_2(decay)
                composer.k0(flingSlot)
            }
            return flingSlot as q.m_2
        }

        /**
         * Maps the protocol names used by Java's SSL APIs to i5.E. Matching is exact and
         * case-sensitive, so "TLSv1" gives TLS_1_0 while "tlsv1" throws IllegalArgumentException.
         */
        @JvmStatic
        fun tlsVersionFromJavaName(javaName: String): i5.E {
            return when (javaName) {
                "TLSv1.1" -> i5.E.TLS_1_1
                "TLSv1.2" -> i5.E.TLS_1_2
                "TLSv1.3" -> i5.E.TLS_1_3
                "TLSv1" -> i5.E.TLS_1_0
                "SSLv3" -> i5.E.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        @JvmStatic
        fun unsavableMessage(o: Any?): String {
            return "$o cannot be saved using the current SaveableStateRegistry. " +
                "The default implementation only supports types which can be stored " +
                "inside the Bundle. Please consider implementing a custom Saver for this " +
                "class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun findViewOwner(view: View): H2.g_2? {
            return N4.l_2.q0(N4.l_2.s0(N4.l_2.r0(view, H2.h_2.r), H2.h_2.s)) as H2.g_2?
        }

        /**
         * Builds the intent for navigating up from componentName and returns null when the
         * activity declares no parent. A parent with no parent of its own is opened with
         * Intent.makeMainActivity, meaning ACTION_MAIN with the launcher category; any other
         * parent gets a plain intent naming it. NameNotFoundException from either lookup
         * propagates.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun makeUpIntent(context: Context, componentName: ComponentName): Intent? {
            val upActivity = getParentActivityName(context, componentName) ?: return null
            val upComponentName = ComponentName(componentName.packageName, upActivity)
            return if (getParentActivityName(
                    context,
                    upComponentName
                ) == null
            ) {
                Intent.makeMainActivity(upComponentName)
            } else {
                Intent().setComponent(upComponentName)
            }
        }

        /**
         * Looks for the parent in two places: the parentActivityName attribute first, then the
         * meta-data entry android.support.PARENT_ACTIVITY. A meta-data value starting with '.' is
         * relative to the app package, so ".Home" becomes the package name followed by ".Home".
         * The lookup flags differ between API 29 and above and earlier versions.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(
            context: Context,
            componentName: ComponentName
        ): String? {
            val pm = context.packageManager
            val flags = if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
            val info = pm.getActivityInfo(componentName, flags)
            if (info.parentActivityName != null) {
                return info.parentActivityName
            }
            val bundle = info.metaData
            return if (bundle == null) {
                null
            } else {
                val parentActivity = bundle.getString("android.support.PARENT_ACTIVITY")
                if (parentActivity == null) {
                    null
                } else if (parentActivity[0] == '.') {
                    context.packageName + parentActivity
                } else {
                    parentActivity
                }
            }
        }

        /**
         * Answers whether app tracing is on, using the direct platform call when it is available
         * and reflection otherwise.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                // While no reflective method is cached, the direct Trace.isEnabled call is tried;
                // on platforms without it, the linkage error is caught and the reflective route
                // runs instead.
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
                // Fall back to reflection below.
            } catch (e: NoClassDefFoundError) {
                // Fall back to reflection below.
            }
            return try {
                // The field value and the method are looked up only once and cached in the
                // companion fields; after that, the direct call at the top is never tried again.
                if (isTagEnabledMethod == null) {
                    traceTagApp =
                        Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    val cs = arrayOf<Class<*>>(java.lang.Long.TYPE)
                    isTagEnabledMethod = Trace::class.java.getMethod(
                        "isTagEnabled",
                        *cs
                    )
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is unwrapped: a RuntimeException is
                // rethrown as is, and anything else is wrapped in a RuntimeException.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                // Any other reflection failure is logged at verbose level and reported as tracing
                // disabled.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                false
            }
        }
    }

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface)

    abstract fun processBytes(value: Int, data: ByteArray, offset: Int)
}
