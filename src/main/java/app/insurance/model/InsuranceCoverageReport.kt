/*
 * Insurance list entry describing one device's coverage, passed between Android components as a
 * Parcelable. writeToParcel emits the eight fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * coverageStatus is the only field stored in two parts: a 0/1 presence flag, then the enum name
 * when the flag is 1.
 */
package app.insurance.model

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.noncircles.ui.insurance.converter.InsuranceDataModelConverter.InsuranceCoverageState

/**
 * The primary constructor's parameter order is the parcel order; id is the one field that cannot
 * come back null, because createFromParcel asserts it with !!.
 */
data class InsuranceCoverageReport(
       override val id: String,
       val deviceName: String?,
       val insuranceStatus: String?,
       val insurancePartnerId: String?,
       val stateDescription: String?,
       val expiryDate: String?,
       val coverageStatus: InsuranceCoverageState?,
       val partnerUrl: String?
) : InsuranceItem(), Parcelable {

    /** Built from an insurance-details coverage: plan name as status, title as state text. */
    constructor(id: String, type: String, title: String?, deviceCost: String, deviceName: String?, subtitle: String?,
                partnerName: String?, coverageState: InsuranceCoverageState?) :
            this(id, deviceName, type, partnerName, title ?: subtitle, null, coverageState, null)

    /**
     * The fixed view-type tag 1 tells reports apart from partners, which report 0, among
     * InsuranceItem values.
     */
    override val type: Int
        get() = 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceCoverageReport> = object : Parcelable.Creator<InsuranceCoverageReport> {
            override fun createFromParcel(source: Parcel): InsuranceCoverageReport {
                // readInt consumes the presence flag, and the enum name is read only when that
                // flag is non-zero, mirroring writeToParcel; valueOf throws if the stored name
                // matches no constant.
                return InsuranceCoverageReport(
                        source.readString()!!, source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(),
                        if (source.readInt() == 0) null else InsuranceCoverageState
                                .valueOf(source.readString()!!), source.readString()
                )
            }

            override fun newArray(size: Int): Array<InsuranceCoverageReport?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * None of the fields are file descriptors, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(deviceName)
            writeString(insuranceStatus)
            writeString(insurancePartnerId)
            writeString(stateDescription)
            writeString(expiryDate)
            // A null status writes a lone 0, while a set status writes 1 followed by its name, so
            // the reader can tell the two cases apart.
            if (coverageStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(coverageStatus.name)
            }
            writeString(partnerUrl)
        }
    }
}
