/*
 * Dashboard fragment that shows a card and its data from a DashboardViewModel shared with the
 * activity. onCreateView inflates the binding, feeds both LiveData streams into it and wires the
 * click handlers. onViewCreated sets up a bottom sheet that cannot be hidden and reports expanding
 * and collapsing to the view model, handles the one-shot "next" argument and asks for a refresh. A
 * tutorial dialog is shown from the arguments once the fragment is visible, and onActivityResult
 * dismisses it. Arguments are removed after use, so each one acts only once per bundle.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType
import com.alsabex.selfcare.v2.sphere.onboarding.TutorialDialogFragment
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dashboard2.DashboardViewModel
import app.databinding.SphereCardBaseBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.map.FragmentFactory
import app.observer.FragmentObserver
import app.observer.ObserverDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sphere.tracking.TopUpTracker
import sphere.tracking.TransactionTracker
import app.util.AppUtils

class SphereDashboardFragment : BaseFragment() {
  val sphereController by inject<TopUpTracker>()
  private val analyticsTracker by inject<TransactionTracker>()

  val cardViewModel by sharedViewModel<DashboardViewModel>()

  @JvmField var callback: FragmentFactory? = null

  lateinit var binding: SphereCardBaseBinding

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // If the host does not implement FragmentFactory, callback stays null and the "next"
    // navigation is skipped.
    callback = context as? FragmentFactory
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View? {
    // The observers below use viewLifecycleOwner, so they stop when the view is destroyed and are
    // registered again with a fresh binding when it is recreated.
    binding = SphereCardBaseBinding.inflate(inflater, container, false)

    cardViewModel.dashboardLiveData.observe(viewLifecycleOwner) { data ->
      binding.dashboard = data
    }

    cardViewModel.cardLiveData.observe(viewLifecycleOwner) { card ->
      binding.card = card
    }
    // The balance, rate and action states, and the card's notice, CVV and settings actions.
    cardViewModel.dashboardLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
    cardViewModel.cardLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 10))

    binding.detailsLinkBtn.setOnClickListener(app.click.ClickDispatcher(this, 12))

    binding.cardRight.setOnClickListener { v ->
      at.shared.ViewNavigator.send(
              v,
              R.id.reload_amount_value
      )
    }

    binding.cardBottom.setOnClickListener(app.ui.click.ActionClickListener(this, 12))
    binding.activateAction.setOnClickListener(app.ui.click.ClickDispatcher(this, 13))
    binding.cardSettingsAction.setOnClickListener(app.click.ViewClickListener(this, 7))

    setupCardContainer()

    binding.tvDynamicCurrency.setOnClickListener {
      context?.let { ctx ->
        ImageDialog(ctx)
                .setImageResId(R.drawable.img_sphere_card_balance)
                .setNegativeButton(android.R.string.cancel)
                .show()
      }
    }

    binding.expandImage.setOnClickListener {
      // Each click starts a new collection in the fragment's lifecycleScope, and every emitted
      // action runs against this fragment.
      sphereController.topUp().onEach { action -> action.execute(this@SphereDashboardFragment) }
        .launchIn(lifecycleScope)
    }
    binding.expandImage2.setOnClickListener {
      sphereController.orderPhysicalCard().onEach { action -> action.execute(this@SphereDashboardFragment) }
        .launchIn(lifecycleScope)
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
    bottomSheetBehavior.isHideable = false
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    bottomSheetBehavior.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
              override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                  BottomSheetBehavior.STATE_EXPANDED -> {
                    // If no card type is known yet, no tracking call is made, but sheetCollapsed
                    // is still set to false; any type other than PHYSICAL is tracked as VIRTUAL.
                    getSelectedCardType()?.let { type ->
                      if (type == Card.Type.PHYSICAL) {
                        analyticsTracker.clickTransactionList(CardType.PHYSICAL)
                      } else {
                        analyticsTracker.clickTransactionList(CardType.VIRTUAL)
                      }
                    }
                    // postValue delivers the value later on the main thread, not synchronously.
                    cardViewModel.sheetCollapsed.postValue(false)
                  }
                  BottomSheetBehavior.STATE_COLLAPSED -> cardViewModel.sheetCollapsed.postValue(true)
                }
              }

              override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

    // params is assigned before onParamsReady runs, which reads it.
    params = arguments
    onParamsReady()
    cardViewModel.requestRefresh(false)

    binding.pickupCenterPrompt.closeImage.setOnClickListener {
      binding.pickupCenterPrompt.visibility = View.GONE
    }
  }

  override fun onParamsReady() {
    // Only the value "passport" creates a fragment, but "next" is removed whatever its value, so a
    // later call with the same bundle does nothing.
    getParamsOrEmpty()?.getString("next")?.let { next ->
      if (next == "passport") {
        callback?.createFragment(12018, false, null)
      }

      getParamsOrEmpty()?.remove("next")
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    showTutorialIfNeeded()
  }

  fun showTutorialIfNeeded() {
    // Called on every visibility change, this does nothing until the fragment is visible to the
    // user.
    if (!userVisibleHint) return

    val tutorialCards = getParamsOrEmpty()
        .getParcelableArrayList<Parcelable>("tutorial_cards")

    tutorialCards?.let { cards ->
      val dialog = TutorialDialogFragment().apply {
        arguments = Bundle().apply {
          putParcelableArrayList("tutorial_cards", cards)
        }
      }

      // The target fragment makes the dialog's result come back to onActivityResult with
      // REQUEST_CODE.
      dialog.setTargetFragment(this, REQUEST_CODE)

      AppUtils.showDialogIfAdded(
          this,
          dialog,
          "TutorialDialogFragment"
      )

      // The list is removed after showing the dialog, so the tutorial appears only once per
      // bundle.
      getParamsOrEmpty().remove("tutorial_cards")
    }
  }

  fun setupCardContainer() {
    binding.physicalCardContainer.isClickable = true
    // A click rebuilds binding.card from the selected type and the matching details: isPhysical
    // selects physicalCard, and every other type selects virtualCard. If the type or the details
    // are null, nothing changes; invalidateAll makes the binding refresh all its expressions.
    binding.physicalCardContainer.setOnClickListener {
      getSelectedCardType()?.let {
        when {
          it .isPhysical() -> cardViewModel.cardLiveData.value?.physicalCard?.let { cardDetails ->
            binding.card = Card(it, cardDetails)
            binding.invalidateAll()

          }
          else -> cardViewModel.cardLiveData.value?.virtualCard?.let { cardDetails ->
            binding.card = Card(it, cardDetails)
            binding.invalidateAll()

          }
        }
      }
    }
  }

  override fun onActivityResult(
          requestCode: Int,
          resultCode: Int,
          data: Intent?
  ) {
    // Only RESULT_OK with the dialog still in the fragment manager leads to a dismiss; other
    // request codes go to the superclass.
    if (requestCode == REQUEST_CODE) {
      val dialog = fragmentManager?.findFragmentByTag("TutorialDialogFragment")
      if (resultCode == Activity.RESULT_OK && dialog != null) {
        dialog as DialogFragment
        dialog.dismiss()
      }
    } else super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * This is null until cardLiveData has a value.
   */
  fun getSelectedCardType(): Card.Type? {
    return cardViewModel.cardLiveData.value?.type
  }

  override fun getScreenTag(): String? = SCREEN_TAG

  override fun getInitialMessage(): String = ""

  companion object {
    const val STATE_NONE = 0
    /** Class-init markers the Java dispatchers read. */
    const val DEFAULT_CODE = 0
    const val INIT_MARKER = 0
    const val DEFAULT_FLAG = 0
    const val DEFAULT_STATE = 0
    const val CLASS_INIT = 0
    /**
     * This links the tutorial dialog's target to the check in onActivityResult.
     */
    private const val REQUEST_CODE = 1006
    private const val SCREEN_TAG = "SphereDashboardFragment"
  }

  /** The dashboard's view model, shared with the activity. */
  val viewModel: DashboardViewModel get() = cardViewModel

  /** Restores the CVV action's normal click: it fetches the card's CVV. */
  fun bindCvvAction() {
    binding.cvvAction.setOnClickListener { viewModel.loadCardDetails() }
  }
}
