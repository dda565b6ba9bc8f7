/*
 * A settings view model that sends every result to the screen as a ViewEvent through one
 * PublishSubject, read as events or uiState, while the inherited data LiveData throws. Each time
 * the owner starts, onRefreshData loads either the quilt page "settings" or the roaming status
 * rows, depending on planChecker.isSettingsEnabled. It sends Loading first, and then a result, an
 * ErrorEvent or a fallback row instead of an error. The other methods post settings through the
 * repository and answer with ToggleWithTag, ShowAmount, ConfirmAction or ErrorEvent. Their
 * subscriptions join the shared disposables, which onCleared disposes before clearing the
 * delegated gateway.
 */
package com.alsabex.selfcare.v2.settings.viewmodel

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.e0_2
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import app.flags3.QuiltFlags
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import da.ParentalControlItem
import app.roaming.SettingsItem
import app.insurance.data.UserPreferences
import featureflags.FeatureFlags
import app.payment.prefs.PreferenceStore
import app.payment.prefs.TokenProvider
import app.asset.QuiltDataSource
import app.quilt2.SanitizedQuiltResponse
import rx.DisposableUtils
import app.roaming.model.RoamingPopupItem
import app.roaming.model.RoamingSetRequest
import app.roaming.model.RoamingResponse
import rxutil.SingleOperators
import cache.CacheManager
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import app.session.UserSession
import app.telco.RoamingSettingsRepository
import app.callbacks3.DelegatingCallback
import app.callbacks3.SettingsUpdateConsumer
import notification.RxDispatcher

/**
 * Quilt members such as fetchPage and getActions are delegated to baseGateway, so the gateway's
 * state lives as long as this view model and is cleared with it.
 */
class SettingsViewModel(
    private val session: UserSession,
    private val settingsApi: RoamingSettingsRepository,
    private val baseGateway: QuiltDataSource,
    val preferences: UserPreferences,
    private val sessionStore: PreferenceStore,
    private val analyticsTracker: TokenProvider,
    private val featureFlags: FeatureFlags,
    private val planChecker: QuiltFlags
): BaseViewModel<SettingsViewModel.ViewEvent>(), LifecycleObserver, QuiltDataSource by baseGateway  {

    /**
     * Of these events, this class itself emits Loading, QuiltResponse, RoamingItems, ErrorEvent,
     * ShowAmount, ToggleWithTag, ConfirmAction, ShowPlan, Reset and Navigate.
     */
    sealed class ViewEvent {
        object Loading: ViewEvent()
        object Empty: ViewEvent()
        class RoamingItems(val items: List<SettingsItem>): ViewEvent()
        class QuiltResponse(val quiltResponse: SanitizedQuiltResponse): ViewEvent()
        class Navigate(val targetId: Int, val extras: Bundle): ViewEvent()
        class Launch(val targetId: Int, val extras: Bundle): ViewEvent()
        class ShowAction(val action: Action): ViewEvent()
        class ShowAmount(val count: Int): ViewEvent()
        class ShowDetail(val detail: ParentalControlItem): ViewEvent()
        class ErrorEvent(val error: Throwable, val params: Map<String, String>): ViewEvent()
        object Dismiss: ViewEvent()
        class ShowPlan(val plan: RoamingPopupItem): ViewEvent()
        object Retry: ViewEvent()
        class ToggleChanged(val enabled: Boolean): ViewEvent()
        class ToggleWithTag(val enabled: Boolean, val tag: Any): ViewEvent()
        class ToggleWithReason(val enabled: Boolean, val reason: String): ViewEvent()
        class ToggleWithValue(val enabled: Boolean, val value: Float): ViewEvent()
        object Reset: ViewEvent()
        object Close: ViewEvent()
        class ConfirmAction(val enabled: Boolean, val onConfirm: Runnable): ViewEvent()
        class ShowRoamingConfirm(val item: RoamingPopupItem): ViewEvent()
    }

    /**
     * A PublishSubject does not replay anything, so a screen that subscribes after onRefreshData
     * has run misses the Loading event and any result already sent.
     */
    @JvmField val eventSubject = PublishSubject.create<ViewEvent>()
    val events: Observable<ViewEvent> = eventSubject
    @JvmField val loadingState = MutableLiveData<Boolean>()
    /**
     * Written with postValue, so it may be set from any thread, and observers see only the latest
     * of several quick writes.
     */
    @JvmField val toggleState = MutableLiveData<Boolean>()

    /**
     * Any read through the base type fails at once with a RuntimeException, so screens must
     * observe uiState instead.
     */
    override val data: MutableLiveData<ViewEvent> get() {
        throw RuntimeException("Observe from uiState")
    }

    /**
     * Disposing first stops all pending requests before the gateway is cleared. A subscription
     * added after this is disposed at once by the composite.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        baseGateway.onCleared()
    }

    /**
     * This runs on every ON_START of a lifecycle it observes, and each run adds a new subscription
     * without removing the one before.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public override fun onRefreshData() {
        if (planChecker.isSettingsEnabled) {
            // The cast assumes a Success result. Any other result throws a ClassCastException
            // inside flatMap, and onErrorReturn turns it into ErrorEvent with empty params, so the
            // stream ends with an event rather than an error.
            val disposableSubscription = fetchPage("settings", true)
                    .flatMap { response ->
                        Observable.just<ViewEvent>(ViewEvent.QuiltResponse((response as QuiltDataSource.QuiltResult.Success).response))
                    }
                    .startWith(ViewEvent.Loading)
                    .onErrorReturn { t ->
                        ViewEvent.ErrorEvent(t, emptyMap())
                    }
                    .subscribe { viewEvent ->
                        eventSubject.onNext(viewEvent)
                    }
            DisposableUtils.add(disposables, disposableSubscription)
        } else {
            // Roaming status items, mapped according to the repository's feature configuration
            val roamingStatus = if (settingsApi.featureConfig.isNewRoamingStatusEnabled()) {
                e0_2.d(0L, settingsApi.settingsApi.getRoamingStatus(settingsApi.inAppConfig.ROAMING_STATUS_API_KEY))
                        .flatMap { status -> settingsList(status) }
                        .toList()
            } else {
                e0_2.d(0L, settingsApi.settingsApi.getRoamingStatus(settingsApi.inAppConfig.ROAMING_STATUS_API_KEY))
                        .flatMap { status -> settingsList(status) }
                        .toList()
            }
            // toList gathers every mapped row into one RoamingItems event. Any failure in the
            // status request or the mapping becomes a one-row list holding the repository's error
            // item, which follows Loading.
            val disposableSubscription = roamingStatus
                    .flatMapObservable { addons ->
                        Observable.just<ViewEvent>(ViewEvent.RoamingItems(addons))
                    }
                    .startWith(ViewEvent.Loading)
                    .onErrorReturnItem(ViewEvent.RoamingItems(listOf(settingsApi.getRoamingErrorItem())))
                    .subscribe { viewEvent ->
                        eventSubject.onNext(viewEvent)
                    }
            DisposableUtils.add(disposables, disposableSubscription)
        }
    }

    /**
     * Emits ShowAmount with the limit passed in, not with anything from the response. The
     * Disposable is returned and not added to disposables, so the caller owns it.
     */
    fun observeAutoBoostLimit(limit: Int): Disposable =
            settingsApi
                    .fetchEcosystemSetting(limit, "autoboost_limit")
                    .subscribe({ event ->
                        eventSubject.onNext(ViewEvent.ShowAmount(limit))
                    }, { error ->
                        eventSubject.onNext(ViewEvent.ErrorEvent(error, emptyMap()))
                    })

    /**
     * On success, the input amount comes back as the tag of ToggleWithTag(true, amount).
     */
    fun observeRoamingCap(amount: Any) {
        DisposableUtils.add(
                disposables,
                settingsApi
                        .fetchEcosystemSetting(amount, "roaming_cap_notification_amount")
                        .subscribe(
                                { event ->
                                    eventSubject.onNext(ViewEvent.ToggleWithTag(true, amount))
                                },
                                { error ->
                                    eventSubject.onNext(ViewEvent.ErrorEvent(error, emptyMap()))
                                }
                        )
        )
    }

    /**
     * The screen sees the change through toggleState first, and then the value is stored in
     * roamingInfoStatus.
     */
    fun setRoamingEnabled(enabled: Boolean) {
        toggleState.postValue(enabled)
        preferences.roamingInfoStatus.set(enabled)
    }

    fun setUnlimitedData(selected: Boolean) {
        val toggleAction = Runnable { setRoamingEnabled(selected) }
        // A missing key reads as false. For example, with selected = true, no stored flag and
        // isSettingsEnabled false, ConfirmAction(true, toggleAction) is sent, and nothing changes
        // until the screen runs the Runnable.
        val oldValue = sessionStore.getPreferences().getBoolean("is_unlimited_data", false)
        // Confirm first unless the user has unlimited data or the plan check passes
        if (!selected) {
            if (oldValue || planChecker.isSettingsEnabled) {
                toggleAction.run()
            } else {
                eventSubject.onNext(ViewEvent.ConfirmAction(false, toggleAction))
            }
        } else {
            if (oldValue || planChecker.isSettingsEnabled) {
                toggleAction.run()
            } else {
                eventSubject.onNext(ViewEvent.ConfirmAction(true, toggleAction))
            }
        }
    }

    fun onPlanSelected(plan: RoamingPopupItem?, oldValue: String?) {
        // Equal titles stop here, and so does a null plan when oldValue is null. A null plan with
        // a non-null oldValue passes this check but is dropped by the next one, so nothing is
        // emitted.
        if (plan?.title == oldValue) return
        if (plan != null) {
            eventSubject.onNext(ViewEvent.ShowPlan(plan))
        }
    }

    fun onInputChanged(amount: String?) {
        // Null or "" is ignored. Any other text, even "0", sends Reset.
        if (amount.isNullOrEmpty()) return
        eventSubject.onNext(ViewEvent.Reset)
    }

    fun loadPlanDetails(roamingReqItem: RoamingSetRequest) {
        // Although it is named for loading, this posts roamingReqItem to the roaming settings
        // endpoint. It subscribes on the io scheduler and observes on the main thread, so the
        // event is sent on the main thread.
        val observable = SingleOperators.withAttempts(
                2L,
                settingsApi.api
                        .postRoamingSettings(roamingReqItem)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                "source is null"
        )
        DisposableUtils.add(disposables, observable
                .subscribe(
                        { event ->
                            eventSubject.onNext(ViewEvent.ToggleWithTag(true, roamingReqItem))
                        },
                        { error ->
                            eventSubject.onNext(ViewEvent.ErrorEvent(error, emptyMap()))
                        }
                ))
    }

    fun navigateToSettings(targetId: Int) {
        // The flag in the extras tells the target that it was opened from settings.
        eventSubject.onNext(ViewEvent.Navigate(targetId, Bundle().apply { putBoolean("IS_FROM_SETTINGS", true) }))
    }

    /** The stream the settings hub draws from: every view event. */
    val uiState: Observable<ViewEvent> get() = events

    /** The repository behind the roaming rows, for the roaming update screen's own requests. */
    val settingsRepository: RoamingSettingsRepository get() = settingsApi

    /** Subscriptions that end with this view model. */
    val compositeDisposable: CompositeDisposable get() = disposables

    /** Session preferences a settings reset writes to. */
    val storage: PreferenceStore get() = sessionStore

    /** In-memory data this view model keeps; a settings reset clears it. */
    val dataCache = CacheManager()

    /** Actions of the quilt widgets shown on the settings page. */
    fun actions(): Observable<Action> = getActions()

    /** Location is needed by the network problem report, which opens once it is granted. */
    fun onLocationPermission(granted: Boolean) {
        if (granted) navigateToSettings(3010)
    }

    /** The roaming status was saved as [value]; switching it off opens the roaming-off page. */
    fun onSettingUpdated(value: String) {
        // Only the exact string "false" matches. "False" or "0" emit nothing.
        if (value == "false") eventSubject.onNext(ViewEvent.Reset)
    }

    /** Asks to confirm, then stores the auto-boost limit: -1 turns it on, 0 off. */
    fun onBoostToggle(enabled: Boolean) {
        // Nothing is stored until the screen runs the Runnable. For example, enabled = true leads
        // to updateBoostLimit(-1), which later emits ShowAmount(-1), and the returned Disposable
        // joins disposables only at that point.
        eventSubject.onNext(ViewEvent.ConfirmAction(enabled, Runnable {
            DisposableUtils.add(disposables, updateBoostLimit(if (enabled) -1 else 0))
        }))
    }

    fun updateBoostLimit(limit: Int): Disposable = observeAutoBoostLimit(limit)

    /** Subscribes to or unsubscribes from parental control, the opposite of its current state. */
    fun onSettingsUpdate(item: ParentalControlItem) {
        // These params go with every ErrorEvent from this call. A response that is not successful
        // is wrapped in an HttpException, while success reloads the whole page through
        // onRefreshData.
        val params = mapOf("setting" to "parental_control")
        // The value sent is the negation of the current state: checked = true sends false.
        val fields = mapOf<String, Any>("option_id" to "parental_control", "value" to !item.checked)
        DisposableUtils.add(disposables, settingsApi.repository.setSettingsOptions(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) onRefreshData()
                    else eventSubject.onNext(ViewEvent.ErrorEvent(HttpException(response), params))
                }, { error ->
                    eventSubject.onNext(ViewEvent.ErrorEvent(error, params))
                }))
    }

    /** Saves a telco setting; the answer comes back as ToggleWithReason (with the saved value when accepted). */
    fun updateSetting(request: RoamingSetRequest) {
        // Unlike loadPlanDetails, no attempt wrapper is applied. The success and error handlers
        // both receive this view model, and the request goes to the success handler.
        DisposableUtils.add(disposables, settingsApi.api.postRoamingSettings(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingsUpdateConsumer(this, request, 2), DelegatingCallback(this, 15)))
    }

    /** The debug row's state: whether the dashboard's debug mode is on. */
    @JvmField val debugMode = MutableLiveData(com.alsabex.selfcare.v2.dashboard.DashboardFragment.sDebugEnabled)

    /** A local setting row was tapped ([key] names it; the debug row is the only one): debug mode flips. */
    fun updateSetting(key: String) {
        // key is not read. The flag is a static shared with DashboardFragment, so the flip is seen
        // there too.
        val enabled = !com.alsabex.selfcare.v2.dashboard.DashboardFragment.sDebugEnabled
        com.alsabex.selfcare.v2.dashboard.DashboardFragment.sDebugEnabled = enabled
        // Setting value directly requires the main thread, unlike the postValue used for
        // toggleState.
        debugMode.value = enabled
    }

    /** The rows of the older settings list that [response] gives, as the repository's list builder makes them. */
    @Suppress("UNCHECKED_CAST")
    private fun settingsList(response: RoamingResponse): Observable<SettingsItem> =
            RxDispatcher(settingsApi, 2).apply(response) as Observable<SettingsItem>

    /** The settings list as loaded; a failed load falls back to the default item alone. */
    sealed class State {
        class Loaded(@JvmField val items: List<SettingsItem>) : State()
    }

    /** The settings repository under the name the Java fallback reads it by. */
    @JvmField val itemsRepository: RoamingSettingsRepository = settingsApi
}
