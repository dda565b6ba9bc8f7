/*
 * Pairs an action card's data with its bill dashboard content, which may be null.
 */
package bills

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.BillDashboard
import dashboard.card.ActionCardData

data class BillsCardData (
        val data: ActionCardData,
        val content: BillDashboard.Content?
)
