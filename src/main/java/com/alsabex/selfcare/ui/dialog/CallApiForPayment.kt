package com.alsabex.selfcare.ui.dialog

import app.billing.BillPaymentResponse
import io.reactivex.functions.Consumer

/** Success callback of the bill payment: code 0 returns 1906, any other code 1907 with the reason. */
class CallApiForPayment1(private val dialog: CurrentBillPayDialog) : Consumer<BillPaymentResponse> {
    override fun accept(response: BillPaymentResponse) {
        if (response.code == 0) {
            dialog.sendResult(null, 1906)
        } else {
            dialog.sendResult(Pair(response.title ?: dialog.genericErrorTitle, response.message ?: dialog.genericErrorMessage), 1907)
        }
    }
}

/** Failure callback of the bill payment: the mapped error returns 1907. */
class CallApiForPayment2(private val dialog: CurrentBillPayDialog) : Consumer<Throwable> {
    override fun accept(error: Throwable) = dialog.setErrorResult(error)
}
