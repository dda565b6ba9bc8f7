/*
 * Shows the order summary for a chosen family plan and lets the user place the order. At view
 * creation it reads the customer name, address, selected plan and summary details from a
 * PlanSelectionViewModel shared with the host activity, so an earlier step must have filled them.
 * The order-now button calls placeOrder on that view model. When an ErrorResult carrying a
 * NewOrderResponse arrives, it shows NewOrderSuccessDialogFragment targeted at this fragment. A
 * positive answer returns through onActivityResult, which records an analytics event and passes a
 * deeplink action to the host if it is an ActionTracker.
 */
package com.alsabex.selfcare.v2.familyplan.view

import app.analytics.actions.ActionTracker
import analytics.OrderSummaryPresenter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.views.PlanSummaryView
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import app.util.AppUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.product.NewOrderResponse
import bonus.model.ActionItemBuilder
import app.plans.viewmodel.PlanSelectionViewModel

class FamilyPlanNewOrderSummaryFragment : MVVMBaseFragmentV2() {

    lateinit var planSummaryView: PlanSummaryView
    lateinit var tvCustomerName: TextView
    lateinit var tvCustomerAddress: TextView
    lateinit var tvDeliverySchedule: TextView
    lateinit var orderNowButton: Button
    /**
     * Activity-scoped through Koin's sharedViewModel, so its fields hold whatever earlier screens
     * in the same activity set.
     */
    private val viewModel: PlanSelectionViewModel by sharedViewModel()
    override fun getViewModel(): app.viewmodel.base.ActionViewModel<*, *> = viewModel
    override fun getLayoutResId(): Int
        = R.layout.fragment_new_order_summary

    private val presenter by inject<OrderSummaryPresenter>()

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(false)
        toolbarTitle = resources.getString(R.string.get_family_plan_title)
        tvCustomerName = view.findViewById(R.id.tv_customer_name)
        tvCustomerAddress = view.findViewById(R.id.tv_customer_address)
        tvDeliverySchedule = view.findViewById(R.id.tv_delivery_schedule)
        orderNowButton = view.findViewById(R.id.order_now)
        tvCustomerName.text = viewModel.userRepository.getCustomerName()
        tvCustomerAddress.text = viewModel.customerDetails?.fullAddress
        // The schedule label and the plan's display text are joined directly, with no separator
        // added here.
        tvDeliverySchedule.text = "${getString(R.string.delivery_schedule)}${viewModel.selectedPlan?.displayText}"
        planSummaryView = view.findViewById(R.id.planSummary)
        val orderDetails = viewModel.summaryDetails.orderDetails
        val orderRef = viewModel.summaryDetails.orderRef
        val phoneNumber = viewModel.summaryDetails.phoneNumber
        val status = viewModel.summaryDetails.status
        // Only status gets a fallback, where null becomes an empty string. The other three values
        // are passed as they are.
        planSummaryView.setSummary(orderDetails, orderRef, phoneNumber, status ?: "")
        orderNowButton.setOnClickListener {
            viewModel.placeOrder()
        }
        // Called after every view is bound and the click listener is set.
        presenter.onViewReady()
    }

    override fun <T : Any?> handleData(data: T) {
        when (data) {
            is PlanSelectionViewModel.PlanResult.ErrorResult -> {
                // An ErrorResult whose errorResponse is null returns without showing anything. Any
                // other state type is ignored.
                displayDialog(data.errorResponse ?: return)
            }
        }
    }

    private fun displayDialog(response: NewOrderResponse) {
        // Heading and title come from the response's orderDetails, and the positive label is
        // fixed. negativeLabel, imageRes and extras are not set here, so they keep the builder's
        // defaults.
        val builder = ActionItemBuilder().apply {
            heading = response.orderDetails.header
            title = response.orderDetails.description
            positiveLabel = getString(R.string.track_my_order)
            shareLabel = null
            description = null
            action = null
            deepLink = null
        }
        val dialog = NewOrderSuccessDialogFragment()
        // Each builder field is copied under its own key. Because extras are added last with
        // putAll, an extras entry with a matching key replaces the value put above.
        dialog.arguments = Bundle().apply {
            putString("x_title", builder.heading)
            putString("x_pos_btn", builder.positiveLabel)
            putString("x_neg_btn", builder.negativeLabel)
            putString("x_share_btn", builder.shareLabel)
            putString("x-img-url", builder.description)
            putCharSequence("x-msg", builder.title)
            putInt("x-img", builder.imageRes)
            putSerializable("x-action", builder.action)
            putString("x-challenge-title", builder.deepLink)
            putAll(builder.extras)
        }
        // The result of this dialog comes back in onActivityResult
        dialog.setTargetFragment(this, 12345)
        // Cancelling the dialog yields no RESULT_OK, so no tracking or deeplink follows.
        dialog.isCancelable = true
        AppUtils.showDialogIfAdded(this, dialog, "SphereDialogFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code must match the one given to setTargetFragment. Any other code falls
        // through to super.
        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {
                // Records the tap with localized labels for the button and the popup, before any
                // navigation is attempted.
                presenter.trackEvent(
                    Item.FamilyPlanTrackMyOrder.getLocalizedString(requireContext()),
                    Item.FamilyPlanOrderConfirmationPopUp.getLocalizedString(requireContext()),
                )
                val data = Action.Data(
                    deepLink = Action.DeepLink(
                        "",
                        "https://deeplinks.example/family-plan-order-summary"
                    )
                )
                val action = Action("deeplink", data)
                (context as? ActionTracker)?.track(
                    action,
                    null
                )
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns the same string that onContentViewCreated assigns, even though the toolbar is hidden
     * on this screen.
     */
    override fun getToolbarTitle() = getString(R.string.get_family_plan_title)
    override fun getScreenTag(): String {
        return FamilyPlanNewOrderSummaryFragment::class.java.simpleName
    }

    override fun getInitialMessage(): String {
        return FamilyPlanNewOrderSummaryFragment::class.java.simpleName
    }

    /** The screen's analytics, for the order-now click handler. */
    val orderPresenter: OrderSummaryPresenter get() = presenter

    /** The plan selection shared with the host, which places the order. */
    val sharedViewModel: PlanSelectionViewModel get() = viewModel

}
