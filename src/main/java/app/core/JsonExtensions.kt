/*
 * Exposes JsonUtils' typed getters as JsonObject extensions, each passing the receiver and key
 * straight through, so results and null handling are whatever JsonUtils returns.
 */
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// Kotlin callers read JsonUtils' lenient getters as extensions of JsonObject.

fun JsonObject.getString(key: String): String? = JsonUtils.getString(this, key)

fun JsonObject.getInt(key: String): Int? = JsonUtils.getInt(this, key)

fun JsonObject.getLong(key: String): Long? = JsonUtils.getLong(this, key)

fun JsonObject.getDouble(key: String): Double? = JsonUtils.getDouble(this, key)

fun JsonObject.getJsonObject(key: String): JsonObject? = JsonUtils.getJsonObject(this, key)

fun JsonObject.getJsonArray(key: String): JsonArray? = JsonUtils.getJsonArray(this, key)

/**
 * Takes no key; which field is read is up to JsonUtils.
 */
fun JsonObject.getBackdropPath(): String? = JsonUtils.getBackdropPath(this)
