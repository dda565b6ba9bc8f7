package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base

import com.google.gson.annotations.SerializedName

/**
 * How a dashboard card draws its figure: the view [type] ("chart", "roaming_pack", ...) and its
 * chart, as the card mappers read them.
 */
class Representation(
    @SerializedName("type") val type: String? = null,
    @SerializedName("chart_info") val chartInfo: ChartInfo? = null
) {
    /** The chart: its usage figure, the filled rings and the total text. */
    class ChartInfo(
        @SerializedName("usage") val usage: Usage? = null,
        @SerializedName("fill_options") val fillOptions: List<FillOption?>? = null,
        @SerializedName("total") val total: Total? = null
    )

    /** One ring: its colour, the amount left, its outer colour and the total. */
    class FillOption(
        @SerializedName("color") val color: String? = null,
        @SerializedName("left") val left: Float? = null,
        @SerializedName("outer_color") val outerColor: String? = null,
        @SerializedName("total") val total: Float? = null
    )

    class Usage(
        @SerializedName("style") val style: Style? = null,
        @SerializedName("value") val value: Float? = null
    )

    class Total(
        @SerializedName("style") val style: Style? = null,
        @SerializedName("value") val value: String? = null
    )

    class Style(@SerializedName("color") val color: String? = null)
}
