package portin

/**
 * Records the steps of a number port-in request on its screen: begun, submitted, failed, cancelled, ended.
 */
interface PortInStateStore {
    fun onScreenOpened()

    fun begin(tag: String)

    fun end(tag: String)

    fun markSubmitAttempted()

    fun markUploading(tag: String)

    fun markRequested(tag: String)

    fun markSubmitted(tag: String, networkCode: String?)

    fun markFailed(tag: String)

    fun markCancelled(tag: String)

    fun markCancelFailed(tag: String)

    /** Marks that cancelling the pending request was asked for; [switchUser] tells a switch user's request. */
    fun trackScreen(tag: String, switchUser: Boolean)

    /** Forgets the flow's current step, as when the screen starts over. */
    fun reset()
}
