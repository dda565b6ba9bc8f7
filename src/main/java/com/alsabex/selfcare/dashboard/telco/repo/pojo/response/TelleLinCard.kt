package com.alsabex.selfcare.dashboard.telco.repo.pojo.response

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** The dream plan card of the dashboard: a header title and the action its click runs. */
data class TelleLinCard(
    @SerializedName("summary") val summary: Summary? = null
) {
    data class Summary(@SerializedName("header") val header: Header? = null)

    data class Header(
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") val action: Action? = null
    )
}
