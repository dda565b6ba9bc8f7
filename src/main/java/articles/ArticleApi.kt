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
import liked.events.LikedEventsDataModel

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

    /** The discover movies page's sections, their movies filtered by any of show date, cinema, genre and language. */
    @GET("discover/movies")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getDiscoverMovie(
        @Query("date") date: String?,
        @Query("cinema_id") cinemaId: String?,
        @Query("genre") genre: String?,
        @Query("language") language: String?
    ): Observable<BaseResponse<CinemaSectionsResponse>>

    /** One discover movies section (its path, e.g. "/now-showing"), for one cinema when [cinemaId] is given. */
    @GET("discover/movies/sections{section}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getMovieSection(
        @Path(value = "section", encoded = true) section: String,
        @Query("cinema") cinemaId: String?
    ): Observable<BaseResponse<CinemaSectionsResponse>>

    /** The cinemas the user can follow, for the movies onboarding screen. */
    @GET("discover/movies/cinemas")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getMovieCinemas(): Observable<BaseResponse<MoviesState>>

    /** One movie's details with its show days and the cinemas showing it. */
    @GET("discover/movies/{movieId}/showtimes")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getMovieShowtimes(@Path("movieId") movieId: String): Observable<BaseResponse<MovieShowtimesState>>

    /** The user's liked events under their section title. */
    @GET("discover/events/liked")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun fetchLikedEvents(): Single<LikedEventsDataModel>

    /** The articles the user took [action] on (e.g. "like"), parsed. */
    @GET("discover/articles/actions/{action}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getArticles(@Path("action") action: String): Single<ActionArticlesResponse>

    /** The page of articles the user took [action] on (e.g. "like"), parsed by the caller. */
    @GET("discover/articles/actions/{action}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getArticlesByAction(@Path("action") action: String): Single<Response<ResponseBody>>

    /** Discover events filtered by [params] (e.g. tags=curated), as one group component. */
    @GET("discover/events")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getCuratedEvent(@QueryMap params: Map<String, String>): Observable<app.discover.DiscoverEventModel>

    /** Films whose title matches [query]. */
    @GET("discover/movies/search")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getMoviesBy(@Query("query") query: String): Observable<BaseResponse<movies.MovieSearch>>

    /** Discover content matching [params] (e.g. keywords), as components of items. */
    @GET("discover/search")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun search(@QueryMap params: Map<String, String>): Single<app.discover.DiscoverEventModel>

    /** One discover event article by id; the body is parsed by the repository. */
    @GET("discover/articles/{articleId}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getArticle(@Path("articleId") articleId: String): Single<Response<ResponseBody>>

    /** The daily pack screen: the weekly packs and the discover rows under them. */
    @GET("discover/weekly-pack/dashboard")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getWeeklyPackDashboard(): Observable<WeeklyPackDashboardResponse>
}
