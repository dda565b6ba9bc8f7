package articles

import app.movies.CinemaSectionsResponse
import app.movies.MoviesState
import app.movies.MovieShowtimesState
import com.alsabex.selfcare.repo.network.BaseResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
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

    @POST("discover/movies/{movieId}/favorite")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun addMovieToFavorites(@Path("movieId") movieId: String): Single<Response<ResponseBody>>

    @DELETE("discover/movies/{movieId}/favorite")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun removeMovieFromFavorites(@Path("movieId") movieId: String): Single<Response<ResponseBody>>

    /** The discover movies, filtered by any of show date, cinema, genre and language. */
    @GET("discover/movies")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getDiscoverMovie(
        @Query("date") date: String?,
        @Query("cinema_id") cinemaId: String?,
        @Query("genre") genre: String?,
        @Query("language") language: String?
    ): Observable<BaseResponse<MoviesState>>

    /** One discover movies section (its path, e.g. "/now-showing"), for one cinema when [cinemaId] is given. */
    @GET("discover/movies/sections{section}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getMovieSection(
        @Path(value = "section", encoded = true) section: String,
        @Query("cinema") cinemaId: String?
    ): Observable<BaseResponse<CinemaSectionsResponse>>

    /** One movie's details with its show days and the cinemas showing it. */
    @GET("discover/movies/{movieId}/showtimes")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getMovieShowtimes(@Path("movieId") movieId: String): Observable<BaseResponse<MovieShowtimesState>>
}
