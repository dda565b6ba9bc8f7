/*
 * Immutable display data for one active roaming pack card, with its validity periods held as left
 * and right text pairs.
 */
package dashboard.roaming

import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardRepresentationView

data class ActiveRoamingPack(
    val title: String,
    val subTitle: String,
    val description: String,
    val representation: BaseCardRepresentationView,
    val validities: List<Validity>
) {
    data class Validity(val leftText: String, val rightText: String)
}
