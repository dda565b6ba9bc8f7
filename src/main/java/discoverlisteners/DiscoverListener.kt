package discoverlisteners

/**
 * Hears the discover landing adapter's changes: the liked flags, then the data as a whole.
 */
interface DiscoverListener {
    fun onLikedChanged()
    fun onDataChanged()
}
