package app.catalog2

import android.content.Context
import app.core.DiagLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class UpdateManager(private val context: Context, private val http: OkHttpClient) {
    private val _status = MutableStateFlow<DownloadState>(Idle.INSTANCE)
    val status: StateFlow<DownloadState> = _status

    @Volatile
    private var lastAvailable: AppUpdate? = null

    suspend fun downloadUpdate(info: AppUpdate) {
        if (status.value is Downloading) return
        lastAvailable = info
        this._status.value = Downloading(0)
        val file = File(context.cacheDir, "update.apk")
        val result = withContext(Dispatchers.IO) {
            try {
                http.newCall(Request.Builder().url(info.url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) error("HTTP ${response.code}")
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(65536)
                            var copied = 0L
                            var nextProgressAt = 1048576L
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                                copied += read.toLong()
                                if (copied >= nextProgressAt) {
                                    nextProgressAt = copied + 1048576L
                                    this@UpdateManager._status.value = Downloading(
                                        if (total > 0L) (copied.toFloat() / total.toFloat() * 100f).toInt() else -1
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                return@withContext Result.failure(e)
            }
            Result.success(Unit)
        }
        result.exceptionOrNull()?.let { DiagLog.log("mise à jour", "Échec : ${it.message}") }
        this._status.value = result.exceptionOrNull()?.let { Failed("Téléchargement impossible : ${it.message}") }
            ?: ReadyToInstall.INSTANCE
    }
}
