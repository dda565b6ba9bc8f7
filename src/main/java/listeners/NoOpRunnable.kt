package listeners

/**
 * Button action that only closes its dialog; [instance] is the shared one.
 */
class NoOpRunnable private constructor() : Runnable {
    override fun run() {}

    companion object {
        @JvmField
        val instance = NoOpRunnable()
    }
}
