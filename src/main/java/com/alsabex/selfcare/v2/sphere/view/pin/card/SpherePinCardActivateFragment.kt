/*
 * Sets a card's PIN in two passes through the data of ActivatePinViewModel. PinEntered stores the
 * first PIN as searchQuery and reopens the keyboard for re-entry, and CardReady asks the host
 * FragmentFactory to open 12009 with this screen's arguments. The card is copied from the
 * activity-shared DashboardViewModel at bind time. A mismatch only shows a toast, and a valid PIN
 * forces a refresh.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.card

import account.SphereAccountRepository
import android.content.Context
import android.os.Bundle
import android.view.View
import app.dashboard2.DashboardViewModel
import app.handlers.ActivatePinViewModel
import app.map.FragmentFactory
import app.util.AppUtils.Companion.showToast
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment
import formviewmodel.FormViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #12008: sets the PIN of a newly activated card — new PIN, re-entry, then the card is
 * activated and #12009 (activation success) opens.
 */
class SpherePinCardActivateFragment : SpherePinBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = SpherePinCardActivateFragment().apply { arguments = args }
    }

    private val activateViewModel: ActivatePinViewModel by viewModel()
    private val dashboardViewModel: DashboardViewModel by sharedViewModel()
    private val accountRepository: SphereAccountRepository by inject()
    /**
     * This is null until onAttach, and it stays null when the activity is not a FragmentFactory;
     * in that case CardReady opens nothing.
     */
    private var fragmentFactory: FragmentFactory? = null

    override fun getViewModel() = activateViewModel

    override fun getBaseViewModel(): FormViewModel<*> = activateViewModel

    override fun getAccountNumber(): String = accountRepository.getAccountNumber()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentFactory = context as? FragmentFactory
    }

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        super.bindContentView(child, savedInstanceState)
        // The card is copied only if cardLiveData already holds a value at bind time; otherwise
        // card keeps its previous value, and later updates are not copied.
        dashboardViewModel.cardLiveData.value?.let { activateViewModel.card = it }
        // The owner is the fragment itself, not viewLifecycleOwner.
        activateViewModel.data.observe(this) { state ->
            when (state) {
                is ActivatePinViewModel.PinState.PinEntered -> {
                    // The re-entered PIN is compared with the first one.
                    activateViewModel.searchQuery = state.pin
                    // The keyboard opens again for the second entry.
                    showKeyboard()
                }
                is ActivatePinViewModel.PinState.CardReady ->
                    fragmentFactory?.createFragment(12009, true, arguments)
                else -> {}
            }
        }
    }

    override fun showInvalidPinMessage() {
        // This is the same message as the create screen, but the state is not reset, so the user
        // retries the current entry.
        activity?.showToast(R.string.sphere_create_pin_reenter_title_invalid)
    }

    override fun doValidPinNavigation() {
        // The refresh is forced by passing true.
        activateViewModel.requestRefresh(true)
    }

    override fun getScreenTag(): String = "SpherePinCardActivateFragment"

    override fun getInitialMessage(): String = screenTag
}
