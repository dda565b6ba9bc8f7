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
}
