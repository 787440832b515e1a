package app.xtream

import okhttp3.ResponseBody

/** Appel paramétré du service avec les identifiants du client. */
suspend fun apiCall(
    client: ApiClient,
    action: String?,
    extraParams: Map<String, String>,
): ResponseBody {
    val user = client.config.username
    val pass = client.config.password
    // User and password are read from config on every call.
    return client.service.query(user, pass, action, extraParams)
}
