package app.sphere.topup

import com.alsabex.selfcare.v2.sphere.instrumentation.CardType
import sphere.tracking.TopUpTracker

/** Host of the Sphere top-up steps: the card being topped up and the tracker its steps report to. */
interface SphereNavParent {
    val selectedCardType: CardType?
    val tracker: TopUpTracker

    /** Java dispatchers' names for [selectedCardType] and [tracker]. */
    fun getCardType(): CardType? = selectedCardType
    fun getTopupTracker(): TopUpTracker = tracker
}
