package state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A view model that publishes its screen's [State] on [state]. */
open class StateViewModel : ViewModel() {

    @JvmField
    val state = MutableLiveData<State>()

    sealed class State {
        class Error(@JvmField val error: Throwable) : State()
    }
}
