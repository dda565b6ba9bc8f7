/*
 * Entertainer offer screen built on BaseEntertainerFragment. Once its arguments are ready it reads
 * the code and asks the view model for products. It also reacts to the view model's close and
 * action events. A chosen action goes to the listener for tracking when both are present;
 * otherwise it opens a full-screen EntertainerConfirmDialogFragment with the offer and the code.
 * The confirm button of a CustomDialog opens the delight dialog.
 */
package app.shop

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.shop.models.EntertainerResponse
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.v2.shop.view.BaseEntertainerFragment
import com.alsabex.selfcare.v2.shop.view.EntertainerConfirmDialogFragment

class EntertainerFragment: BaseEntertainerFragment(),
    CustomDialog.Builder.OnButtonClickListener {

    companion object {
        const val RESULT_NONE = 0

        /** The screen's default flag, as the shared observers read it. */
        const val DEFAULT_FLAG = 0

        fun newInstance(bundle: Bundle?): EntertainerFragment {
            val fragment = EntertainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getScreenTag(): String = "EntertainerFragment"

    override fun getInitialMessage(): String? = "EntertainerFragment"

    override fun onButtonClick(dialog: CustomDialog, confirmButton: View): Boolean {
        showDelightDialogWithOptions("EntertainerFragment", true, false)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A close event ends the sub-flow with RESULT_NONE and an empty Intent.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            listener?.finishDiscoverySubFlow(this, RESULT_NONE, Intent())
        }

        viewModel.actionResult.observe(viewLifecycleOwner) { data ->
            onActionSelected(data?.action, data?.shopOffer)
        }
    }

    override fun onParamsReady() {
        // The code is read from the arguments only when they are non-empty. Otherwise the code
        // already held is kept, and it is still passed to getProducts.
        if (!paramsOrEmpty.isEmpty) {
            code = readCodeArgument()
        }
        viewModel.getProducts(code, isSku)
    }

    override fun onActionSelected(action: Action?, shopOffer: EntertainerResponse.Result?) {
        val listener = listener
        // This branch runs only when both the action and the listener are non-null. A null action,
        // or a missing listener, opens the confirm dialog instead.
        if (action != null && listener != null) {
            listener.track(action)
        } else {
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            // replace a confirm dialog that is already showing
            val fragment = fm.findFragmentByTag("dialog")
            if (fragment != null) {
                ft.remove(fragment)
            }
            // Adding the transaction to the back stack lets the back button pop the dialog.
            ft.addToBackStack(null)
            val dialogCode = code
            val dialogFragment = EntertainerConfirmDialogFragment()
            val args = Bundle()
            args.putParcelable("x-result", shopOffer)
            args.putString("x-code", dialogCode)
            dialogFragment.arguments = args

            dialogFragment.show(ft, "dialog")
            // Running the pending transactions right away creates the dialog now. Without this,
            // dialog could still be null and the full-screen layout on the next line would be
            // skipped.
            fm.executePendingTransactions()
            dialogFragment.dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            injectedHelper.trackPurchasePopupOpen(code)
        }
    }

}
