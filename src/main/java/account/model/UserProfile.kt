/*
 * Represents a user's profile as returned by a service, including optional telecom details,
 * agreement state and devices, and moves it between Android components as a Parcelable. Phone
 * number and ISD code are private and read through getters that fall back to the nested TelcoInfo.
 * writeToParcel and UserProfileCreator share a fixed layout: nine strings, then an int presence
 * flag before the value of each other nullable field, and the telco-user flag last. Any change to
 * field order on one side must be mirrored on the other.
 */
package account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import login.model.DeviceMeta

data class UserProfile(
    @SerializedName("external_id") val extId: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_no") private val phoneNo: String?,
    @SerializedName("image_url") val imgUrl: String?,
    @SerializedName("isd_code") private val isdCode: String?,
    @SerializedName("user_type") val userType: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("telco_info") val telcoInfo: TelcoInfo?,
    @SerializedName("ncc_agreement") val nccAgreement: NccAgreement?,
    @SerializedName("email_confirmed") val isEmailConfirmed: Boolean?,
    @SerializedName("phone_confirmed") val isPhoneConfirmed: Boolean?,
    @SerializedName("created_at") val createdAt: Long?,
    @SerializedName("updated_at") val updatedAt: Long?,
    @SerializedName("devices") val deviceMetas: List<DeviceMeta>?,
    @SerializedName("telco_user") val isTelcoUser: Boolean
) : Parcelable {
    /**
     * No-argument form with every nullable field null and isTelcoUser false; both getters throw on
     * such an instance.
     */
    constructor() : this(
        null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, false
    )

    /**
     * Prefers the profile's own ISD code, then the one in telcoInfo. For example, isdCode null and
     * telcoInfo.isdCode "65" returns "65"; with both missing it throws.
     */
    fun getIsdCode(): String = isdCode ?: telcoInfo?.isdCode
    ?: throw IllegalStateException("No ISD code returned by service")

    /**
     * Same fallback as getIsdCode, applied to the phone number.
     */
    fun getPhoneNo(): String = phoneNo ?: telcoInfo?.phoneNo
    ?: throw IllegalStateException("No Phone number returned by service")

    override fun describeContents() = 0

    override fun toString(): String {
        // Prints the raw private phoneNo and isdCode fields, so it can show null where the getters
        // would return the TelcoInfo values.
        return "UserProfile(extId=${extId}, firstName=${firstName}, lastName=$lastName, email=$email, " +
                "phoneNo=${phoneNo}, imgUrl=${imgUrl}, isdCode=${isdCode}, userType=${userType}, " +
                "source=${source}, telcoInfo=$telcoInfo, nccAgreement=$nccAgreement, " +
                "isEmailConfirmed=$isEmailConfirmed, isPhoneConfirmed=${isPhoneConfirmed}, " +
                "createdAt=${createdAt}, updatedAt=${updatedAt}, deviceMetas=$deviceMetas, isTelcoUser=$isTelcoUser)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(extId)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(phoneNo)
        writeString(imgUrl)
        writeString(isdCode)
        writeString(userType)
        writeString(source)
        // handle writing telco info
        if (telcoInfo == null) writeInt(0)
        else {
            // A 1 flag tells the reader to parse a TelcoInfo from the following data; a lone 0
            // stands for null.
            writeInt(1)
            telcoInfo.writeToParcel(this, flags)
        }
        // handle writing ncc agreement
        if (nccAgreement == null) writeInt(0)
        else {
            writeInt(1)
            nccAgreement.writeToParcel(this, flags)
        }
        // handle writing is email confirmed
        if (isEmailConfirmed == null) writeInt(0)
        else {
            // Two ints encode a nullable Boolean: false is written as 1 then 0, true as 1 then 1,
            // and null as a single 0.
            writeInt(1)
            writeInt(if (isEmailConfirmed) 1 else 0)
        }
        // handle writing is phone confirmed
        if (isPhoneConfirmed == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (isPhoneConfirmed) 1 else 0)
        }
        // handle writing created at
        if (createdAt == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(createdAt)
        }
        // handle writing updated at
        if (updatedAt == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(updatedAt)
        }
        // handle writing device metas: presence flag, size, then each item
        if (deviceMetas == null) writeInt(0)
        else {
            writeInt(1)
            // The size goes before the items so the reader knows how many to loop over; a
            // two-device list writes 1, 2, then both devices.
            writeInt(deviceMetas.size)
            deviceMetas.forEach { it.writeToParcel(this, flags) }
        }
        // handle writing is telco user
        writeInt(if (isTelcoUser) 1 else 0)
    }

    class UserProfileCreator : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(source: Parcel): UserProfile {
            return source.run {
                // Kotlin evaluates constructor arguments left to right, so the inline readInt
                // calls consume each presence flag before its value, matching the write order.
                UserProfile(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else TelcoInfo.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else NccAgreement.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else {
                        // Items are written with DeviceMeta.writeToParcel and read here through
                        // parcelableCreator, so both must agree on the same layout.
                        val size = readInt()
                        ArrayList<DeviceMeta>(size).apply {
                            repeat(size) { add(parcelableCreator<DeviceMeta>().createFromParcel(source)) }
                        }
                    },
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<UserProfile>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = UserProfileCreator()
    }
}
