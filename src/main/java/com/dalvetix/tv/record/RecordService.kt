/*
 * Runs scheduled recordings as a foreground service. Each start command carrying an "id" launches
 * one coroutine, which waits for the recording's start time and then copies the live or timeshift
 * stream into the recording's file, updating status and size in the catalog store. A "stop"
 * command cancels one job by id, and the service stops itself once no job remains. All jobs share
 * one MainScope, so the job map is only changed on the main thread, and cancelling that scope in
 * onDestroy ends every recording.
 */
package com.dalvetix.tv.record

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.core.DiagLog
import com.dalvetix.tv.SalonApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Exécute les enregistrements : attend l'heure de début, puis copie le flux
 * (direct maintenant, timeshift passé) dans un fichier. Une notification de
 * service avant-plan y est ancrée.
 */
class RecordService : Service() {

    private val scope = MainScope()
    /**
     * Active recording jobs keyed by recording id, so a second start for the same id is ignored
     * while its job runs.
     */
    private val jobs = HashMap<String, kotlinx.coroutines.Job>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getStringExtra("id")
        // A stop command cancels only the named job, and that recording's finally block still
        // stores its final status.
        if (intent?.action == "stop") {
            id?.let { jobs.remove(it)?.cancel() }
            if (jobs.isEmpty()) stopSelf()
            return START_NOT_STICKY
        }
        // The foreground notification is posted on every start command, before any work is
        // launched.
        showNotification("Enregistrement en préparation…")
        if (id != null && id !in jobs) {
            jobs[id] = scope.launch {
                runRecording(id)
                jobs.remove(id)
                if (jobs.isEmpty()) stopSelf()
            }
        }
        // Stops the service after a start with no id, or with a duplicate id, when nothing else is
        // running.
        if (jobs.isEmpty()) stopSelf()
        return START_NOT_STICKY
    }

    private suspend fun runRecording(recordingId: String) {
        val c = (application as SalonApp).container
        // Only entries still marked "scheduled" are run, so a repeated start for a recording that
        // is running, done or failed does nothing.
        val entry = c.catalogStore.recordings.value.firstOrNull { it.id == recordingId } ?: return
        if (entry.status != "scheduled") return
        val channel = c.liveTvRepository.channelDao.findByStreamId(entry.streamId)
        if (channel == null) {
            c.catalogStore.updateRecording(recordingId) { it.copy(status = "failed") }
            return
        }
        // Attend l'heure de début.
        while (System.currentTimeMillis() < entry.start) {
            // Sleeps at most one second per turn so cancellation is seen quickly; with 300 ms left
            // it sleeps 300 ms, and the 1 ms floor covers the clock passing the start time between
            // the check and this computation.
            delay(minOf(1000L, entry.start - System.currentTimeMillis()).coerceAtLeast(1L))
        }
        // Maintenant (ou déjà commencé) : record "actif".
        showNotification("Enregistrement : ${entry.title} (${entry.channelName})")
        c.catalogStore.updateRecording(recordingId) { it.copy(status = "recording") }
        DiagLog.log("enregistrement", "Début : ${entry.title} sur ${entry.channelName}")

        // Un programme déjà terminé se récupère en timeshift, sinon on capture le direct.
        val past = entry.end <= System.currentTimeMillis()
        val file = File(entry.filePath)
        // Counting starts from the bytes already in the file, so content left by an earlier run
        // also counts toward success.
        var written = file.length()
        // The file length before this run, which each timeshift attempt truncates back to.
        val baseLength = written
        var attempts = 0
        // On relance la capture jusqu'à l'heure de fin.
        fun endReached() = System.currentTimeMillis() >= entry.end
        try {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                // Live capture reconnects until the end time or until 8 failed attempts; a
                // timeshift loop ends after its first complete download.
                while (isActive && (past || !endReached()) && attempts < 8) {
                    val url = if (past) {
                        c.liveTvRepository.buildTimeshiftUrl(channel, entry.start, entry.end)
                    } else {
                        c.liveTvRepository.buildLiveUrl(channel)
                    }
                    // With no URL the attempt counter is pushed past the limit and nothing is
                    // fetched, so the outcome rests on the bytes already in the file.
                    if (url == null) { attempts = 99; break }
                    try {
                        val response = c.httpClient.newCall(Request.Builder().url(url).build()).execute()
                        response.use { resp ->
                            if (!resp.isSuccessful) throw IllegalStateException("HTTP ${resp.code}")
                            val input = resp.body!!.byteStream()
                            val out = FileOutputStream(file, true)
                            out.use { os ->
                                // A timeshift attempt fetches the whole program again, so it replaces earlier partial bytes.
                                if (past) { os.channel.truncate(baseLength); written = baseLength }
                                val buf = ByteArray(64 * 1024)
                                var lastEmit = 0L
                                // For timeshift the copy runs until the stream ends; for live it
                                // stops at the end time, which is only checked between blocking
                                // reads.
                                while (isActive && (past || !endReached())) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    os.write(buf, 0, n)
                                    written += n
                                    // The stored size is refreshed at most once every five
                                    // seconds, which limits catalog writes.
                                    if (System.currentTimeMillis() - lastEmit > 5000) {
                                        lastEmit = System.currentTimeMillis()
                                        c.catalogStore.updateRecording(recordingId) {
                                            it.copy(fileSizeBytes = written, status = "recording")
                                        }
                                    }
                                }
                            }
                        }
                    } catch (_: Throwable) {
                        // Any failure, including a non-2xx reply, counts as one attempt and waits
                        // two seconds before reconnecting.
                        attempts += 1
                        delay(2000)
                        continue
                    }
                    // Un timeshift récupéré en entier suffit.
                    if (past) break
                }
            }
        } finally {
            // The recording counts as done if the file holds any bytes at all.
            val ok = written > 0
            // NonCancellable lets the final status write finish even when the job was cancelled by
            // a stop command or onDestroy.
            kotlinx.coroutines.withContext(kotlinx.coroutines.NonCancellable) {
                c.catalogStore.updateRecording(recordingId) {
                    it.copy(status = if (ok) "done" else "failed", fileSizeBytes = written)
                }
            }
            DiagLog.log("enregistrement", (if (ok) "Terminé" else "Échec") + " : ${entry.title} (${written / (1024 * 1024)} Mo)")
        }
    }

    private fun showNotification(text: String) {
        val nm = getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel("recordings", "Enregistrements", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = Notification.Builder(this, "recordings")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("Ultravision")
            .setContentText(text)
            .setOngoing(true)
            .build()
        // From Android Q the data-sync service type is passed, and the fixed id 1 means each call
        // replaces the text of the same single notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(1, notification)
        }
    }

    override fun onDestroy() { scope.coroutineContext[kotlinx.coroutines.Job]?.cancel(); super.onDestroy() }
}
