package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import android.app.Activity
import android.content.Intent
import app.sphere.model.OrderState

/**
 * Row tap of [SphereDeliveryReasonsBottomSheet]: hands the picked reason to the target fragment
 * under "selected_delivery_reason" with the sheet's request code, then closes the sheet.
 */
class DeliveryReasonCallback(private val sheet: SphereDeliveryReasonsBottomSheet) : (OrderState, Int) -> Unit {
    override fun invoke(item: OrderState, position: Int) {
        val data = Intent().putExtra("selected_delivery_reason", item)
        sheet.targetFragment?.onActivityResult(sheet.targetRequestCode, Activity.RESULT_OK, data)
        sheet.dismiss()
    }
}
