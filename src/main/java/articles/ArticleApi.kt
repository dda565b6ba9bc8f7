package articles

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Discover content: the filters, a screen's page by id and the user's actions on an article
 * (like, share...), by article id or by article key. Bodies are parsed by the repository.
 */
interface ArticleApi {

    @GET("discover/filters")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun fetchFilters(): Single<Response<ResponseBody>>

    @GET("discover/screens/{screenId}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun fetchScreen(@Path("screenId") screenId: String?, @QueryMap params: Map<String, String>): Single<Response<ResponseBody>>

    @POST("discover/articles/{articleId}/actions/{action}")
    fun sendAction(@Path("articleId") articleId: String, @Path("action") action: String): Completable

    @POST("discover/articles/key/{articleKey}/actions/{action}")
    fun sendActionByKey(@Path("articleKey") articleKey: String?, @Path("action") action: String): Completable
}
