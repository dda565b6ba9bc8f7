package errors

import app.callbacks.LikedArticlesViewModel
import app.observer.MovieDetailsViewModel
import io.reactivex.functions.Consumer

/**
 * Posts a failed search to the screen's view model: [MovieDetailsViewModel.saveError] or
 * [LikedArticlesViewModel.error]. [kind] is the caller's request number.
 */
class SearchErrorConsumer(private val viewModel: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (viewModel) {
            is MovieDetailsViewModel -> viewModel.saveError.value = error
            is LikedArticlesViewModel -> viewModel.error.value = error
        }
    }
}
