/*
 * Parcelable that pairs an onboarding guide with a point (x, y), a radius and a shown flag so it
 * can pass through a Parcel. The Parcel constructor and writeToParcel must keep one order: guide,
 * x, y, radius, then wasShown as an int.
 */
package onboarding2

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.v2.main.onboarding.data.OnBoardingGuide

data class OnBoardingGuideItem(
    val guide: OnBoardingGuide,
    val x: Float,
    val y: Float,
    val radius: Float,
    var wasShown: Boolean = false
) : Parcelable {
    /**
     * wasShown comes back from an int, so any nonzero value gives true.
     */
    constructor(parcel: Parcel) : this(
        OnBoardingGuide.CREATOR.createFromParcel(parcel),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0
    ) {
    }

    /**
     * The guide goes first, so the constructor can read it back through OnBoardingGuide.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        guide.writeToParcel(parcel, flags)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(radius)
        parcel.writeInt(if (wasShown) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingGuideItem> {
        override fun createFromParcel(parcel: Parcel): OnBoardingGuideItem {
            return OnBoardingGuideItem(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingGuideItem?> {
            return arrayOfNulls(size)
        }
    }
}
