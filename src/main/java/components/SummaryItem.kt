package components

import app.tiles.TileRadioComponent
import com.google.gson.annotations.SerializedName
import quilt.QuiltComponent

/** A quilt "tile-elevated-card-image" component: a raised card with an image, such as a summary banner of the plan renewal page. */
class SummaryItem : QuiltComponent("tile-elevated-card-image") {
    @SerializedName("data")
    private val data: TileRadioComponent.Data? = null

    fun content() = data
}
