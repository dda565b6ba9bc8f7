package app.bills

import com.alsabex.api.model.common.Action

/** The bills timeline's summary block: amount due, the payment option texts and its call to action. */
data class BillsSummaryModel(
    val label: String?,
    val amountText: String?,
    val paymentOptionTitle: String?,
    val creditCardTitle: String?,
    val addCreditCardTitle: String?,
    val subtitle: String?,
    val action: Action?
)
