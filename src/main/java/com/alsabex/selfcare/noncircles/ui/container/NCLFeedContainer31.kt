package com.alsabex.selfcare.noncircles.ui.container

import analytics.Tracker as AnalyticsHelper
import deeplink.DeepLinkHandler

// Unless the interceptor consumed the click, tracks the discover event and opens the article link
internal fun NCLFeedContainer.createArticleClickListener(): (String?, String?, String?, String?) -> Unit =
    { link, title, subtitle, extra ->
        if (!articleClickInterceptor(link, title, subtitle, extra)) {
            val eventKey: String
            val eventName: String
            // Weekend is checked first, so a title containing both words counts as a weekend
            // event.
            if (title != null && title.contains("weekend", ignoreCase = true)) {
                eventKey = "discoverWeekendEventsViewed"
                eventName = "Discover Weekend Events Viewed"
            } else if (title != null && title.contains("trending", ignoreCase = true)) {
                eventKey = "discoverTrendingEventsViewed"
                eventName = "Discover Trending Events Viewed"
            } else {
                eventKey = ""
                eventName = ""
            }
            // Titles matching neither word send no event but still open the link.
            if (eventKey.isNotEmpty()) {
                AnalyticsHelper.trackEvent(eventKey, "Discover", eventName, "", 0)
            }
            // With no navigator the link is not opened, though the event is already tracked.
            navigator?.let {
                with(DeepLinkHandler) { it.openLink(link, title) }
            }
        }
    }
