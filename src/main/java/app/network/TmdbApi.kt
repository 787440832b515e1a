package app.network

import app.core.JsonUtils
import app.tmdb.TmdbRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.OkHttpClient

/**
 * TMDB v3 client. [apiKeyProvider] gives the stored key (a String) or null on every request: a
 * plain API key goes into the query, a read access token into a Bearer header (see [TmdbRequest]).
 */
class TmdbApi(
    @JvmField val httpClient: OkHttpClient,
    @JvmField val apiKeyProvider: () -> Any?
) {
    /**
     * The body of GET [baseUrl] + endpoint with language fr-FR and [params]. Throws IOException with
     * no key, on an HTTP error or an empty body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun get(endpoint: String, params: Map<String, String>): String =
        withContext(Dispatchers.IO, TmdbRequest(this, endpoint, params, null) as suspend CoroutineScope.() -> String)

    /** [get] parsed; null when the body is JSON but not an object. */
    suspend fun getJson(endpoint: String, params: Map<String, String>): JsonObject? =
        JsonUtils.json.parseToJsonElement(get(endpoint, params)) as? JsonObject

    companion object {
        /** Set by runs and tests (property salon.tmdbUrl) to point TMDB at this machine. */
        @JvmField
        var baseUrl: String = System.getProperty("salon.tmdbUrl", "https://api.themoviedb.org/3")

        /** TMDB read access tokens are JWTs, whose text starts "eyJ"; v3 API keys are hex. */
        @JvmStatic
        fun isBearerToken(key: String): Boolean = key.startsWith("eyJ")
    }
}
