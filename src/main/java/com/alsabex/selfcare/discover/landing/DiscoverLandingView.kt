/*
 * Declares the calls a discover landing presenter makes on its screen: a loaded feed page,
 * replaced item lists, banners, like-state updates, feed API errors and a feature-enabled check.
 */
package com.alsabex.selfcare.discover.landing

import app.discover.ItemModel
import com.alsabex.selfcare.discover.data.FeedPage
import liked.events.LikedEventsDataModel
import newsfeed.NewsfeedBanner

/**
 * What the discover landing presenter asks of its screen.
 */
interface DiscoverLandingView {
    fun isFeatureEnabled(): Boolean
    fun showLoadedPage(model: FeedPage)
    fun updateItemList(profile: Int, items: MutableList<ItemModel>)
    fun setBanners(banners: List<NewsfeedBanner>)
    fun onHomeSelected()
    fun onLikeStateChanged(state: LikedEventsDataModel)
    fun handleFeedApiError(error: Throwable)
}
