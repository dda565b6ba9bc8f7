/*
 * Holds the referral screen's state as LiveData and loads the referral list from the repository.
 * loadReferrals maps the response to ReferralItem rows and drives the loading and refreshing
 * flags. handleAction tracks four error codes before publishing the action. The my-referrals
 * summary moves through postLoading, postResult and postError as a ContentState. Subscriptions
 * made by loadReferrals go into disposables, which onCleared disposes.
 */
package com.alsabex.selfcare.ui.referrals

import app.analytics.referral.ReferralEvents
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import com.alsabex.api.model.common.Action
import contacts.BroadcastContactResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.referrals.ui.ReferralItem
import app.mapper.ApiResponseMapper
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.DialogHelper
import referral3.ReferralRepository
import data.referral.ReferralSummary.ReferralReward
import data.referral.ReferralSummary
import referral.MyReferralsResponse

class ReferralsViewModel(
        @JvmField val referralsRepository: ReferralRepository,
        @JvmField val application: Application,
        @JvmField val navigator: ReferralEvents
) : ViewModel(), LifecycleObserver {
    /**
     * Holds each subscription made by loadReferrals; disposing it in onCleared stops results from
     * reaching a cleared ViewModel.
     */
    @JvmField val disposables = CompositeDisposable()

    /** Java callers' accessor of [application]. */
    fun getApplication(): Application = application

    val itemsState = MutableLiveData<List<ReferralItem>>()
    val actionEvent = MutableLiveData<Action?>()
    val dialogState = MutableLiveData<ReferralReward?>()
    val codeState = MutableLiveData<String>()
    @JvmField var messageState = MutableLiveData<String>()
    val screenState = MutableLiveData<ReferralSummary.ReferralCodeSummary?>()
    var detailsState = MutableLiveData<ReferralSummary>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    @JvmField val errorState = MutableLiveData<Boolean>()
    val subscriptions = CompositeDisposable()
    /**
     * Starts false; loadReferrals sets it true on subscribe and back to false on either outcome.
     */
    @JvmField val loadingState = MutableLiveData<Boolean>(false)
    /**
     * Starts false; loadReferrals resets it in doFinally, which runs on success, on error and on
     * disposal.
     */
    @JvmField val refreshingState = MutableLiveData<Boolean>(false)
    val referralResponseState = MutableLiveData<BroadcastContactResponse>()

    /**
     * Each call starts a new request and adds its subscription to disposables.
     */
    fun loadReferrals() {
        referralsRepository
            .getReferralDetails()
            .map { ApiResponseMapper.CASE_3.apply(it) as List<ReferralItem> }
            .doOnSubscribe { loadingState.value = true }
            .doFinally { refreshingState.value = false }
            .subscribe({ items ->
                loadingState.value = false
                // The list reaches observers only on success; a failure leaves itemsState at its
                // last value.
                itemsState.value = items
            }, {
                loadingState.value = false
                // A failure shows a generic unknown-error message through the application context
                // and leaves errorState untouched.
                DialogHelper.showMessage(application, application.getString(R.string.dialog_error_message_unknown))
            })
            .addTo(disposables)
    }

    /**
     * Only codes 15004 to 15007 are tracked, each with its own event. Any other code, zero
     * included, is just passed on. The action is published in every case, after tracking.
     */
    fun handleAction(action: Action, errorCode: Int) {
        when {
            errorCode == 15004 -> navigator.trackError15004()
            errorCode == 15005 -> navigator.trackError15005()
            errorCode == 15006 -> navigator.trackError15006()
            errorCode == 15007 -> navigator.trackError15007()
        }
        actionEvent.value = action
    }

    /** The my-referrals summary: loading, loaded with the response, or failed. */
    val contentState = MutableLiveData<ContentState>()

    fun postLoading() {
        contentState.value = ContentState.Loading
    }

    fun postResult(response: MyReferralsResponse) {
        contentState.value = ContentState.Loaded(response)
    }

    fun postError(error: Throwable) {
        contentState.value = ContentState.Failed(error)
    }

    /**
     * Loading is one shared object, while Loaded and Failed carry the response or the error, so
     * observers branch on the subtype.
     */
    sealed class ContentState {
        object Loading : ContentState()
        class Loaded(val response: MyReferralsResponse) : ContentState()
        class Failed(val error: Throwable) : ContentState()
    }
    /** True while the copy button is disabled after a copy; ReferralFlagReset clears it. */
    @JvmField
    val copyButtonDisabled = MutableLiveData<Boolean>(false)

    /** Java callers also read the loading flag through a getter. */
    fun getLoadingState() = loadingState

    /** Where list clicks are tracked: the screen's referral events. */
    @JvmField val tracker: ReferralEvents = navigator

    /** The code summary picked in the list; the screen shows it. */
    @JvmField val selectedCodeSummary = screenState
}
