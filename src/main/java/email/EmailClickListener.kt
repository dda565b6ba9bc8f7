package email

import android.view.View
import app.article.ui.BillsEmailItem
import bills.ui.BillsAdapter

/**
 * Click listener of the bills e-mail row; [case] picks how [target] and [data] are cast. Case 1:
 * the bills adapter and its e-mail item, whose action goes to the screen's popup action.
 */
class EmailClickListener(val target: Any, val data: Any?, val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            1 -> (target as BillsAdapter).viewModel.popupAction.value = (data as BillsEmailItem).email.action
        }
    }
}
