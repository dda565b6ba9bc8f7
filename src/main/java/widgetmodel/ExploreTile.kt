package widgetmodel

import com.google.gson.annotations.SerializedName

/** One tile of the explore widget: an icon and a title. */
data class ExploreTile(
    @SerializedName("id") val id: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?
)
