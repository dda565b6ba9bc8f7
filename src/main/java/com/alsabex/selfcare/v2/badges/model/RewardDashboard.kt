/*
 * Gson model for the rewards dashboard, holding the JSON "summary" object, which is left null when
 * that key is absent.
 */
package com.alsabex.selfcare.v2.badges.model

import com.google.gson.annotations.SerializedName

data class RewardDashboard internal constructor(@field:SerializedName(
    "summary"
) private var summary: RewardsSummary? = null) : java.io.Serializable {
    fun getSummary(): RewardsSummary? {
        return summary
    }
}
