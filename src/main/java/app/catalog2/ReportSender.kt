/*
 * Builds a JSON report about this app and device and posts it to a service endpoint, returning the
 * reply as a JSON object or null. The report holds the app key, the device id and name, a fixed
 * version string, and an info section with the Android release, a fixed code, the optional report
 * flag and any extras from licenseManager. Errors while collecting extras or during the request
 * are not thrown to the caller.
 */
package app.catalog2

import android.os.Build
import app.core.JsonUtils
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The endpoint is appended to the fixed API base URL, and licenseManager provides the identifiers,
 * the extras and the HTTP client.
 */
internal class ReportSender(private val licenseManager: LicenseManager, private val appKey: String, private val endpoint: String) {
    suspend fun invoke(): JsonObject? {
        val string = buildJsonObject {
            put("key", appKey)
            put("device", licenseManager.deviceId)
            put("model", licenseManager.deviceName)
            put("version", "0.8.5")
            put("info", buildJsonObject {
                put("android", Build.VERSION.RELEASE)
                put("code", 49)
                // The reports field is written only when reportsEnabled is non-null, so the
                // receiver can tell "not set" from false.
                licenseManager.reportsEnabled?.let { put("reports", it) }
                // If extraInfo() throws, the report is still sent, just without the extra fields.
                val extra = runCatching { licenseManager.extraInfo() }.getOrNull()
                if (extra != null) {
                    for ((name, value) in extra) {
                        // Numbers and booleans keep their JSON types, null values are dropped, and
                        // anything else is sent as its toString() text.
                        when (value) {
                            is Number -> put(name, value)
                            is Boolean -> put(name, value)
                            null -> {}
                            else -> put(name, value.toString())
                        }
                    }
                }
            })
        }.toString()
        val create = string.toRequestBody("application/json".toMediaType())
        // runCatching turns network failures, a null body and unparsable JSON into a null result.
        return runCatching {
            licenseManager.http.newCall(
                Request.Builder().url("https://service.example/api/$endpoint").post(create).build()
            ).execute().use { response ->
                if (response.code < 500) {
                    // Any status below 500, including 4xx, is parsed as a reply, and a reply that
                    // is not a JSON object gives null.
                    JsonUtils.json.parseToJsonElement(response.body!!.string()) as? JsonObject
                } else {
                    // For 5xx responses the body is not read at all.
                    null
                }
            }
        }.getOrNull()
    }
}
