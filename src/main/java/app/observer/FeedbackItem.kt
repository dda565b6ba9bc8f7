package app.observer

/** A screen whose list ends with a feedback link; tapping the link opens the screen's feedback page. */
interface FeedbackItem {
    fun openRemoteLink()
}
