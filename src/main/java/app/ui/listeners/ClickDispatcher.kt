/*
 * Routes clicks from many screens through one View.OnClickListener class, where the constructor
 * pairs a target object with an integer action code. onClick branches on that code, casts target
 * to the type that branch expects and runs that screen's action. A mismatched pair fails at the
 * `as` cast with a ClassCastException, so the target and the code must always be chosen together.
 * Any code without its own branch falls through to the final branch, which expects a NavFragment.
 * The two constructor fields are the only state, and each branch acts only on its own target.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import bills.ui.BillsAdapter
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeviceInfoFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.model.EventSeatMode
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventCategorySectionFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.contacts.ContactBroadcastFragment
import com.alsabex.selfcare.ui.dashboard.other.OtherRoamingCardViewGraphApi
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment
import com.alsabex.selfcare.v2.badges.RouletteFragment
import com.alsabex.selfcare.v2.ecosystem.orderhistory.OrderHistoryChildFragment
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanAddSimsFragment
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanDeliveryDetailsFragment
import com.alsabex.selfcare.v2.login.EmailLogInFragment
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereDeleteAcctFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.SphereTransactionDetailFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2
import contacts.ContactViewable
import analytics.FamilyPlanTracker as AddSimsViewModel
import app.map.FragmentFactory
import app.function.NullaryFunction
import links.UrlOpener
import navigation.NavFragment
import app.callbacks5.OfflineRoamingMenuFragment
import app.sphere.ui.SphereDeleteAcctSuccessDialog
import app.util.AppUtils.Companion.showDialogIfAdded
import app.dashboard5.ViewUtils

/**
 * Shared click listener; [action] selects which screen action runs on [target].
 */
class ClickDispatcher(
  val target: Any,
  val action: Int,
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      0 -> {
        // The result of invoke is ignored; only the call matters.
        val callback = target as NullaryFunction<*>
        callback.invoke()
      }
      1 -> {
        val fragment = target as InsuranceDeviceInfoFragment
        // A detached fragment shows no dialog, and context?.run below also skips it when the
        // context is null.
        if (!fragment.isAdded) {
          return
        }
        // run makes the context the receiver, so getString and show(this) both use it.
        fragment.context?.run {
          val builder = CustomDialog.Builder()
          builder.cancelable = true
          builder.title = getString(R.string.dialog_imei_title)
          builder.message = getString(R.string.dialog_imei_body)
          builder.positiveText = getString(R.string.ok)
          builder.show(this)
        }
      }
      2 -> {
        val fragment = target as EventCategorySectionFragment
        // Clicks are ignored while the next button is disabled.
        if (!fragment.nextButton.isEnabled) {
          return
        }
        // If the activity is null or is not a FragmentFactory, nothing happens.
        val listener = fragment.activity as? FragmentFactory ?: return
        val args = Bundle().apply {
          putString("product_id", fragment.productId)
          putString("circles_event_id", fragment.circlesEventId)
          // event_url and show_timings are copied from this fragment's own arguments, and are null
          // when absent.
          putString("event_url", fragment.arguments?.getString("event_url"))
          // A self-pickup seat mode is passed on as best available.
          val seatModeValue = fragment.viewModel.seatModeState.value?.seatMode
          // Any seat mode other than self-pickup, including null, is passed on unchanged.
          putString(
            "seat_mode", if (seatModeValue == EventSeatMode.SELF_PICKUP.value) EventSeatMode.BEST_AVAILABLE.value
            else seatModeValue,
          )
          putParcelable("show_timings", fragment.arguments?.getParcelable("show_timings"))
          putParcelable("selected_category", fragment.eventCategorySectionView.selectedCategory)
          putParcelable("selected_section", fragment.eventCategorySectionView.selectedSection)
        }
        // The bundle is handed to the activity's factory under id 16002.
        listener.createFragment(
          16002, false, args,
        )
      }
      3 -> {
        val adapter = target as BillsAdapter
        // Clearing selectedBill to null lets anything observing that value react to the
        // deselection.
        adapter.viewModel.selectedBill.value = null
      }
      4 -> {
        val fragment = target as ContactBroadcastFragment
        // The clicked view must be an AppCompatCheckBox, which acts as a select-all toggle.
        val checkBox = view as AppCompatCheckBox
        val adapter = fragment.adapter
        val checked = checkBox.isChecked
        // Only ContactViewable items whose selection differs from the box are flipped and
        // reported. For example, with 5 contacts of which 2 are selected, checking the box sends 3
        // onContactClicked calls.
        adapter.items.forEach { item ->
          if (item is ContactViewable) {
            if (item.isSelected != checked) {
              item.isSelected = checked
              adapter.listener.onContactClicked(item)
            }
          }
        }
        // A single full refresh runs after the loop instead of one per item.
        adapter.notifyDataSetChanged()
        // Both fragment flags mirror the box before refreshSelection runs, so it sees the new
        // state.
        fragment.selectAll = checkBox.isChecked
        fragment.allContactsSelected = checkBox.isChecked
        fragment.refreshSelection()
      }
      5 -> {
        val fragment = target as OtherRoamingCardViewGraphApi
        fragment.fragmentFactory.createFragmentForTab(1007, false)
      }
      6 -> {
        val fragment = target as OfflineRoamingMenuFragment
        // A null container makes this a no-op.
        fragment.container?.createFragmentForTab(14004, false)
      }
      7 -> {
        val fragment = target as SupportSearchFragment
        // The keyboard is hidden before the back press leaves the screen.
        ViewUtils.hideKeyboard(fragment.view)
        val activity = fragment.activity
        activity?.onBackPressed()
      }
      8 -> {
        val fragment = target as RouletteFragment
        // Tracking happens only when action is non-null, and the second call is skipped when
        // actionTracker is null.
        fragment.action?.let {
          fragment.challengeHelper.trackSpinWinSecondaryButton(fragment.challengeTitle)
          fragment.actionTracker?.track(it, null)
        }
      }
      9 -> {
        val fragment = target as OrderHistoryChildFragment
        val item = fragment.selectedItem
        // The article opens only when both the selected item and its articleId are non-null. The
        // host comes from a string resource and the id is sent as a query parameter.
        if (item != null) {
          item.articleId?.also {
            UrlOpener.openUrl(
              fragment.requireContext(),
              "https://${fragment.requireContext().getString(R.string.branch_scheme_release)}/article?feed_article_id=$it",
              null,
            )
          }
        }
      }
      10 -> {
        val fragment = target as FamilyPlanAddSimsFragment
        (fragment.viewModelLazy.value as AddSimsViewModel).onSimsSelected(
          fragment.inputField.text.toString(),
          Item.FamilyPlanPurchase.getLocalizedString(fragment.requireContext()),
          fragment.selectedSims,
        )
        // The selection, plan rows and price title are copied into the view model after the
        // tracker call.
        fragment.viewModel.selectedSims = fragment.selectedSims
        fragment.viewModel.uiState.planDetailsList = fragment.planSummaryView.adapter.items
        fragment.viewModel.uiState.titlePrice = fragment.planSummaryView.priceTitleText
        val args = Bundle()
        // The delivery fragment gets an empty arguments Bundle.
        val deliveryFragment = FamilyPlanDeliveryDetailsFragment()
        deliveryFragment.arguments = args
        // The tag and the back-stack name are the same string, and adding to the back stack means
        // back returns to this screen.
        fragment.childFragmentManager.beginTransaction()
          .replace(
            R.id.content_container,
            deliveryFragment,
            "FamilyPlanDeliveryDetailsFragment",
          )
          .addToBackStack("FamilyPlanDeliveryDetailsFragment")
          .commit()
      }
      11 -> {
        val fragment = target as EmailLogInFragment
        // When IS_SIGN_IN is true the click goes back. When it is false, or there are no
        // arguments, the parent gets a RESULT_OK result carrying NAV_EMAIL_SIGN_UP = true.
        if (fragment.arguments?.getBoolean("IS_SIGN_IN") == true) {
          fragment.requireActivity().onBackPressed()
        } else {
          val args = Bundle().apply {
            putBoolean("NAV_EMAIL_SIGN_UP", true)
          }
          fragment.parentFragment?.onActivityResult(
            EmailLogInFragment.Companion.hashCode(),
            Activity.RESULT_OK,
            Intent().putExtras(args),
          )
        }
      }
      12 -> {
        val fragment = target as NetworkDiagnosisFragment
        fragment.viewModel.restart()
      }
      13 -> {
        val fragment = target as ReportDiagnosisFragment
        fragment.viewModel.restart()
      }
      14 -> {
        val fragment = target as SphereDashboardFragment
        val args = Bundle().apply {
          // orderId is null when the dashboard value or its metadata is missing, and putString
          // then stores null.
          val orderId = fragment.cardViewModel.dashboardLiveData.value?.sphereMetadata?.orderId
          putString("order_id", orderId)
          // The order type travels as an enum ordinal, so the receiver must map it back with the
          // same enum order.
          putInt("order_type_code", SphereCardOrderFragmentV2.OrderType.REDELIVERY.ordinal)
        }
        // If callback is null or createFragment returns null, no target is set.
        val childFragment =
          fragment.callback?.createFragment(12017, false, args)
        // Results go to this fragment's parent with request code 400, not to this fragment.
        childFragment?.setTargetFragment(fragment.parentFragment, 400)
      }
      15 -> {
        val fragment = target as SphereDeleteAcctFragment
        val successDialog = SphereDeleteAcctSuccessDialog()
        // The dialog reports to this fragment with request code 1000. Because it is not
        // cancelable, back presses and outside touches do not dismiss it.
        successDialog.setTargetFragment(fragment, 1000)
        successDialog.isCancelable = false
        fragment.showDialogIfAdded(
          successDialog,
          "SphereDelAcctSuccessDF",
        )
      }
      16 -> {
        val fragment = target as SphereTransactionDetailFragment
        // The back press happens only while an activity is attached.
        val activity = fragment.activity
        activity?.onBackPressed()
      }
      else -> {
        // Every action code not matched above lands here.
        val fragment = target as NavFragment
        fragment.navParent.close()
      }
    }
  }
}
