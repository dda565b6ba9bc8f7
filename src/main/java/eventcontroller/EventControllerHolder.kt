package eventcontroller

import events.InternalEventController

/** Holds the one [InternalEventController], for code that is not injected by Koin. */
object EventControllerHolder {
    @JvmField
    val eventController = InternalEventController()
}
