/*
 * Unlocks the card with the account PIN. getAccountNumber returns the stored PIN hash as the
 * reference value, and the card is copied from the activity-shared DashboardViewModel at bind
 * time. UnlockPinViewModel's data is observed with a listener object built with this fragment. A
 * wrong PIN shows a toast, and a valid one forces a refresh. The host activity is kept as a
 * FragmentFactory when it implements one.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.card

import account.SphereAccountRepository
import android.content.Context
import android.os.Bundle
import android.view.View
import app.dashboard2.DashboardViewModel
import app.eventlisteners.SwitchingObserver
import app.handlers.UnlockPinViewModel
import app.map.FragmentFactory
import app.util.AppUtils.Companion.showToast
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment
import formviewmodel.FormViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #12011: the account PIN unlocks the card; the unlocked card opens #12012 (SwitchingObserver 12).
 */
class SpherePinUnlockCardFragment : SpherePinBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = SpherePinUnlockCardFragment().apply { arguments = args }
    }

    private val unlockViewModel: UnlockPinViewModel by viewModel()
    private val dashboardViewModel: DashboardViewModel by sharedViewModel()
    private val accountRepository: SphereAccountRepository by inject()
    /**
     * This is public to Java callers through JvmField, null until onAttach, and stays null for a
     * host that is not a FragmentFactory.
     */
    @JvmField var fragmentFactory: FragmentFactory? = null

    override fun getViewModel() = unlockViewModel

    override fun getBaseViewModel(): FormViewModel<*> = unlockViewModel

    /** The reference the typed account PIN is checked against: its stored hash. */
    override fun getAccountNumber(): String = accountRepository.getSpherePin().orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast is used, so a host of another type leaves null here instead of throwing.
        fragmentFactory = context as? FragmentFactory
    }

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        super.bindContentView(child, savedInstanceState)
        // The card is copied only if cardLiveData holds a value at bind time; otherwise mCard
        // keeps its previous value.
        dashboardViewModel.cardLiveData.value?.let { unlockViewModel.mCard = it }
        // The owner is the fragment itself, not viewLifecycleOwner.
        unlockViewModel.data.observe(this, SwitchingObserver(this, 12))
    }

    override fun showInvalidPinMessage() {
        // Only a toast is shown, and the state is left unchanged for another try.
        activity?.showToast(R.string.sphere_unlock_pin_invalid)
    }

    override fun doValidPinNavigation() {
        // The refresh is forced by passing true.
        unlockViewModel.requestRefresh(true)
    }

    override fun getScreenTag(): String = "SpherePinUnlockCardFragment"

    /**
     * This returns the screen tag, "SpherePinUnlockCardFragment".
     */
    override fun getInitialMessage(): String = screenTag
}
