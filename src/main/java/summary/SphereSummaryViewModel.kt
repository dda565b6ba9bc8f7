package summary

import account.SphereAccountRepository
import androidx.lifecycle.MutableLiveData
import app.sphere.model.SphereSummary
import app.session.UserSession
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.crypto.SphereCrypt
import formviewmodel.FormViewModel
import sphere.tracking.SphereSessionCache

/**
 * Changes the account PIN: the current PIN is checked against the stored hash, then the new PIN is
 * entered twice and its hash stored. A typed PIN is checked through onPinEntered ([isBlankOrEqual]);
 * the result goes to [loading] (true: valid), and the screen's valid-PIN navigation (a refresh)
 * moves [pinState] on.
 */
class SphereSummaryViewModel(
    private val session: UserSession,
    private val accountRepository: SphereAccountRepository,
    private val tracker: SphereSessionCache
) : FormViewModel<SphereSummaryViewModel.PinState>() {

    val pinState = MutableLiveData<PinState>(PinState.Initial)
    val title = MutableLiveData<Int>(R.string.sphere_change_pin_label)
    val isSubmitEnabled = MutableLiveData(true)
    private val screenTitle = MutableLiveData(R.string.sphere_account_pin_title)

    override val data: MutableLiveData<PinState> get() = pinState
    /** As in the card PIN models: the screen's title and the step's label, string resources. */
    override val maxLength: MutableLiveData<Int> get() = screenTitle
    override val minLength: MutableLiveData<Int> get() = title
    /** The PIN reset shows while the current PIN is asked for. */
    override val submitEnabled: MutableLiveData<Boolean> get() = isSubmitEnabled

    /**
     * The typed [pin] checked for the current step ([reference] is the screen's search query): the current PIN
     * against the stored hash, a new PIN by its length, the re-entered one against the first.
     */
    override fun isBlankOrEqual(reference: String?, pin: String?): Boolean = pin != null && when (val state = pinState.value) {
        is PinState.Initial -> SphereCrypt.matchesHash(session.getUserId(), pin, accountRepository.getSpherePin().orEmpty())
        is PinState.NewPin -> pin.length == PIN_LENGTH
        is PinState.ReenterPin -> pin == state.pin
        else -> false
    }

    /** A valid PIN for the current step (still in [errorMessage]) moves [pinState] on; the new PIN's hash is stored. */
    override fun onRefreshData() {
        val pin = errorMessage.value.orEmpty()
        when (pinState.value) {
            is PinState.Initial -> onDataLoaded(PinState.NewPin(false))
            is PinState.NewPin -> onDataLoaded(PinState.ReenterPin(pin))
            is PinState.ReenterPin -> {
                accountRepository.setSpherePin(SphereCrypt.sha256Hex(session.getUserId(), pin))
                tracker.viewAccountPinSet()
                onDataLoaded(PinState.Success)
            }
            else -> onDataLoaded(null)
        }
    }

    sealed class PinState {
        object Initial : PinState()
        class NewPin(val showHint: Boolean) : PinState()
        class ReenterPin(val pin: String) : PinState()
        object Success : PinState()
    }

    private companion object {
        const val PIN_LENGTH = 4
    }

    /** The Sphere account store, where the summarised order's id is kept. */
    val repository: SphereAccountRepository get() = accountRepository

    /** The Sphere order summary, set through [updateState]. */
    val viewState = MutableLiveData<ViewState>()

    fun updateState(state: ViewState) {
        viewState.value = state
    }

    sealed class ViewState {
        class Success(val summary: SphereSummary) : ViewState()
    }
}
