package app.callbacks3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.ViewState

/** A view model that publishes its screen's [ViewState] on [stateData]. */
open class StateViewModel : ViewModel() {
    @JvmField val stateData = MutableLiveData<ViewState>()
}
