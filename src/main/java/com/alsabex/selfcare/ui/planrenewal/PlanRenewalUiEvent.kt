package com.alsabex.selfcare.ui.planrenewal

import androidx.fragment.app.Fragment
import app.map.FragmentFactory

/**
 * One-off events the plan renewal screens act on.
 */
abstract class PlanRenewalUiEvent

/** Asks the user to confirm [message]; [callback] runs when they do. */
class ShowConfirmationDialog(val message: String?, val callback: Runnable) : PlanRenewalUiEvent()

/** The renewal is done: the screen leaves for the account dashboard. */
object NavigateToAccountDashboard : PlanRenewalUiEvent() {
    fun navigate(fragment: Fragment) {
        (fragment.activity as? FragmentFactory)?.navigateToHome()
    }
}
