package com.alsabex.api.model.settings

import com.alsabex.api.model.common.Action
import com.alsabex.instrumentation.clevertap.model.Analytics
import com.google.gson.annotations.SerializedName
import instrumentation.Instrumentable
import java.io.Serializable

/**
 * A plan setting offered as an add-on: what the confirmation sheet shows, the setting the
 * confirm button changes, and what to show and track after the change.
 */
data class PlanSettingAddon(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("total_cost") val totalCost: String? = null,
    @SerializedName("button") val button: PopupButton? = null,
    @SerializedName("setting_type") val settingType: String? = null,
    @SerializedName("setting_value") val settingValue: String? = null,
    @SerializedName("setting_id") val settingId: String? = null,
    @SerializedName("update_status") val updateStatus: UpdateStatus? = null
) : Serializable {

    /** The confirm button: its label and the analytics event of a tap. */
    data class PopupButton(
        @SerializedName("title") val title: String? = null,
        @SerializedName("analytics") override val analytics: Analytics? = null
    ) : Instrumentable, Serializable

    /** What follows the update, for the success and the failure outcome. */
    data class UpdateStatus(
        @SerializedName("success") val success: PurchaseSuccessFailure? = null,
        @SerializedName("failure") val failure: PurchaseSuccessFailure? = null
    ) : Serializable

    /** One outcome: the popup to show and the analytics event to send. */
    data class PurchaseSuccessFailure(
        @SerializedName("popup") val popup: Action.Popup? = null,
        @SerializedName("analytics") override val analytics: Analytics? = null
    ) : Instrumentable, Serializable
}
