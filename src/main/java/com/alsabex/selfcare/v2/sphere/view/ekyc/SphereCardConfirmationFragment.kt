/*
 * Final screen of the card order flow. When shown, it records the success view on the shared
 * session cache. On confirm or back, it records the continue click and reports RESULT_OK to its
 * parent fragment. Dashboard data is observed for as long as the view lives.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.discover.movies.FragmentActionClickListener
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.dashboard2.DashboardViewModel
import app.databinding.FragmentSphereCardConfirmationBinding
import app.listeners4.FragmentObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sphere.tracking.SphereSessionCache

class SphereCardConfirmationFragment : BaseFragment() {

  lateinit var binding: FragmentSphereCardConfirmationBinding
  private val viewModel: DashboardViewModel by sharedViewModel()
  private val ekycHandler: SphereSessionCache by inject()

  /**
   * The parent receives the companion object's hashCode as the request code, so it must check for
   * that same value; with no parent, only the tracking call runs.
   */
  fun finishWithResult() {
    ekycHandler.clickOrderSuccessContinue()
    parentFragment?.onActivityResult(Companion.hashCode(), Activity.RESULT_OK, null)
  }

  /** Back on this screen: the order is placed, so it finishes the flow as the confirm button does. */
  fun handleBackPressed() {
    finishWithResult()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSphereCardConfirmationBinding.inflate(inflater, container, false)
    binding.confirmButton.setOnClickListener(FragmentActionClickListener(this, 14))
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.dashboardLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 9))
    // Runs on every view creation, so a recreated view records the success view again.
    ekycHandler.viewOrderSuccess()
  }

  override fun getScreenTag(): String = "SphereCardConfirmationFragment"

  override fun getInitialMessage(): String = ""

  /**
   * Empty, but finishWithResult uses its hashCode as the request code.
   */
  companion object
}
