package plan.ui

import android.view.View

/**
 * Picks the plan at [position] of the adapter's renewalPlans: only that plan stays selected, and
 * the view model switches to its add-ons.
 */
class SelectionClickListener(
    private val adapter: RenewalPlanAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.renewalPlans.forEachIndexed { index, plan ->
            plan.content()?.selection()?.isSelected = index == position
        }
        adapter.planRenewalViewModel.onRadioSelected(adapter.renewalPlans[position])
        adapter.notifyDataSetChanged()
    }
}
