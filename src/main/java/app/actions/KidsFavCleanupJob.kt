/*
 * Deletes the profile 1 entries that were added in a fixed 15-minute window, logs how many were
 * removed, and then stores a done flag in the preferences.
 */
package app.actions

import android.content.SharedPreferences
import app.core.DiagLog
import java.time.ZoneId
import java.time.ZonedDateTime

class KidsFavCleanupJob(
    private val container: AppContainer,
    private val preferences: SharedPreferences,
) {
    suspend operator fun invoke() {
        // Entries added within this fixed 15-minute window are removed.
        val windowStart = ZonedDateTime
            .of(2026, 10, 24, 21, 0, 0, 0, ZoneId.of("Europe/Paris"))
            .toInstant()
            .toEpochMilli()
        // 15 × 60 × 1000 gives 900000 ms after the start.
        val windowEnd = windowStart + 15 * 60 * 1000L
        val dao = container.database.secondaryDao()
        // Profile 1 is the kids profile.
        val removed = dao.deleteAddedBetween(1, windowStart, windowEnd)
        DiagLog.log("profils", "Liste Enfants nettoyée : $removed titre(s) TorriVel retiré(s)")
        // The flag is written only after the delete and the log have run; apply() saves it in the
        // background.
        preferences.edit().putBoolean("kidsFavCleanup1", true).apply()
    }
}
