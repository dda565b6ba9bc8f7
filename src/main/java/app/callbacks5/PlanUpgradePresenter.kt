/*
 * Presenter contract for loading, activating and cancelling a plan by name, on top of fragment
 * lifecycle callbacks.
 */
package app.callbacks5

import ui.lifecycle.FragmentContract

interface PlanUpgradePresenter : FragmentContract.Lifecycle {
    fun loadPlan(planNameType: String, refresh: Boolean)

    fun activatePlan(planNameType: String)
    fun cancelPlan(planNameType: String)
}
