package navigation

/**
 * A screen shown inside a navigation host, [navParent], which it can close.
 */
interface NavFragment {
    val navParent: NavParent

    /** The host of a [NavFragment]'s flow. */
    interface NavParent {
        /** Closes the whole flow. */
        fun close()
    }
}
