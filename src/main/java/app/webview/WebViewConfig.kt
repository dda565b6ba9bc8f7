/*
 * Holds the settings for opening a web view and flattens them into a Parcel so they can be passed
 * between Android components. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Changing one side without the other misaligns every later field.
 */
package app.webview

import android.os.Parcel
import android.os.Parcelable

data class WebViewConfig(val origUrl: String?,
                         val origTitle: String?,
                         val exitUrl: String?,
                         val basicAuthParam: BasicAuthParam?,
                         val shouldInstrumentUrls: Boolean,
                         val isPullToRefreshEnabled: Boolean,
                         val xAuthRequired: Boolean) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) BasicAuthParam.CREATOR.createFromParcel(source) else null,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(origUrl)
        writeString(origTitle)
        writeString(exitUrl)
        // A 0 or 1 presence flag precedes the optional auth payload, matching the readInt check in
        // the constructor. For example, a null auth with all flags true writes three strings, then
        // 0, 1, 1, 1.
        basicAuthParam.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        writeInt((if (shouldInstrumentUrls) 1 else 0))
        writeInt((if (isPullToRefreshEnabled) 1 else 0))
        writeInt((if (xAuthRequired) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewConfig> = object : Parcelable.Creator<WebViewConfig> {
            override fun createFromParcel(source: Parcel): WebViewConfig = WebViewConfig(source)
            override fun newArray(size: Int): Array<WebViewConfig?> = arrayOfNulls(size)
        }
    }
}
