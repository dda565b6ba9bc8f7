/*
 * Runs PIN creation through the pinState of SphereSummaryViewModel. bindContentView first forces
 * NewPin(false), then one observer maps each state: NewPin sets the new-PIN title, ReenterPin
 * stores the first PIN as the comparison value and reopens the keyboard, and Success shows a toast
 * and navigates back. showInvalidPinMessage acts only during re-entry and restarts at NewPin.
 * doValidPinNavigation asks the view model to refresh.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.acct

import account.SphereAccountRepository
import android.os.Bundle
import android.view.View
import app.util.AppUtils.Companion.showToast
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.SphereArcedMVVMFragment
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment
import formviewmodel.FormViewModel
import org.koin.android.ext.android.inject
import summary.SphereSummaryViewModel
import summary.SphereSummaryViewModel.PinState

/**
 * Screen #12004: creates the account PIN — the new PIN, its re-entry, then it is stored and the
 * screen closes.
 */
class SpherePinCreateFragment : SpherePinBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = SpherePinCreateFragment().apply { arguments = args }
    }

    /**
     * This comes from Koin's inject rather than a viewModel delegate, so its lifetime follows its
     * Koin definition, not this fragment.
     */
    private val viewModel: SphereSummaryViewModel by inject()
    private val accountRepository: SphereAccountRepository by inject()

    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    override fun getBaseViewModel(): FormViewModel<*> = viewModel

    /**
     * The account number is read from the repository on every call.
     */
    override fun getAccountNumber(): String = accountRepository.getAccountNumber()

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        // There is no current PIN yet, so entry starts at the new PIN.
        viewModel.pinState.value = PinState.NewPin(false)
        // The reset happens before this call, so by the time the observer below is registered
        // pinState already holds NewPin(false), and its first delivery sets the new-PIN title.
        super.bindContentView(child, savedInstanceState)
        applyArcColor(SphereArcedMVVMFragment.ArcColor.VIOLET)
        // The owner is the fragment itself, not viewLifecycleOwner.
        viewModel.pinState.observe(this) { pinState ->
            when (pinState) {
                is PinState.NewPin -> viewModel.title.value = R.string.sphere_change_new_pin_label
                is PinState.ReenterPin -> {
                    viewModel.title.value = R.string.sphere_change_reenter_pin_label
                    // searchQuery keeps the first PIN so the re-entered one can be compared
                    // against it.
                    viewModel.searchQuery = pinState.pin
                    showKeyboard()
                }
                is PinState.Success -> {
                    activity?.showToast(R.string.sphere_change_pin_success_label)
                    // After the success toast the screen leaves through the activity's back
                    // handling.
                    activity?.onBackPressed()
                }
                else -> {}
            }
        }
    }

    override fun showInvalidPinMessage() {
        // While the new PIN is still being entered, a wrong PIN shows nothing. During re-entry it
        // drops back to NewPin(false), so the user types both PINs again: for example, 1234
        // followed by 1243 returns to the first step.
        if (viewModel.pinState.value is PinState.ReenterPin) {
            viewModel.pinState.value = PinState.NewPin(false)
            activity?.showToast(R.string.sphere_create_pin_reenter_title_invalid)
        }
    }

    override fun doValidPinNavigation() {
        // The refresh is forced by passing true.
        viewModel.requestRefresh(true)
    }

    override fun getScreenTag(): String = "SpherePinCreateFragment"

    override fun getInitialMessage(): String = ""
}
