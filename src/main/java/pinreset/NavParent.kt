package pinreset

/**
 * The PIN-reset host that its child screens drive: they set its title and close it.
 */
interface NavParent {
    fun setTitleRes(title: Int)

    fun dismiss()

    /** Clears the PIN typed so far, so the flow starts again from an empty entry. */
    fun clearEmptyState()

    /** Ends the whole pin-reset flow; the same as [dismiss]. */
    fun closeFlow() = dismiss()
}
