package placeholder

/** Placeholder rows shown while a list loads; their retry button runs the screen's placeholder callback. */
object PlaceholderViews
