package app.xtream

import java.io.File

/** Exécute la requête liée au fichier via [ApiClient.executeWithBackoff]. */
suspend fun fileFetch(client: ApiClient, file: File): File =
    client.executeWithBackoff { client.service.fetchFile(file.encodedSeg(), mapOf("timeshift" to "1")) }
