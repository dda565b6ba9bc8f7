package cards

/** Pull-to-refresh of a card list. */
interface CardRefresher {
    fun interface Listener {
        fun onRefresh()
    }
}
