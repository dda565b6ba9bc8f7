/*
 * Retrofit interface for help-center endpoints under the zh-tw locale path, each returning an
 * RxJava Single of the parsed JSON response.
 */
package app.faq

import help.center.GetArticleResponse
import help.center.GetArticlesResponse
import help.center.GetCategoriesResponse
import help.center.GetSectionsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface FaqApi {

    @GET("api/v2/help_center/zh-tw/categories.json")
    fun getCategories(): Single<GetCategoriesResponse>

    /**
     * Query parameters pass through as given; the repository sends per_page 100 here.
     */
    @GET("api/v2/help_center/zh-tw/sections.json")
    fun getSections(
        @QueryMap queryMap: Map<String, String>
    ): Single<GetSectionsResponse>

    /**
     * The repository fills label_names, page and per_page, and requests later pages itself.
     */
    @GET("api/v2/help_center/zh-tw/articles.json")
    fun getArticles(@QueryMap queryMap: Map<String, String>): Single<GetArticlesResponse>

    /**
     * The numeric id is substituted into the path segment.
     */
    @GET("api/v2/help_center/zh-tw/articles/{id}.json")
    fun getArticle(@Path("id") id: Long): Single<GetArticleResponse>
}
