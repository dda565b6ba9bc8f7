package feedapi

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The Discover landing feed, one page at a time; the presenter maps the JSON into a feed page.
 */
interface FeedApi {

    @GET("discover/feed")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getFeed(@Query("page") page: Int): Single<JsonObject>
}
