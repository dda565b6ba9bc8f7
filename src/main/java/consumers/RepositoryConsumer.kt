package consumers

import app.rx.mappers.ArticleRepository
import app.rx.mappers.ArticleRepository.EventArticleRequestData
import com.google.gson.JsonObject
import event.GiveawayModel
import io.reactivex.functions.Function
import newsfeed.EventDetail
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Parses an event article response with the [repository]'s Gson into the article screen's data:
 * the HTTP code and, for a successful body, the event and its "giveaway_detail". [kind] is the
 * caller's request number.
 */
class RepositoryConsumer(private val repository: ArticleRepository, private val kind: Int) :
    Function<Response<ResponseBody>, EventArticleRequestData> {
    override fun apply(response: Response<ResponseBody>): EventArticleRequestData {
        val body = response.body()?.string()?.let { repository.gson.fromJson(it, JsonObject::class.java) }
        val model = body?.let { repository.gson.fromJson(it, EventDetail::class.java) }
        val giveaway = body?.get("giveaway_detail")?.let { repository.gson.fromJson(it, GiveawayModel::class.java) }
        return EventArticleRequestData(response.code(), model, null, giveaway, null, null)
    }
}
