package app.eventbooking

import ew.b_2

/**
 * EventBookOrderRequest
 */
data class EventBookOrderRequest(
    @b_2("patron_info")
    private val patronInfo: PatronInfo,
    @b_2("cart_item_list")
    private val cartItemList: List<CartItem>,
    @b_2("delivery_method")
    private val deliveryMethod: DeliveryMethod,
    @b_2("cart_item_total")
    private val cartItemTotal: Amount,
    @b_2("release_seat_request")
    private val releaseSeatsRequest: ReleaseSeatsRequest,
    @b_2("redirection_url")
    private val redirectionUrl: String,
    @b_2("user_details")
    private val userDetails: UserDetails?,
    @b_2("event_id")
    private val circlesEventId: String?,
    @b_2("promo_code")
    private val promo_code : String?) {

    data class PatronInfo(
        @b_2("patron_type")
        private val patronType: String)

    /**
     * The charge is an Amount, so it carries its own currency apart from the item totals.
     */
    data class DeliveryMethod(
        @b_2("code")
        private val code: String,
        @b_2("charge")
        private val charge: Amount)

    /**
     * The ids and mode may be null, but both lists are required even when empty. Only productTotal
     * is publicly readable.
     */
    data class CartItem(
        @b_2("product_id")
        private val productId: Long?,
        @b_2("mode")
        private val mode: String?,
        @b_2("seat_section_id")
        private val seatSectionId: Long?,
        @b_2("price_cat_id")
        private val priceCatId: Long?,
        @b_2("price_class_list")
        private val priceClassList: List<PriceClass>,
        @b_2("product_total")
        val productTotal: Amount,
        @b_2("seat_inventory_ids")
        private val seatInventoryIds: List<Long>
    ) {

        /**
         * Nothing here checks subTotal against quantity. The values are sent exactly as given.
         */
        data class PriceClass(
            @b_2("price_class_code")
            private val priceClassCode: String,
            @b_2("quantity")
            private val quantity: Int,
            @b_2("sub_total")
            private val subTotal: Amount
        )
    }
}
