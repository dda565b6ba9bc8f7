package app.billing

import com.alsabex.api.model.common.Action
import ew.b_2

/**
 * Every field at every level defaults to null, so any part of the footer may be absent.
 */
data class Footer(
    @b_2("invoiceId")
    val invoiceId: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("disclaimer")
    val disclaimer: String? = null,
    @b_2("payment_options")
    val paymentOptions: PaymentOptions? = null
) {
    /**
     * The credit_card and add_credit_card keys map to credit and addCredit.
     */
    data class PaymentOptions(
        @b_2("cvs")
        val cvs: Cvs? = null,
        @b_2("credit_card")
        val credit: CreditCard? = null,
        @b_2("add_credit_card")
        val addCredit: AddCreditCard? = null
    )

    data class Cvs(
        @b_2("action")
        val action: Action? = null,
        @b_2("title")
        val title: String? = null
    )

    data class CreditCard(
        @b_2("title")
        val title: String? = null
    )

    data class AddCreditCard(
        @b_2("title")
        val title: String? = null
    )
}
