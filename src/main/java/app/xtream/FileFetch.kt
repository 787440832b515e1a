package app.xtream

import android.net.Uri
import java.io.File

/** Exécute la requête liée au fichier via [ApiClient.rateLimited] et en écrit la réponse dans [file]. */
suspend fun fileFetch(client: ApiClient, file: File): File {
    val params = mapOf("username" to client.config.username, "password" to client.config.password, "timeshift" to "1")
    val body = client.rateLimited { client.service.fetchFile(file.encodedSeg(), params) }
    body.use { b -> file.outputStream().use { b.byteStream().copyTo(it, 64 * 1024) } }
    return file
}

/** Script du serveur qui produit ce fichier, encodé pour l'URL : xmltv.xml → xmltv.php. */
fun File.encodedSeg(): String = Uri.encode(nameWithoutExtension) + ".php"
