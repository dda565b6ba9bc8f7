package app.history

import account.BillsInfo
import account.ChargeGroup
import account.CreditCap
import account.Refunds
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.account.PriceModel

/**
 * The bill history of `billing/bills/get`: its bills (pending bill first) with the account's
 * charges, refunds, credit cap and billing facts. Iterating it walks the bills, which is how the
 * bills screen picks the outstanding ones.
 */
open class PaymentHistory(
    val overpayment: PriceModel? = null,
    val instantCharges: ChargeGroup? = null,
    val bills: List<BillHistoryModel> = emptyList(),
    val refunds: Refunds? = null,
    val creditCap: CreditCap? = null,
    val billsInfo: BillsInfo? = null,
    val oneTimeCharges: ChargeGroup? = null,
    val waiverPaid: PriceModel? = null,
) : Iterable<BillHistoryModel> by bills
