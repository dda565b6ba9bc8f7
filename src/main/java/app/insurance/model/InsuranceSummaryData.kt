/*
 * Parcelable bundle of the texts and amounts shown on an insurance summary, plus an optional IMEI
 * image URI and mutable mailId and nric fields. writeToParcel and CREATOR.createFromParcel walk
 * the ten fields in one fixed order, so changing either without the other shifts every later read.
 */
package app.insurance.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class InsuranceSummaryData(
       val deviceInfo: String,
       val validDate: String,
       val amount: String,
       val productTerms: String,
       val policyTerms: String,
       val policyDeclaration: String,
       @JvmField val imeiImageUri: Uri?,
       @JvmField val id: String,
       @JvmField var mailId: String,
       @JvmField var nric: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceInfo)
        dest.writeString(validDate)
        dest.writeString(amount)
        dest.writeString(productTerms)
        dest.writeString(policyTerms)
        dest.writeString(policyDeclaration)
        // The Uri is written as a nested Parcelable, so it may be null, and it is read back with
        // this class's class loader.
        dest.writeParcelable(imeiImageUri, flags)
        dest.writeString(id)
        dest.writeString(mailId)
        dest.writeString(nric)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceSummaryData> = object : Parcelable.Creator<InsuranceSummaryData> {
            override fun createFromParcel(source: Parcel): InsuranceSummaryData {
                // Every String field is asserted non-null with !!, so a parcel holding a null
                // string makes this throw NullPointerException.
                return InsuranceSummaryData(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readParcelable<Uri>(InsuranceSummaryData::class.java.classLoader),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InsuranceSummaryData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
