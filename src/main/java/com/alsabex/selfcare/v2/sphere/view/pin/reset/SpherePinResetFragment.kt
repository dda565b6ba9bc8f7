/*
 * Hosts the PIN reset flow as a parent fragment that owns one SphereTransferViewModel, which its
 * child screens resolve through their parent fragment, and implements NavParent so those children
 * can set the arc title and close the flow. Every state emission is sent to
 * SpherePinUnlockViewModel for PIN verification and also drives which child screen is shown. A
 * failed verification puts the shared state back to empty.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.reset

import android.os.Bundle
import android.view.View
import com.alsabex.selfcare.v2.sphere.view.SphereArcedMVVMFragment
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SpherePinUnlockViewModel
import app.observer.FragmentObserver2
import helpers.CallHelper
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import pinreset.NavParent
import pinreset.SphereTransferViewModel

class SpherePinResetFragment: SphereArcedMVVMFragment(), NavParent {

	override fun getScreenTag(): String = "PinResetFragment"
	override fun getInitialMessage(): String = ""
	override fun getContentLayoutId(): Int = 0

	/**
	 * Scoped to this fragment, so child fragments that use
	 * ViewModelOwner.from(requireParentFragment()) get this same instance.
	 */
	private val viewModel: SphereTransferViewModel by viewModel(owner = { ViewModelOwner.from(this) })
	override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

	val unlockViewModel: SpherePinUnlockViewModel by viewModel()

	override fun clearEmptyState() {
		viewModel.setEmpty()
	}

	override fun bindContentView(child: View, savedInstanceState: Bundle?) {
		applyArcColor(ArcColor.VIOLET)
		// The secure-screen flag is applied only while the fragment is attached to an activity.
		activity?.let { CallHelper.setSecureScreenFlag(it, child) }

		// Each state emission triggers verifyPin with the state's pin, so repeated emissions
		// verify again.
		viewModel.state.observe(this, { state ->
			unlockViewModel.verifyPin(viewModel, state.pin, false)
		})

		// Each step of the flow (reset, link sent, locked) shows its screen in the content container.
		viewModel.state.observe(this, FragmentObserver2(this, 10))

		// Only a non-success result acts here, calling setEmpty(true); success leaves the state as
		// it is.
		viewModel.notifyPinVerification.observe(this, { verifyState ->
			if (verifyState.isSuccess.not()) {
				viewModel.setEmpty(true)
			}
		})
	}

	override fun setTitleRes(title: Int) {
		setArcTitle(getString(title))
	}

	override fun dismiss() {
		// Closing uses the activity's back press and does nothing when detached.
		activity?.onBackPressed()
	}

	companion object {

		const val DEFAULT_ID = 0

		const val DEFAULT_CODE = 0

		/**
		 * The given Bundle, which may be null, becomes the arguments as is.
		 */
		fun newInstance(args: Bundle?) : SpherePinResetFragment
				= SpherePinResetFragment().apply {
			arguments = args
		}
	}
}
