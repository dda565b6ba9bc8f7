/*
 * Defines the onboarding guide steps in declaration order, each holding string resources for
 * title, message and button label plus an alignment and a horizontal offset. The values are
 * Parcelable by name: writeToParcel stores only the constant's name and CREATOR resolves it back
 * with valueOf, so the resource ids themselves never travel in the parcel.
 */
package com.alsabex.selfcare.v2.main.onboarding.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.main.onboarding.model.data.Aligment

enum class OnBoardingGuide(
    @StringRes @get:StringRes val titleRes: Int,
    @StringRes @get:StringRes val msgRes: Int,
    @StringRes @get:StringRes val btnTextRes: Int,
    val alignment: Aligment,
    val xOffset: Int
) :
    Parcelable {

    DASHBOARD(
        R.string.lbl_title_v2_onboarding_step1,
        R.string.lbl_msg_v2_onboarding_step1,
        R.string.onboarding_v2_next,
        Aligment.LEFT, 0
    ),
    SHOP(
        R.string.lbl_title_v2_onboarding_step4,
        R.string.lbl_msg_v2_onboarding_step4,
        R.string.onboarding_v2_next,
        Aligment.RIGHT, 0
    ),
    BONUS(
        R.string.lbl_title_v2_onboarding_step2,
        R.string.lbl_msg_v2_onboarding_step2,
        R.string.onboarding_v2_next,
        Aligment.RIGHT, 0
    ),
    /**
     * The last two steps use the lets-go button label instead of next.
     */
    PROFILE(
        R.string.lbl_title_v2_onboarding_step5,
        R.string.lbl_msg_v2_onboarding_step5,
        R.string.onboarding_v2_lets_go,
        Aligment.RIGHT, 0
    ),
    VOUCHERS(
        R.string.lbl_title_v2_onboarding_step6,
        R.string.lbl_msg_v2_onboarding_step6,
        R.string.onboarding_v2_lets_go,
        Aligment.RIGHT, 0
    );

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingGuide> {
        override fun createFromParcel(parcel: Parcel): OnBoardingGuide {
            // Throws if the stored name is null or matches no constant, so renaming a constant
            // breaks restoring parcels written before the rename.
            return OnBoardingGuide.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OnBoardingGuide?> {
            return arrayOfNulls(size)
        }
    }
}
