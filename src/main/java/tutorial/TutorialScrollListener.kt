package tutorial

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.v2.sphere.onboarding.TutorialDialogFragment

/**
 * When a swipe settles, the dialog shows the buttons and background of the card now in view.
 */
class TutorialScrollListener(private val fragment: TutorialDialogFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val adapter = recyclerView.adapter as? TutorialCardAdapter ?: return
        fragment.showCard(adapter.getItem(position))
    }
}
