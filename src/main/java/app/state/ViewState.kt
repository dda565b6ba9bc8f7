package app.state

/** A screen state a view model publishes for its screen to render. */
interface ViewState
