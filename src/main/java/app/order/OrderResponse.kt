package app.order

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Replies to placing a shop order (order v2): the created order, or a payment popup to show.
 */
class OrderResponse {

    /** The created order. */
    class Data

    /** A reply that asks the app to show a payment popup instead of a payment result. */
    class PaymentPopupResponse(@SerializedName("popup") val popup: Action.Popup)
}
