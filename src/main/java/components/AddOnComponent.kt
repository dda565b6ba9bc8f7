package components

import app.tiles.TileRadioComponent
import com.google.gson.annotations.SerializedName
import quilt.QuiltComponent

/** A quilt "tile-image-text-checkboxed" component: an add-on that can be picked with a plan. */
class AddOnComponent : QuiltComponent("tile-image-text-checkboxed") {
    @SerializedName("data")
    private val data: TileRadioComponent.Data? = null

    fun content() = data
}
