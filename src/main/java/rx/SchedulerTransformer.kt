package rx

import app.discover.DiscoverEventModel
import io.reactivex.functions.Function

/** The items of every component of a discover search response, in order; a failed response is an error. */
object SchedulerTransformer : Function<DiscoverEventModel, List<DiscoverEventModel.Item>> {
    override fun apply(response: DiscoverEventModel): List<DiscoverEventModel.Item> {
        if (response.code != 0) throw Exception("Search failed with code ${response.code}")
        return response.data?.components.orEmpty().flatMap { it.list.orEmpty() }
    }
}
