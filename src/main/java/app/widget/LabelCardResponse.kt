package app.widget

import com.google.gson.annotations.SerializedName
import tiles.TileSectionModel

/**
 * A server-driven tile page (label card, onboarding, loyalty and similar pages): its name and
 * its sections in display order.
 */
class LabelCardResponse(
    @SerializedName("page") val page: String?,
    @SerializedName("sections") val sections: List<TileSectionModel>
)
