package com.alsabex.selfcare.dashboard.telco.repo.pojo.response

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** The plus-options card of the dashboard: the add-ons on offer (summary). */
data class PlusOptions(@SerializedName("summary") val summary: PlusOptionsSummary? = null)

data class PlusOptionsSummary(
    @SerializedName("header") val header: PlusOptionText? = null,
    @SerializedName("addons") val addons: List<PlusOptionItem>? = null
)

/** A text with a smaller line under it (meta.sub_text). */
data class PlusOptionText(
    @SerializedName("text") val text: String? = null,
    @SerializedName("meta") val meta: PlusOptionTextMeta? = null
)

data class PlusOptionTextMeta(@SerializedName("sub_text") val subText: String? = null)

/** One add-on on offer; type is "Data", "Calls", "Combo" or "Unlimited_data". */
data class PlusOptionItem(
    @SerializedName("benefit_details") val benefitDetails: List<String>? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("category_content") val categoryContent: String? = null,
    @SerializedName("button") val buttonObject: PlusOptionButton? = null,
    @SerializedName("text") val textObject: PlusOptionText? = null,
    @SerializedName("mandatory_purchase") val mandatoryPurchase: Boolean? = null,
    @SerializedName("action_link") val actionLink: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("group_id") val groupId: String? = null,
    @SerializedName("service_id") val serviceId: String? = null,
    @SerializedName("offering_id") val offeringId: String? = null,
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("accessory_details") val accessoryDetails: PlusOptionAccessory? = null
)

data class PlusOptionButton(@SerializedName("title") val title: String? = null)

/** An extra shown with the add-on: a title, its action and a description. */
data class PlusOptionAccessory(
    @SerializedName("title") val title: PlusOptionText? = null,
    @SerializedName("action") val action: Action? = null,
    @SerializedName("description") val description: String? = null
)
