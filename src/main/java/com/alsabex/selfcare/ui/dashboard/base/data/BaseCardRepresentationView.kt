/*
 * Describes how a dashboard card is drawn: a type, plus optional chart info made of fill segments,
 * a numeric title and a text subtitle. getIconRes maps each non-chart type to a drawable, and the
 * when covers every Type value. CHART and NONE give -1, which is not a drawable, so a caller has
 * to check for -1 before using the result as a resource.
 */
package com.alsabex.selfcare.ui.dashboard.base.data

import com.alsabex.selfcare.tw.R

data class BaseCardRepresentationView(
        val type: Type,
        val info: ChartInfo?
) {

    enum class Type {

        CHART, UNLIMITED_DAY, UNLIMITED_MONTH, UNLIMITED_CALL, THROTTLE, INCOMING, OUTGOING, ROAMING_PACK, NONE

    }

    data class ChartInfo(
            val fillOptions: ArrayList<FillOption>,
            val title: BaseCardNumberField,
            val subtitle: BaseCardTextField
    )

    /**
     * One chart segment, holding its left amount, total amount and optional inner and outer colors
     * as given, with no scaling here.
     */
    data class FillOption(
            val left: Float,
            val total: Float,
            val color: String?,
            val outerColor: String?
    )

    fun getIconRes(): Int {
        return when(type) {
            Type.UNLIMITED_DAY -> R.drawable.ic_unlimited_day
            Type.UNLIMITED_MONTH -> R.drawable.ic_boost_unlimited_data_big
            Type.THROTTLE -> R.drawable.ic_throttled_plan
            Type.INCOMING -> R.drawable.ic_incoming_call
            Type.OUTGOING -> R.drawable.ic_outgoing_call
            Type.UNLIMITED_CALL -> R.drawable.ic_infinity_call
            Type.ROAMING_PACK -> R.drawable.ic_roaming_buy_pack
            Type.CHART, Type.NONE -> -1
        }
    }

}
