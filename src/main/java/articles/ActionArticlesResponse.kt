package articles

import app.discover.DiscoverEventModel
import com.google.gson.annotations.SerializedName

/** The articles the user acted on in one way (liked, shared...). */
data class ActionArticlesResponse(
    @SerializedName("data") val data: List<DiscoverEventModel.Item>? = null
)
