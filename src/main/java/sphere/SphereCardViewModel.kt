package sphere

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

/**
 * A Sphere card screen's view model: [emit] publishes the screen's [State] to its observers;
 * subclasses load the card in onRefreshData.
 */
abstract class SphereCardViewModel : BaseViewModel<SphereCardViewModel.State>() {

    private val state = MutableLiveData<State>()

    override val data get() = state

    fun emit(state: State) = onDataLoaded(state)

    sealed class State {
        /** The card has been loaded. */
        class Loaded(val card: SphereCard) : State()
    }
}
