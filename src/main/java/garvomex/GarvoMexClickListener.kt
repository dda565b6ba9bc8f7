package garvomex

import android.content.Context
import android.view.View
import app.datepicker.ShopRoamingDialog
import sphere.actions.ActionHandler2

/**
 * Click listener of the roaming shop sheet's submit button ([kind] 1): hands the selected variant's
 * submit action to the hosting activity and closes the sheet.
 */
class GarvoMexClickListener(
    private val target: Any,
    private val view: View,
    private val context: Context,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val dialog = target as ShopRoamingDialog
                val action = dialog.selectedVariant.submitButton?.action
                (context as? ActionHandler2)?.handleAction(action, null)?.track(action, null)
                dialog.dismiss()
            }
        }
    }
}
