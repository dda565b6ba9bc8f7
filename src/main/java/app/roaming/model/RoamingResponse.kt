/*
 * Gson-mapped roaming settings: the spending alert, cap and status sections share the
 * RoamingStatus shape, alongside a parental control option, and any section missing from the JSON
 * stays null.
 */
package app.roaming.model

import com.alsabex.api.model.settings.ParentalControlOption
import com.google.gson.annotations.SerializedName

data class RoamingResponse(
    @SerializedName("roaming_spending_alert")
    val roamingSpendingAlert: RoamingStatus? = null,
    @SerializedName("roaming_cap")
    val roamingCap: RoamingStatus? = null,
    @SerializedName("roaming_status")
    val roamingStatus: RoamingStatus? = null,
    @SerializedName("parental_control")
    val parentalControlOption: ParentalControlOption? = null
)
