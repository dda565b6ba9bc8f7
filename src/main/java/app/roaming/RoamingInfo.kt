/*
 * Parcelable bundle of a roaming setting's key, optional title, selected item and popup choices.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: three strings, then a
 * count, then each item. prices is never written to the parcel, so a rebuilt copy always has it
 * null.
 */
package app.roaming

import android.os.Parcel
import android.os.Parcelable
import app.roaming.model.RoamingPopupItem

data class RoamingInfo(
    @JvmField
    val apiKey: String,

    @JvmField
    val title: String?,

    @JvmField
    val selectedItem: String,

    @JvmField
    val list: List<RoamingPopupItem>
) : Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeString(apiKey)
        writeString(title)
        writeString(selectedItem)
        // The count tells createFromParcel how many items to read back; for a size of 3 it writes
        // 3, then three parcelables.
        writeInt(this@RoamingInfo.list.size)
        this@RoamingInfo.list.forEach {  writeParcelable(it, flags)}
    }

    companion object CREATOR : Parcelable.Creator<RoamingInfo> {
        override fun createFromParcel(parcel: Parcel): RoamingInfo = with(parcel){
            // The read order mirrors writeToParcel. The !! throws if apiKey or selectedItem comes
            // back null, while title may stay null.
            val summary = readString()!!
            val name = readString()
            val selectedItem = readString()!!

            val colorCount  = readInt()
            val list = mutableListOf<RoamingPopupItem>()
            (0 until colorCount).forEach {_ ->
                list.add(readParcelable<RoamingPopupItem>(RoamingInfo::class.java.classLoader)!!)
            }
            RoamingInfo(summary,name,selectedItem,list)
        }
        override fun newArray(size: Int) = arrayOfNulls<RoamingInfo>(size)
    }

    /** The amounts offered for this setting, as priced by the backend; not parcelled. */
    @JvmField
    var prices: List<price.PriceItem>? = null
}
