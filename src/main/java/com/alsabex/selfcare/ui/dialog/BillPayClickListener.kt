/*
 * Starts a bill payment when a view is clicked. It locks the dialog's submit button, runs
 * createPayment off the main thread and hands the result to two CallApiForPayment callbacks.
 */
package com.alsabex.selfcare.ui.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import app.util3.AppUtils

class BillPayClickListener(private val dialog: CurrentBillPayDialog, private val amount: String, private val billId : Ref.ObjectRef<String>) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.progressBar.setVisibility(View.VISIBLE)
        // Dimming to half alpha and disabling the button stops a second tap from starting a
        // duplicate payment while this one runs.
        dialog.submitButton.setAlpha(0.5f)
        dialog.submitButton.setEnabled(false)
        // billId.element is read at tap time, so whatever id the shared ref holds then is sent.
        // The subscription joins dialog.disposables so the dialog can cancel it.
        AppUtils.addTo(
                AppUtils.subscribeWithCallbacks(
                        dialog.paymentService.createPayment(amount, billId.element)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                        CallApiForPayment1(dialog), CallApiForPayment2(dialog)),
                dialog.disposables)
    }
}
