package fragments

import androidx.fragment.app.FragmentManager
import app.plans.viewmodel.FamilyPlanOrderViewModel
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanOrderSummaryFragment

/**
 * Loads the family plan order summary whenever the back stack comes back to [fragment].
 */
class FragmentCallbacks(private val fragment: FamilyPlanOrderSummaryFragment) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (fragment.isTopOfBackStack()) {
            fragment.getViewModel().load(false, FamilyPlanOrderViewModel.FamilyPlanOrderEvent.ShowOrderSummary)
        }
    }
}
