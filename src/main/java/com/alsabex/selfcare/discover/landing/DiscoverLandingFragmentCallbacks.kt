/*
 * Implements the landing adapter's listener for the fragment, turning each user action into a
 * presenter or host call. Most handlers need the fragment's host and do nothing while it is null.
 * The filter change goes straight to the presenter, and load-more paging keeps its counter on the
 * fragment.
 */
package com.alsabex.selfcare.discover.landing

import app.discover.EventCard
import app.discover.ItemModel
import java.util.HashMap
import app.callbacks6.FragmentEventObserver
import liked.events.LikedEventsDataModel

class DiscoverLandingFragmentCallbacks(
    private val fragment: NCLDiscoverLandingFragment)
    : DiscoverLandingAdapter.Listener {

    override fun onShareItem(articleItem: ItemModel) {
        fragment.host?.let { host ->
            fragment.presenter.shareArticle(host, articleItem)
        }
    }

    override fun onFilterChanged(sectionIndex: Int, links: HashMap<String, String>) {
        fragment.presenter.getFilteredEvents(sectionIndex, links)
    }

    /**
     * The page counter grows on every call, before the bound check. With currentPage 2 and
     * totalPages 3, page 3 is fetched, and a later call moves the counter to 4 and fetches
     * nothing.
     */
    override fun onLoadMore() {
        fragment.currentPage += 1
        if (fragment.currentPage <= fragment.totalPages) {
            // Without a host the counter has still advanced, so that page is not requested again
            // by a later call.
            if (fragment.host != null) {
                fragment.presenter.getFeedEvents(fragment.currentPage)
                // Turning load-more off right after the request keeps further calls from asking
                // for more pages while this one is pending.
                fragment.adapter.setLoadMoreEnabled(false)
            }
        }
    }

    override fun onOpenFilteredEvents(links: HashMap<String, String>) {
        fragment.host?.let { host ->
            fragment.presenter.openFilteredEvents(host, links)
        }
    }

    override fun onLikeChanged(articleItem: EventCard, like: Boolean) {
        fragment.host?.let { host ->
            fragment.presenter.updateLike(host, articleItem, like)
        }
    }

    override fun onViewAllEvents() {
        fragment.host?.let { host ->
            fragment.presenter.openAllEvents(host)
        }
    }

    override fun onViewAllCategories() {
        fragment.host?.let { host ->
            fragment.presenter.openCategories(host)
        }
    }

    override fun onOpenFilters() {
        // Unlike the other handlers, this opens the tab through the host directly, without the
        // presenter.
        fragment.host?.createFragmentForTab(10014, false)
    }

    override fun onViewAllMovies() {
        fragment.host?.let { host ->
            fragment.presenter.openAllMovies(host)
        }
    }

    override fun onLinkSelected(rateTitle: String, rateValue: String) {
        fragment.host?.let { host ->
            fragment.presenter.onLinkSelected(host, rateTitle, rateValue)
        }
    }

    /** The search bar opens the discover search screen (ClickListener case 2). */
    fun onSearchClick() = app.click.ClickListener(fragment, 2).onClick(null)

    /** The daily pack button opens the daily pack screen (ActionClickListener case 1). */
    fun onDailyPackClick() = app.ui.click.ActionClickListener(fragment, 1).onClick(null)

    /** The liked list changed: the adapter's liked flags follow it. */
    fun onLikedArticlesChange(model: LikedEventsDataModel?) =
        FragmentEventObserver(fragment, 1).onChanged(model)
}
