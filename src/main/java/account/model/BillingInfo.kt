/*
 * Holds a customer's billing account details, filled from JSON through the SerializedName keys,
 * and passes them between Android components as a Parcelable. writeToParcel writes the eight
 * fields in constructor order, and BillingInfoCreator reads them back in that same order, so the
 * two must change together. TelcoInfo embeds this layout inside its own parcel.
 */
package account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillingInfo(
    @SerializedName("billing_account_number") val billingAcctNo: String,
    @SerializedName("billing_cycle_name") val billingCycleName: String,
    @SerializedName("customer_account") val customerAccount: String,
    @SerializedName("customer_ported") val isPorted: Boolean,
    @SerializedName("customer_ported_status") val portedStatus: String,
    @SerializedName("order_reference_number") val orderRefNo: String,
    @SerializedName("referral_code") val referralCode: String,
    @SerializedName("service_instance_base_plan_name") val planName: String
) : Parcelable {
    override fun describeContents() = 0
    override fun toString() = "BillingInfo(billingAcctNo=$billingAcctNo, billingCycleName=$billingCycleName, " +
            "customerAccount=$customerAccount, isPorted=$isPorted, portedStatus=$portedStatus, " +
            "orderRefNo=$orderRefNo, referralCode=$referralCode, planName=$planName)"

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(billingAcctNo)
        writeString(billingCycleName)
        writeString(customerAccount)
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        writeInt(if (isPorted) 1 else 0)
        writeString(portedStatus)
        writeString(orderRefNo)
        writeString(referralCode)
        writeString(planName)
    }

    class BillingInfoCreator : Parcelable.Creator<BillingInfo> {
        override fun newArray(size: Int) = arrayOfNulls<BillingInfo>(size)
        override fun createFromParcel(source: Parcel) = source.run {
            BillingInfo(
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                readString(),
                readString()
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BillingInfo> = BillingInfoCreator()
    }
}
