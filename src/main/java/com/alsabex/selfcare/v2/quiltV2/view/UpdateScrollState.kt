package com.alsabex.selfcare.v2.quiltV2.view

import app.dashboard.SmoothScrollRunnable
import app.quilt.QuiltItem

/**
 * Scrolls the list to the given position after a short delay and reports the item to the host's callback.
 */
internal class UpdateScrollState(private val fragment: QuiltV2Fragment) :
    (QuiltItem?, Int) -> Unit {

    override fun invoke(value: QuiltItem?, position: Int) {
        val runnable = SmoothScrollRunnable(this.fragment, position)
        this.fragment.recyclerView.postDelayed(runnable, 300)
        // Stored so onStop can cancel it before the 300 ms delay runs out.
        fragment.scrollRunnable = runnable
        // Tracking happens at once, not after the delayed scroll.
        fragment.callback?.track(value?.trackingData())
    }

}
