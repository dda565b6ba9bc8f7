package runnables

import app.deeplink.DeeplinkItemRunnable
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import deeplink.DeeplinkItem

/**
 * Opens a deep link's first screen; for a sequence, the screens from [nextIndex] on follow, each
 * [DeeplinkItem.delayMillis] after the one before.
 */
class OpenDestinationRunnable(
    private val item: DeeplinkItem,
    private val container: DeeplinkManager.DeeplinkContainer,
    private val nextIndex: Int
) : Runnable {

    override fun run() {
        if (item.fragmentIds.isEmpty()) return
        container.openFragmentWithArgs(item.fragmentIds[0], false, item.bundle)
        if (!item.isOpenInSequence) return
        for (index in nextIndex until item.fragmentIds.size) {
            container.getHandler().postDelayed(
                DeeplinkItemRunnable(container, item, index),
                item.delayMillis * (index - nextIndex + 1)
            )
        }
    }
}
