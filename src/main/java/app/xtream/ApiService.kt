package app.xtream

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/** Points d'entrée HTTP d'un serveur Xtream, relatifs à l'URL de base du client. */
interface ApiService {
    /** player_api.php : sans action, les informations du compte ; sinon la liste ou la fiche demandée. */
    @Streaming
    @GET("player_api.php")
    suspend fun query(
        @Query("username") user: String,
        @Query("password") pass: String,
        @Query("action") action: String?,
        @QueryMap extraParams: Map<String, String>,
    ): ResponseBody

    /** Fichier servi à la racine du serveur (ex. xmltv.php), [path] déjà encodé. */
    @Streaming
    @GET("{path}")
    suspend fun fetchFile(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap params: Map<String, String>,
    ): ResponseBody
}
