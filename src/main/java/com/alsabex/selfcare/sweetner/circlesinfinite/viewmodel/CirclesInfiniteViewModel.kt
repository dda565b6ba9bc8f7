/*
 * Holds the state for the Circles Infinite screen. On creation it reads a survey form from remote
 * config and sorts its items into type, amount and date fields. submitFeedback sends the feedback
 * as an addon purchase request. startPolling loads the sweetener page and the addons popup into
 * separate LiveData. Every subscription goes into one shared CompositeDisposable, which onCleared
 * clears.
 */
package com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import com.alsabex.api.model.account.PopupModel
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import app.flags.InfiniteBillUploadFormConfig as CirclesBillUploadFormConfig
import app.flags.RemoteConfigProxyFactory
import notification.RxDispatcher
import app.handlers.MultiActionHandler
import io.reactivex.disposables.CompositeDisposable
import app.shop.models.PopupResult
import purchase.PurchaseConsumer
import app.addon.AddonRepository
import app.response.handlers.ResultHandler
import subscription.DialogState
import subscription.SubscriptionPopups
import app.remoteconfig.SurveyPayload
import app.instrumentation.Instrumentation
import app.util3.AppUtils

class CirclesInfiniteViewModel constructor(
    @JvmField val context: Context,
    @JvmField val apiClient: AddonRepository
) : ViewModel() {

    /**
     * Every request this class starts is added here, so clearing it in onCleared disposes any
     * request still in flight when the ViewModel is discarded.
     */
    @JvmField val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    @JvmField val timerValue = MutableLiveData<Int>()
    /**
     * submitFeedback posts 0 here before its request is built.
     */
    @JvmField var feedbackStatus = MutableLiveData<Int>()

    @JvmField val messageEvent = MutableLiveData<Any>()

    val addonsState = MutableLiveData<SubscriptionPopups>()

    val popupModel = MutableLiveData<PopupModel>()
    @JvmField val confirmPopup = MutableLiveData<PopupModel>()

    val dialogState = MutableLiveData<DialogState>()
    val subscriptionInfo = ObservableField<SurveyPayload>()
    val subscriptionTypeItem = ObservableField<SurveyPayload.Item>()

    val subscriptionAmountItem = ObservableField<SurveyPayload.Item>()

    val subscriptionDateItem = ObservableField<SurveyPayload.Item>()
    val uiEvent = MutableLiveData<PopupResult>()
    val isLoading = MutableLiveData<Boolean>()


    /**
     * The proxy is built on first access, which is the init block below, so it exists for the
     * whole life of the ViewModel.
     */
    val remoteConfig by lazy {
        RemoteConfigProxyFactory.createProxy(CirclesBillUploadFormConfig::class.java)
    }

    init {
        // If the form config is absent, subscriptionInfo and the three item fields all stay unset.
        // Items are matched by their type string and unknown types are ignored. If two items share
        // a type, the later one overwrites the earlier, since each set replaces the field's value.
        remoteConfig?.getInfiniteBillUploadForm()?.let { surveyInfo ->
            subscriptionInfo.set(surveyInfo)
            surveyInfo.list?.forEach {
                when (it.type) {
                    "subscription_type" -> {
                        subscriptionTypeItem.set(it)
                    }

                    "subscription_amount" -> {
                        subscriptionAmountItem.set(it)
                    }

                    "subscription_date" -> {
                        subscriptionDateItem.set(it)
                    }
                }

            }
        }

    }

    fun submitFeedback(
        feedback: String,
        reason: String?,
        type: String,
    ) {
        // Only the tracking call depends on a non-empty feedback string; the request below is sent
        // even when feedback is "".
        if (feedback.isNotEmpty()) {
            Instrumentation.track(
                "80ee3ef7-7ac9-4991-be9b-9f79f0023f87",
                ViewIdentifierType.subscriptionFeedback,
                null,
                UserAction.click,
                null,
                mapOf<String, String>()
            )
        }
        // postValue can be called from any thread; observers receive the 0 on the main thread.
        feedbackStatus.postValue(0)
        // A null reason becomes an empty string, and every call builds a fresh random id, so two
        // identical submissions still carry different ids.
        val apiConsumer = PurchaseAddonApiRequest(
            reason.orEmpty(),
            type,
            AppUtils.randomId().toString()
        )
        // Success and failure are both handed to separate handler objects that receive this
        // ViewModel.
        disposables.add(
            apiClient
                .purchaseAddon(apiConsumer)
                .subscribe(
                    PurchaseConsumer(reason, this),
                    ResultHandler(this, 2) // error handler
                )
        )
    }


    fun startPolling() {
        // The page request starts before the popup request; the two run independently, and each
        // call issues them once.
        loadPage()

        disposables.add(
            e0_2.d(0, apiClient.apiService.addonsPopup())
                .doOnSubscribe(RxDispatcher(this, 1))
                .subscribe(
                    {
                        // addonsState changes only when the whole chain from data down to content
                        // is non-null; otherwise it keeps its previous value.
                        it.data?.selfcare?.content?.let {
                            addonsState.value = it
                        }

                    },
                    MultiActionHandler(this, 2) // error handler
                )
        )
    }

    /** Reloads the sweetener page, as after a popup was answered. */
    fun refresh() = startPolling()

    /** The sweetener page (raas/pages/sweetener) that the manage screen's rows are built from. */
    val state = MutableLiveData<SubscriptionPopups>()

    /** Loads the sweetener page into [state]. */
    fun loadPage() {
        // Each call adds a new subscription, so repeated refresh calls can leave several page
        // loads running; each one that succeeds overwrites state.
        disposables.add(
            e0_2.d(0, apiClient.apiService.getSweetenerPage())
                .subscribe({ state.value = it }, MultiActionHandler(this, 2))
        )
    }

    /** Progress spinner visibility (View.VISIBLE / View.GONE) while the popup polling runs. */
    @JvmField val progressVisibility = MutableLiveData<Int>()

    /** The latest Circles Infinite details loaded for the screen. */
    @JvmField val data = MutableLiveData<infinite.CirclesInfiniteData>()
}
