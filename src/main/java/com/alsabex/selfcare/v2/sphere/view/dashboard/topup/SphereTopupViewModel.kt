/*
 * Holds the state of one top-up screen and drives it from the top-up API. A top-up is reached
 * either through submitTopup, which creates one and then fetches it by id, or through
 * onRefreshData, which refetches a stored top-up id. Both send results to topupObserver or
 * errorObserver, which post a UiState. stateObserver turns each UiState into the separate LiveData
 * fields the fragment shows. Card values live in cardRepository, are written through
 * CardNumberField and are read back into cardNumber and cardTitle.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.topup

import account.SphereAccountRepository
import androidx.lifecycle.MutableLiveData
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.Topup
import app.rx.ErrorConsumer
import errors.toGeneralServiceException
import flow.ViewModelTransformer
import app.sphere.model.MoneyAmount
import app.profile.api.ProfileApi
import io.reactivex.rxkotlin.plusAssign
import app.session.UserSession
import app.sphere.SphereApi
import app.insurance.data.SessionStore
import timeformat.toFormattedString
import java.math.BigDecimal
import java.time.ZonedDateTime

class SphereTopupViewModel(
        @JvmField val topupRepository: SphereApi,
        @JvmField val userSession: UserSession,
        private val lastTopupStorage: SphereAccountRepository,
        private val cardRepository: SessionStore,
        private val balanceRepository: ProfileApi
) : BaseViewModel<SphereTopupViewModel.UiState>() {

    val amountInput = MutableLiveData("")

    val state = MutableLiveData<UiState>()
    val statusIcon = MutableLiveData(R.drawable.ic_tick)
    val timestamp = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val amountText = MutableLiveData<String>()
    /**
     * The initial card values come from cardRepository, the same store that CardNumberField writes
     * and onRefreshData rereads.
     */
    val cardNumber = MutableLiveData(cardRepository.getRefreshToken())
    val isSubmitEnabled = MutableLiveData(false)
    val titleRes = MutableLiveData(R.string.sphere_topup_enter_card_label)
    val buttonTextRes = MutableLiveData(R.string.sphere_topup_enter_button)
    val isProcessing = MutableLiveData(false)
    val isInputEnabled = MutableLiveData(false)
    val isButtonEnabled = MutableLiveData(false)
    val cardTitle = MutableLiveData(cardRepository.getAccessToken())

    /**
     * onError sets this, and it is cleared at the start of every onError call and on a FAILED
     * status. stateObserver reads it to choose the failure message and the button text.
     */
    @JvmField var lastError: GeneralServiceException? = null

    /**
     * amountInput must hold a decimal string such as "25.50". A null fails the !!, and a blank or
     * non-numeric string makes BigDecimal throw NumberFormatException, so submitTopup must not run
     * on the initial empty input.
     */
    fun getAmount() = BigDecimal(amountInput.value!!)

    // Updates the screen fields for every state change
    private val stateObserver: (UiState) -> Unit = { uiState ->
        when (uiState) {
            is UiState.Idle -> {
                // Submitting needs a card: while cardNumber is null or empty, the submit control
                // stays disabled.
                isSubmitEnabled.value = !cardNumber.value.isNullOrEmpty()

                titleRes.value = R.string.sphere_topup_enter_card_label
                isButtonEnabled.value = true
                buttonTextRes.value = R.string.sphere_topup_enter_button
                isInputEnabled.value = true
            }
            is UiState.Loading -> {
                isSubmitEnabled.value = false
                isButtonEnabled.value = false
                isInputEnabled.value = false
            }
            is UiState.Completed -> {
                statusIcon.value = R.drawable.ic_tick
                timestamp.value = ZonedDateTime.now().toFormattedString("d MMM, h.mma")
                // A null amount is shown as zero. An amount of 25 becomes BigDecimal.valueOf(25.0)
                // and is formatted with currency SGD and symbol S$.
                amountText.value = MoneyAmount(currency = "SGD", value =
                        BigDecimal.valueOf(uiState.topup.amount?.toDouble() ?: 0.0),
                        symbol = "S$").format(false)
                isSubmitEnabled.value = !cardNumber.value.isNullOrEmpty()
                titleRes.value = R.string.sphere_topup_success_card_label
                isButtonEnabled.value = true
                buttonTextRes.value = R.string.sphere_topup_success_button
                isInputEnabled.value = false
            }
            is UiState.Failed -> {
                statusIcon.value = R.drawable.ic_failed
                timestamp.value = ZonedDateTime.now().toFormattedString("d MMM, h.mma")
                amountText.value = ""
                isSubmitEnabled.value = !cardNumber.value.isNullOrEmpty()
                titleRes.value = R.string.sphere_topup_fail_card_label
                isButtonEnabled.value = true
                isInputEnabled.value = false

                // Defaults are set first, so a failure with no lastError, such as a FAILED status,
                // shows no message and keeps the fail button text.
                errorMessage.value = null
                buttonTextRes.value = R.string.sphere_topup_fail_button

                lastError?.let {
                    errorMessage.value = it.message
                    // Any error code other than 500201 switches the button to the success text.
                    // With code 500201, the fail text set above stays.
                    if (it.errorCode != 500201) {
                        buttonTextRes.value = R.string.sphere_topup_success_button
                    }
                }
            }
        }
    }

    /**
     * stateObserver must stay declared above this block, because Kotlin runs property initializers
     * and init blocks in textual order. observeForever has no lifecycle owner, so the observer
     * runs with or without a visible screen until onCleared removes it.
     */
    init {
        state.observeForever(stateObserver)
    }

    fun submitTopup() {
        val topUp = Topup(amount = getAmount(), currency = "SGD")
        this.onDataLoaded(UiState.Loading)

        disposables.plusAssign(topupRepository
                .createTopup(userSession.getUserId(), topUp)
                .switchMapDelayError {
                    // The created top-up's status is not used. Its id, or an empty string when it
                    // is null, drives a second request whose results reach topupObserver.
                    // switchMapDelayError holds back errors until the inner request ends.
                    topupRepository.getTopup(userSession.getUserId(), it.id.orEmpty())
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(topupObserver, errorObserver))
    }

    override val data: MutableLiveData<UiState> get() = state

    private val topupObserver: (Topup) -> Unit = { topup ->
        when (topup.status) {
            Topup.Status.COMPLETED -> {
                // Clearing the stored id on a final status makes the next onRefreshData start in
                // Idle instead of fetching this top-up again.
                lastTopupStorage.setSphereLastTopupId("")
                onDataLoaded(UiState.Completed(topup))
            }
            Topup.Status.FAILED -> {
                lastTopupStorage.setSphereLastTopupId("")
                lastError = null
                onDataLoaded(UiState.Failed)
            }
            else -> {
                // Any other status posts no state, so the screen stays in Loading and the stored
                // id is kept for a later refresh.
                timber.log.Timber.w("Repeated 10 times, user can go back to dashboard...")
            }
        }
    }

    /**
     * onError runs before Failed is posted, so stateObserver already sees the new lastError.
     */
    private val errorObserver: (Throwable) -> Unit = { e ->
        lastTopupStorage.setSphereLastTopupId("")
        onError(e)
        onDataLoaded(UiState.Failed)
    }

    override fun onError(e: Throwable) {
        lastError = null
        // error is computed before the branch but is only used when e is not already a
        // GeneralServiceException. If the conversion yields null, the base handler receives e and
        // lastError stays null.
        val error = e.toGeneralServiceException()
        when (e) {
            is GeneralServiceException -> lastError = e
            else -> if (error != null) {
                lastError = error
            } else {
                super.onError(e)
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
        state.removeObserver(stateObserver)
    }

    override fun onRefreshData() {

        val promoId = lastTopupStorage.getSphereLastTopupId().orEmpty()
        // A non-empty stored id is fetched again to show its status. Otherwise the screen starts
        // in Idle.
        when (promoId.isNotEmpty()) {
            true -> {

                this.onDataLoaded(UiState.Loading)

                disposables.plusAssign(topupRepository
                        .getTopup(userSession.getUserId(), promoId)
                        .compose(ViewModelTransformer(this))
                        .subscribe(topupObserver, errorObserver))
            }
            else -> {
                onDataLoaded(UiState.Idle)
            }
        }

        // Card details are loaded only when none are known yet
        if (cardNumber.value.isNullOrEmpty()) {
            // The profile response itself is not used. On success the card fields are reread from
            // cardRepository, and any error is ignored so the fields keep their current values.
            disposables.plusAssign(balanceRepository
                    .getProfileInfo()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        cardTitle.value = cardRepository.getAccessToken()
                        cardNumber.value = cardRepository.getRefreshToken()
                    }, ErrorConsumer.IGNORE_INSTANCE)
            )
        }
    }

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        object Failed : UiState()
        class Completed(val topup: Topup) : UiState()
    }

    /** Java names of the card fields, filled from the profile's payment details (DelegatingCallback kind 19). */
    @JvmField val fullCardNumberLiveData = cardNumber
    @JvmField val maskedCardLiveData = cardTitle
    @JvmField val buttonEnabledLiveData = isButtonEnabled
    @JvmField val stateLiveData = state
    /**
     * A single instance whose setters write card values into cardRepository. cardNumber and
     * cardTitle only pick these values up when onRefreshData rereads them.
     */
    @JvmField val cardNumberField = CardNumberField()

    /** Stores the profile's card where [cardNumber] and [cardTitle] are reread from. */
    inner class CardNumberField {
        fun setCardNumber(number: String) = cardRepository.setRefreshToken(number)
        fun setMaskedCardNumber(masked: String) = cardRepository.setAccessToken(masked)
    }
}
