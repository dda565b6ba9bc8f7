package app.ui

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops repeat taps arriving within [intervalMs] of the last accepted one,
 * so a double tap runs [onDebouncedClick] once.
 */
abstract class DebouncedClickListener(private val intervalMs: Long = 500L) : View.OnClickListener {
    private var lastClickAt = 0L

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) return
        lastClickAt = now
        onDebouncedClick(v)
    }

    abstract fun onDebouncedClick(v: View?)
}
