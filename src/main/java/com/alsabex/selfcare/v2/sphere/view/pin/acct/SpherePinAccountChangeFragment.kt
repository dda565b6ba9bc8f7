/*
 * Screen for changing a PIN that shows the pinState of an injected SphereSummaryViewModel as it
 * moves through Initial, NewPin, ReenterPin and Success. Each state sets the title resource, the
 * submit flag, the visibility of the current-pin hint and the keyboard. An invalid pin either
 * shows a toast or drops back from ReenterPin to NewPin. Success opens a dialog that cannot be
 * cancelled, and its OK result closes the dialog and goes back. Java observers push states through
 * the companion onStateChanged, and biometric success asks the view model for a refresh.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.acct

import account.SphereAccountRepository
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.SphereArcedMVVMFragment
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment
import dialog.DialogBuilder as SphereDialogBuilder
import dialog.SphereDialogFragment
import formviewmodel.FormViewModel
import org.koin.android.ext.android.inject
import summary.SphereSummaryViewModel
import summary.SphereSummaryViewModel.PinState
import extensions.showDialogFragment
import app.util.AppUtils.Companion.showToast

class SpherePinAccountChangeFragment : SpherePinBaseFragment() {
    private val viewModel: SphereSummaryViewModel by inject()
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel
    private val accountRepository: SphereAccountRepository by inject()

    override fun getScreenTag(): String = "SpherePinAccountChangeFragment"

    override fun getInitialMessage(): String = ""

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        super.bindContentView(child, savedInstanceState)
        // The arc colour is applied after super, so the base binding and observers already exist.
        applyArcColor(SphereArcedMVVMFragment.ArcColor.VIOLET)

        viewModel.pinState.observe(this) { pinState ->
            when (pinState) {
                is PinState.Initial -> {
                    viewModel.title.value = R.string.sphere_change_pin_label
                    viewModel.isSubmitEnabled.value = true
                }
                is PinState.NewPin -> {
                    viewModel.title.value = R.string.sphere_change_new_pin_label
                    viewModel.isSubmitEnabled.value = false
                    // With showHint the current-pin layout is shown and the keyboard is left
                    // alone; without it the layout is hidden and the keyboard is opened for the
                    // new pin.
                    if (pinState.showHint) {
                        binding.currentPinLayout.visibility = View.VISIBLE
                    } else {
                        binding.currentPinLayout.visibility = View.GONE
                        showKeyboard()
                    }
                }
                is PinState.ReenterPin -> {
                    binding.currentPinLayout.visibility = View.GONE
                    viewModel.title.value = R.string.sphere_change_reenter_pin_label
                    // The first new pin replaces the account number that the base class stored as
                    // searchQuery.
                    viewModel.searchQuery = pinState.pin
                    viewModel.isSubmitEnabled.value = false
                    showKeyboard()
                }
                is PinState.Success -> {
                    showSuccessDialog()
                }
                else -> {}
            }
        }
    }

    private fun showSuccessDialog() {
        val builder = SphereDialogBuilder().apply {
            title = getString(R.string.sphere_change_pin_success)
            message = getString(R.string.sphere_change_pin_success_label)
            positiveButton = getString(R.string.okay)
            image = R.drawable.ic_tick
        }
        val dialog = SphereDialogFragment()
        // The keys are read by SphereDialogFragment. negativeButton is never set on this builder,
        // and the image URL is always null.
        dialog.arguments = Bundle().apply {
            putString("x_title", builder.title)
            putString("x_pos_btn", builder.positiveButton)
            putString("x_neg_btn", builder.negativeButton)
            putString("x-img-url", null)
            putCharSequence("x-msg", builder.message)
            putInt("x-img", builder.image)
            putAll(builder.extras)
        }
        // Request code 123 routes the dialog's result to onActivityResult below.
        dialog.setTargetFragment(this, ACTION_REQUEST_CODE)
        // Because the dialog cannot be cancelled, the user can only leave it through its button.
        dialog.isCancelable = false
        showDialogFragment(dialog, "SphereDialogFragment")
    }

    override fun showInvalidPinMessage() {
        // Initial only shows a toast, and NewPin does nothing. ReenterPin goes back to
        // NewPin(false), which hides the hint and reopens the keyboard through the observer, and
        // then shows a toast.
        viewModel.pinState.value.also { pinState ->
            if (pinState is PinState.Initial) {
                activity?.showToast(R.string.sphere_unlock_pin_invalid)
            } else if (pinState is PinState.NewPin) {
            } else if (pinState is PinState.ReenterPin) {
                viewModel.pinState.value = PinState.NewPin(false)
                activity?.showToast(R.string.sphere_create_pin_reenter_title_invalid)
            }
        }
    }

    override fun doValidPinNavigation() {
        viewModel.requestRefresh(true)
    }

    override fun getBaseViewModel(): FormViewModel<*> = viewModel

    override fun getAccountNumber(): String = accountRepository.getAccountNumber()

    /**
     * For code 123 only RESULT_OK acts, and other results are dropped. All other request codes go
     * to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ACTION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The tag matches the one used when the dialog was shown, so the same instance is
                // found and dismissed before leaving the screen.
                fragmentManager?.findFragmentByTag("SphereDialogFragment")?.let {
                    (it as DialogFragment).dismiss()
                }
                activity?.onBackPressed()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val ACTION_REQUEST_CODE = 123

        /** A pin state from the Java observers: posted to the view model, whose pinState this screen renders. */
        @JvmStatic
        fun onStateChanged(fragment: SpherePinAccountChangeFragment, state: PinState) {
            // The state is posted straight to the view model, and the pinState observer in
            // bindContentView renders it.
            fragment.viewModel.pinState.value = state
        }

        @JvmStatic
        fun newInstance(args: Bundle): SpherePinAccountChangeFragment {
            return SpherePinAccountChangeFragment().apply {
                arguments = args
            }
        }
    }
}
