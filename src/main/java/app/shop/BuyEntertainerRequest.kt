package app.shop

/**
 * Request body carrying a single SKU string.
 */
data class BuyEntertainerRequest(@ew.b("sku")
                                 private val sku: String)
