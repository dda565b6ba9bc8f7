package mapper

import com.alsabex.selfcare.repo.network.BaseResponse
import io.reactivex.functions.Function
import movies.MovieSearch

/** Unwraps a movie search response; a response without a result gives an empty search. */
object MovieSearchResultMapper : Function<BaseResponse<MovieSearch>, MovieSearch> {
    override fun apply(response: BaseResponse<MovieSearch>): MovieSearch =
        response.getResult() ?: MovieSearch(emptyList())
}
