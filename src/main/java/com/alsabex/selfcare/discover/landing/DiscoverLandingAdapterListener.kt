/*
 * Turns clicks on discover landing cards into analytics events and forwards them to the adapter's
 * listener. Like toggles and share taps each build an InstrumentationIdentifier from the clicked
 * row's id, an event type and the section name. They report it through
 * DiscoverLandingAdapter.trackClick, then call the matching listener method. Option picks log the
 * section event and forward a link instead.
 */
package com.alsabex.selfcare.discover.landing

import app.ui.cards.NetflixFilterListener
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import app.discover.EventCard
import app.discover.ItemModel
import app.instrumentation.InstrumentationIdentifier

class DiscoverLandingAdapterListener constructor(private val adapter: DiscoverLandingAdapter) :
    NetflixFilterListener {

    override fun onItemSelected(articleItem: ItemModel,
                                like: Boolean,
                                sectionPosition: Int,
                                rowPosition: Int) {
        // The tag comes from the adapter's own row at these positions, not from articleItem, so
        // both positions must index into adapter.sections or the lookup throws.
        val tag = adapter.sections[sectionPosition].items[rowPosition].id
        val type = if (like) ViewIdentifierType.like.toString() else ViewIdentifierType.unlike.toString()
        val update = DiscoverLandingAdapter.getSectionName(adapter, sectionPosition)
        val instrumentationIdentifier = InstrumentationIdentifier(tag, type, update)
        DiscoverLandingAdapter.trackClick(adapter, "da755830-2171-488e-bed2-a58b2cbcbe7c", UserAction.click, instrumentationIdentifier)
        // The card's liked field copies articleItem.liked, while the requested new state travels
        // separately as like.
        adapter.listener.onLikeChanged(EventCard(articleItem.id,
                                                 articleItem.imageUrl,
                                                 articleItem.deepLink,
                                                 articleItem.title,
                                                 articleItem.date,
                                                 articleItem.liked),
                                       like)

    }

    override fun onSectionSelected(itemModel: ItemModel, sectionPosition: Int, rowPosition: Int) {
        val tag = adapter.sections[sectionPosition].items[rowPosition].id
        val type = ViewIdentifierType.uuid.toString()
        val update = DiscoverLandingAdapter.getSectionName(adapter, sectionPosition)
        val instrumentationIdentifier = InstrumentationIdentifier(tag, type, update)
        DiscoverLandingAdapter.trackClick(adapter, "510ee3ca-9891-434a-9d32-4c6a3fb83473", UserAction.click, instrumentationIdentifier)
        // The share goes out with the passed itemModel, not with the row looked up for the tag.
        adapter.listener.onShareItem(itemModel)
    }

    override fun onOptionSelected(rateTitle: String,
                                  rateValue: String,
                                  sectionPosition: Int,
                                  rowPosition: Int) {
        rateTitle?.let {
            // Only the section event is logged on this path; no trackClick call is made.
            adapter.analytics.tracker().logEvent(adapter.getSectionEvent(sectionPosition))
            adapter.listener.onLinkSelected(it, rateValue ?: "")
        }
    }

    override fun onIndexChanged(position: Int) {

    }
}
