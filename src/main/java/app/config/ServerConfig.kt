package app.config

/**
 * Serveur Xtream et identifiants d'un compte.
 *
 * @param baseUrl URL de base du serveur, sans slash final (ex. http://exemple.com:8080).
 */
data class ServerConfig(
    val baseUrl: String,
    val username: String,
    val password: String,
)
