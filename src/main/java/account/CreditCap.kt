package account

import com.alsabex.api.model.account.PriceModel

/** The credit cap state of a bill: whether a payment is required, and what is outstanding, due and paid. */
data class CreditCap(
    val paymentRequired: Boolean,
    val outstandingAmount: PriceModel?,
    @JvmField val paymentAmount: PriceModel?,
    val paidAmount: PriceModel?,
)
