/*
 * One LiveData observer is reused across several screens. The kind number fixed at construction
 * picks one branch of onChanged, which casts target to that branch's screen type and value to the
 * payload that branch expects, then updates the screen. Kinds 0 to 7 each map to their own screen,
 * and any other number falls through to the card order branch. A mismatched target or payload
 * throws ClassCastException at the cast, so each observed LiveData must be paired with the right
 * kind when the observer is created.
 */
package app.eventlisteners

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ekyc2.CountrySpinnerListener
import spheremodel.ShopCountry as AddressCountryCode
import app.spinner.NationalityAdapter
import app.ui.common.setVisibleOrGone
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.model.EventSeatSectionType
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.IntlBillHistory
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.v2.insurance.view.OrderCancelFragment
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel
import com.alsabex.selfcare.v2.referrals.ReferralsFragment
import com.alsabex.selfcare.v2.settings.view.MarketingSettingsFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2
import app.sphere.order.SphereStatusViewModel
import java.text.DecimalFormat

/**
 * Shared LiveData observer for several screens: [kind] selects the handler,
 * [target] is the screen that receives the update.
 */
class ObserverDispatcher(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as SelectEventSeatFragment).apply {
                val (amount, code) = value as Pair<Double, String>
                // A zero total hides the amount row entirely.
                totalAmountView.visibility = if (amount == 0.0) View.GONE else View.VISIBLE
                // Reserved seating needs every allowed ticket chosen, so 2 selected of maxTotal 4
                // keeps next disabled. Other sections need at least one ticket.
                nextBtn.isEnabled = if (selectedSection?.sectionType == EventSeatSectionType.RESERVED_SEATING.type) {
                    ticketTypeView.selectedTotal == ticketTypeView.maxTotal
                } else {
                    ticketTypeView.selectedTotal > 0
                }
                // Always two decimals: 12.5 with code X shows as "X 12.50".
                val amtDecimal = DecimalFormat("0.00").format(amount)
                totalAmountText.text = "$code $amtDecimal"
            }
            1 -> (target as IntlBillHistory).apply {
                // The dialog is built only while the activity is alive. The payload itself is
                // ignored, so any emission triggers it.
                if (isActivityAlive()) {
                    CustomDialog.Builder().apply {
                        title = context?.getString(R.string.resnd_bill_dialog_title)
                        message = context?.getString(R.string.resnd_bill_dialog_message)
                        headerColor = R.color.ncl_toolbar_bg_color
                        titleColor = R.color.ncl_textColorPrimary
                        closeIcon = R.drawable.ic_close_dark
                        positiveText = context?.getString(R.string.yes)
                        negativeText = context?.getString(R.string.no)
                        // Not cancelable, so the user must answer: yes calls resendBill, and no
                        // runs a listener that does nothing.
                        cancelable = false
                        positiveListener = { resendBill() }
                        negativeListener = { }
                        show(context)
                    }
                }
            }
            2 -> (target as MVVMBaseFragmentV2)
                .setUserVisibleHint(value as Boolean)
            3 -> (target as OrderCancelFragment).apply {
                when (value) {
                    is SphereStatusViewModel. SphereStatus.StatusLoaded -> {
                        // The screen's detail views, looked up in its view by their ids.
                        val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
                        // requireView throws IllegalStateException if the fragment has no view at
                        // this point.
                        val policyTitle = requireView().findViewById<TextView>(R.id.policy_title)
                        val policyValue = requireView().findViewById<TextView>(R.id.policy_value)
                        val policyEndDateTitle = requireView().findViewById<TextView>(R.id.policy_end_date_title)
                        val policyEndDateValue = requireView().findViewById<TextView>(R.id.policy_end_date_value)
                        val policyNameTitle = requireView().findViewById<TextView>(R.id.policy_name_title)
                        val policyNameValue = requireView().findViewById<TextView>(R.id.policy_name_value)
                        val nricTitle = requireView().findViewById<TextView>(R.id.nric_title)
                        val nricValue = requireView().findViewById<TextView>(R.id.nric_value)
                        val tvNotice = requireView().findViewById<TextView>(R.id.tvNotice)
                        val cancelButton = requireView().findViewById<Button>(R.id.cancel_button)
                        // A loaded status without details leaves the views as they are.
                        value.data ?: return
                        // Every text is read through safe calls, so a missing result or section
                        // sets that view's text to null, which leaves it empty.
                        tvTitle.text = value.data.result?.pageTexts?.title
                        policyTitle.text = value.data.result?.policyNo?.title
                        policyValue.text = value.data.result?.policyNo?.value
                        policyEndDateTitle.text = value.data.result?.endDate?.title
                        policyEndDateValue.text = value.data.result?.endDate?.value
                        policyNameTitle.text = value.data.result?.fullName?.title
                        policyNameValue.text = value.data.result?.fullName?.value
                        nricTitle.text = value.data.result?.identity?.title
                        nricValue.text = value.data.result?.identity?.value
                        tvNotice.text = value.data.result?.pageTexts?.faq
                        cancelButton.text = value.data.result?.pageTexts?.action
                    }
                    is SphereStatusViewModel. SphereStatus.StatusIdle -> {
                        // Reports success to the target fragment with request code 200 before
                        // leaving this screen.
                        targetFragment?.onActivityResult(200, Activity.RESULT_OK, null)
                        // Title and description stay null and successScreen is true. The failed
                        // branch fills both texts from the error instead.
                        val args = Bundle().apply {
                            putString("titleString", null)
                            putString("descString", null)
                            putBoolean("successScreen", true)
                        }
                        // This screen is popped first, then the result screen is opened under the
                        // same identifier the failed branch uses.
                        activity?.onBackPressed()
                        deeplinkNavigator?.openFragmentWithArgs(50008, true, args)
                    }
                    is SphereStatusViewModel. SphereStatus.StatusFailed -> {
                        val args = Bundle().apply {
                            putString("titleString", value.error.title)
                            putString("descString", value.error.message)
                            putBoolean("successScreen", false)
                        }
                        // Unlike the idle branch, no back press happens first.
                        deeplinkNavigator?.openFragmentWithArgs(50008, true, args)
                    }
                }
            }
            4 -> (target as MainActivity).apply {
                // items and onSkip must be ArrayList instances at runtime, since the bundle needs
                // ArrayList and the casts throw otherwise.
                val data = value as OnboardingViewModel.OnboardingData
                val bundle = Bundle().apply {
                    putParcelableArrayList("x-items", data.items as ArrayList<out Parcelable>)
                    putParcelableArrayList("x-skip", data.onSkip as ArrayList<out Parcelable>)
                    putBoolean("x-hide-onskip", data.hideOnSkip)
                }
                OnboardingFragment().apply {
                    arguments = bundle
                    // Shown through the activity's fragment manager and tagged with the class's
                    // simple name.
                    show(supportFragmentManager, OnboardingFragment::class.java.simpleName)
                }
            }
            5 -> (target as ReferralsFragment).apply {
                // The Int payload goes to createFragment, with false and null as the other
                // arguments.
                mContainer.createFragment(value as Int, false, null)
            }
            6 -> (target as MarketingSettingsFragment).apply {
                // Only true acts: it leaves the screen and confirms the save with a long toast.
                // False does nothing.
                if (value as Boolean) {
                    activity?.onBackPressed()
                    Toast.makeText(context, R.string.settings_marketing_preferences_saved, Toast.LENGTH_LONG).show()
                }
            }
            7 -> (target as SphereEmailConfirmationFragment).apply {
                // The Boolean payload drives the loading indicator's visibility through
                // setVisibleOrGone.
                binding.pbLoading.setVisibleOrGone(value as Boolean)
            }
            else -> (target as SphereCardOrderFragmentV2).apply {
                // Any kind outside 0 to 7 lands here, and the payload is the country list for the
                // nationality spinner.
                val countryList = value as List<AddressCountryCode>
                val spinnerAdapter = NationalityAdapter(binding.nationalitySpinner.context, countryList).apply {
                    // Drop-down rows use the platform's simple spinner item layout.
                    setDropDownViewResource(android.R.layout.simple_spinner_item)
                }
                binding.nationalitySpinner.run {
                    setAdapter(spinnerAdapter)
                    // The listener receives the fragment, through this@apply, and the spinner
                    // itself.
                    setSelectedListener(CountrySpinnerListener(this@apply, this))
                }
            }
        }
    }
}
