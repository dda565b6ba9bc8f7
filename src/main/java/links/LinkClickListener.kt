package links

import android.view.View
import bills.ui.BillsAdapter
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

/**
 * Click listener of in-text links; [case] picks how [target] and [data] are cast. Case 1: the
 * bills adapter and an AU service's "learn more" link, whose action goes to the popup action.
 */
class LinkClickListener(val target: Any, val data: Any?, val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            1 -> (target as BillsAdapter).viewModel.popupAction.value =
                (data as BillsTimelineResponse.AUServicesStatus.LearnMore).action
        }
    }
}
