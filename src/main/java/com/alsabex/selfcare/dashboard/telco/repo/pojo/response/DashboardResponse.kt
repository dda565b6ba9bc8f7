package com.alsabex.selfcare.dashboard.telco.repo.pojo.response

import com.alsabex.api.model.circlesfive.DowngradeTerminateDashboard
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.v2.badges.model.RewardDashboard
import com.google.gson.annotations.SerializedName

/**
 * The telco dashboard payload; each card's section is null when the backend leaves it out.
 */
open class DashboardResponse : BaseDataModel() {
    @SerializedName("boost")
    var boost: BoostSection? = null

    @SerializedName("dashboard_id")
    var dashboardId: Int = 0

    /** False when the dashboard could not be loaded; errorData and code then say why. */
    @SerializedName("success")
    var isSuccess: Boolean = true

    @SerializedName("code")
    var code: Int = 0

    /** The HTTP status, negative when no response came back. */
    @SerializedName("status_code")
    var statusCode: Int = 0

    @SerializedName("error_data")
    var errorData: ErrorData? = null

    @SerializedName("meta_data")
    var metaData: MetaData? = null

    @SerializedName("birthday_bonus")
    var birthdayBonus: BirthdayBonus? = null

    @SerializedName("telle_lin")
    var telleLinCard: TelleLinCard? = null

    @SerializedName("customize_plan")
    var deeplinkCard: DeeplinkCard? = null

    @SerializedName("loyalty")
    var rewardDashboard: RewardDashboard? = null

    @SerializedName("downgrade_terminate")
    var downgradeTerminateDashboard: DowngradeTerminateDashboard? = null

    @SerializedName("roaming")
    var roaming: RoamingCard? = null

    /** The roaming section, null when the user is not roaming. */
    fun roamingInfo(): RoamingCard? = roaming
}
