package portin

import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import logging.AppLog

/**
 * Keeps the port-in flow's current step in memory, logs each change under the screen's tag, and reports the screen view.
 */
class PortInStateStoreImpl : PortInStateStore {

    /** The current step, or null outside begin..end. */
    var step: String? = null
        private set

    /** The donor network of the last submitted request. */
    var networkCode: String? = null
        private set

    private fun move(tag: String?, to: String?) {
        step = to
        AppLog.tag(tag).debug("port-in step: $to")
    }

    override fun onScreenOpened() {
        ClevertapUtils.trackScreenView(Item.PortInScreen, Owner.Telco, null)
    }

    override fun begin(tag: String) = move(tag, "started")

    override fun end(tag: String) = move(tag, null)

    override fun markSubmitAttempted() = move(null, "submit_attempted")

    override fun markUploading(tag: String) = move(tag, "uploading")

    override fun markRequested(tag: String) = move(tag, "requested")

    override fun markSubmitted(tag: String, networkCode: String?) {
        this.networkCode = networkCode
        move(tag, "submitted")
    }

    override fun markFailed(tag: String) = move(tag, "failed")

    override fun markCancelled(tag: String) = move(tag, "cancelled")

    override fun markCancelFailed(tag: String) = move(tag, "cancel_failed")

    override fun trackScreen(tag: String, switchUser: Boolean) =
        move(tag, if (switchUser) "switch_cancelling" else "cancelling")

    override fun reset() = move(null, null)
}
