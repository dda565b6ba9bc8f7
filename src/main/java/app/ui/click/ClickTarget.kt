package app.ui.click

/** A screen whose main tap [ClickDispatcher] kind 0 forwards to [handleClick]. */
interface ClickTarget {
    fun handleClick()

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val INIT_MARKER = 0
    }
}
