package app.xtream

/** Résultat de [loginCheck]. */
sealed class LoginResult

/** Connexion refusée ou impossible, avec le message à montrer. */
data class Failure(val message: String) : LoginResult()

/** Compte accepté : [expiresAt] en secondes UNIX, [serverTimezone] le fuseau du serveur. */
data class AccountInfo(
    val status: String,
    val expiresAt: Long?,
    val maxConnections: Int?,
    val activeConnections: Int?,
    val serverTimezone: String?,
) : LoginResult()
