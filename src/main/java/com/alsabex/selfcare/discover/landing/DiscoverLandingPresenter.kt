package com.alsabex.selfcare.discover.landing

import app.discover.EventCard
import app.discover.ItemModel
import app.map.FragmentFactory
import ui.lifecycle.FragmentContract
import java.util.HashMap

/**
 * What the discover landing screen asks of its presenter: feed paging, likes, shares and the
 * navigation to the "view all" screens through the host's fragment factory.
 */
interface DiscoverLandingPresenter : FragmentContract.Lifecycle {
    fun resume()
    fun getFeedEvents(page: Int)
    fun loadLikedEvents()
    fun getFilteredEvents(sectionIndex: Int, links: HashMap<String, String>)
    fun openFilteredEvents(f: FragmentFactory, links: HashMap<String, String>)
    fun openCategories(f: FragmentFactory)
    fun openAllMovies(f: FragmentFactory)
    fun openAllEvents(f: FragmentFactory)
    fun openAllOffers(f: FragmentFactory)
    fun onLinkSelected(f: FragmentFactory, rateTitle: String, rateValue: String)
    fun updateLike(f: FragmentFactory, articleItem: EventCard, like: Boolean)
    fun shareArticle(f: FragmentFactory, articleItem: ItemModel)
}
