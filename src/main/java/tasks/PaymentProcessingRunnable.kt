package tasks

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment

/**
 * Posted while the payment processing dialog shows; kind 2 asks once more (counted in requestCount)
 * for the status of the order the booking screen created.
 */
class PaymentProcessingRunnable(private val fragment: EventBookConfirmationFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 2) return
        val viewModel = fragment.eventBookViewModel
        fragment.requestCount++
        viewModel.orderResponse.value?.orderId?.let { viewModel.confirmOrder(it) }
    }
}
