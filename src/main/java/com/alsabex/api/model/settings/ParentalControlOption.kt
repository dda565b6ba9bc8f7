package com.alsabex.api.model.settings

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * The parental control setting of roaming: the filter levels the user can pick.
 */
data class ParentalControlOption(
    @SerializedName("options") val options: List<Option>? = null
) {
    /** One filter level, its detail page and the rule that links to more. */
    data class Option(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("detail") val detail: Detail? = null,
        @SerializedName("rule") val rule: Rule? = null
    ) {
        data class Detail(
            @SerializedName("header") val header: String? = null,
            @SerializedName("sub_header") val subHeader: String? = null,
            @SerializedName("body") val body: String? = null,
            @SerializedName("footer") val footer: String? = null,
            @SerializedName("enabled") val enabled: Boolean? = null
        )

        data class Rule(
            @SerializedName("text") val text: String? = null,
            @SerializedName("link") val link: Link? = null,
            @SerializedName("action") val action: Action? = null
        ) {
            data class Link(@SerializedName("label") val label: String? = null)
        }
    }
}
