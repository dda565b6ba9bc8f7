package bills.ui

import android.view.View
import app.article.ui.BillItem

/**
 * Click listener of the bills payment-method row: the adapter's view model gets the row's item
 * and its position as the selected bill.
 */
class PaymentClickListener(val target: Any, val data: Any?, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as BillsAdapter).viewModel.selectedBill.value = Pair(data as BillItem, position)
    }
}
