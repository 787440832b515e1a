/*
 * Keeps the device's license status and sends diagnostics to one backend URL. Every request goes
 * through postLicense, which posts a JSON body with the action and device id, plus the device name
 * and key when present; a null result means no usable reply. checkLicense and activate turn
 * replies into a LicenseState on state. applyResponse records the last success, expiry and label
 * in the "license" preferences so that checkLicense can fall back to them offline. News about a
 * newer build is published on update.
 */
package app.catalog2

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.edit
import app.core.CrashFileFilter
import app.core.DiagLog
import app.core.getInt
import app.core.getJsonObject
import app.core.getLong
import app.core.getString
import com.dalvetix.tv.BuildConfig
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class LicenseManager(context: Context, httpClient: OkHttpClient) {

    val prefs = context.getSharedPreferences("license", Context.MODE_PRIVATE)

    // Client dédié aux appels de licence, limité à 8 s.
    private val httpClient = httpClient.newBuilder().callTimeout(8, TimeUnit.SECONDS).build()

    /** Identifiant stable de l'appareil : ANDROID_ID, sinon un UUID mémorisé. */
    val deviceId: String = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.ANDROID_ID
    ) ?: prefs.getString("device", null) ?: UUID.randomUUID().toString().also {
        // Only a generated UUID is stored, so later launches without ANDROID_ID reuse it.
        prefs.edit().putString("device", it).apply()
    }

    /** Modèle affichable de l'appareil. */
    val deviceName: String =
        "${Build.MANUFACTURER} ${Build.MODEL}".trim().ifBlank { "" }

    private val _state = MutableStateFlow<LicenseState>(LicenseState.Unknown)
    val state = _state

    /** Nouveauté signalée par la réponse serveur. */
    private val _update = MutableStateFlow<AppUpdate?>(null)
    val update = _update

    var onResult: suspend () -> Any? = {}

    /** Préférence d'envoi automatique des journaux. `null` tant que l'utilisateur
     *  n'a jamais tranché : rien ne part alors. */
    fun getAutoReport(): Boolean? =
        prefs.takeIf { it.contains("autoReport") }?.getBoolean("autoReport", false)

    fun setAutoReport(on: Boolean) { prefs.edit { putBoolean("autoReport", on) } }

    /** Envoie le journal au serveur si l'envoi automatique est actif et que le
     *  dernier envoi date d'au moins 20 h. */
    suspend fun sendJournal() {
        if (getAutoReport() != true) return
        // journalSentAt defaults to 0, so the first allowed call passes. It is updated only after
        // a successful send, so a failed send is retried on the next call.
        if (System.currentTimeMillis() - prefs.getLong("journalSentAt", 0) < 72_000_000L) return
        val text = "--- Journal (envoi automatique) ---\n" + DiagLog.readJournal(400)
        if (sendReport("journal", text)) {
            prefs.edit { putLong("journalSentAt", System.currentTimeMillis()) }
        }
    }

    /** Envoie les rapports de crash encore jamais envoyés au serveur puis les
     *  renomme `.sent`. Un fichier illisible est envoyé vide sans bloquer les suivants. */
    suspend fun sendCrashReports() {
        val dir = DiagLog.logDir ?: return
        val pending = dir.listFiles(CrashFileFilter(1))
            ?.sortedBy { it.lastModified() } ?: return
        for (file in pending) {
            val text = runCatching { file.readText() }.getOrDefault("")
            if (sendReport("crash", text)) {
                // For example, report.txt becomes report.sent; a name without .txt just gets .sent
                // appended.
                val sent = file.name.removeSuffix(".txt") + ".sent"
                file.renameTo(File(file.parentFile, sent))
            }
        }
    }

    suspend fun checkLicense() {
        val key = prefs.getString("key", null)
        // With no stored key the state becomes Invalid with no message, and no request is made.
        if (key == null) { _state.value = LicenseState.Invalid(null); return }

        val res = withContext(Dispatchers.IO) { post("check", key) }
        // A null reply means the backend gave no usable answer, so the cached values decide the
        // state.
        _state.value = if (res == null) {
            val last = prefs.getLong("lastOk", 0)
            val exp = prefs.getLong("expiresAt", 0)
            val now = System.currentTimeMillis()
            when {
                // A known expiry in the past wins first, and an expiresAt of 0 counts as no
                // expiry. Otherwise a success within the last 7 days keeps the license Valid with
                // offline set. For example, a check 3 days after lastOk passes and one after 8
                // days fails.
                exp > 0 && exp < now -> LicenseState.Invalid("Licence expirée.")
                now - last < 7.days.inWholeMilliseconds ->
                    LicenseState.Valid(exp, key, prefs.getString("label", "") ?: "", offline = true)
                else -> LicenseState.Invalid("Impossible de vérifier la licence : connecte la TV à Internet.")
            }
        } else if (res.getString("ok") == "true") {
            applyResponse(res, key)
        } else {
            // Removing lastOk makes a later offline check read 0 and fall outside the 7-day
            // window, so a refused key cannot stay valid offline.
            prefs.edit { remove("lastOk") }
            LicenseState.Invalid(res.getString("message") ?: "Licence refusée.")
        }
    }

    /** Active la licence. Retourne un message d'erreur, ou null si succès. */
    suspend fun activate(key: String): String? {
        val res = withContext(Dispatchers.IO) { post("activate", key) }
            ?: return "Serveur injoignable : vérifie la connexion Internet."
        if (res.getString("ok") != "true") {
            return res.getString("message") ?: "Clé refusée."
        }
        // The key returned by the server replaces the typed one when present. It is saved before
        // the state changes so that later checks use it.
        val stored = res.getString("key") ?: key
        prefs.edit { putString("key", stored) }
        _state.value = applyResponse(res, stored)
        return null
    }

    /**
     * Records the success time, the expiry (0 when absent) and the label, may publish an update,
     * and returns the Valid state. checkLicense stores it through its when result, and activate
     * assigns it directly.
     */
    private fun applyResponse(res: JsonObject, key: String): LicenseState.Valid {
        val exp = res.getLong("expiresAt") ?: 0L
        val label = res.getString("label") ?: ""
        prefs.edit {
            putLong("lastOk", System.currentTimeMillis())
            putLong("expiresAt", exp)
            putString("label", label)
        }
        // Nouveauté signalée par le serveur : on ne prévient que pour un code de
        // version supérieur à 49.
        res.getJsonObject("latest")?.let { latest ->
            val code = latest.getInt("code") ?: 0
            if (code > 49) {
                val notes = latest.getString("notes").orEmpty()
                // Notes mémorisées par code de version.
                if (notes.isNotBlank()) {
                    prefs.edit {
                        // For example, code 50 stores notes_50 and notesName_50. _update is set
                        // even when the notes are blank.
                        putString("notes_$code", notes)
                        putString("notesName_$code", latest.getString("name").orEmpty())
                    }
                }
                _update.value = AppUpdate(
                    latest.getString("name").orEmpty(), latest.getString("url").orEmpty(), notes
                )
            }
        }
        return LicenseState.Valid(exp, key, label, offline = false)
    }

    /** Envoi d'un rapport (journal/crash). Best-effort : aucun nouvel essai. */
    suspend fun sendReport(kind: String, text: String): Boolean =
        withContext(Dispatchers.IO) { postLicense("report", body = mapOf("kind" to kind, "text" to text)) != null }

    // null = backend injoignable.
    private fun postLicense(action: String, key: String? = null, body: Map<String, String> = emptyMap()): JsonObject? =
        try {
            val payload = buildJsonObject {
                put("action", action); put("deviceId", deviceId)
                if (deviceName.isNotEmpty()) put("deviceName", deviceName)
                key?.let { put("key", it) }; body.forEach { (name, value) -> put(name, value) }
            }
            val request = Request.Builder()
                .url(BuildConfig.LICENSE_URL)
                .post(payload.toString().toRequestBody("application/json".toMediaType()))
                .build()
            // A missing body, a network error, the 8 s call timeout and text that is not a JSON
            // object all end as null.
            httpClient.newCall(request).execute().use { response ->
                response.body?.string()?.let { Json.parseToJsonElement(it).jsonObject }
            }
        } catch (_: Exception) { null }
    private fun post(action: String, key: String): JsonObject? = postLicense(action, key)
}
