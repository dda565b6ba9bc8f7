package tracking

import app.zendesk.UploadResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Zendesk upload API: sends an attachment to a full uploads URL and reads an upload back by its URL. */
interface Tracker {
    @POST
    fun uploadFile(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Query("filename") fileName: String,
        @Body body: RequestBody
    ): Single<UploadResponse>

    @GET
    fun fetchUpload(@Url url: String, @Header("Authorization") authorization: String): Single<Response<Any>>
}
