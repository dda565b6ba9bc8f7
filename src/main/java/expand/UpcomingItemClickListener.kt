package expand

import android.view.View
import app.databinding.UpcomingBillBinding
import com.alsabex.selfcare.tw.R

/**
 * Click listener of expandable rows; [case] picks how [target] is cast ([owner] is the list that
 * holds the row). Case 1: an upcoming bill row, whose charges list is shown or hidden in turn.
 */
class UpcomingItemClickListener(val target: Any, val owner: Any?, val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            1 -> (target as UpcomingBillBinding).root.findViewById<View>(R.id.upcoming_charges_list)?.let {
                it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
