package ratingdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import delight.RatingText

/**
 * The delight (rate the app) dialog's remote config: whether it is on, how long after registration
 * and after each way the last one ended it may show again, and its texts.
 */
class RatingTextSource(
    @SerializedName("enabled")
    val isEnabled: Boolean? = null,
    @SerializedName("entries")
    val entries: List<Entry>? = null,
    @SerializedName("min_days")
    val minDays: Long? = null,
    @SerializedName("header_text")
    val headerText: String? = null,
    @SerializedName("rate_text")
    val rateText: String? = null
) : Parcelable {

    /** Id of the dialog the user last dismissed; cleared before the dialog is shown afresh. */
    var dismissedUid: String? = null

    /** Texts for each star rating; [defaultText] stands in for a rating without its own. */
    @SerializedName("one_star") var oneStar: RatingText? = null
    @SerializedName("two_star") var twoStar: RatingText? = null
    @SerializedName("three_star") var threeStar: RatingText? = null
    @SerializedName("four_star") var fourStar: RatingText? = null
    @SerializedName("five_star") var fiveStar: RatingText? = null
    @SerializedName("default") var defaultText: RatingText? = null

    /** Days to wait before showing the dialog again after it ended with [key]. */
    class Entry(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("days")
        val days: Long? = null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(isEnabled)
        dest.writeInt(entries?.size ?: -1)
        entries?.forEach {
            dest.writeString(it.key)
            dest.writeValue(it.days)
        }
        dest.writeValue(minDays)
        dest.writeString(headerText)
        dest.writeString(rateText)
        dest.writeString(dismissedUid)
        listOf(oneStar, twoStar, threeStar, fourStar, fiveStar, defaultText).forEach { dest.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingTextSource> {
            override fun createFromParcel(source: Parcel): RatingTextSource {
                val loader = RatingTextSource::class.java.classLoader
                val enabled = source.readValue(loader) as Boolean?
                val count = source.readInt()
                val entries = if (count < 0) null else List(count) {
                    Entry(source.readString(), source.readValue(loader) as Long?)
                }
                return RatingTextSource(enabled, entries, source.readValue(loader) as Long?, source.readString(), source.readString())
                    .apply {
                        dismissedUid = source.readString()
                        val textLoader = RatingText::class.java.classLoader
                        oneStar = source.readParcelable(textLoader)
                        twoStar = source.readParcelable(textLoader)
                        threeStar = source.readParcelable(textLoader)
                        fourStar = source.readParcelable(textLoader)
                        fiveStar = source.readParcelable(textLoader)
                        defaultText = source.readParcelable(textLoader)
                    }
            }

            override fun newArray(size: Int): Array<RatingTextSource?> = arrayOfNulls(size)
        }
    }
}
