package com.alsabex.api.retrofit.exception

/**
 * An error from the backend (or the network) in the form screens show it: the error code, a
 * title, the message, and optionally a longer description, a button label and an image.
 */
open class GeneralServiceException @JvmOverloads constructor(
    val errorCode: Int,
    val title: String?,
    val description: String?,
    override val message: String?,
    var actionText: String? = null,
    val imageUrl: String? = null
) : Exception(message) {
    /** Renames the error dialog's button: [actionText] becomes the label [text] gives. */
    fun setDismissText(text: () -> String) {
        actionText = text()
    }
}
