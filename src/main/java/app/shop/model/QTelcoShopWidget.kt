package app.shop.model

import com.google.gson.annotations.SerializedName

/**
 * componentList keeps the given order; header and type may be null, and type is a plain String
 * here.
 */
data class QTelcoShopWidget(
    val id: String,
    val header: String?,
    val type: String?,
    val componentList: List<QTelcoShopComponent>
) {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("meta_data")
    val metaData: MetaData? = null

    /** Display data of a widget; its header title is set from the widget title. */
    class MetaData(@SerializedName("header_title") var headerTitle: String? = null)
}
