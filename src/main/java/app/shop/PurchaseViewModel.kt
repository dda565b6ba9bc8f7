package app.shop

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.asset.QuiltDataSource
import com.alsabex.api.model.account.PopupModel
import com.alsabex.api.model.common.Action
import com.alsabex.api.retrofit.exception.GeneralServiceException
import errors.ErrorMapper
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import profile.ProfileLink
import app.quilt2.SanitizedQuiltResponse
import app.viewmodel.base.ActionViewModel

/**
 * View model that forwards every [QuiltDataSource] call to [delegate].
 */
class PurchaseViewModel(private val delegate: QuiltDataSource) : ActionViewModel<PurchaseViewModel.PurchaseParams, PurchaseViewModel.PurchaseState>(), QuiltDataSource by delegate {

    sealed class PurchaseState {
        object PurchaseIdle : PurchaseState()
        class PurchaseSuccess(val response: SanitizedQuiltResponse) : PurchaseState()
    }

    abstract class PurchaseParams


    /**
     * Disposes this model's subscriptions, then clears the delegate as well.
     */
    override fun onCleared() {
        this.disposables.dispose()
        delegate.onCleared()
    }

    override fun setParams(params: Any) {
        // Throws ClassCastException for anything that is not a PurchaseParams.
        val params = params as PurchaseParams
    }

    /** A backend error as the dashboard's error popup shows it. */
    class ErrorEvent(e: GeneralServiceException) :
        GeneralServiceException(e.errorCode, e.title, e.description, e.message, e.actionText, e.imageUrl)

    /** A failed plan or share request; its error reaches the screen through [errorLiveData]. */
    class ArticleState(@JvmField val error: GeneralServiceException)

    @JvmField val errorEvents: PublishSubject<ErrorEvent> = PublishSubject.create()
    /** Items picked for purchase without an action of their own (boosts, add-ons); the purchase flow subscribes. */
    @JvmField val subject: PublishSubject<Any> = PublishSubject.create()
    @JvmField val errorSubject: PublishSubject<ArticleState> = PublishSubject.create()
    @JvmField val refreshEvents: PublishSubject<String> = PublishSubject.create()
    @JvmField val dismissEvents: PublishSubject<Unit> = PublishSubject.create()
    @JvmField val popupModelEvents: PublishSubject<PopupModel> = PublishSubject.create()
    /** Popups of tapped dashboard actions; they are shown through [popupLiveData]. */
    @JvmField val popups: PublishSubject<Action.Popup> = PublishSubject.create()
    /** Actions a purchase answer asks the screen to run next. */
    @JvmField val actionSubject: PublishSubject<Action> = PublishSubject.create()

    @JvmField val settingsPopup = MutableLiveData<Pair<Action.Popup?, Bundle?>>()

    /** Updates the plan settings that plan add-on sheets change. */
    @JvmField val repository = AddonSettingsRepository()
    @JvmField val resultPopup = MutableLiveData<Action.Popup?>()
    @JvmField val itemPopup = MutableLiveData<PopupModel>()
    @JvmField val purchasePopup = MutableLiveData<PopupModel>()
    @JvmField val shareUrl = MutableLiveData<String>()
    @JvmField val profileLink = MutableLiveData<ProfileLink>()
    private val errors = MutableLiveData<GeneralServiceException>()
    private val dismiss = MutableLiveData<Unit>()
    private val refresh = MutableLiveData<Unit>()

    /** Settings and result popups with their extras; a null popup shows nothing. */
    val popupLiveData: LiveData<Pair<Action.Popup, Bundle?>> = MediatorLiveData<Pair<Action.Popup, Bundle?>>().apply {
        addSource(settingsPopup) { pair -> pair.first?.let { value = Pair(it, pair.second) } }
        addSource(resultPopup) { popup -> popup?.let { value = Pair(it, null) } }
    }

    /** Popups from item updates and product purchases. */
    val popupModelLiveData: LiveData<PopupModel> = MediatorLiveData<PopupModel>().apply {
        addSource(itemPopup) { value = it }
        addSource(purchasePopup) { value = it }
    }

    val errorLiveData: LiveData<GeneralServiceException> = errors
    val dismissLiveData: LiveData<Unit> = dismiss
    val refreshLiveData: LiveData<Unit> = refresh

    /** The dashboard banner page; a new value makes the dashboard pages redraw. */
    @JvmField val bannerLiveData = MutableLiveData<SanitizedQuiltResponse>()

    /** App-wide events for the screens sharing this model, such as a language change. */
    @JvmField val events: PublishSubject<Any> = PublishSubject.create()

    init {
        disposables.add(errorSubject.subscribe { errors.postValue(it.error) })
        disposables.add(popups.subscribe { settingsPopup.postValue(Pair(it, null)) })
    }

    /** Ends the loading of the open dialog by dismissing it. */
    fun hideLoading() {
        dismiss.postValue(Unit)
    }

    fun toErrorEvent(error: Throwable, context: Context): ErrorEvent = ErrorEvent(ErrorMapper.map(error, context))

    /**
     * Loads the dashboard page the home pager shows (a forced load skips the cache); each page that
     * arrives is posted to [bannerLiveData] and as the Success state.
     */
    override fun performLoad(force: PurchaseParams?) {
        disposables.add(fetchPage(BANNER_PAGE, force != null).subscribe({
            if (it is QuiltDataSource.QuiltResult.Success) {
                bannerLiveData.value = it.response
                postResult(PurchaseState.PurchaseSuccess(it.response))
            } else postIdle()
        }, { postError(it) }))
    }

    /** The service of the dashboard's activate_subscription action. */
    val subscriptionService: api.AddonService by lazy { org.koin.java.KoinJavaComponent.get(api.AddonService::class.java) }

    /** An activated subscription's popup is shown (after a dashboard refresh). */
    fun onSubscriptionActivated(result: PopupModel?) {
        result?.let { popupModelEvents.onNext(it) }
    }

    fun onActivationError(context: Context, error: Throwable) {
        errorEvents.onNext(toErrorEvent(error, context))
    }

    /**
     * Subscribes [item], or unsubscribes it when subscribed; the dashboard then refreshes, and a
     * failure is shown as its error.
     */
    fun toggleAddonSubscription(item: models.AddonUiModel) {
        val action = if (item.isSubscribed) PurchaseAddonApiRequest.AddonAction.UNSUBSCRIBE else PurchaseAddonApiRequest.AddonAction.SUBSCRIBE
        disposables.add(subscriptionService.purchaseAddon(item.id, action.value, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refresh.postValue(Unit) }, { errors.postValue(ErrorMapper.map(it)) }))
    }

    /** The state a failed article request shows: the error as the app's error popup words it. */
    fun createState(error: Throwable, context: android.content.Context?): ArticleState =
        ArticleState(ErrorMapper.map(error, context))

    /** Buys the add-on [addonId]; the open dialog is then dismissed and the dashboard refreshes, or the failure is shown. */
    fun purchaseAddon(addonId: String?) {
        disposables.add(subscriptionService.purchaseAddon(addonId, PurchaseAddonApiRequest.AddonAction.SUBSCRIBE.value, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dismiss.postValue(Unit); refresh.postValue(Unit) }, { dismiss.postValue(Unit); errors.postValue(ErrorMapper.map(it)) }))
    }

    /** Sends [action] for the add-on [productId] with its [code]; the dialog then closes and the dashboard refreshes, or the failure is shown. */
    fun changeSubscription(productId: String, action: String, code: String?) {
        disposables.add(subscriptionService.purchaseAddon(productId, action, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dismiss.postValue(Unit); refresh.postValue(Unit) }, { dismiss.postValue(Unit); errors.postValue(ErrorMapper.map(it)) }))
    }

    /** The product [id] was picked in a product sheet; the purchase flow takes it from [subject]. */
    fun selectProduct(id: String) = subject.onNext(id)

    /** The settings API's subscribe/unsubscribe endpoints, as a product sheet's unsubscribe calls them. */
    @JvmField val service: app.api2.SettingsApi = repository.api

    /** The account details of the loaded profile. */
    @JvmField val accountStore = profile.AccountStore()

    /** Issues the one-time token appended to the profile link. */
    @JvmField val tokenApi: token.TokenApi = org.koin.java.KoinJavaComponent.get(retrofit2.Retrofit::class.java, org.koin.core.qualifier.named("base")).create(token.TokenApi::class.java)

    companion object {
        /** The quilt page whose arrival makes the home pager redraw its pages and titles. */
        const val BANNER_PAGE = "dashboard"
    }
}
