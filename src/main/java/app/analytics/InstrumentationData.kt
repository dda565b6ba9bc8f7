/*
 * Top-level Gson payload that bundles click-stream events with device, user and app details plus
 * unit labels.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

/**
 * The event list and nested details default to null, while messageDigest, messageId,
 * organizationUnit and reportingUnit start with fixed strings until they are overwritten.
 */
data class InstrumentationData(
    @SerializedName("clickStreamInfo")
    var clickStreamInfo: List<ClickStreamInfo>? = null,
    @SerializedName("deviceDetails")
    var deviceDetails: DeviceDetails? = null,
    @SerializedName("userDetails")
    var userDetails: UserDetails? = null,
    @SerializedName("appDetails")
    var appDetails: AppDetails? = null,
    @SerializedName("messageDigest")
    var messageDigest: String? = "md",
    @SerializedName("messageId")
    var messageId: String? = "msgid",
    @SerializedName("organizationUnit")
    var organizationUnit: String? = "Circles",
    @SerializedName("businessUnit")
    var businessUnit: String? = null,
    @SerializedName("functionalUnit")
    var functionalUnit: String? = null,
    @SerializedName("reportingUnit")
    var reportingUnit: String? = "Metabase"
)
