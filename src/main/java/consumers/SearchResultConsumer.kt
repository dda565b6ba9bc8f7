package consumers

import app.callbacks.LikedArticlesViewModel
import app.observer.MovieDetailsViewModel
import io.reactivex.functions.Consumer
import movies.MovieSearch

/**
 * Posts a search result to the screen's view model: movie results to [MovieDetailsViewModel.movieFilters],
 * discover results to [LikedArticlesViewModel.items]. [kind] is the caller's request number.
 */
class SearchResultConsumer(private val viewModel: Any, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        when (viewModel) {
            is MovieDetailsViewModel -> viewModel.movieFilters.value = result as MovieSearch
            is LikedArticlesViewModel -> viewModel.items.value = result as List<Nothing>
        }
    }
}
