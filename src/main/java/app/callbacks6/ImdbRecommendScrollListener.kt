package app.callbacks6

import analytics.Analytics2
import events.ReferralEvents
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.observer.RecommendSection

class ImdbRecommendScrollListener(
        val section: RecommendSection
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Tracking is skipped when the index from h1() has no item in section.items, for
                // example on an empty list. getOrNull avoids an index exception. Any layout
                // manager other than LinearLayoutManager throws here.
                if (section.items.getOrNull((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()) == null) return
                Analytics2.track(
                        ReferralEvents.Movie,
                        0,
                        "scrollMovie",
                        "Movie",
                        "scrollMovie",
                        "Scroll from IMDB Recommend"
                )
            }
        }
    }
}
