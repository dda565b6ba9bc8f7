package viewmodel

import app.api2.SettingsApi
import app.asset.QuiltDataSource
import app.insurance.data.UserPreferences
import app.roaming.model.SettingsAddonRequest
import app.viewmodel.base.ActionViewModel
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.common.ActionStatusHolder
import app.quilt2.SanitizedQuiltResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

/**
 * Voicemail guide screen: loads the guide's quilt page, and sends a voicemail setting change to
 * the telco settings API. Pages and the actions to run reach the screen through [observeState].
 */
class PaymentErrorViewModel(
    private val dataSource: QuiltDataSource,
    private val settingsApi: SettingsApi,
    private val preferences: UserPreferences
) : ActionViewModel<Unit, PaymentErrorViewModel.Event>(), QuiltDataSource by dataSource {

    private val events = PublishSubject.create<Event>()

    init {
        // Actions sent by the page's components are handed to the screen to run.
        disposables += dataSource.getActions().subscribe { events.onNext(Event.Track(it)) }
    }

    /** The screen's events; the guide's page is loaded each time a screen starts observing them. */
    fun observeState(): Observable<Event> = events.doOnSubscribe { load() }

    override fun performLoad(force: Unit?) {
        disposables += dataSource.fetchPage("voicemail-guide", true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result is QuiltDataSource.QuiltResult.Success) {
                    postIdle()
                    events.onNext(Event.Data(result.response))
                } else {
                    postError(Throwable(result.toString()))
                }
            }, { postError(it) })
    }

    /** Sets a voicemail setting of the line; the status holder's success or failure action is then run. */
    fun onVoicemailUpdate(setting: String, value: String, status: ActionStatusHolder?) {
        val request = SettingsAddonRequest(preferences.serviceInstanceNumber, setting, value)
        disposables += settingsApi.fetchTelcoSettings(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val outcome = if (response.success == true) status?.success else status?.failure
                outcome?.action?.let { events.onNext(Event.Track(it)) }
                performLoad(null)
            }, { postError(it) })
    }

    override fun onCleared() {
        super.onCleared()
        dataSource.onCleared()
    }

    sealed class Event {
        class Data(val response: SanitizedQuiltResponse) : Event()
        class Track(val action: Action) : Event()
    }

    /** A status holder's failure, posted by its result consumer as the screen's content. */
    sealed class ErrorState : Event() {
        class Failure(val code: String?) : ErrorState()
    }
}
