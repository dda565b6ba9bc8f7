/*
 * Gives the horizontal placement of an onboarding guide's text. Each value parcels as its name and
 * is restored with valueOf, which throws on a null or unknown name.
 */
package com.alsabex.selfcare.v2.main.onboarding.model.data

import android.os.Parcel
import android.os.Parcelable

enum class Aligment : Parcelable {
    LEFT, CENTER, RIGHT;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Aligment> {
        override fun createFromParcel(parcel: Parcel): Aligment = Aligment.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Aligment?> = arrayOfNulls(size)

    }
}
