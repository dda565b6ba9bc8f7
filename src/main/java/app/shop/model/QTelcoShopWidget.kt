package app.shop.model

/**
 * componentList keeps the given order; header and type may be null, and type is a plain String
 * here.
 */
data class QTelcoShopWidget(
    val id: String,
    val header: String?,
    val type: String?,
    val componentList: List<QTelcoShopComponent>
)
