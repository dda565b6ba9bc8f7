/*
 * Describes a telecom service account with its nested BillingInfo, built from JSON and passed
 * between components as a Parcelable. The parcel holds six strings in constructor order followed
 * by BillingInfo's own fields. TelcoInfoCreator reads them back in exactly that order.
 */
package account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TelcoInfo(
    @SerializedName("service_instance_no") val svcInstanceNo: String,
    @SerializedName("service_account_email") val svcAcctEmail: String?,
    @SerializedName("customer_name") val customerName: String,
    @SerializedName("isd_code") val isdCode: String,
    @SerializedName("phone_no") val phoneNo: String,
    @SerializedName("status") val status: String,
    @SerializedName("circles_info") val billingInfo: BillingInfo
) : Parcelable {
    override fun describeContents() = 0
    override fun toString() =
        "TelcoInfo(svcInstanceNo=$svcInstanceNo, svcAcctEmail=$svcAcctEmail, " +
                "customerName=$customerName, isdCode=$isdCode, phoneNo=$phoneNo, status=$status, " +
                "billingInfo=$billingInfo)"

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(svcInstanceNo)
        // svcAcctEmail is the only nullable string here; writeString stores null and readString
        // returns it.
        writeString(svcAcctEmail)
        writeString(customerName)
        writeString(isdCode)
        writeString(phoneNo)
        writeString(status)
        // No presence flag is written because billingInfo is non-null. Its fields follow the six
        // strings inline, so createFromParcel hands the same parcel to BillingInfo.CREATOR at that
        // position.
        billingInfo.writeToParcel(this, flags)
    }

    class TelcoInfoCreator : Parcelable.Creator<TelcoInfo> {
        override fun newArray(size: Int) = arrayOfNulls<TelcoInfo>(size)
        override fun createFromParcel(source: Parcel) = source.run {
            TelcoInfo(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                BillingInfo.CREATOR.createFromParcel(source)
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TelcoInfo> = TelcoInfoCreator()
    }
}
