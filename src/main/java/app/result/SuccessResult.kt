package app.result

/** The outcome of a call that went through and returns nothing else. */
object SuccessResult
