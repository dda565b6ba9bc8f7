package insurance

/**
 * The insurance flow's event sink, one instance shared by the flow's screens (a Koin single):
 * it starts a journey, records the tile picked, sends the journey's event and marks the order
 * screens shown.
 */
interface EventSink {
    fun start()
    fun select(key: String?)
    fun sendEvent()
    fun reset()
    fun trackOrderDetailsShown()
    fun trackOrderConfirmShown()
    fun trackCancelSuccessShown()
    fun trackCancelFailureShown()

    /** Clears the tile picked, keeping the journey open, when a screen reloads. */
    fun refresh()

    /** Reports a completed insurance purchase with its [data]. */
    fun purchaseCompleted(data: Map<String, String?>)

    /** The insurance home was shown to an insured user. */
    fun onRegisteredHome()

    /** The insurance home was shown to a user without insurance. */
    fun onUnregisteredHome()

    /** The cancel button of the insurance cancel screen was tapped. */
    fun trackCancelClick()
}
