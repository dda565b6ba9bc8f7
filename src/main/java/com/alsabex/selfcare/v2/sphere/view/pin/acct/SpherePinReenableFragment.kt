/*
 * Checks the current account PIN. When pinState moves to NewPin, it resets the stored
 * failed-attempt count to 0 and the lock timeout to 0L, then leaves the screen. pinState is set to
 * Initial before the base class binds, so the observer's first delivery is Initial and does
 * nothing. A wrong PIN only shows a toast, and a valid one asks the injected
 * SphereSummaryViewModel to refresh.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.acct

import account.SphereAccountRepository
import android.os.Bundle
import android.view.View
import app.util.AppUtils.Companion.showToast
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment
import formviewmodel.FormViewModel
import org.koin.android.ext.android.inject
import summary.SphereSummaryViewModel
import summary.SphereSummaryViewModel.PinState

/**
 * Screen #12015: re-enables PIN entry after a lock-out — the current account PIN is checked and,
 * once it matches, the failed-try count and lock are cleared and the screen closes.
 */
class SpherePinReenableFragment : SpherePinBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = SpherePinReenableFragment().apply { arguments = args }
    }

    private val viewModel: SphereSummaryViewModel by inject()
    private val accountRepository: SphereAccountRepository by inject()

    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    override fun getBaseViewModel(): FormViewModel<*> = viewModel

    override fun getAccountNumber(): String = accountRepository.getAccountNumber()

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        viewModel.pinState.value = PinState.Initial
        super.bindContentView(child, savedInstanceState)
        viewModel.pinState.observe(this) { pinState ->
            // Leaving Initial means the current PIN matched.
            if (pinState is PinState.NewPin) {
                // These are the count and timeout that SpherePinUnlockViewModel raises after
                // failed tries. Zeroing both removes the lock, and the next failure counts from 1
                // again.
                accountRepository.setSphereForgotPinAttempts(0)
                accountRepository.setSphereForgotPinTimeout(0L)
                // The screen leaves only after both values are written.
                activity?.onBackPressed()
            }
        }
    }

    override fun showInvalidPinMessage() {
        // Unlike the create screen, pinState stays the same here, so the user simply tries again.
        activity?.showToast(R.string.sphere_unlock_pin_invalid)
    }

    override fun doValidPinNavigation() {
        // The refresh is forced by passing true.
        viewModel.requestRefresh(true)
    }

    override fun getScreenTag(): String = "SpherePinReenableFragment"

    override fun getInitialMessage(): String = ""
}
