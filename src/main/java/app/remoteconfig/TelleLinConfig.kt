package app.remoteconfig

import com.google.gson.annotations.SerializedName

/** Texts of the plan-details screen from remote config: the rate and upgrade templates and the terms line. */
class TelleLinConfig(
    @SerializedName("plan_rate") val planRate: String? = null,
    @SerializedName("upgrade_text") val upgradeText: String? = null,
    @SerializedName("terms") val terms: Terms = Terms()
) {
    class Terms(@SerializedName("text") val text: String? = null)
}
