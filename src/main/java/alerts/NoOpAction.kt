package alerts

/**
 * Dialog button action that does nothing, for the cancel side of a confirmation.
 */
class NoOpAction : Runnable {
    override fun run() {}
}
