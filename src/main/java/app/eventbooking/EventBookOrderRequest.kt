/*
 * Describes a booking order sent as JSON: the patron type, cart items with seats and price
 * classes, the delivery method and its charge, the cart total, a seat-release request, a
 * redirection URL, and optional user details, event id and promo code. Gson takes each JSON key
 * from SerializedName, so Kotlin property names can change without altering the request body.
 */
package app.eventbooking

import com.google.gson.annotations.SerializedName

/**
 * EventBookOrderRequest
 */
data class EventBookOrderRequest(
    @SerializedName("patron_info")
    private val patronInfo: PatronInfo,
    @SerializedName("cart_item_list")
    private val cartItemList: List<CartItem>,
    @SerializedName("delivery_method")
    private val deliveryMethod: DeliveryMethod,
    @SerializedName("cart_item_total")
    private val cartItemTotal: Amount,
    @SerializedName("release_seat_request")
    private val releaseSeatsRequest: ReleaseSeatsRequest,
    @SerializedName("redirection_url")
    private val redirectionUrl: String,
    @SerializedName("user_details")
    private val userDetails: UserDetails?,
    @SerializedName("event_id")
    private val circlesEventId: String?,
    @SerializedName("promo_code")
    private val promo_code : String?) {

    data class PatronInfo(
        @SerializedName("patron_type")
        private val patronType: String)

    /**
     * Pairs a delivery code with the charge it adds, as an Amount.
     */
    data class DeliveryMethod(
        @SerializedName("code")
        private val code: String,
        @SerializedName("charge")
        private val charge: Amount)

    /**
     * Product, mode, section and price category may be null, but the price-class and
     * seat-inventory lists are required; productTotal is the only public field.
     */
    data class CartItem(
        @SerializedName("product_id")
        private val productId: Long?,
        @SerializedName("mode")
        private val mode: String?,
        @SerializedName("seat_section_id")
        private val seatSectionId: Long?,
        @SerializedName("price_cat_id")
        private val priceCatId: Long?,
        @SerializedName("price_class_list")
        private val priceClassList: List<PriceClass>,
        @SerializedName("product_total")
        val productTotal: Amount,
        @SerializedName("seat_inventory_ids")
        private val seatInventoryIds: List<Long>
    ) {

        /**
         * One price-class line: a code, a ticket quantity and that line's subtotal.
         */
        data class PriceClass(
            @SerializedName("price_class_code")
            private val priceClassCode: String,
            @SerializedName("quantity")
            private val quantity: Int,
            @SerializedName("sub_total")
            private val subTotal: Amount
        )
    }
}
