/*
 * Runs the same two-step PIN flow as the activate screen, but the second onRefreshData encrypts
 * the PIN into a pin block with SphereCrypt. It uses cardKey and the zpk from the repository's
 * crypto params, writes the block into mCard.displayNumber and submits the card through
 * PinUseCase. Results reach ConsumerDispatcher and ResultConsumer on the main thread. States other
 * than PinInitial and PinEntered are ignored.
 */
package app.handlers

import androidx.lifecycle.MutableLiveData
import rx.DisposableUtils
import app.config.EnvironmentConfig
import app.dispatch2.ConsumerDispatcher
import app.dispatch2.ResultConsumer
import app.flags.SphereFlags
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.usecase.PinUseCase
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.crypto.SphereCrypt
import com.alsabex.selfcare.v2.sphere.service.model.Card
import formviewmodel.FormViewModel

class ChangePinViewModel(config: EnvironmentConfig,
                         api: SphereApi,
                         session: UserSession,
                         val repository: SphereFlags) : FormViewModel<ChangePinViewModel.PinState>() {

    /**
     * Must be assigned before the second onRefreshData, which writes to it and submits it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCard : Card
    private val cardKey: String
    private val titleResId: MutableLiveData<Int>
    private val labelResId: MutableLiveData<Int>
    private val state: MutableLiveData<PinState>

    var pinUseCase: PinUseCase

    override val maxLength: MutableLiveData<Int>
        get() = titleResId

    override val minLength: MutableLiveData<Int>
        get() = labelResId

    override val data: MutableLiveData<PinState>
        get() = state

    init {
        cardKey = session.getLocale() + session.getAccessToken()
        titleResId = MutableLiveData(R.string.sphere_change_card_pin_title)
        labelResId = MutableLiveData(R.string.sphere_change_card_pin_label)
        state = MutableLiveData()
        state.setValue(PinState.PinInitial)

        pinUseCase = PinUseCase(config, api, session)
    }

    /**
     * Rejects a null pin; accepts any pin in PinInitial and, in PinEntered, only a pin equal to
     * reference.
     */
    override fun isBlankOrEqual(pin: String?, reference: String?) =
        pin != null && (state.value is PinState.PinInitial ||
                (state.value is PinState.PinEntered && reference == pin))

    override fun onRefreshData() {
        when (state.value) {
            is PinState.PinInitial -> {
                val pin = errorMessage.value!!
                onDataLoaded(PinState.PinEntered(pin))
            }
            is PinState.PinEntered -> {
                // Reads errorMessage again here rather than the pin held in PinEntered; the !!
                // throws when it is null.
                val pin = errorMessage.value!!
                val crypted = SphereCrypt.encryptPinBlock(
                    pin,
                    cardKey,
                    repository.getSphereCryptoParams().zpk ?: ""
                )
                // The encrypted block replaces displayNumber on the shared card before submission,
                // so the card object itself carries the PIN into submitPin.
                mCard.displayNumber = crypted
                val disposable =

                        pinUseCase.submitPin(mCard).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                ConsumerDispatcher(this, 22),
                                ResultConsumer(this, 18)
                            )
                DisposableUtils.add(disposables, disposable)
            }
            else -> {}
        }
    }

    sealed class PinState {
        object PinInitial : PinState()
        class PinEntered(val pin: String) : PinState()
        class CardReady(card: Card) : PinState()
    }

}
