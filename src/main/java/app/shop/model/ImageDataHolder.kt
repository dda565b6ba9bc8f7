/*
 * Immutable pair of an image URL string and an Int named default.
 */
package app.shop.model

data class ImageDataHolder(
    val url: String,
    val default: Int,
)
