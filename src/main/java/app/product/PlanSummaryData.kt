/*
 * Plain holder for a plan summary: banner image URL, detail lines, title price and tick icon.
 */
package app.product

import java.util.ArrayList

data class PlanSummaryData(

        var product_banner_image_url: String? = "",
        var planDetailsList: ArrayList<String> = ArrayList(),
        var titlePrice: String? = "",
        var tickIcon: String? = ""

)
