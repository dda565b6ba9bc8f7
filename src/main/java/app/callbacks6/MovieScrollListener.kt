/*
 * Logs a movie scroll analytics event each time the user starts dragging the list, with no check
 * of position or content.
 */
package app.callbacks6

import analytics.ReferralEvents
import androidx.recyclerview.widget.RecyclerView

class MovieScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Settling and idle states are ignored, so a fling is counted once, at its drag.
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                //调用analytics
                ReferralEvents.logEvent(
                        "scrollMovie",
                        "Movie",
                        "scrollMovie",
                        "Scroll from now showing"
                )
            }
        }
    }
}
