package app.product

import ew.b_2

/**
 * Win-back settings.
 *
 * @param enabled Specifies whether win-back is enabled.
 */
data class Winback(
        @b_2("enabled") var enabled: Boolean? = false

)
