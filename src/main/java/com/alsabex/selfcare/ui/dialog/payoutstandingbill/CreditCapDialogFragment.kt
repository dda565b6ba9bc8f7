package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import app.insurance.data.UserPreferences
import org.koin.android.ext.android.inject

/** The dialog that pays the amount over the credit cap, so the line is usable again. */
class CreditCapDialogFragment : PayBillDialogFragment() {

    @JvmField
    val preferences: Lazy<UserPreferences> = inject()

    companion object {
        const val REQUEST_CODE = 1904
    }
}
