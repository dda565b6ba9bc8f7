package app.product

import ew.b_2

/**
 * These default to false and 0, yet either may still be null.
 */
data class Validation(
        @b_2("disable_update_credit_card") var disableUpdateCreditCard: Boolean? = false,
        @b_2("max_sim_limit") var maxSimLimit: Int? = 0
)
