/*
 * Models a gauge card in layers. Data holds the gauge, a details button and an optional background
 * image. Each nested class that is clickable keeps its own action. A Gauge may carry a Tooltip,
 * whose image is paired with a separate action.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class GaugeCard : CardItem() {

    @SerializedName("data")
    var data: Data? = null

    data class Data(

        @SerializedName("gauge")
        val gauge: Gauge,

        @SerializedName("detailsButton")
        val detailsButton: DetailsButton,

        @SerializedName("backgroundImage")
        val backgroundImage: String? = null

    ) {
        /**
         * The keys "image" and "title" are read into gaugeImage and gaugeTitle. fillPercentage is
         * the only field here with no default.
         */
        data class Gauge(
            @SerializedName("image")
            val gaugeImage: String? = null,

            @SerializedName("fillPercentage")
            val fillPercentage: Float,

            @SerializedName("title")
            val gaugeTitle: String? = null,

            @SerializedName("subtitle")
            val subtitle: String? = null,

            @SerializedName("description")
            val description: String? = null,

            @SerializedName("tooltip")
            val tooltip: Tooltip? = null
        ) {
            data class Tooltip(
                @SerializedName("image")
                val tooltipImage: String,

                @SerializedName("action")
                val action: Action
            )
        }



        /**
         * The hyphenated key "image-right" fills detailsButtonImageRight. The title and action are
         * required, and both images may be null.
         */
        data class DetailsButton(
            @SerializedName("title")
            val detailsButtonTitle: String,

            @SerializedName("image")
            val detailsButtonImage: String?,

            @SerializedName("image-right")
            val detailsButtonImageRight: String?,

            @SerializedName("action")
            val action: Action
        )
    }
}
