package sim.plan

/**
 * Has no key annotations, and every field has a default, so it builds with no arguments.
 */
data class MMSPlanSummaryData(
    var product_banner_image_url : String? = "",
    var planDetailsList: ArrayList<String> = ArrayList(),
    var titlePrice: String? = "",
    var tickIcon: String? = ""
) {
    /** The summary rows and price title shown when the SIMs were picked, for the next screens. */
    @JvmField var items: ArrayList<String> = ArrayList()
    @JvmField var priceTitle: String? = null
}
