package com.alsabex.selfcare.ui.dashboard.other

import android.content.Context
import android.view.View
import app.analytics.actions.ActionTracker
import app.map.FragmentFactory
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard

/**
 * Dashboard roaming card of a user abroad: its buttons open the roaming screens through
 * [fragmentFactory], and a tap on its tooltip of [cardModel] is tracked with [actionTracker].
 */
class OtherRoamingCardViewGraphApi(
    context: Context,
    @JvmField val fragmentFactory: FragmentFactory,
    @JvmField val actionTracker: ActionTracker?,
    @JvmField var cardModel: BaseCardModel,
) : BaseDashboardCard(context) {

    override fun getLayoutId(): Int = 0

    override fun bindView(view: View) {}

    override fun onDataChanged(model: BaseDataModel?) {}
}
