package com.alsabex.api.model.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The sheet that offers switching the plan to the add-on [addonId], and what follows the switch.
 */
data class PlanUpdatePopup(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("total_cost") val totalCost: String? = null,
    @SerializedName("button") val button: PlanSettingAddon.PopupButton? = null,
    @SerializedName("addon_id") val addonId: String? = null,
    @SerializedName("update_status") val updateStatus: PlanSettingAddon.UpdateStatus? = null
) : Serializable
