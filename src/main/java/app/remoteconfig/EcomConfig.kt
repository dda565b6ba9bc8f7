package app.remoteconfig

import ew.b_2

/**
 * Fields are body properties with fixed defaults, false and null, not constructor parameters.
 */
class EcomConfig {
    @b_2("enabled") private val enabled: Boolean = false
    @b_2("shop_screen_url") private val shopScreenUrl: String? = null
    @b_2("ecom_user_id") private val ecomUserId: String? = null
    @b_2("ecom_password") private val ecomPassword: String? = null
}
