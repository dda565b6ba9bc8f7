/*
 * Keeps the latest dashboard response the card was given and asks the card to redraw when one
 * arrives; any other model type is ignored, so response keeps its earlier value.
 */
package basecard

import android.content.Context
import android.view.View
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard

/** The dashboard's base-plan card, redrawn whenever a new dashboard response comes in. */
class BaseCard(context: Context) : BaseDashboardCard(context) {

    var response: DashboardResponse? = null

    override fun getLayoutId(): Int = 0

    override fun bindView(view: View) {}

    override fun onDataChanged(model: BaseDataModel?) {
        if (model is DashboardResponse) {
            response = model
            invalidateCard()
        }
    }
}
