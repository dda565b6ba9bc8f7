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
    fun openFilteredEvents(factory: FragmentFactory, links: HashMap<String, String>)
    fun openCategories(factory: FragmentFactory)
    fun openAllMovies(factory: FragmentFactory)
    fun openAllEvents(factory: FragmentFactory)
    fun openAllOffers(factory: FragmentFactory)
    fun onLinkSelected(factory: FragmentFactory, rateTitle: String, rateValue: String)
    fun updateLike(factory: FragmentFactory, articleItem: EventCard, like: Boolean)
    fun shareArticle(factory: FragmentFactory, articleItem: ItemModel)
}
