package app.nps

import app.nps.model.NpsCard as PopupCard
import app.nps.cards.NpsCard

/**
 * What the survey screens show: the start, unfinished and end pop-ups, how many times the survey
 * has been offered, and the cards of the survey itself.
 */
class NpsState(
    @JvmField val startCard: PopupCard,
    @JvmField val unfinishedCard: PopupCard,
    @JvmField val endCard: PopupCard,
    @JvmField val count: Int,
    @JvmField var items: List<NpsCard>
) {
    /** The pop-up shown when the user leaves the survey unfinished. */
    val popupSection: PopupCard get() = unfinishedCard
}
