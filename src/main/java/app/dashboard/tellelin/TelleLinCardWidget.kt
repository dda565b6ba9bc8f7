/*
 * Shows a dashboard card whose header text is the title in the response's telleLinCard summary
 * header. bindView builds a holder from the inflated layout, fills it from the response passed at
 * construction and keeps the holder. onDataChanged later refills that kept holder from a newer
 * response, so bindView has to run before it. A click on the card layout goes to a ClickDispatcher
 * built with the bound response, this card and 1.
 */
package app.dashboard.tellelin

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.cards.ViewHolder
import app.deeplink.DeepLinkCallback
import app.text.StringUtils
import bills.ui.ClickDispatcher
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.TelleLinCard
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard

/**
 * Entry point for Dream Plan widget, shows the dream plan header
 * on a clickable card.
 */
class TelleLinCardWidget(
    context: Context,
    dataResponse: DashboardResponse,
    deepLinkCallback: DeepLinkCallback
) :
    BaseDashboardCard(context) {
    private var dashboardResponse: DashboardResponse
    internal var deepLinkCallback: DeepLinkCallback
    private var viewHolder: ViewHolder? = null
    override fun onDataChanged(baseDataModel: BaseDataModel?) {
        // Other model types are ignored. A response whose telleLinCard, summary, header or title
        // is null leaves the card as it was.
        if (baseDataModel is DashboardResponse) {
            val dashboardData: TelleLinCard? = baseDataModel.telleLinCard
            dashboardData?.summary?.header?.title?.let { title ->
                StringUtils.normalize(
                    title
                )
                // Refills the holder kept by bindView. The stored dashboardResponse is not
                // replaced, so a later bindView binds the construction-time response again.
                bindViewHolder(baseDataModel, viewHolder as TelleLinViewHolder)
            }
        }
    }

    override fun bindView(view: View) {
        val telleLinViewHolder = TelleLinViewHolder(view)
        bindViewHolder(dashboardResponse, telleLinViewHolder)
        viewHolder = telleLinViewHolder
    }

    private fun bindViewHolder(dashboardResponse: DashboardResponse, holder: TelleLinViewHolder) {
        val dashboardData = dashboardResponse.telleLinCard
        val cardData = dashboardData?.summary
        val item = cardData?.header
        // A null title keeps whatever text the header already shows. The click listener below is
        // set either way.
        item?.title?.let {
            holder.headerText.text = it
        }
        // Each bind replaces the listener with one that carries the response it was bound with.
        holder.cardLayout.setOnClickListener(ClickDispatcher(dashboardResponse, this, 1))

    }

    inner class TelleLinViewHolder(view: View) : ViewHolder {
        /**
         * Each id must exist in the layout from getLayoutId. A missing view fails when the holder
         * is built, because the fields are non-null.
         */
        val headerText: TextView = view.findViewById(R.id.tvTelleLinHeader)
        val cardLayout: RelativeLayout = view.findViewById(R.id.dreamCardLayout)
        val cardActionText: TextView = view.findViewById(R.id.card_view_action)
    }

    override fun getLayoutId(): Int {
        return R.layout.dashboard_dream_plan__card_layout
    }

    override fun getAnalyticsName(): String {
        return ""
    }

    override fun isHeaderVisible(): Boolean {
        return true
    }

    override fun isCollapsible(): Boolean {
        return false
    }

    /**
     * Gives the fields declared without initializers their constructor values. Kotlin accepts a
     * non-lateinit property assigned this way only inside an init block.
     */
    init {
        dashboardResponse = dataResponse
        this.deepLinkCallback = deepLinkCallback
    }
}
