package app.screen

import android.os.SystemClock
import cards.CardViewHolder
import com.alsabex.selfcare.ui.fragment.BaseFragment

/** Base of the screens that load their content first and show a loading state meanwhile. */
abstract class LoadingFragment : BaseFragment() {

    /** The screen's card layout: content, progress, error and the pull-to-refresh around them. */
    @JvmField
    var layout: CardViewHolder? = null

    /** Whether content has loaded once; later failures then keep it on screen. */
    @JvmField
    protected var hasLoaded = false

    /** Times the current load. */
    @JvmField
    protected val clock = Clock()

    /** Takes down the no-connection banner a failed load left over the layout. */
    protected fun clearErrorState() {
        layout?.let { hideNoConnectionBanner(it.swipeRefreshLayout, false) }
    }

    /** Milliseconds since the last [reset]. */
    class Clock {
        private var startedAt = SystemClock.elapsedRealtime()

        fun reset() {
            startedAt = SystemClock.elapsedRealtime()
        }

        fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - startedAt
    }
}
