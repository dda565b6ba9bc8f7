package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import app.dorlavia.ErrorSinkViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The dialog that pays the selected outstanding bill (the view model's selectedBill). */
class DorlaViaDialogFragment : PayBillDialogFragment() {

    val dorlaViaViewModel: ErrorSinkViewModel by viewModel()

    companion object {
        const val REQUEST_CODE = 1903
    }
}
