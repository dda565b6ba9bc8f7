/*
 * Gson reads the dashboard's "boost" object into BoostSection, which splits into a summary (a
 * header, the boosts on offer and a tooltip) and details (a label and the purchase history). Every
 * property is nullable, so a key the JSON leaves out reads as null. Callers must check each level,
 * from the section down to the list items, before going deeper.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** The boost card of the dashboard: the boosts on offer (summary) and past boosts (details). */
data class BoostSection(
    @SerializedName("summary") val summary: BoostSummary? = null,
    @SerializedName("details") val details: BoostDetails? = null
)

/**
 * The summary half of the card; toolTip is plain text sent under the key tool_tip.
 */
data class BoostSummary(
    @SerializedName("header") val header: BoostHeader? = null,
    @SerializedName("boosts") val boosts: List<BoostsItem>? = null,
    @SerializedName("tool_tip") val toolTip: String? = null
)

/**
 * Heads the boosts on offer with a title, the description lines shown under it, and the tip data
 * held in BoostMeta.
 */
data class BoostHeader(
    @SerializedName("title") val title: String? = null,
    @SerializedName("descriptions") val descriptions: List<String>? = null,
    @SerializedName("meta") val meta: BoostMeta? = null
)

/** How the card's tip is shown (tipType) and its text (info). */
data class BoostMeta(
    @SerializedName("tip_type") val tipType: String? = null,
    @SerializedName("info") val info: String? = null
)

/**
 * The history half of the card: a label over the list of past purchases, each read into a
 * BoostHistoryItem.
 */
data class BoostDetails(
    @SerializedName("label") val label: String? = null,
    @SerializedName("history") val history: List<BoostHistoryItem>? = null
)

/** One boost on offer. */
data class BoostsItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("validity") val validity: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("price_label") val priceLabel: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("is_recommended") val isRecommended: Boolean? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("action") val action: Action? = null
)

/** One boost the user bought; timestamp in epoch milliseconds. */
data class BoostHistoryItem(
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null
)
