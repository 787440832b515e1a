package app.catalog2

/** État de la licence tel que LicenseManager le publie. */
sealed class LicenseState {
    /** Pas encore vérifiée. */
    object Unknown : LicenseState()

    /** Refusée, expirée ou invérifiable ; message est null quand aucune clé n'est enregistrée. */
    data class Invalid(val message: String?) : LicenseState()

    /** Acceptée ; offline quand elle vient des valeurs mémorisées faute de serveur. */
    data class Valid(val expiresAt: Long, val key: String, val label: String, val offline: Boolean) :
        LicenseState()
}
