package support

import androidx.fragment.app.FragmentManager
import app.plans.viewmodel.FamilyPlanViewModel
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanHomeFragment

/**
 * Reloads the family plan summary whenever the back stack comes back to [fragment].
 */
class BackStackListener(private val fragment: FamilyPlanHomeFragment) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (fragment.isTopOfBackStack()) {
            (fragment.getViewModel() as FamilyPlanViewModel)
                .load(false, FamilyPlanViewModel.FamilyPlanSummaryEvent.LoadFamilyPlanSummary)
        }
    }
}
