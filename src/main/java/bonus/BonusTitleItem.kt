/*
 * A bonus title entry whose id is the title ordinal, not itemId.
 */
package bonus

import com.alsabex.selfcare.v2.bonus.view.BonusMenuEnum

class BonusTitleItem(val itemId: Int): BonusItem {

    override fun getId() = BonusMenuEnum.BONUS_ITEM_TITLE.ordinal
}
