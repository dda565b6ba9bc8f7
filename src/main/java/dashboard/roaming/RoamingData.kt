/*
 * Holds everything the roaming dashboard section shows: price texts, an optional buy card, the
 * active packs, an optional tooltip, and two text groups that each carry their own visibility
 * flag.
 */
package dashboard.roaming

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel

data class RoamingData(
    val price: String,
    val globalPrice: String,
    val buyPack: BuyRoamingPack? = null,
    val activePacks: List<ActiveRoamingPack>,
    val heading: String?,
    val global: Global,
    val roaming: Roaming,
    val toolTip: BaseCardModel.ToolTip? = null,
    val visible: Boolean
) {
    data class Global(val visible: Boolean, val sms: String, val calls: String)
    data class Roaming(val visible: Boolean, val sms: String, val calls: String, val data: String)
}
