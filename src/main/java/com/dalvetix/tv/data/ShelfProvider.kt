/*
 * Serves read-only queries, chosen by the URI's last path segment. "license" and "config" read
 * stored preferences, and "config" is limited to one package with a matching signature. "tonight"
 * and "epg" go through ShelfProviderQuery, and any other segment fills a five-column cursor
 * through ShelfCursorQuery. Suspending work runs under runBlocking on the caller's thread, and
 * failures fall back to the default cursor. Write operations do nothing.
 */
package com.dalvetix.tv.data

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.dalvetix.tv.SalonApp
import app.actions.AppContainer
import app.catalog2.ShelfCursorQuery
import app.catalog2.ShelfProviderQuery
import app.catalog2.findMatchingItem
import deeplink.tonightChannels
import java.util.Calendar
import kotlinx.coroutines.runBlocking

class ShelfProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // This default cursor is also the empty answer returned when no container exists or a
        // caller is refused.
        val cursor = MatrixCursor(arrayOf(
            "title", "subtitle", "image", "uri", "progress"
        ))
        // Sans application initialisée, le curseur reste vide.
        val container = (context?.applicationContext as? SalonApp)?.container ?: return cursor

        // Segment `license` : clé enregistrée dans les préférences.
        if (uri.lastPathSegment == "license") {
            // Holds at most one row, and none when no key is stored.
            val lic = MatrixCursor(arrayOf("key"))
            context?.getSharedPreferences("license", Context.MODE_PRIVATE)?.getString("key", null)
                ?.let { lic.addRow(arrayOf<String?>(it)) }
            return lic
        }
        // Configuration complète, réservée au build recette signé avec la même clé.
        if (uri.lastPathSegment == "config") {
            val context = context ?: return cursor
            val callerPackage = callingPackage ?: return cursor
            // The caller needs both the expected package name and a signature that matches this
            // app's. Otherwise it gets the empty default cursor.
            if (callerPackage != "com.dalvetix.tv.recette" ||
                context.packageManager.checkSignatures(callerPackage, context.packageName) !=
                android.content.pm.PackageManager.SIGNATURE_MATCH
            ) return cursor

            val s = container.securePrefs
            return MatrixCursor(arrayOf(
                "key", "server", "username", "password", "m3u", "bsToken", "tmdb",
                "bsKey", "bsSecret"
            )).apply {
                addRow(arrayOf<String?>(
                    context.getSharedPreferences("license", Context.MODE_PRIVATE).getString("key", null),
                    s.getString("server"), s.getString("user"), s.getString("pass"), s.getString("m3u"),
                    s.getString("torrivel_token"), s.getString("tmdb_key"), s.getString("torrivel_key"),
                    s.getString("torrivel_secret")
                ))
            }
        }

        val isTonight = uri.lastPathSegment == "tonight"
        if (!isTonight && uri.lastPathSegment != "epg") {
            // Errors are dropped, and any rows ShelfCursorQuery already added to the cursor are
            // still returned.
            runCatching { runBlocking { ShelfCursorQuery(uri, container, cursor)() } }
            return cursor
        }

        // On failure the result is the empty default cursor, not a partial one.
        return runCatching { runBlocking { ShelfProviderQuery(this@ShelfProvider, container, uri)() } }.getOrDefault(cursor)
    }

    /**
     * Builds six-column programme rows for either the "tonight" selection or title searches. A row
     * appears only when its guide channel maps to a live channel.
     */
    internal suspend fun loadEpgCursor(container: AppContainer, uri: Uri): Cursor {
        val cursor = MatrixCursor(arrayOf(
            "stream", "channel", "title", "start", "stop", "category"
        ))
        val dao = container.liveTvRepository.channelDao
        val now = System.currentTimeMillis()

        // In the search branch, a missing or empty q splits into one empty string that the length
        // filter drops, so no rows result. Each title gets up to 25 hits over 604800000 ms, which
        // is 7 days. The hits are then kept to 30 overall, earliest first.
        val hits = if (uri.lastPathSegment == "tonight") {
            // Chaînes suivies : chaînes récentes du profil, puis chaînes nommées.
            val named = tonightChannels.mapNotNull { findMatchingItem(container, it) }
            // Up to 10 recent stream ids for the current profile. Ids with no matching channel are
            // dropped.
            val recent = dao.findRecentStreamIds(container.playbackTracker.profileId, 10)
                .mapNotNull { dao.findByStreamId(it) }
            val channels = recent + named

            // Soirée : à partir de 20h45 (ou de maintenant), sur au moins 3 h.
            val evening = Calendar.getInstance()
            evening.set(Calendar.HOUR_OF_DAY, 20)
            evening.set(Calendar.MINUTE, 45)
            // At 19:00, from is 20:45 and to is max(23:45, 23:30), so 23:45. At 22:00, from is
            // 22:00 and to is 01:00, three hours later.
            val from = maxOf(now, evening.timeInMillis)
            val to = maxOf(from + 10_800_000L, evening.timeInMillis + 9_900_000L)
            // Channels without an epgId are skipped, and repeated ids are queried once.
            dao.findEpgInRange(channels.mapNotNull { it.epgId }.distinct(), from, to)
        } else {
            // "epg?q=Titre|Titre2" : chaque titre est cherché sur les 7 prochains jours.
            (uri.getQueryParameter("q") ?: "")
                .split('|')
                .map { it.trim() }
                .filter { it.length >= 2 }
                .flatMap { title -> dao.searchEpg(title, now, now + 604_800_000L, 25) }
                .distinctBy {
                    // Un même programme trouvé par plusieurs titres : une ligne suffit.
                    it.channel to it.start
                }
                .sortedBy { it.start }
                .take(30)
        }

        // Chaîne EPG -> chaîne live, pour répondre avec un flux exploitable
        // (sinon : pas de ligne).
        val liveByEpgId = dao.liveChannelsByEpgIds(
            hits.map { it.channel }.distinct()
        ).associateBy { it.epgId }

        // The "tonight" hits were not deduplicated earlier, so duplicates on channel and start are
        // removed here. Entries with no live channel are skipped.
        hits.distinctBy { it.channel to it.start }.forEach { epg ->
            val live = liveByEpgId[epg.channel] ?: return@forEach
            cursor.addRow(arrayOf<Any?>(
                live.streamId, live.name, epg.title, epg.start, epg.stop, epg.category
            ))
        }
        return cursor
    }

    /**
     * Writes are not supported: insert and getType return null, and update and delete report zero
     * rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun getType(uri: Uri): String? = null
}
