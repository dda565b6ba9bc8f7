package com.alsabex.selfcare.ui.profile

import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner

/** Logs which profile row was picked; each method is named after the screen code its row opens. */
class ProfileSelectionTracker {
    fun trackSelection1007() = track(1007)
    fun trackSelection2009() = track(2009)
    fun trackSelection3001() = track(3001)
    fun trackSelection2004() = track(2004)
    fun trackSelection2005() = track(2005)
    fun trackSelection2006() = track(2006)

    private fun track(screen: Int) {
        ClevertapUtils.trackClick(Item.Profile, Owner.Telco, mapOf("Item Location" to "Profile", "Screen" to screen))
    }
}
