package newsfeed

import com.google.gson.annotations.SerializedName

/** Event details of the soltavia feed that an event article shows; every field may be absent. */
data class NewsFeed(
    @SerializedName("promoters") val promoters: List<String>? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("admission_rules") val admissionRules: String? = null
)
