/*
 * Shows the screen telling the user a PIN reset link was sent, filling the email field with the
 * verified email from CredentialsPreferences. It must sit inside a parent fragment that implements
 * NavParent and owns the SphereTransferViewModel. The parent is cast in onAttach, which runs
 * before onViewCreated uses it. A failed change-PIN result or the back button hands closing to the
 * parent.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.reset

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.databinding.SpherePinResetLinkSentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import pinreset.NavParent
import pinreset.SphereTransferViewModel
import app.insurance.data.CredentialsPreferences

class SpherePinResetLinkSentFragment: BaseFragment() {

	override fun getScreenTag(): String = "PinResetLinkSentFrag"
	override fun getInitialMessage(): String = "Sphere Pin Reset Sent"

	lateinit var binding: SpherePinResetLinkSentBinding
	lateinit var navParent: NavParent
	private val credentialsPreferences by inject<CredentialsPreferences>()

	/**
	 * Resolved lazily with the parent fragment as owner, so it shares the host's instance;
	 * requireParentFragment throws if this fragment is not nested.
	 */
	private val viewModel: SphereTransferViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The cast fails if there is no parent fragment or it does not implement NavParent.
		navParent = parentFragment as NavParent
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToParent is false because the fragment manager adds the returned root itself.
		binding = SpherePinResetLinkSentBinding.inflate(
			inflater,
			container,
			false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		navParent.setTitleRes(R.string.sphere_pin_reset_email_sent_title)
		binding.etEmail.setText(credentialsPreferences.getVerifiedEmail())
		// Tied to viewLifecycleOwner so the observer goes away with the view; any unsuccessful
		// result closes the flow.
		viewModel.notifyChangePin.observe(viewLifecycleOwner, { result ->
			if(result.isSuccess.not()) {
				navParent.dismiss()
			}
		})

		binding.btnBack.setOnClickListener {
			navParent.dismiss()
		}

	}

	companion object {
		const val DEFAULT_VALUE = 0
		const val DEFAULT_ID = 0
		/** Class-init marker read by Java dispatchers. */
		const val INIT_MARKER = 0
	}
}
