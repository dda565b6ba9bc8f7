/*
 * Carries a username and password, either possibly null, through a Parcel so they can travel
 * inside an Intent or Bundle.
 */
package app.webview

import android.os.Parcel
import android.os.Parcelable

/**
 * Basic-auth credentials the web view answers a page's HTTP auth request with.
 */
data class BasicAuthParam(val username: String?, val password: String?) : Parcelable {

    /**
     * Reads in writeToParcel's order, username then password; reordering one side swaps the
     * values.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicAuthParam> = object : Parcelable.Creator<BasicAuthParam> {
            override fun createFromParcel(source: Parcel): BasicAuthParam = BasicAuthParam(source)
            // Slots start null for the platform to fill.
            override fun newArray(size: Int): Array<BasicAuthParam?> = arrayOfNulls(size)
        }
    }
}
