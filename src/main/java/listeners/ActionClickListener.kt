package listeners

import android.view.View
import app.plans.PlanAddonItem

/**
 * The call-to-action of a plan add-on sheet: subscribes the add-on, or unsubscribes it when
 * subscribed, through the sheet's view model, and closes the sheet. [kind] is the sheet's listener
 * slot as it passes it.
 */
class ActionClickListener(private val owner: PlanAddonItem, private val view: View, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.apiViewModel.toggleAddonSubscription(owner.item)
        owner.dismiss()
    }
}
