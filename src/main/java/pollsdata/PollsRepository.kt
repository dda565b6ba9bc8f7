package pollsdata

import com.alsabex.selfcare.discover.polls.model.Poll
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The daily polls: the open polls, and a vote that returns the poll with its updated results.
 */
interface PollsRepository {

    @GET("polls")
    fun getPolls(): Single<List<Poll>>

    @POST("polls/{id}/vote")
    fun vote(@Path("id") pollId: String, @Body choice: Map<String, Int>): Single<Poll>
}
