package app.analytics

import ew.b_2

/**
 * messageDigest and messageId default to fixed literals, so every record built without setting
 * them carries identical values; organizationUnit and reportingUnit also default to literals, the
 * rest to null.
 */
data class InstrumentationData(
    @b_2("clickStreamInfo")
    var clickStreamInfo: List<ClickStreamInfo>? = null,
    @b_2("deviceDetails")
    var deviceDetails: DeviceDetails? = null,
    @b_2("userDetails")
    var userDetails: UserDetails? = null,
    @b_2("appDetails")
    var appDetails: AppDetails? = null,
    @b_2("messageDigest")
    var messageDigest: String? = "md",
    @b_2("messageId")
    var messageId: String? = "msgid",
    @b_2("organizationUnit")
    var organizationUnit: String? = "Circles",
    @b_2("businessUnit")
    var businessUnit: String? = null,
    @b_2("functionalUnit")
    var functionalUnit: String? = null,
    @b_2("reportingUnit")
    var reportingUnit: String? = "Metabase"
)
