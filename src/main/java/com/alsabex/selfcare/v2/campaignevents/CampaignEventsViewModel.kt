package com.alsabex.selfcare.v2.campaignevents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.campaign.model.CampaignComponents
import campaign.CampaignEventsState
import com.alsabex.api.model.common.Action
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Campaign events page: the components the list shows, the page state (its title), the error flag
 * and the actions the screen hands to its host. The screen starts the fetch through [repository].
 */
class CampaignEventsViewModel(val repository: Repository) : ViewModel() {

    val disposables = CompositeDisposable()
    val campaignEvents = MutableLiveData<List<CampaignComponents.Component?>>()
    val state = MutableLiveData<CampaignEventsState.CampaignEvent>()
    val errorDialog = MutableLiveData<Boolean>()
    val actions: PublishSubject<Action> = PublishSubject.create()
    /** The page's action content (its button and what it does). */
    @JvmField val content = MutableLiveData<CampaignEventsState.Content>()

    override fun onCleared() {
        disposables.clear()
    }

    /** Holds the API the campaign page is read from. */
    class Repository(val service: CampaignEventsApi)

    interface CampaignEventsApi {
        /** The components of one campaign page, e.g. "event-campaign". */
        @GET("quilt/page/{page}/components")
        fun getEvents(@Path("page") page: String): Single<List<CampaignComponents.Component?>>
    }
}
