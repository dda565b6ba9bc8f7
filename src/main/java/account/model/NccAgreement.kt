/*
 * Carries whether an agreement is signed plus an optional Action. It is parceled as an int flag
 * followed by the Action in Java-serialized form, and NccAgreementCreator reads both back in the
 * same order.
 */
package account.model

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class NccAgreement(
    @SerializedName("signed") val signed: Boolean,
    @SerializedName("action") val action: Action?
) : Parcelable {
    override fun describeContents() = 0
    override fun toString() = "NccAgreement(signed=$signed, action=$action)"
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(if (signed) 1 else 0)
        // writeSerializable accepts null, so a missing action comes back as null, and the cast on
        // read keeps it nullable.
        writeSerializable(action)
    }

    class NccAgreementCreator : Parcelable.Creator<NccAgreement> {
        override fun newArray(size: Int) = arrayOfNulls<NccAgreement>(size)
        override fun createFromParcel(source: Parcel) = source.run {
            NccAgreement(
                readInt() != 0,
                readSerializable() as Action?
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NccAgreement> = NccAgreementCreator()
    }
}
