/*
 * Pauses YouTube players inside poll-game list rows, tied to a lifecycle owner. On resume the
 * scroll and global-layout listeners are attached. On pause the fully visible row's player is
 * paused and both listeners are removed. Each pause works by handing a row's player a
 * PollGameVideoPauser callback, which runs once that player is ready. Every layout pass also calls
 * the supplied visibleItemAction with this helper.
 */
package com.alsabex.selfcare.ui.bonus.pollgame

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class PollGameRecyclerViewVideoHelper(
    private val recyclerView: RecyclerView?,
    private val visibleItemAction: (PollGameRecyclerViewVideoHelper) -> Unit
) : LifecycleObserver {

    // One instance, so that the listener added on resume is the one removed on pause
    private val globalLayoutAction = ViewTreeObserver.OnGlobalLayoutListener {
        visibleItemAction.invoke(this@PollGameRecyclerViewVideoHelper)
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lm = recyclerView.layoutManager
                if(lm is LinearLayoutManager) {
                    // This returns -1 when no row is fully visible, so prev is -2, which has no
                    // view, and next is 0. If row 5 is fully visible, rows 4 and 6 get paused.
                    val position = lm.findFirstCompletelyVisibleItemPosition()
                    val prev = position-1
                    val next = position+1
                    val prevView = lm.findViewByPosition(prev)
                    val nextView = lm.findViewByPosition(next)
                    addVideoListener(prevView)
                    addVideoListener(nextView)
                }
            }
        }
    }

    /**
     * Despite the name, it pauses the first fully visible row's player rather than starting it.
     */
    fun playVisibleVideo() {
        val manager = recyclerView?.layoutManager
        if (manager is LinearLayoutManager) {
            val position: Int = manager.findFirstCompletelyVisibleItemPosition()
            val holder: View? = manager.findViewByPosition(position)
            addVideoListener(holder)
        }
    }

    fun addVideoListener(view: View?) {
        view?.let {
            // A row without a videoView has nothing to pause and is skipped.
            val youTubePlayerView = it.findViewById<YouTubePlayerView>(R.id.videoView)
            youTubePlayerView?.getYouTubePlayerWhenReady(PollGameVideoPauser())
        }
    }

    fun registerListeners()
    {
        // Removing the listener first keeps a repeated call from stacking two copies of the same
        // scroll listener.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)

        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutAction)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onPause() {
        // The visible video is paused before the listeners are detached, so it stops when the
        // screen leaves the foreground.
        playVisibleVideo()
        recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutAction)
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun setListeners() {
        registerListeners()
    }

    class PollGameVideoPauser : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
            youTubePlayer.pause()
        }
    }
}
