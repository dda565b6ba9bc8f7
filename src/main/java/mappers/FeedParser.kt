package mappers

import app.mapper.ModelMapper3
import io.reactivex.functions.Function
import newsfeed.FilterData

/** Parses the discover filters JSON into [FilterData], with the shared feed parser. */
object FeedParser : Function<Any, FilterData> {
    override fun apply(json: Any) = ModelMapper3.feedParser.apply(json) as FilterData
}
