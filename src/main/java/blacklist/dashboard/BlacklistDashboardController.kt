/*
 * Builds an account-status dashboard card. StatusCard inflates the controller's layout, and
 * bindView stores its message view and two buttons in the controller's lateinit fields.
 * onDataChanged then fills those views from a DashboardResponse and attaches click listeners that
 * carry the controller and a numeric code. bindView must run before onDataChanged, because that is
 * where the fields are read.
 */
package blacklist.dashboard

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.listeners3.DescriptionLinkClickListener
import app.listeners3.ViewClickListener
import app.map.FragmentFactory
import com.alsabex.api.model.circlesfive.DowngradeTerminateDashboard
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard

class BlacklistDashboardController(val context: Context, @JvmField val uiController: FragmentFactory, component: ComponentCallbacks) {

    val layoutId : Int = R.layout.item_blacklist_dashboard

    /**
     * These fields are shared by every StatusCard made from this controller, so binding a second
     * card replaces the views the first one writes to; reading them before bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvMessage: TextView
    lateinit var btnReinstate: Button
    lateinit var btnTerminate: Button

    inner class StatusCard : BaseDashboardCard(context) {

        override fun getLayoutId(): Int {
            return this@BlacklistDashboardController.layoutId
        }

        override fun getTitle(): String {
            return this@BlacklistDashboardController.context.getString(R.string.lbl_update_acct_status)
        }

        override fun isRefreshable(): Boolean {
            return false
        }

        override fun bindView(view: View) {
            tvMessage = view.findViewById(R.id.tvMessage)
            btnReinstate = view.findViewById(R.id.btnReinstate)
            btnTerminate = view.findViewById(R.id.btnTerminate)
        }

        override fun onDataChanged(data: BaseDataModel?) {
            // Any other model type, or a missing dashboard or summary, ends the update without
            // touching the views.
            val response = data as? DashboardResponse ?: return
            val terminate: DowngradeTerminateDashboard = response.downgradeTerminateDashboard ?: return
            val downgrade: DowngradeTerminateDashboard.Summary = terminate.getSummary() ?: return

            // Header
            header.titleView.text = downgrade.getHeader().getTitle()
            tvMessage.text = downgrade.getMessage()
            // Labels change only when exactly two buttons arrive: the first goes to reinstate and
            // the second to terminate; otherwise the layout's own labels stay.
            if (downgrade.getButtons().size == 2) {
                btnReinstate.text = downgrade.getButtons()[0].getTitle()
                btnTerminate.text = downgrade.getButtons()[1].getTitle()
            }

            // Listeners are attached even when the labels were not updated.
            btnReinstate.setOnClickListener(DescriptionLinkClickListener(this@BlacklistDashboardController, 6))
            btnTerminate.setOnClickListener(ViewClickListener(this@BlacklistDashboardController, 10))

        }
    }

}
