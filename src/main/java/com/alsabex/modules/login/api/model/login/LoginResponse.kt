package com.alsabex.modules.login.api.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The answer to the login-action request: the verification steps (OTPs) the user goes through,
 * in order.
 */
data class LoginResponse(
    @SerializedName("data") val data: List<Action>? = null
) {
    /** One verification step. */
    data class Action(
        @JsonAdapter(ActionType.Adapter::class)
        @SerializedName("type") val type: ActionType,
        @SerializedName("payload") val payload: Payload? = null
    ) : Parcelable {
        /** Extra data some steps carry; a registration step may come with its value. */
        data class Payload(@SerializedName("value") val value: String?)

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeString(payload?.value)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action =
                    Action(ActionType.valueOf(parcel.readString()!!), parcel.readString()?.let { Payload(it) })

                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }
    }
}
