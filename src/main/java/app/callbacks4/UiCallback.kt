package app.callbacks4

/**
 * Receives progress values and error messages; no progress range is enforced here.
 */
interface UiCallback {
    fun onProgress(progress: Int)
    fun onError2(message: String)
}
