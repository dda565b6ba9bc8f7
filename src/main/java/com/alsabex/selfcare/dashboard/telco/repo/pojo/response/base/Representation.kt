package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base

import com.google.gson.annotations.SerializedName

/**
 * How a dashboard card draws its figure: the view [type] ("chart", "roaming_pack", ...) and its
 * chart. Read through the short accessors the card mappers call.
 */
class Representation(
    @SerializedName("type") private val type: String? = null,
    @SerializedName("chart_info") private val chartInfo: ChartInfo? = null
) {
    fun a() = chartInfo
    fun b() = type

    /** The chart: its usage figure (a), the filled rings (b) and the total text (c). */
    class ChartInfo(
        @SerializedName("usage") private val usage: Usage? = null,
        @SerializedName("fill_options") private val fillOptions: List<FillOption?>? = null,
        @SerializedName("total") private val total: Total? = null
    ) {
        fun a() = usage
        fun b() = fillOptions
        fun c() = total
    }

    /** One ring: its colour (a), the amount left (b), its outer colour (c) and the total (d). */
    class FillOption(
        @SerializedName("color") private val color: String? = null,
        @SerializedName("left") private val left: Float? = null,
        @SerializedName("outer_color") private val outerColor: String? = null,
        @SerializedName("total") private val total: Float? = null
    ) {
        fun a() = color
        fun b() = left
        fun c() = outerColor
        fun d() = total
    }

    class Usage(
        @SerializedName("style") private val style: Style? = null,
        @SerializedName("value") private val value: Float? = null
    ) {
        fun a() = style
        fun b() = value
    }

    class Total(
        @SerializedName("style") private val style: Style? = null,
        @SerializedName("value") private val value: String? = null
    ) {
        fun a() = style
        fun b() = value
    }

    class Style(@SerializedName("color") private val color: String? = null) {
        fun a() = color
    }
}
