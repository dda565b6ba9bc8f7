package pinreset

import account.SphereAccountRepository
import androidx.lifecycle.MutableLiveData
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.model.UserActionRequest
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The forgotten-PIN flow: shows the reset screen (or the lock screen while a reset lock runs),
 * asks the backend to e-mail a reset link, then lets the user unlock with the PIN.
 */
class SphereTransferViewModel(
    private val api: SphereApi,
    private val session: UserSession,
    private val accountRepository: SphereAccountRepository
) : BaseViewModel<SphereTransferViewModel.State>() {

    val state = MutableLiveData<State>()

    /** Whether a request of this flow is running. */
    val isLoading = MutableLiveData<Boolean>()

    /** Outcome of checking the PIN typed on the unlock screen. */
    val notifyPinVerification = MutableLiveData<Result<Unit>>()

    /** Outcome of asking for the reset link. */
    val notifyChangePin = MutableLiveData<Result<Unit>>()

    override val data: MutableLiveData<State> get() = state

    /** The flow opens on its first step: the reset screen, or the lock screen while a reset lock runs. */
    init {
        onRefreshData()
    }

    override fun onRefreshData() {
        val locked = accountRepository.getSphereForgotPinTimeout() > System.currentTimeMillis()
        onDataLoaded(if (locked) State.Locked else State.Reset)
    }

    /** Asks the backend to send the reset link to the verified e-mail. */
    fun requestPinReset() {
        disposables.add(
            api.performUserAction(session.getUserId(), UserActionRequest(ACTION_RESET_PIN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    notifyChangePin.value = Result.success(Unit)
                    onDataLoaded(State.LinkSent)
                }, {
                    notifyChangePin.value = Result.failure(it)
                    onError(it)
                })
        )
    }

    /** The user typed a PIN on the unlock screen; the screen has it verified. */
    fun submitPin(pin: String) {
        state.value = State.PinEntered(pin)
    }

    fun setEmpty(empty: Boolean = false) {
        isEmpty.value = empty
    }

    sealed class State(val pin: String?) {
        object Reset : State(null)
        object LinkSent : State(null)
        object Locked : State(null)
        class PinEntered(pin: String) : State(pin)
    }

    private companion object {
        const val ACTION_RESET_PIN = "reset_pin"
    }

    /** The card's security code, once the backend has sent it. */
    @JvmField val securityCode = MutableLiveData<String>()

    /** True once the security-code request has answered, with or without a code. */
    @JvmField val codeLoaded = MutableLiveData<Boolean>()

    /** Keeps a received security code for this session only; it is never written to disk. */
    @JvmField val securityStore = SecurityCodeStore()

    class SecurityCodeStore {
        var securityCode: String? = null
            private set

        fun saveSecurityCode(code: String) {
            securityCode = code
        }
    }
}
