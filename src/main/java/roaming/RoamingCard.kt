package roaming

import android.content.Context
import android.view.View
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.RoamingCardSummary
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard

/** Dashboard card of the user's roaming: where they are and the notice for that network. */
class RoamingCard(context: Context) : BaseDashboardCard(context) {

    var summary: RoamingCardSummary? = null

    override fun getLayoutId(): Int = 0

    override fun bindView(view: View) {}

    override fun onDataChanged(model: BaseDataModel?) {
        if (model is DashboardResponse) {
            bind(model)
        }
    }

    override fun getTitle(): String? = summary?.location

    override fun getSubtitle(): String? = summary?.noticeLabel

    /** Takes the roaming details of [response] and redraws the card. */
    fun bind(response: DashboardResponse?) {
        summary = response?.roamingInfo()?.roamingCardSummary
        invalidateCard()
    }
}
