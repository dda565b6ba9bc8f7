/*
 * A bonus entry carrying polls, identified by the polling-game menu ordinal.
 */
package bonus

import com.alsabex.selfcare.discover.polls.model.Poll
import com.alsabex.selfcare.v2.bonus.view.BonusMenuEnum

class BonusPollingItem(val polls: List<Poll>): BonusItem {

    override fun getId() = BonusMenuEnum.POLLING_GAME.ordinal
}
