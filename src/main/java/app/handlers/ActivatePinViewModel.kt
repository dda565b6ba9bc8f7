/*
 * Drives a two-step PIN entry that starts in PinInitial. The first onRefreshData stores the
 * current errorMessage value as the PIN and moves to PinEntered. The second sends that value
 * through a reactive chain built from MultiActionHandler and CallbackConsumer. The title and label
 * string resources are exposed through the maxLength and minLength overrides, and the state
 * through data.
 */
package app.handlers

import androidx.lifecycle.MutableLiveData
import app.callbacks2.CallbackConsumer
import rx.DisposableUtils
import app.config.EnvironmentConfig
import app.flags.SphereFlags
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.usecase.PinUseCase
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.Card
import formviewmodel.FormViewModel
import io.reactivex.Observable

class ActivatePinViewModel(config: EnvironmentConfig, api: SphereApi, session: UserSession, @JvmField val repository: SphereFlags) : FormViewModel<ActivatePinViewModel.PinState>() {

    @JvmField val cardKey: String
    private val titleResId: MutableLiveData<Int>
    private val labelResId: MutableLiveData<Int>
    private val state: MutableLiveData<PinState>

    @JvmField var pinUseCase: PinUseCase

    lateinit var card: Card

    override val maxLength: MutableLiveData<Int>
        get() = titleResId

    override val minLength: MutableLiveData<Int>
        get() = labelResId

    override val data: MutableLiveData<PinState>
        get() = state

    init {
        // cardKey is the locale and the access token joined with no separator.
        cardKey = session.getLocale() + session.getAccessToken()
        titleResId = MutableLiveData(R.string.sphere_activate_card_pin_title)
        labelResId = MutableLiveData(R.string.sphere_activate_card_new_pin_label)
        state = MutableLiveData()
        state.setValue(PinState.PinInitial)

        pinUseCase = PinUseCase(config, api, session)
    }

    /**
     * A null pin is always rejected. In PinInitial any pin passes; in PinEntered a pin passes only
     * when it equals reference, so 1234 against 1234 passes but 1234 against 1235 does not.
     */
    override fun isBlankOrEqual(pin: String?, reference: String?) =
        pin != null && (state.value is PinState.PinInitial ||
                (state.value is PinState.PinEntered && reference == pin))

    override fun onRefreshData() {
        when (state.value) {
            is PinState.PinInitial -> {
                // The !! throws if errorMessage holds no value at this point.
                val pin = errorMessage.value!!
                onDataLoaded(PinState.PinEntered(pin))
            }
            is PinState.PinEntered -> {
                // The flatMap step runs on the io scheduler, and both outcomes are delivered on
                // the Android main thread.
                val disposable = Observable.just(

                    errorMessage.value
                )
                    .flatMap(MultiActionHandler(this, 0) as io.reactivex.functions.Function<Any?, Observable<Any>>).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        MultiActionHandler(this, 18),
                        CallbackConsumer(this, 20)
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
