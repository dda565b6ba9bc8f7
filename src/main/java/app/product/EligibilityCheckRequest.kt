package app.product

import ew.b_2

/**
 * Both fields default to empty strings but may still be null.
 */
data class EligibilityCheckRequest(
        @b_2("serviceInstanceNumber") val serviceInstanceNumber: String? = "",
        @b_2("plan") val plan: String? = "",
)
