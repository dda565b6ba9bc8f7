/*
 * Fetches the dashboard page from the repository when performLoad receives Idle, sending emitted
 * values to consumeResults and failures to consumeError. It also exposes the repository's
 * QuiltDataSource members through delegation.
 */
package app.ui.dashboard

import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import rx.DisposableUtils
import app.viewmodel.base.ActionViewModel

class DashboardViewModel(private val repository: QuiltDataSource) : ActionViewModel<DashboardViewModel.State, DashboardViewModel.Result>(),
    QuiltDataSource by repository {

  sealed class State {
    object Idle : State()
  }

  sealed class Result {
    class Success(val quiltResponse: SanitizedQuiltResponse) : Result()
  }

  override fun performLoad(action: State?) {
    // A null action returns at once and starts no load.
    when (action ?: return) {
      is State.Idle -> {
        val source = repository.fetchPage("5g-dashboard", true)
        // Keeping the subscription in disposables ties its lifetime to this view model.
        DisposableUtils.add(disposables, source.subscribe(consumeResults(), consumeError()))
      }
    }
  }

  override fun onCleared() {
    repository.onCleared()
  }

  /** A fetched page is published as Success, any other result as an error (ResultConsumer2 case 4). */
  @Suppress("UNCHECKED_CAST")
  private fun consumeResults() = app.mapper.ResultConsumer2(this, 4) as io.reactivex.functions.Consumer<QuiltDataSource.QuiltResult>

  private fun consumeError() = io.reactivex.functions.Consumer<Throwable> { postError(it) }
}
