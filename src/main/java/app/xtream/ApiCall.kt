package app.xtream

import okhttp3.ResponseBody

/** Appel paramétré du service avec les identifiants du client. */
suspend fun apiCall(
    client: ApiClient,
    action: String?,
    extraParams: Map<String, String>,
): ResponseBody {
    val user = client.baseUrl.username
    val pass = client.baseUrl.password
    // User and password are read from baseUrl on every call.
    return client.service.query(user, pass, action, extraParams)
}
