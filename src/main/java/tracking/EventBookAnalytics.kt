/*
 * Sends Clevertap events for the event booking confirm-and-pay screen. Every method reports under
 * the same item and owner, and differs only in the tracking call and the attribute map it passes.
 * The class holds no state, so its methods can be called in any order.
 */
package tracking

import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner

/** Clevertap events of the event booking summary and its payment. */
class EventBookAnalytics {
    fun trackScreenView() {
        ClevertapUtils.trackScreenView(Item.SoltaviaConfirmPay, Owner.Growth, null)
    }

    fun trackProceedClick() {
        ClevertapUtils.trackClick(Item.SoltaviaConfirmPay, Owner.Growth, null)
    }

    fun trackPromoCode(promoCode: String, applied: Boolean) {
        // The map mixes value types: the promo code is a String and Applied is a Boolean.
        ClevertapUtils.trackTextInput(Item.SoltaviaConfirmPay, Owner.Growth, mapOf("Promo Code" to promoCode, "Applied" to applied))
    }

    /** The order's payment continues on the payment provider's page. */
    fun onRedirect() {
        ClevertapUtils.trackItemView(Item.SoltaviaConfirmPay, Owner.Growth, mapOf("Payment" to "redirect"))
    }

    /**
     * trackResult, trackPromoCodeApplied and trackPayment are all sent as clicks, so only their
     * attribute keys tell them apart. A null promo code or order id goes into the map as null.
     */
    fun trackResult(promoCode: String?, orderId: String?) {
        ClevertapUtils.trackClick(Item.SoltaviaConfirmPay, Owner.Growth, mapOf("Promo Code" to promoCode, "Order Id" to orderId))
    }

    fun trackPromoCodeApplied(promoCode: String?) {
        ClevertapUtils.trackClick(Item.SoltaviaConfirmPay, Owner.Growth, mapOf("Promo Code" to promoCode))
    }

    fun trackPayment(eventName: String?, orderId: String, success: Boolean) {
        ClevertapUtils.trackClick(Item.SoltaviaConfirmPay, Owner.Growth,
            mapOf("Event Name" to eventName, "Order Id" to orderId, "Success" to success))
    }
}
