/*
 * Logs a movie scroll event when a drag starts, but only if the first fully visible position maps
 * to a non-null entry in the section's items.
 */
package app.callbacks6

import analytics.ReferralEvents
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import observer.FilmsAdapter as RecommendSection

class ImdbRecommendScrollListener(
        val section: RecommendSection
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // The position lookup gives -1 when no row is fully visible, and getOrNull turns
                // that into null, so nothing is logged; the layout manager must be linear.
                if (section.items.getOrNull((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()) == null) return
                ReferralEvents.logEvent(
                        "scrollMovie",
                        "Movie",
                        "scrollMovie",
                        "Scroll from IMDB Recommend"
                )
            }
        }
    }
}
