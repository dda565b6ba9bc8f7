package app.model

import com.alsabex.api.model.account.PriceModel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One device plan of the data list a screen is shown (AccountView.showDataList); DevicePlanItem
 * shows its supplier, purchase date, capacity, colour, image and instalment plan.
 */
class DevicePlanModel {
    @JvmField @SerializedName("supplier") var supplier: String? = null
    @JvmField @SerializedName("date") var date: Date? = null
    @JvmField @SerializedName("capacity") var capacity: String? = null
    @JvmField @SerializedName("color") var color: String? = null
    @JvmField @SerializedName("image_url") var imageUrl: String? = null
    @JvmField @SerializedName("payment_plan") var paymentPlan: PaymentPlan? = null

    /** The instalment plan: the upfront price, the monthly price and the number of months. */
    class PaymentPlan {
        @JvmField @SerializedName("upfront") var upfront: PriceModel? = null
        @JvmField @SerializedName("monthly") var monthly: PriceModel? = null
        @JvmField @SerializedName("months") var months: Int = 0
    }
}
