package com.alsabex.selfcare.v2.sphere.view.ekyc.form

import android.app.Activity
import android.content.Intent
import app.sphere.model.DeliverySlot

/**
 * Row tap of [SphereDeliverySlotBottomSheet]: hands the picked slot to the target fragment
 * under "selected_time_slot" with the sheet's request code, then closes the sheet.
 */
class DeliverySlotCallback(private val sheet: SphereDeliverySlotBottomSheet) : (DeliverySlot, Int) -> Unit {
    override fun invoke(item: DeliverySlot, position: Int) {
        val data = Intent().putExtra("selected_time_slot", item)
        sheet.targetFragment?.onActivityResult(sheet.targetRequestCode, Activity.RESULT_OK, data)
        sheet.dismiss()
    }
}
