/*
 * Downloads an app update into the cache directory and publishes its progress as a state flow.
 * downloadUpdate moves status to Downloading(0), runs UpdateInstaller on the IO dispatcher with
 * this manager and the target file, and then sets either Failed with the error message or
 * ReadyToInstall.
 */
package app.catalog2

import android.content.Context
import app.core.DiagLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.io.File

class UpdateManager(@JvmField val context: Context, @JvmField val httpClient: OkHttpClient) {
    @JvmField val mutableStatus = MutableStateFlow<DownloadState>(Idle.INSTANCE)
    val status: StateFlow<DownloadState> = mutableStatus

    @Volatile
    private var lastAvailable: AppUpdate? = null

    suspend fun downloadUpdate(info: AppUpdate) {
        // A call made while a download is already running returns at once and leaves that download
        // untouched.
        if (status.value is Downloading) return
        lastAvailable = info
        this.mutableStatus.value = Downloading(0)
        // Every download reuses the same cache file name.
        val file = File(context.cacheDir, "update.apk")
        // Downloads the APK with its progress, then commits it to an install session.
        val failure = withContext(Dispatchers.IO, UpdateInstaller(this, info, file, null) as suspend CoroutineScope.() -> Any) as? Throwable
        failure?.let { DiagLog.log("mise à jour", "Échec : ${it.message}") }
        this.mutableStatus.value = failure?.let { Failed("Téléchargement impossible : ${it.message}") }
            ?: ReadyToInstall.INSTANCE
    }
}
