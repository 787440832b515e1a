package app.xtream

import java.io.File

// Streame le corps binaire d'un endpoint vers un fichier local.
suspend fun streamToFile(client: ApiClient, action: String, target: File): Long {
    val body = client.rateLimited { apiCall(client, action, emptyMap()) }
    // Returns the bytes copied with a 64 KiB buffer. Both streams close even on failure.
    return body.use { b -> target.outputStream().use { b.byteStream().copyTo(it, 64 * 1024) } }
}
