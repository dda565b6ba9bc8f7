package com.alsabex.selfcare.v2.reportnetworkissues.model

import com.google.gson.annotations.SerializedName

/** The line's plan as the diagnosis sees it: "base", "unlimited_addon" or "unlimited_boost". */
data class DiagnosisSubscription(
    @SerializedName("plan") val plan: String? = null
)

/** The data left on the line: a display text such as "1.2 GB", or the unlimited and throttled marks. */
data class DiagnosisDataBalance(
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("unlimited") val unlimited: Boolean? = null,
    @SerializedName("monthly_addon") val monthlyAddon: Boolean? = null,
    @SerializedName("throttled") val throttled: Boolean? = null,
    @SerializedName("zero") val zero: Boolean? = null
)
