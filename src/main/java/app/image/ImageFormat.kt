package app.image

/** An image file format: its [name] and the [fileExtension] its files carry. */
class ImageFormat(val name: String, val fileExtension: String)
