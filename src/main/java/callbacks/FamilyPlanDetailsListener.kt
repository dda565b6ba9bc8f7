package callbacks

import androidx.fragment.app.FragmentManager
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanDetailsFragment

/**
 * Refetches the family members whenever the back stack comes back to [fragment].
 */
class FamilyPlanDetailsListener(private val fragment: FamilyPlanDetailsFragment) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (fragment.isTopOfBackStack()) fragment.fetchMembers()
    }
}
