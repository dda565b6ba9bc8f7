package app.model

/**
 * Outcome of applying a promo code, made from PromoCodeResponse: whether the code was valid, the
 * texts shown for it and its image URLs.
 */
class PromoResult(
    @JvmField val success: Boolean,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val message: String?,
    @JvmField val imageUrls: List<String>
) {
    /** Whether the code was redeemed. */
    val isRedeemed: Boolean get() = success
}
