/*
 * Drives the profile screen and also serves as a QuiltDataSource by forwarding every data-source
 * call unchanged to profileRepository. refreshProfile picks one of two request chains: the
 * quilt-driven profile page or the profile info API. Each chain emits ProfileState.Loading first
 * and turns errors into a value instead of ending with an error. Their subscriptions, and the one
 * that turns events into navigation states, go into disposables, which onCleared disposes before
 * clearing the repository. Several LiveData names share one holder, so a write through any of them
 * reaches observers of all.
 */
package app.common

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.MutableLiveData
import app.asset.QuiltDataSource
import app.asset.QuiltDataSource.QuiltResult
import app.flags.ProfileFlags
import app.flags.ShopFlags
import app.flags3.QuiltFlags
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import app.mapper.BillMapper
import app.mapper.RemoteSource
import app.observer.CallbackDispatcher
import app.observer.ResultConsumer
import app.quilt.DashboardSettings
import app.quilt2.SanitizedQuiltResponse
import app.response.handlers.ProfileService
import app.rx.mappers.ResponseMapper
import app.ui.listeners2.ResultMapper
import app.webview.BasicAuthParam
import config.ConfigRepository
import com.alsabex.api.model.common.Action
import io.reactivex.subjects.PublishSubject
import profile.items.ProfileItem
import io.reactivex.Observable
import rx.DisposableUtils

/**
 * Because the class implements QuiltDataSource, callers can use it wherever the repository's
 * interface is expected, while repository state stays in profileRepository.
 */
class ProfileViewModel(
    @JvmField val profileService: ProfileService,
    val session: RemoteSource,
    val profileRepository: QuiltDataSource,
    val featureFlags: ShopFlags,
    val userProfileHolder: ProfileFlags,
    @JvmField val subscriptionChecker: QuiltFlags,
    val localStore: UserPreferences,
    val settings: CredentialsPreferences
) : ViewModel(), QuiltDataSource {

    /**
     * The values pushed through actionSubject; Navigation carries the url from Event.OpenUrl as
     * its message and an optional auth parameter.
     */
    sealed class ProfileState {
        object Loading : ProfileState()
        class Loaded(val items: List<ProfileItem>) : ProfileState()
        class Error(val quiltResponse: SanitizedQuiltResponse) : ProfileState()
        class Navigation(val message: String, val target: BasicAuthParam? = null) : ProfileState()
    }

    /**
     * Disposing first stops refresh and event subscriptions before the repository is cleared; a
     * disposed CompositeDisposable disposes anything added later at once, so a refresh after this
     * does nothing lasting.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        profileRepository.onCleared()
    }

    var savedState: Bundle? = null
    /**
     * A PublishSubject replays nothing, so a screen that subscribes to profileStates after a state
     * was emitted never receives that state.
     */
    @JvmField val actionSubject: PublishSubject<ProfileState> = PublishSubject.create()
    val profileStates: Observable<ProfileState> = actionSubject
    /**
     * Property initializers run in declaration order, and the events initializer adds to this
     * container, so it must stay declared above events.
     */
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    @JvmField val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()
    /**
     * Also exposed as navigationEvent and selectedAction, so a code set through one name reaches
     * observers of all three.
     */
    @JvmField val pageIndexState = MutableLiveData<Int>()
    @JvmField val titleText = MutableLiveData<String>()
    @JvmField val messageText = MutableLiveData<String>()
    val profileFields = ObservableField<Boolean>()

    override fun fetchPageWithParams(apiPath: String,
                                     fallback: Boolean,
                                     headersMap: Map<String, String>,
                                     paramsMap: Map<String, String>)
            : Observable<QuiltResult> {
        return profileRepository.fetchPageWithParams(apiPath, fallback, headersMap, paramsMap)
    }

    override fun fetchPage(apiPath: String, includeErrors: Boolean): Observable<QuiltResult> {
        return profileRepository.fetchPage(apiPath, includeErrors)
    }

    override fun getActions(): Observable<Action> {
        return profileRepository.getActions()
    }

    override fun sendAction(action: Action?) {
        profileRepository.sendAction(action)
    }

    /**
     * Read from the repository on each access rather than cached here.
     */
    override val config: DashboardSettings get() {
       return profileRepository.config
    }

    override fun sendPageIndex(index: Int) {
        profileRepository.sendPageIndex(index)
    }

    override fun getPageIndex(): Observable<Int> {
        return profileRepository.getPageIndex()
    }


    /**
     * May be called repeatedly; each call adds a new subscription to disposables without disposing
     * the previous one.
     */
    fun refreshProfile() {
        val requestUrl = "profile";
        // A null minSupportedVersion becomes -1. Example: appVersion 120 with minimum 130 fails
        // both tests and takes the profile info path; with a null minimum, -1 < 0 passes and the
        // quilt page is used.
        val familyhouse = userProfileHolder.getProfilePageQuiltDriven().minSupportedVersion ?: -1
        // Use the quilt profile page when enabled and the level requirement is met (negative means no requirement)
        if (subscriptionChecker.isProfileEnabled && userProfileHolder.isProfilePageQuiltDrivenEnabled() && (settings.appVersion >= familyhouse || familyhouse < 0)) {
            // Fetches with includeErrors true and flat-maps each result through
            // BillMapper.ERROR_MAPPER; onErrorReturn replaces a failure with one final value, so
            // the subscriber never receives onError.
            DisposableUtils.add(disposables,
                    profileRepository.fetchPage(requestUrl, true)
                            .flatMap(BillMapper.ERROR_MAPPER as io.reactivex.functions.Function<QuiltResult, Observable<Any>>)
                            .startWith(ProfileState.Loading)
                            .onErrorReturn(ResultMapper(this, 2))
                            .subscribe(ResultConsumer(this, 8)))
        } else {
            // toList holds every mapped item until the source completes, then listToObservable
            // emits them again one by one, so after Loading nothing reaches the subscriber before
            // the whole response is mapped.
            DisposableUtils.add(disposables,
                    e0_2.d(0L, profileService.profileApi.getProfileInfo())
                            .flatMapObservable(ResultMapper(profileService, 1) as io.reactivex.functions.Function<Any, Observable<Any>>)
                            .toList()
                            .flatMapObservable(ResponseMapper.listToObservable as io.reactivex.functions.Function<List<Any>, Observable<Any>>)
                            .startWith(ProfileState.Loading)
                            .onErrorReturn(MultiFunction(this, 0))
                            .subscribe(CallbackDispatcher(this, 7)))
        }
    }

    /** The last profile page answer kept for the screen; a successful profile save drops it. */
    var savedResponse: SanitizedQuiltResponse? = null

    /**
     * The directory listing's current state, which the listing screen opens with; the same holder
     * as [errorState], which the row's Update button sets.
     */
    @JvmField val subscribeAction: MutableLiveData<Boolean> = errorState

    /** The pending screen code as the profile menu posts it; the same holder as [pageIndexState]. */
    @JvmField val navigationEvent: MutableLiveData<Int> = pageIndexState

    /** The screen code a profile row picked (e.g. 2005 for billing); the same holder as [pageIndexState]. */
    @JvmField val selectedAction: MutableLiveData<Int> = pageIndexState

    /** Drops the pending screen code once its screen was opened, so it is not opened again. */
    fun onNavigationHandled() {
        // Observers of navigationEvent and selectedAction receive this null too and must skip it.
        pageIndexState.value = null
    }

    /** Where the manage-order row takes its page address from. */
    @JvmField val configRepository: ConfigRepository = org.koin.java.KoinJavaComponent.get(ConfigRepository::class.java)

    @JvmField val orderInteractor = OrderInteractor()

    /** One-off requests of the profile rows: [Event.OpenUrl] opens a web page, as a [ProfileState.Navigation]. */
    sealed class Event {
        class OpenUrl(@JvmField val url: String, @JvmField val auth: BasicAuthParam?) : Event()
    }

    /**
     * Subscribed once, at construction; each OpenUrl is re-emitted on actionSubject as a
     * Navigation state.
     */
    @JvmField val events: PublishSubject<Event> = PublishSubject.create<Event>().also { subject ->
        disposables.add(subject.subscribe {
            // A new Event subclass needs its own branch here, or it is dropped without being
            // forwarded.
            when (it) {
                is Event.OpenUrl -> actionSubject.onNext(ProfileState.Navigation(it.url, it.auth))
            }
        })
    }
}
