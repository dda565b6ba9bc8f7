/*
 * One selectable roaming choice, read by Gson from JSON and made Parcelable through
 * kotlinx.parcelize so it can be written to a Parcel; only isEmail is non-null.
 */
package app.roaming.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoamingPopupItem(
    @SerializedName("description")
    val description: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("selected")
    val selected: Boolean?,
    @SerializedName("email")
    val isEmail: Boolean,
) : Parcelable
