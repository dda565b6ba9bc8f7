/*
 * Bill footer with an invoice id, title, description, disclaimer and payment options; each nested
 * type models one option, and only the CVS option carries an Action besides its title.
 */
package app.billing

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("invoiceId")
    val invoiceId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("payment_options")
    val paymentOptions: PaymentOptions? = null
) {
    /**
     * Every option may be missing; the JSON keys credit_card and add_credit_card map to credit and
     * addCredit.
     */
    data class PaymentOptions(
        @SerializedName("cvs")
        val cvs: Cvs? = null,
        @SerializedName("credit_card")
        val credit: CreditCard? = null,
        @SerializedName("add_credit_card")
        val addCredit: AddCreditCard? = null
    )

    data class Cvs(
        @SerializedName("action")
        val action: Action? = null,
        @SerializedName("title")
        val title: String? = null
    )

    data class CreditCard(
        @SerializedName("title")
        val title: String? = null
    )

    data class AddCreditCard(
        @SerializedName("title")
        val title: String? = null
    )
}
