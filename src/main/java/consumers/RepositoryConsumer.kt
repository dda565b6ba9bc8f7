package consumers

import app.rx.mappers.ArticleRepository
import app.rx.mappers.ArticleRepository.EventArticleRequestData
import io.reactivex.functions.Function
import newsfeed.EventDetail
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Parses an event article response with the [repository]'s Gson into the article screen's data:
 * the HTTP code and, for a successful body, the event. [kind] is the caller's request number.
 */
class RepositoryConsumer(private val repository: ArticleRepository, private val kind: Int) :
    Function<Response<ResponseBody>, EventArticleRequestData> {
    override fun apply(response: Response<ResponseBody>): EventArticleRequestData {
        val model = response.body()?.string()?.let { repository.gson.fromJson(it, EventDetail::class.java) }
        return EventArticleRequestData(response.code(), model, null, null, null, null)
    }
}
