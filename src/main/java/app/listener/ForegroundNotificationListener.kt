package app.listener

/** Host of the foreground notification dialog: told which of its two actions the user took. */
interface ForegroundNotificationListener {
    fun onChatNow()

    fun onDismiss()
}
