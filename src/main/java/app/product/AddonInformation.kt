package app.product

import ew.b_2

/**
 * Defaults to an empty string, though null is still accepted.
 */
data class AddonInformation(
        @b_2("data_share_addon")
        var dataShareAddon: String? = ""
)
