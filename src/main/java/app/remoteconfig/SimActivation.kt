package app.remoteconfig

import com.google.gson.annotations.SerializedName

/** Remote-config value of activate_sim_flow_v2: whether the log-in screen offers SIM activation. */
class SimActivation(
    @SerializedName("enabled") private val enabled: Boolean
) {
    fun isEnabled(): Boolean = enabled

    /** The activation page address; null falls back to the app's own link. */
    @SerializedName("url")
    val url: String? = null
}
