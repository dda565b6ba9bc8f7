/*
 * A quilt image tile, keyed "tile-image", whose data carries one image address.
 */
package quilt

import com.google.gson.annotations.SerializedName

/** A quilt image. */
class ImageComponent : QuiltComponent("tile-image") {
    @SerializedName("data")
    var data: Data? = null

    data class Data(@SerializedName("image_url") val imageUrl: String?)
}
