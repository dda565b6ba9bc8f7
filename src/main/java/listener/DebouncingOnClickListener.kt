package listener

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks coming within [INTERVAL_MS] of the last handled one, so a
 * double tap starts an action only once.
 */
abstract class DebouncingOnClickListener : View.OnClickListener {
    private var lastClickAt = 0L

    abstract fun onDebouncedClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < INTERVAL_MS) return
        lastClickAt = now
        onDebouncedClick(v)
    }

    companion object {
        const val INTERVAL_MS = 500L
    }
}
