package roaming

import com.google.gson.annotations.SerializedName

/** The roaming spending alert setting: its texts, on/off value, top-up number and thresholds. */
data class RoamingAlertResponse(@SerializedName("alert") val alert: Alert? = null) {
    data class Alert(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("value") val value: Any? = null,
        @SerializedName("msisdn") val msisdn: String? = null,
        @SerializedName("thresholds") val thresholds: List<AlertThreshold?>? = null,
        @SerializedName("reference") val reference: String? = null
    )
}

/** One spending level the roaming alert can be set to. */
data class AlertThreshold(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null
)
