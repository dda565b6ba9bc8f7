package app.shop.model

import com.google.gson.annotations.SerializedName

/** A shop quilt page: its collections, each a list of widgets. */
data class QTelcoShopPage(
    @SerializedName("collection") val collection: List<Collection>
) {
    /** One collection of the page and its widgets. */
    data class Collection(
        @SerializedName("widgets") val widgets: List<QTelcoShopWidget>
    )
}
