package widgetmodel

import com.google.gson.annotations.SerializedName

/** The content of the hero widget: a movie or event with its image and, when it has one, a video. */
data class HeroModel(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("video_id") val videoId: String?
)
