/*
 * Gson-mapped content for a SIM plan screen: headings, a SimSelection picker, a summary block,
 * add-on pricing, discounts and SIM limits.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so Gson can use the no-arg constructor and any key missing
 * from the JSON keeps its default.
 */
class PlanPage{
    @SerializedName("pageTitle") var pageTitle: String? = null
    @SerializedName("simSelectionHeaderLeft") var simSelectionHeaderLeft: String? = null
    @SerializedName("simSelectionHeaderSubtitle") var simSelectionHeaderSubtitle: String? = null
    @SerializedName("simSelection") var simSelection: SimSelection? = null
    /**
     * The JSON key must match this spelling exactly, or the text stays null.
     */
    @SerializedName("promotonText") var promotonText: String? = null
    /**
     * No default here; reading it before Gson has set it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("summaryInfo") lateinit var summaryInfo: SummaryInfo
    @SerializedName("footerTexts") var footerTexts: String? = null
    @SerializedName("addonName") var addonName: String? = null
    @SerializedName("addonPrice") var addonPrice: Int = 0
    /**
     * Null when the key is absent, otherwise one DiscountedPrice per JSON entry.
     */
    @SerializedName("discountedPrice") var discountedPrice: List<DiscountedPrice>? = null
    @SerializedName("maxAllowed") var maxAllowed: Int = 0
    @SerializedName("activeSimCount") var activeSimCount: Int = 0
    @SerializedName("bottomStickyText") var bottomStickyText: String? = null

}
