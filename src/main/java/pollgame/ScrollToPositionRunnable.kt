package pollgame

import androidx.recyclerview.widget.RecyclerView

/** Posted to scroll the polling game list to [position] once the delay is over. */
class ScrollToPositionRunnable(
    private val layoutManager: RecyclerView.LayoutManager,
    private val position: Int
) : Runnable {

    override fun run() = layoutManager.scrollToPosition(position)
}
