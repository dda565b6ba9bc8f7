package app.sphere.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Why a card is re-delivered; some reasons waive the delivery charge. */
@Parcelize
data class DeliveryReason(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("is_charge_waived") val isChargeWaived: Boolean = false
) : Parcelable
