/*
 * Drives the discover landing screen: it loads feed pages and filtered sections through reactive
 * streams, reports like and share actions, and opens other screens through a FragmentFactory. Feed
 * results pass through FeedResponseMapper into handleFeedResult. That method trims and shows the
 * page, then seeds the liked view model's search results from its like section. Subscriptions
 * owned by the presenter go into one CompositeDisposable cleared by destroy, while liked-event and
 * filtered-section loads go into the view model's own disposables.
 */
package com.alsabex.selfcare.discover.landing

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ui.lifecycle.BaseLifecycleFragment
import com.alsabex.api.model.newsfeed.ArticleActionType
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.discover.data.ComponentType
import app.rx.mappers.ArticleRepository
import app.callbacks.LikedArticlesViewModel
import app.discover.EventCard
import app.discover.ItemModel
import com.alsabex.selfcare.discover.data.FeedPage
import feedapi.FeedApi
import feedmapping.FeedResponseMapper
import app.instrumentation.Instrumentation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.HashMap
import liked.events.LikedEventsDataModel
import app.map.FragmentFactory
import app.util2.DashboardUtils

class NCLDiscoverLandingPresenter(
    @JvmField val view: DiscoverLandingView,
    private val feedApi: FeedApi,
    private val discoverEventsViewModel: LikedArticlesViewModel,
    private val discoverRepository: ArticleRepository
) : DiscoverLandingPresenter {

    private val disposables = CompositeDisposable()

    /**
     * The view must be a BaseLifecycleFragment, or construction fails with a ClassCastException.
     */
    init {
        // Registers this presenter on the hosting fragment.
        @Suppress("UNCHECKED_CAST")
        (view as BaseLifecycleFragment<DiscoverLandingPresenter>).presenter = this
    }

    override fun stop() {}

    override fun start() {}

    /**
     * After dispose, RxJava disposes anything later added to this CompositeDisposable at once, so
     * calls after destroy start no lasting work.
     */
    override fun destroy() {
        disposables.dispose()
    }

    override fun getFeedEvents(page: Int) {
        // The request runs on the io scheduler; the mapping and both callbacks run on the main
        // thread because map comes after observeOn.
        disposables += feedApi.getFeed(page)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .map(FeedResponseMapper())
                          .subscribe(::handleFeedResult, { error ->
            view.handleFeedApiError(error)
        })
    }

    override fun openCategories(factory: FragmentFactory) {
        factory.createFragmentForTab(10028, false)
    }

    override fun openAllMovies(factory: FragmentFactory) {
        val type = ViewIdentifierType.uuid
        val action = UserAction.click
        val identifier: String = "7e90c885-0b64-44e2-8d29-521ae496889b"
        Instrumentation.track("188b1354-f2d7-49dc-8930-c4f8a5755d12",
                              type,
                              null,
                              action,
                              Arrays.asList(identifier))

        factory.createFragmentForTab(10012, false)
    }

    override fun resume() {
    }

    /**
     * rateValue is passed ahead of rateTitle in handleDeeplink's arguments.
     */
    override fun onLinkSelected(factory: FragmentFactory, rateTitle: String, rateValue: String) {
        factory.handleDeeplink(rateValue, rateTitle, null)
    }

    override fun updateLike(factory: FragmentFactory, articleItem: EventCard, like: Boolean) {
        val action: ArticleActionType =
            if (like) ArticleActionType.like else ArticleActionType.unlike
        // The server call's result and errors are both ignored, and the local like state changes
        // at once without waiting for it.
        disposables +=
            discoverRepository.sendArticleAction(articleItem.id, action)
                .subscribe({ }, { })
        discoverEventsViewModel.updateLikeState(articleItem, like)
    }

    override fun openAllEvents(factory: FragmentFactory) {
        val type = ViewIdentifierType.uuid
        val action = UserAction.click
        val identifier: String = "7e90c885-0b64-44e2-8d29-521ae496889b"
        Instrumentation.track("c9b719ca-783b-4998-a655-eeedee04d2d8",
                              type,
                              null,
                              action,
                              DashboardUtils.arrayListOf(identifier))
        factory.createFragmentForTab(10008, false)
    }

    override fun openAllOffers(factory: FragmentFactory) {
        val type = ViewIdentifierType.uuid
        val action = UserAction.click
        val identifier: String = "7e90c885-0b64-44e2-8d29-521ae496889b"
        Instrumentation.track("d3d89df6-87da-4fc3-8f0e-4b163b9ed479",
                              type,
                              null,
                              action,
                              DashboardUtils.arrayListOf(identifier))
        factory.createFragmentForTab(10030, false)
    }

    override fun loadLikedEvents() {
        val viewModel = discoverEventsViewModel
        // This subscription belongs to the view model's disposables, so the presenter's destroy
        // does not cancel it.
        viewModel.disposables += viewModel.repository.fetchLikedEvents()
            .subscribe({ likedEvents -> viewModel.onLikedEventsLoaded(likedEvents) }, { })
        // The view must also be a LifecycleOwner; each call adds another observer of likeState.
        discoverEventsViewModel.likeState.observe(view as LifecycleOwner, Observer { state ->
            view.onLikeStateChanged(state)
        })
    }

    override fun openFilteredEvents(factory: FragmentFactory, links: HashMap<String, String>) {
        val bundle = Bundle().apply {
            this.putSerializable("ncl_discover_filter_key", links)
        }
        factory.createFragment(10008, false, bundle)
    }

    override fun getFilteredEvents(sectionIndex: Int, links: HashMap<String, String>) {
        val viewModel = discoverEventsViewModel
        val onFilteredEvents: (Int, List<ItemModel>) -> Unit = { index, list ->
            view.updateItemList(index, list.toMutableList())
        }
        // A null second part of the result yields an empty list, so the section is still updated,
        // with no items; errors are dropped.
        viewModel.disposables += viewModel.repository.fetchScreenPage("fullscreen", links)
            .subscribe({ items ->
                onFilteredEvents(sectionIndex, datascreen.ProductSpecs.flatten(items.second?.mDataScreenModelList.orEmpty()).filterIsInstance<ItemModel>())
            }, {

            })
    }

    override fun shareArticle(factory: FragmentFactory, articleItem: ItemModel) {
        disposables +=
            discoverRepository.sendArticleAction(articleItem.id, ArticleActionType.share)
                .subscribe({ }, { })
    }

    fun handleFeedResult(loadedPage: FeedPage?) {
        if (loadedPage != null) {
            // Curated components are removed before the page is shown, so the view never receives
            // them while the feature is off.
            if (!view.isFeatureEnabled()) {
                loadedPage.components.removeAll { it.type == ComponentType.CURATED }
            }
            view.showLoadedPage(loadedPage)
            // first throws NoSuchElementException when the page has no LIKE component; a missing
            // header gives the liked model an empty title.
            loadedPage.components
                .first { it.type == ComponentType.LIKE }
                .let { section ->
                    discoverEventsViewModel.searchResults.value = LikedEventsDataModel(
                        section.header?.title ?: "",
                        section.items)
                }
        }
    }
}
