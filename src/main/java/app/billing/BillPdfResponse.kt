package app.billing

import ew.b_2

/**
 * Every field, including the nested billing file, defaults to null.
 */
data class BillPdfResponse(
    @b_2("billing_file")
    val billing_file: BillingFile? = null,
    @b_2("code")
    val code: Int? = null,
    @b_2("message")
    val message: String? = null,
)
