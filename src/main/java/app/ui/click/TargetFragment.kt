package app.ui.click

/** A screen with a primary and a secondary button whose taps the click dispatchers forward (kind 0). */
interface TargetFragment {
    fun handlePrimaryClick()

    fun handleSecondaryClick()

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_CODE = 0
    }
}
