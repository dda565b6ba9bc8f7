package plan.ui

import android.view.View

/**
 * Toggles the add-on at [position] of the adapter's addOns and keeps the view model's planItems
 * to the selected add-ons.
 */
class AddOnClickListener(
    private val adapter: AddOnListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val addOn = adapter.addOns[position]
        val selection = addOn.content()?.selection() ?: return
        selection.isSelected = !selection.isSelected
        val items = adapter.planRenewalViewModel.planItems
        if (selection.isSelected) items.add(addOn) else items.remove(addOn)
        // Row 0 is the header, so the add-on's row is one past its index.
        adapter.notifyItemChanged(position + 1)
    }
}
