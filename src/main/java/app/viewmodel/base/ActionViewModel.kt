package app.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class ActionViewModel<Action, Data> : ViewModel() {
    /**
     * Disposed in onCleared, so subscriptions added here end with the view model.
     */
    @JvmField val disposables = CompositeDisposable()
    private var lastAction: Action? = null

    @JvmField val mutableState = MutableLiveData<UiState<Data>>()
    val state: LiveData<UiState<Data>> = mutableState

    override fun onCleared() {
        disposables.dispose()
    }

    fun postError(error: Throwable?) {
        // setValue must be called on the main thread.
        mutableState.value = UiState.Error(error)
    }

    fun postIdle() {
        mutableState.value = UiState.Idle
    }

    /**
     * A given action is remembered, so a later load without one repeats it. Before any action has
     * been given, performLoad receives null.
     */
    fun load(isForced: Boolean = false, performAction: Action? = null) {
        mutableState.value = UiState.Loading(isForced)
        if (performAction != null) {
            performLoad(performAction)
            // Stored only after performLoad returns, so a synchronous throw keeps the previous
            // action.
            lastAction = performAction
        } else {
            performLoad(lastAction)
        }
    }

    protected abstract fun performLoad(force: Action?)

    /** Publishes a loaded result as the Success state. */
    protected fun postResult(data: Data) {
        mutableState.value = UiState.Success(data)
    }

    /** Pull-to-refresh and retry: repeats the last action as a forced load. */
    fun refresh() = load(true)

    /** Takes the screen's arguments; the default ignores them. */
    open fun setParams(params: Any) {}

    sealed class UiState<out Data> {
        object Idle : ActionViewModel.UiState<Nothing>()
        class Loading(val isForced: Boolean) : ActionViewModel.UiState<Nothing>()
        class Error(val error: Throwable?) : ActionViewModel.UiState<Nothing>()
        class Success<out Data>(val data: Data) : ActionViewModel.UiState<Data>()
    }

    /** True while a back navigation asked for by [navigateBack] waits for the screen. */
    @JvmField val backRequest = MutableLiveData<Boolean>()

    /** Asks the screen to go back. */
    fun navigateBack() {
        backRequest.value = true
    }
}
