package quilt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A component of a server-driven (quilt) page; [type] is the key the page JSON names it by. The
 * parcel form carries no fields (a placeholder int), so a component is rebuilt from JSON, not
 * from a parcel.
 */
abstract class QuiltComponent(@SerializedName("type") val type: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(0)
    }
}
