/*
 * Shows a read-only summary of a new multi-SIM order: customer name, first address line, delivery
 * slot and the chosen plan. Every value comes from a DetailsViewModel that Koin's sharedViewModel
 * scopes to the host activity, so earlier screens in that activity must already have filled it.
 * onContentViewCreated fills the views once and hands the order button's click to the view model.
 * handleData turns the view model's OpenDeliveryStatus event into a deeplink action for the host
 * activity's tracker.
 */
package com.alsabex.selfcare.v2.multisim.view

import app.analytics.actions.ActionTracker
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.views.PlanSummaryView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import multisim.DetailsViewModel
import multisim.DetailsViewModel.Event
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MultiSimNewOrderSummaryFragment : MVVMBaseFragmentV2() {

    override fun getLayoutResId(): Int = R.layout.fragment_multisims_new_order_summary

    private lateinit var orderNow: Button
    private lateinit var tvCustomerName: TextView
    private lateinit var tvCustomerAddress: TextView
    private lateinit var tvDeliverySchedule: TextView
    private lateinit var planSummary: PlanSummaryView

    private val detailsViewModel: DetailsViewModel by sharedViewModel()

    override fun getViewModel(): DetailsViewModel = detailsViewModel

    override fun getToolbarTitle(): String = getString(R.string.multi_sim)

    override fun getScreenTag(): String = "MultiSimsNewOrderSummaryFragment"

    override fun getInitialMessage(): String = "MultiSimsNewOrderSummaryFragment"

    override fun <T> handleData(value: T) {
        // Any value other than OpenDeliveryStatus matches no branch and is ignored.
        when (value) {
            is Event.OpenDeliveryStatus -> {
                // The action is only sent when the context implements ActionTracker; otherwise the
                // event is dropped without error.
                val actionData = Action.Data(deepLink = Action.DeepLink("", "https://deeplink.example/multi-sim-delivery-status"))
                (context as? ActionTracker)?.track(Action(type = "deeplink", data = actionData), null)
            }
        }
    }

    override fun onContentViewCreated(content: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(false)
        setToolbarTitle(resources.getString(R.string.multi_sim))
        tvCustomerName = content.findViewById(R.id.tv_customer_name)
        tvCustomerAddress = content.findViewById(R.id.tv_customer_address)
        tvDeliverySchedule = content.findViewById(R.id.tv_delivery_schedule)
        orderNow = content.findViewById(R.id.order_now)
        tvCustomerName.text = detailsViewModel.profile.name
        // A null address sets null text, which the TextView shows as empty.
        tvCustomerAddress.text = detailsViewModel.deliveryAddress?.addressLine1
        // The label and the slot description are joined with no separator, so any spacing must
        // come from the string resource; a missing slot leaves only the label.
        val deliverySchedule = "${getString(R.string.delivery_schedule)}${detailsViewModel.deliverySlot?.description ?: ""}"
        tvDeliverySchedule.text = deliverySchedule
        planSummary = content.findViewById(R.id.planSummary)
        val planViewData = detailsViewModel.planViewData
        // A null plan type is passed to bind as an empty string.
        val planType = planViewData.planType ?: ""
        planSummary.bind(planViewData.planName, planViewData.features, planViewData.price, planType, detailsViewModel.planPromo, detailsViewModel.planTotal)
        // render follows bind so the view draws the plan values passed just above.
        planSummary.render()
        // The click only notifies the view model; whatever follows the order happens there.
        orderNow.setOnClickListener { detailsViewModel.recordOderNowEventChanges() }
    }

    companion object {
        /** Class-init marker read by the Java click listener. */
        const val ZERO = 0
    }
}
