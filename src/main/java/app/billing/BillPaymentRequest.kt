package app.billing

import ew.b_2

/**
 * Every field is nullable but none has a default, so each must be passed, even as null.
 */
data class BillPaymentRequest(
    @b_2("creditCap")
    val creditCap: Boolean?,
    @b_2("amount")
    val amount: String?,
    @b_2("uuid")
    val uuid: Long?,
    @b_2("invoiceId")
    val invoiceId: String?,
)
