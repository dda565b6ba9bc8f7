package account

import com.alsabex.api.model.account.ExtraAddonModel
import com.alsabex.api.model.account.PriceModel
import java.util.Date

/**
 * The account's billing facts: the current cycle, the basic bill, when the line was activated, how
 * long bills take to be processed, whether the first bill is pending, its texts and extra add-ons.
 */
data class BillsInfo(
    val cycle: Cycle,
    val basic: Basic,
    val activatedDate: Date?,
    val processingDuration: Int,
    val currentDate: Date?,
    val isFirstBill: Boolean,
    val description: String,
    val disclaimer: String,
    val extra: Extra?,
) {
    /** The current billing cycle's first and last day, and the next bill's day when known. */
    data class Cycle(val startDate: Date?, val endDate: Date?, val nextBillDate: Date?)

    data class Basic(val price: PriceModel?)

    /** The extra calls, data and SMS add-ons of the cycle. */
    data class Extra(val calls: ExtraAddonModel?, val data: ExtraAddonModel?, val sms: ExtraAddonModel?)
}
