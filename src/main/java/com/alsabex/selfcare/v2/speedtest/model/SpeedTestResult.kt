/*
 * Sorts a measured speed in Mbps into ranges, each tied to a color resource and a string-array
 * resource.
 */
package com.alsabex.selfcare.v2.speedtest.model

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import com.alsabex.selfcare.tw.R

/**
 * fromMbps relies on entries staying in ascending upperBound order.
 */
enum class SpeedTestResult (val upperBound: Int, @ColorRes val colorResId: Int, @ArrayRes val arrayResId: Int) {
    LESS_THAN_1(1, R.color.uiErr, R.array.less_than_1_mbps),
    LESS_THAN_3(3, R.color.uiWarn, R.array.less_than_3_mbps),
    LESS_THAN_5(5, R.color.uiSuccess, R.array.less_than_5_mbps),
    LESS_THAN_10(10, R.color.uiSuccess, R.array.less_than_10_mbps),
    LESS_THAN_25(25, R.color.uiSuccess, R.array.less_than_25_mbps),
    MORE_THAN_25(Int.MAX_VALUE, R.color.uiSuccess, R.array.more_than_25_mbps);

    companion object {
        /**
         * Picks the first entry whose upperBound exceeds mbps, so bounds are exclusive: 4.2 gives
         * LESS_THAN_5 and 5.0 gives LESS_THAN_10. Negative values hit LESS_THAN_1 first, and NaN
         * matches none and falls back to it.
         */
        fun fromMbps(mbps: Float): SpeedTestResult = values().firstOrNull { mbps < it.upperBound } ?: LESS_THAN_1
    }
}
