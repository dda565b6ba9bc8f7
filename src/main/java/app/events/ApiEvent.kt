package app.events

/** An API call's outcome passed on to the screens that share a view model. */
sealed class ApiEvent {
    /** The call answered with [value]. */
    class Result(val value: Any) : ApiEvent()
}
