/*
 * Combines a Compose Shape that outlines its whole bounds as a rectangle with extractor-style
 * methods that never seek or read, plus helpers for loading a catalog: streaming JSON objects,
 * parsing M3U entries into MovieInfo, and turning load failures into French messages. The kind
 * field is the only per-instance state; it picks the result of toString and getCryptoInstance. The
 * companion also builds clamped linear gradients and marshals cues with a number into a Parcel
 * byte array. Among these helpers, only the two gradient shortcuts call another method here: both
 * delegate to buildSeries.
 */
package app.catalog

import android.content.pm.PackageManager
import android.database.sqlite.SQLiteFullException
import android.os.Bundle
import android.os.Parcel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.common.C
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap
import app.core.JsonUtils
import app.movies.MovieInfo
import androidx.media3.common.text.Cue
import retrofit2.HttpException
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.net.ssl.SSLException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeToSequence

/**
 * kind is fixed at construction and read only by toString and getCryptoInstance.
 */
class CatalogReader(
    @JvmField val kind: Int,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // The outline spans the full size from the origin and ignores layout direction and
        // density, so a 100x40 size yields the rect (0,0)-(100,40).
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    fun createSeekMap(): SeekMap {
        // C.TIME_UNSET reports the duration as unknown.
        return SeekMap.Unseekable(C.TIME_UNSET)
    }

    fun read(input: ExtractorInput): Long {
        // Returns -1 without touching input, so the input position never advances.
        return -1L
    }

    fun startSeek(requestedTime: Long) {
        // Seeking is not supported.
    }

    /**
     * Reads a JSON stream (an array or whitespace-separated values) and hands every object to [output].
     */
    @OptIn(ExperimentalSerializationApi::class)
    suspend fun parseStream(stream: InputStream, output: suspend (JsonObject) -> Unit) {
        // Wraps only when the stream is not already buffered, using a 64 KiB buffer; neither
        // stream is closed here, so the caller keeps ownership.
        val bufferedStream = if (stream is BufferedInputStream) stream else BufferedInputStream(stream, 65536)
        val json = JsonUtils.json
        val deserializer = JsonElement.serializer()
        // AUTO_DETECT accepts either one top-level array, whose items become elements, or values
        // separated by whitespace. The sequence is lazy and single-use, so a malformed value
        // throws SerializationException mid-loop, after earlier objects have already reached
        // output.
        val sequence = json.decodeToSequence(bufferedStream, deserializer, DecodeSequenceMode.AUTO_DETECT)
        for (element in sequence) {
            // Arrays, primitives and nulls are skipped, so [{"a":1}, 2, {"b":3}] calls output
            // twice.
            if (element is JsonObject) {
                output(element)
            }
        }
    }

    companion object {
        @JvmField
        var instance: CatalogReader? = null

        @JvmStatic
        fun buildSeries(
            vararg series: Pair<Float, Color>,
            startTime: Offset,
            endTime: Offset,
            series2: TileMode,
        ): LinearGradient {
                // Each pair is a stop fraction and its colour; the Brush result is cast to
                // LinearGradient.
                return Brush.linearGradient(
                    *series,
                    start = startTime,
                    end = endTime,
                    tileMode = series2
                ) as LinearGradient
            }

        @JvmStatic
        fun createSeriesUnbounded(vararg series: Pair<Float, Color>): LinearGradient {
            // An infinite end x makes the gradient run horizontally across the whole drawing
            // width, with the end colours clamped beyond it.
            return CatalogReader.buildSeries(
                *series,
                startTime = Offset(0f, 0f),
                endTime = Offset(Float.POSITIVE_INFINITY, 0f),
                series2 = TileMode.Clamp,
            )
        }

        @JvmStatic
        fun createSeriesCapped(vararg series: Pair<Float, Color>): LinearGradient {
            // Same as the unbounded variant but vertical, top to bottom over the full height.
            return CatalogReader.buildSeries(
                *series,
                startTime = Offset(0f, 0f),
                endTime = Offset(0f, Float.POSITIVE_INFINITY),
                series2 = TileMode.Clamp,
            )
        }

        @JvmStatic
        fun marshallBundle(n: Long, data: List<Any>): ByteArray {
            // Every item must be a Cue, or the cast throws ClassCastException and nothing is
            // marshalled.
            val results = data.map { item: Any? ->
                return@map (item as Cue).toSerializableBundle()
            }
            // Key "c" holds the cue bundles in input order and "d" holds n; an empty list still
            // yields a bundle with an empty "c" list.
            val bundle = Bundle().apply {
                putParcelableArrayList("c", ArrayList(results))
                putLong("d", n)
            }
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            // The byte array from marshall stays valid after recycle returns the parcel to the
            // pool.
            parcel.recycle()
            return bytes
        }

        /**
         * Reads an M3U playlist and hands each #EXTINF entry with its URL line to [collector].
         */
        suspend fun parseStream(reader: BufferedReader, collector: suspend (MovieInfo) -> Unit) {
            // pending holds the latest #EXTINF line until a URL line follows. A second #EXTINF
            // replaces it, URL lines with nothing pending are skipped, and blank or other # lines
            // leave it unchanged.
            var pending: String? = null
            for (raw in reader.lineSequence()) {
                val line = raw.trim()
                if (line.startsWith("#EXTINF")) {
                    pending = line
                } else if (line.isNotEmpty() && !line.startsWith("#")) {
                    val info = pending ?: continue
                    pending = null
                    // The title follows the first comma outside the quoted attributes.
                    var quoted = false
                    // The lambda toggles quoted as it scans and firstOrNull stops at the first
                    // match. For #EXTINF:-1 tvg-name="A, B",Chan the comma inside "A, B" is passed
                    // over and the title becomes Chan.
                    val comma = info.indices.firstOrNull { i -> if (info[i] == '"') quoted = !quoted; info[i] == ',' && !quoted }
                    val title = comma?.let { info.substring(it + 1).trim() }.orEmpty()
                    // Takes the first name="value" match; an empty or blank value such as
                    // group-title="" gives null.
                    fun attribute(name: String) = Regex("$name=\"([^\"]*)\"").find(info)?.groupValues?.get(1)?.takeIf { it.isNotBlank() }
                    // The title falls back to tvg-name and then to the URL line itself when no
                    // comma or an empty title is found.
                    collector(MovieInfo(title.ifEmpty { attribute("tvg-name") ?: line }, line, attribute("group-title"), attribute("tvg-logo")))
                }
            }
        }

        /**
         * Turns a loading failure into one short user-facing sentence with a hint.
         */
        @JvmStatic
        fun describeError(failure: Throwable): String = when (failure) {
            is UnknownHostException -> "Serveur introuvable : vérifie l'adresse (DNS)."
            is ConnectException -> "Connexion refusée : vérifie l'adresse et le port."
            is SocketTimeoutException -> "Le serveur ne répond pas (délai dépassé)."
            is SSLException -> "Erreur de sécurité SSL : essaie http:// au lieu de https://."
            is HttpException -> when (failure.code()) {
                // 401 and 403 share one message that embeds the code, so 403 reads "Accès refusé
                // par le serveur (HTTP 403)…"; codes outside 401, 403, 404 and 500..599, such as
                // 429, get the generic message.
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN ->
                    "Accès refusé par le serveur (HTTP ${failure.code()}) : identifiants ou IP bloquée."
                // The outer when is matched top to bottom, so the four network exceptions above,
                // which are IOException subclasses, are caught before the general IOException
                // branch near the end.
                HttpURLConnection.HTTP_NOT_FOUND ->
                    "player_api.php introuvable (HTTP 404) : adresse incorrecte."
                in 500..599 ->
                    "Le serveur du fournisseur est en erreur (HTTP ${failure.code()})."
                else -> "Erreur HTTP ${failure.code()}."
            }
            // Checked before IllegalArgumentException, which SerializationException extends.
            is SerializationException -> "Réponse illisible du fournisseur (code E4)."

            is IllegalArgumentException -> "Adresse invalide. Exemple : http://exemple.com:8080"

            is CancellationException -> "Chargement interrompu (code E1) : relance-le depuis Réglages."

            is SQLiteFullException -> "Mémoire de l'appareil pleine (code E2) : libère de la place."

            is OutOfMemoryError -> "Catalogue trop gros pour cet appareil (code E3)."

            is IOException -> "Erreur réseau (code E5) : ${failure.message ?: "connexion coupée"}."

            else -> "Erreur inattendue (code E9) : ${failure.message ?: "sans détail"}."
        }
    }

    override fun toString(): String = when (kind) {
        // Only kind 13 names itself; other kinds use the default class-name-and-hash string.
        13 -> "RectangleShape"
        else -> super.toString()
    }

    /**
     * kind picks the factory: 0 Cipher, 1 KeyAgreement, 2 KeyFactory, 3 KeyPairGenerator, 4 Mac, 5
     * MessageDigest, and any other value, negatives included, Signature. A non-null provider uses
     * that provider's overload; null uses default provider lookup. Callers must cast the Any
     * result to the type that matches kind.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getCryptoInstance(str: String, provider: Provider?): Any = when (kind) {
        0 -> provider?.let {
            return@let Cipher.getInstance(str, it)
        } ?: Cipher.getInstance(str)
        1 -> provider?.let {
            return@let KeyAgreement.getInstance(str, it)
        } ?: KeyAgreement.getInstance(str)
        2 -> provider?.let {
            return@let KeyFactory.getInstance(str, it)
        } ?: KeyFactory.getInstance(str)
        3 -> provider?.let {
            return@let KeyPairGenerator.getInstance(str, it)
        } ?: KeyPairGenerator.getInstance(str)
        4 -> provider?.let {
            return@let Mac.getInstance(str, it)
        } ?: Mac.getInstance(str)
        5 -> provider?.let {
            return@let MessageDigest.getInstance(str, it)
        } ?: MessageDigest.getInstance(str)
        else -> provider?.let {
            return@let Signature.getInstance(str, it)
        } ?: Signature.getInstance(str)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<android.content.pm.Signature>? {
        // Throws NameNotFoundException when the package is not installed; the returned signatures
        // array may be null.
        val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    fun isEmptySequence(sequence: CharSequence): Boolean = false
}
