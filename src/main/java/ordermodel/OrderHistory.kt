/*
 * Gson model of the order history reply. Every parameter has a default, so Kotlin gives a no-arg
 * constructor and missing keys keep their defaults; an explicit JSON null still replaces them.
 */
package ordermodel

import com.google.gson.annotations.SerializedName
import java.time.Instant

/** The user's Discover orders (event tickets, vouchers), split into upcoming and past ones. */
data class OrderHistory(
    @SerializedName("upcoming_orders") val upcomingOrders: List<Order> = emptyList(),
    @SerializedName("past_orders") val pastOrders: List<Order> = emptyList()
) {
    /**
     * Unlike the two order lists, links and invoiceUrls default to null, so a missing key gives
     * null rather than an empty list.
     */
    data class Order(
        @SerializedName("title") val title: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("purchase_date") val purchaseDate: String? = null,
        @SerializedName("created_at") val createdAt: Instant? = null,
        @SerializedName("article_id") val articleId: String? = null,
        @SerializedName("links") val links: List<String>? = null,
        @SerializedName("invoice_urls") val invoiceUrls: List<String>? = null
    )
}
