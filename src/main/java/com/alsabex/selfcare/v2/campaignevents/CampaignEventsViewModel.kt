package com.alsabex.selfcare.v2.campaignevents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.campaign.model.CampaignComponents
import campaign.CampaignEventsState
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Campaign events page: the components the list shows, the page state (its title), the error flag
 * and the actions the screen hands to its host. The screen starts the fetch through [repository];
 * a fetch also posts the page's title to [state].
 */
class CampaignEventsViewModel(private val api: CampaignEventsApi) : ViewModel() {

    val disposables = CompositeDisposable()
    val campaignEvents = MutableLiveData<List<CampaignComponents.Component?>>()
    val state = MutableLiveData<CampaignEventsState.CampaignEvent>()
    val errorDialog = MutableLiveData<Boolean>()
    val actions: PublishSubject<Action> = PublishSubject.create()
    /** The page's action content (its button and what it does). */
    @JvmField val content = MutableLiveData<CampaignEventsState.Content>()

    /** Where the screen loads the campaign page from. */
    val repository = Repository()

    override fun onCleared() {
        disposables.clear()
    }

    /** Reads campaign pages from [api]. */
    inner class Repository {
        val service: Repository get() = this

        /** The components of one campaign page, e.g. "event-campaign"; the page's title goes to [state]. */
        fun getEvents(page: String): Single<List<CampaignComponents.Component?>> =
            api.getPage(page)
                .doOnSuccess { state.postValue(CampaignEventsState.CampaignEvent(it.title)) }
                .map { it.components.orEmpty() }
    }

    /** A campaign page: its title and the components it is built from. */
    class CampaignPage(
        @SerializedName("title") val title: String? = null,
        @SerializedName("components") val components: List<CampaignComponents.Component?>? = null
    )

    interface CampaignEventsApi {
        @GET("quilt/page/{page}/components")
        fun getPage(@Path("page") page: String): Single<CampaignPage>
    }
}
