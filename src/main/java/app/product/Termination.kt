package app.product

import ew.b_2

/**
 * Termination settings.
 *
 * @param enabled Specifies whether termination is enabled.
 */
data class Termination(
        @b_2("enabled") var enabled: Boolean? = false

)
