/*
 * Loads the "port-in-status" page through the delegated QuiltDataSource and posts each resulting
 * state. LoadingState comes first, then LoadedState holding the response on a Success result, or
 * EmptyState on any other result or an error. Only a RefreshStatusEvent starts a load. Its
 * subscription joins disposables, which onCleared disposes before clearing the delegate.
 */
package portin

import io.reactivex.Observable
import app.asset.QuiltDataSource
import app.asset.QuiltDataSource.QuiltResult
import app.quilt2.SanitizedQuiltResponse
import io.reactivex.rxkotlin.plusAssign
import app.viewmodel.base.ActionViewModel

class PortInStatusViewModel(
  private val delegate: QuiltDataSource
) : ActionViewModel<Any, PortInStatusViewModel.PortInState2>(), QuiltDataSource by delegate {

  sealed class PortInState2 {
    object LoadingState : PortInState2()
    object EmptyState : PortInState2()
    class LoadedState(val response: SanitizedQuiltResponse) : PortInState2()
  }

  sealed class PortInEvent {
    object RefreshStatusEvent : PortInEvent()
  }

  public override fun onCleared() {
    disposables.dispose()
    delegate.onCleared()
  }

  override fun performLoad(event: Any?) {
    // A null event or another PortInEvent loads nothing, while a non-null event of any other type
    // throws ClassCastException.
    if((event as PortInEvent?) is PortInEvent.RefreshStatusEvent) {
      disposables.plusAssign(
        fetchPage(
          "port-in-status", true)
          .flatMap { result: QuiltResult ->
            val response = (result as? QuiltResult.Success)?.response
            Observable.just(if (response != null) PortInState2.LoadedState(response) else PortInState2.EmptyState)
          }
          .startWith(PortInState2.LoadingState)
          .onErrorReturn { PortInState2.EmptyState }
          .subscribe { state -> postResult(state) }
      )
    }
  }

}
