/*
 * Implements those hooks with New Relic breadcrumbs that carry the trace GUID. Page load and
 * cancel also track a resource event through Instrumentation, and cancel also sends a CleverTap
 * click. No method keeps state, so the methods can be called in any order.
 */
package app.analytics.creditcard

import app.instrumentation.Instrumentation
import app.dashboard5.PriceFormatter
import app.util2.DashboardUtils
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.instrumentation.newrelic.NewRelicUtil
import com.alsabex.selfcare.tw.R

class NewRelicCreditCardAnalytics : CreditCardAnalytics {

    override fun onPageLoaded(traceGuid: String) {
        NewRelicUtil.recordBreadcrumb(R.string.credit_card_update_fragment_loaded, traceGuid, null)
        Instrumentation.trackResource(R.string.bills_change_cc_page, ViewIdentifierType.uuid, UserAction.viewLoaded)
    }

    override fun onProfileRequested(traceGuid: String) {
        NewRelicUtil.recordBreadcrumb(R.string.get_profile_screen_data_called, traceGuid, null)
    }

    override fun onProfileResult(traceGuid: String, success: Boolean) {
        // The outcome goes only in this parameter. The breadcrumb resource is the same whether
        // success is true or false.
        val params = mapOf("success" to success)
        NewRelicUtil.recordBreadcrumb(R.string.get_profile_screen_data_result_success, traceGuid, params)
    }

    override fun onContinueClick(traceGuid: String) {
        NewRelicUtil.recordBreadcrumb(R.string.cc_continue_click, traceGuid, null)
    }

    override fun onCancelClick() {
        // Cancel takes no trace GUID, so it records no breadcrumb. Its page name uses the same
        // string resource that onPageLoaded tracks.
        Instrumentation.trackResource(
            R.string.bills_change_cc_cancel,
            ViewIdentifierType.uuid,
            UserAction.click,
            pageName = PriceFormatter.getString(R.string.bills_change_cc_page)
        )
        ClevertapUtils.trackClick(Item.BillsChangeCCCancel, Owner.CX)
    }
}
