package spherehook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.UserSession
import app.sphere.model.SpherePreHook
import com.alsabex.selfcare.v2.sphere.service.model.User
import io.reactivex.disposables.CompositeDisposable
import sphereapi.SphereApi

/**
 * The Sphere pre-hook screen's view model: it keeps the pre-hook's [user], loads the user through
 * [sphereApi] when no profile is known yet, and publishes its [State] on [state].
 */
class SphereHookViewModel(
    @JvmField val sphereApi: SphereApi,
    @JvmField val userProvider: UserSession,
    @JvmField val modeSwitch: ModeSwitch
) : ViewModel() {

    @JvmField var user: User? = null

    @JvmField val disposables = CompositeDisposable()

    val state = MutableLiveData<State>()

    fun emit(newState: State) {
        state.value = newState
    }

    override fun onCleared() = disposables.dispose()

    /** Whether the user is loaded without a user id (the signed-in user) or by the session's id. */
    fun interface ModeSwitch {
        fun isEnabled(): Boolean
    }

    sealed class State {
        class Loaded(@JvmField val preHook: SpherePreHook?) : State()
        class Error(@JvmField val error: Throwable) : State()
    }
}
