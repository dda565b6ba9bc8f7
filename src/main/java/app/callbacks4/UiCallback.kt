package app.callbacks4

/**
 * Receives progress values and error messages; no progress range is enforced here.
 */
interface UiCallback {
    fun onProgress(progress: Int)
    fun onErrorMessage(message: String)

    /** Opens the screen with this id. */
    fun openScreen(screenId: Int)

    fun handleDeeplinkUrl(url: String?)

    /** Offers the switch to a circles plan, or tells why it is not possible now. */
    fun showCirclesSwitchUpgrade()

    fun openHelp()
}
