package events

import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import insurance.EventSink

/**
 * The insurance flow's [EventSink]: remembers the journey and the tile picked, sends the journey
 * to CleverTap on [sendEvent], and records each order screen shown.
 */
class EventSinkImpl : EventSink {
    private var started = false
    private var selected: String? = null

    override fun start() {
        started = true
        selected = null
    }

    override fun select(key: String?) {
        selected = key
    }

    /** Sends nothing unless a journey was started; the journey stays open until [reset]. */
    override fun sendEvent() {
        if (started) {
            ClevertapUtils.trackClick(Item.InsRoot, Owner.Ecosystem, mapOf("Item Name" to selected))
        }
    }

    override fun reset() {
        started = false
        selected = null
    }

    override fun trackOrderDetailsShown() = screenShown("Order Details")

    override fun trackOrderConfirmShown() = screenShown("Order Confirm")

    override fun trackCancelSuccessShown() = screenShown("Cancel Success")

    override fun trackCancelFailureShown() = screenShown("Cancel Failure")

    override fun refresh() {
        selected = null
    }

    override fun purchaseCompleted(data: Map<String, String?>) {
        ClevertapUtils.trackClick(Item.InsRoot, Owner.Ecosystem, data + ("Item Name" to selected))
    }

    override fun onRegisteredHome() = screenShown("Registered Home")

    override fun onUnregisteredHome() = screenShown("Unregistered Home")

    private fun screenShown(screen: String) {
        ClevertapUtils.trackScreenView(Item.InsRoot, Owner.Ecosystem, mapOf("Screen Name" to screen, "Item Name" to selected))
    }

    override fun trackCancelClick() =
        ClevertapUtils.trackClick(Item.Button, Owner.Ecosystem, mapOf("Button Name" to "Cancel Insurance", "Item Name" to selected))
}
