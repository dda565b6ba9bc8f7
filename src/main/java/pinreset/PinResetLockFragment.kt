/*
 * The confirm step of the PIN reset. It reuses the confirm dialog binding with its own layout and
 * message, sets the host's title, and hands the confirm tap to the view model it shares with its
 * parent fragment. The request's outcome goes to that view model's LiveData and state, not back
 * into this fragment.
 */
package pinreset

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ConfirmDialogBinding
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The PIN reset's first step (the flow's Reset state): asks whether to e-mail a reset link and, on confirm, has the
 * parent's [SphereTransferViewModel] request it.
 */
class PinResetLockFragment : BaseFragment() {

	override fun getScreenTag(): String = "PinResetLockFrag"
	override fun getInitialMessage(): String = "Sphere Pin Reset"

	private lateinit var navParent: NavParent
	private val viewModel: SphereTransferViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws if the parent fragment does not implement NavParent. onAttach runs before
		// onViewCreated, so the title call there finds the host already set.
		navParent = parentFragment as NavParent
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		DataBindingUtil.inflate<ConfirmDialogBinding>(inflater, R.layout.fragment_sphere_pin_reset_confirm, container, false).root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		navParent.setTitleRes(R.string.sphere_pin_reset_title)
		val binding = DataBindingUtil.getBinding<ConfirmDialogBinding>(view)!!
		binding.tvMsg.setText(R.string.sphere_pin_reset_confirm_message)
		binding.btnConfirm.setOnClickListener { viewModel.requestPinReset() }
	}
}
