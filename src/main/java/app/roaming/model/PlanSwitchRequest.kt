/*
 * Gson request body that switches an account from a source plan to a destination plan. Only
 * accountNumber is required; the other fields default to null, which Gson leaves out of the JSON
 * by default.
 */
package app.roaming.model

import com.google.gson.annotations.SerializedName

data class PlanSwitchRequest(
    @SerializedName("account_linking_enabled")
    val accountLinkingEnabled: Boolean? = null,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("addons")
    val addonsList: List<Any>? = null,
    @SerializedName("destination_plan_id")
    val destinationPlan: String? = null,
    @SerializedName("effective")
    val effective: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("source_plan_id")
    val sourcePlan: String? = null,
)
