/*
 * Holds the parsed content of an alert feed card: a title, detail lines, a description, an
 * optional label and an alert type taken from the telco detail component model.
 */
package app.feed.cards

import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TelcoDetail
import com.google.gson.annotations.SerializedName

class AlertCard : CardItem() {

    @SerializedName("data")
    var data: Data? = null

    /**
     * The key "subDetail" maps to subdetail. alertType has no default, so it must be passed
     * whenever Data is built in code, even when it is null.
     */
    data class Data(

        @SerializedName("title")
        val title: String,

        @SerializedName("subtitle")
        val subtitle: String? = null,

        @SerializedName("detail")
        val detail: String,

        @SerializedName("subDetail")
        val subdetail: String? = null,

        @SerializedName("description")
        val description: String,

        @SerializedName("labelTitle")
        val labelTitle: String? = null,

        @SerializedName("alertType")
        val alertType: TelcoDetail.Data.AlertType?,

        )

}
