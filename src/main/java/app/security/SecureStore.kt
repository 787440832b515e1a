package app.security

import android.content.SharedPreferences

/**
 * The encrypted preferences ("salon_secure"): the provider account (server, user, pass, or an m3u
 * playlist URL) and the service keys and tokens. The container sets [prefs] once built.
 */
class SecureStore {
    lateinit var prefs: SharedPreferences

    fun getString(key: String): String? = prefs.getString(key, null)

    /** A null value removes the key. */
    fun putString(key: String, value: String?) {
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    /** Signed in with an Xtream account or an M3U playlist. */
    fun isSignedIn(): Boolean =
        (getString("server") != null && getString("user") != null && getString("pass") != null) ||
            getString("m3u") != null
}
