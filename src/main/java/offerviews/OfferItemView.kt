package offerviews

import app.analytics.actions.ActionTracker
import quilt.QuiltComponent

/**
 * A row view of the offer list: shows one quilt component and hands its clicks to [clickListener].
 */
interface OfferItemView {
    fun bind(component: QuiltComponent, clickListener: ActionTracker)
}
