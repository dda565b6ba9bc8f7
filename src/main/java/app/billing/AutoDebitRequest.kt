package app.billing

import ew.b_2

/**
 * autoDebit defaults to null, so the request can be built without a value.
 */
data class AutoDebitRequest(
    @b_2("auto_debit")
    val autoDebit: Boolean? = null,
)
