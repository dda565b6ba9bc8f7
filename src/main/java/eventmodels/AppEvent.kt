package eventmodels

/**
 * An app-wide event handed to the screens subscribed to events.
 */
open class AppEvent
