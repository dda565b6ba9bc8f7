/*
 * Drives a claim screen through one MutableLiveData of UiState: onAction turns a retry into
 * LoadingState, turns a selection with a request into a repository claim whose subscription joins
 * the base disposables, and turns a selection without one into EmptyState. The base class reads
 * the same LiveData through data, so state and data are one object.
 */
package app.loyalty2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks3.CaseDispatchConsumer
import app.dashboard5.ObserveOnTransformer
import app.loyalty.ClaimRequest
import app.loyalty.ClaimResponse
import app.observer.DispatchingConsumer
import repository.ChallengeRepository as ActionRepository
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import rx.DisposableUtils

/**
 * Holds the claim flow state. Actions come in through onAction, and the UI observes data.
 */
class ActionViewModel(
    val repository: ActionRepository
) : BaseViewModel<ActionViewModel.UiState>() {
    /**
     * Starts as an ErrorState with a null error, so observers see an error state before any action
     * arrives.
     */
    val state: MutableLiveData<UiState> = MutableLiveData<UiState>(
        UiState.ErrorState()
    )

    override val data: MutableLiveData<UiState>
        get() = state

    /**
     * Sets the base class flags once at construction: no network, loaded, first load.
     */
    init {
        isNetworkAvailable.value = false
        isLoaded.value = true
        isFirstLoad.value = true
    }

    override fun onRefreshData() {
    }

    fun onAction(action: Action2?) {
        when (action) {
            is Action2.RetryAction -> {
                state.value = UiState.LoadingState
            }
            is Action2.SelectAction -> {
                val selection = action.selection

                // The claim result and any error go to the two consumers, each given this view
                // model; state is not set here.
                if (selection != null) {
                    DisposableUtils.add(
                        disposables,
                        repository.claim(selection)
                            .compose(ObserveOnTransformer(0L))
                            .subscribe(
                                CaseDispatchConsumer(
                                    this,
                                    11
                                ) , DispatchingConsumer(this, 10)
                            ) )
                } else {
                    state.value = UiState.EmptyState
                }
            }
            null -> {}

        }
    }


    sealed class Action2 {
        object RetryAction : Action2()
        class SelectAction(val selection: ClaimRequest?) : Action2()
    }
    // Define a sealed class to represent different UI states
    sealed class UiState {
        object LoadingState : UiState()
        class DataState(val data: ClaimResponse?) : UiState()
        class ErrorState(var error: Throwable? = null) : UiState()
        object EmptyState : UiState()
    }

}
