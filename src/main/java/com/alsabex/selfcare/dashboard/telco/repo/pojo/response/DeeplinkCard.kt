package com.alsabex.selfcare.dashboard.telco.repo.pojo.response

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseAction
import com.google.gson.annotations.SerializedName

/** A dashboard card that is a titled header opening a deep link (e.g. customize my plan). */
data class DeeplinkCard(
    @SerializedName("summary") val summary: Summary? = null
) {
    data class Summary(@SerializedName("header") val header: Header? = null)

    data class Header(
        @SerializedName("title") val title: String? = null,
        @SerializedName("meta") val meta: Meta? = null,
        @SerializedName("labels") val labels: List<String>? = null,
        @SerializedName("action") val action: BaseAction? = null
    )

    data class Meta(@SerializedName("color") val color: String? = null)
}
