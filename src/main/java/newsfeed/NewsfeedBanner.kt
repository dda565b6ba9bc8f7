package newsfeed

import com.google.gson.annotations.SerializedName

/**
 * A banner shown at the top of the discover landing list: its image and where a tap leads.
 */
data class NewsfeedBanner(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("deep_link") val deepLink: String? = null
)
