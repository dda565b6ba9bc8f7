/*
 * Changes a card's PIN. bindContentView copies the card from the activity-shared
 * DashboardViewModel into ChangePinViewModel and observes its data with a listener object built
 * with this fragment. renderPinState maps each PinState: PinInitial sets the new-PIN label,
 * PinEntered stores the first PIN for comparison and shows the re-enter label, and CardReady shows
 * a toast and navigates back. Because renderPinState sits in the companion, it can reach the
 * private changeViewModel through the fragment passed in.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.card

import account.SphereAccountRepository
import android.os.Bundle
import android.view.View
import app.dashboard2.DashboardViewModel
import app.handlers.ChangePinViewModel
import app.observer.FragmentObserver
import app.util.AppUtils.Companion.showToast
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment
import formviewmodel.FormViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #12006: changes the card PIN — new PIN, re-entry, then the card is updated
 * (states rendered through FragmentObserver 13).
 */
class SpherePinCardChangeFragment : SpherePinBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = SpherePinCardChangeFragment().apply { arguments = args }

        @JvmStatic
        fun renderPinState(fragment: SpherePinCardChangeFragment, state: ChangePinViewModel.PinState) {
            // maxLength receives a string resource id here, namely the label for the current step.
            when (state) {
                is ChangePinViewModel.PinState.PinInitial ->
                    fragment.changeViewModel.maxLength.value = R.string.sphere_change_new_pin_label
                is ChangePinViewModel.PinState.PinEntered -> {
                    // The re-entered PIN is compared with the first one.
                    fragment.changeViewModel.searchQuery = state.pin
                    // The label switches only after searchQuery holds the first PIN.
                    fragment.changeViewModel.maxLength.value = R.string.sphere_change_reenter_pin_label
                    // The keyboard opens again for the second entry.
                    fragment.showKeyboard()
                }
                is ChangePinViewModel.PinState.CardReady -> {
                    fragment.activity?.showToast(R.string.sphere_change_pin_success_label)
                    // After the toast the screen leaves through the activity's back handling.
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * This is scoped to this fragment through Koin's viewModel delegate.
     */
    private val changeViewModel: ChangePinViewModel by viewModel()
    /**
     * This is shared at activity scope, which is where the card comes from.
     */
    private val dashboardViewModel: DashboardViewModel by sharedViewModel()
    private val accountRepository: SphereAccountRepository by inject()

    override fun getViewModel() = changeViewModel

    override fun getBaseViewModel(): FormViewModel<*> = changeViewModel

    override fun getAccountNumber(): String = accountRepository.getAccountNumber()

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        super.bindContentView(child, savedInstanceState)
        // The card is copied only if cardLiveData holds a value at bind time, and later updates
        // are not copied.
        dashboardViewModel.cardLiveData.value?.let { changeViewModel.mCard = it }
        // The owner is the fragment itself, not viewLifecycleOwner.
        changeViewModel.data.observe(this, FragmentObserver(this, 13))
    }

    override fun showInvalidPinMessage() {
        // Only a toast is shown, and the PIN state is left as it is.
        activity?.showToast(R.string.sphere_unlock_pin_invalid)
    }

    override fun doValidPinNavigation() {
        // The refresh is forced by passing true.
        changeViewModel.requestRefresh(true)
    }

    override fun getScreenTag(): String = "SpherePinCardChangeFragment"

    override fun getInitialMessage(): String = screenTag
}
