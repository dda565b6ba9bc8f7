/*
 * View-side callbacks for plan upgrades: they receive plan status details and a selected plan
 * result, plus the error callback typed on PlanUpgradePresenter.
 */
package app.callbacks5

import ui.lifecycle.FragmentContract
import app.planupgrade2.PlanUpgradeDetails
import app.planupgrade2.PlanUpgradeResult

interface PlanContainerListener : FragmentContract.ErrorCallback<PlanUpgradePresenter> {
    fun onPlanStatus(status: PlanUpgradeDetails)

    fun onPlanSelected(data: PlanUpgradeResult)
}
