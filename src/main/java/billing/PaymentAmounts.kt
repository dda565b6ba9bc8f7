package billing

import com.alsabex.api.model.account.PriceModel
import com.google.gson.annotations.SerializedName

/** The credit-cap payment dialog's figures: the amount paid now and the total cost. */
class PaymentAmounts(
    @JvmField @SerializedName("amount") val amount: PriceModel? = null,
    @JvmField @SerializedName("total_cost") val totalCost: PriceModel? = null
)
