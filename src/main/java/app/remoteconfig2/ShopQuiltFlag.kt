package app.remoteconfig2

import app.flags2.FeatureFlag

/**
 * Feature flag for Shop Quilt A/B test.
 */
interface ShopQuiltFlag {
    /**
     * `true` if the Shop Quilt variant is enabled; the flag is evaluated per user (`checkUser`).
     */
    @FeatureFlag(key = "shop_quilt_ab", checkUser = true)
    fun isEnabled(): Boolean
}
