/*
 * Groups a card's summary, details and meta sections, any of which may be null.
 */
package app.dashboard.card2

data class BaseCardData(
    @JvmField val summary: BaseCardSummary?,
    val details: BaseCardDetails?,
    val meta: BaseCardMeta?,
)
