/*
 * Inflates dialog_discount_addon and drives it from DiscountAddonViewModel. onViewCreated wires
 * the action and close clicks, copies the REQUEST_META argument into the view model and then calls
 * loadDiscountAddon. The add-on observer fills the title, description, prices and button text.
 * Further observers toggle the progress view, route the error event and post handling of the
 * purchase popup. popupListener is taken from the host context in onAttach.
 */
package com.alsabex.selfcare.ui.dialog.discount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callbacks6.FragmentEventObserver
import app.dashboard.callback.ActionRunnable
import app.dashboard.callback.PopupRunnable
import app.eventlisteners.SwitchingObserver
import app.ui.click.ActionClickListener
import app.ui.click.ViewClickListener
import com.alsabex.api.model.account.PopupModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The promo popup offering a discounted add-on (arguments: "REQUEST_META"). Buying goes through
 * [DiscountAddonViewModel]; the popup the purchase answers with goes to the host's [PopupListener].
 */
class DiscountAddonDialogFragment : DialogFragment() {
    /** The host screen that shows the purchase result popup. */
    interface PopupListener {
        fun showPopup(popup: PopupModel?)
    }

    val discountAddonViewModel by viewModel<DiscountAddonViewModel>()
    @JvmField var popupListener: PopupListener? = null
    lateinit var actionButton: Button

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when the host does not implement PopupListener.
        popupListener = context as? PopupListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_discount_addon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionButton = view.findViewById(R.id.action_button)
        val progress = view.findViewById<View>(R.id.progressBar)
        actionButton.setOnClickListener(ActionClickListener(this, 4))
        view.findViewById<View>(R.id.close).setOnClickListener(ViewClickListener(this, 5))
        discountAddonViewModel.run {
            // Set before loadDiscountAddon runs, because the request reads requestMeta; a missing
            // argument leaves it null.
            requestMeta = arguments?.getString("REQUEST_META")
            // Observers use viewLifecycleOwner, so they stop with the dialog's view rather than
            // with the fragment.
            discountAddon.observe(viewLifecycleOwner) { addon ->
                view.findViewById<TextView>(R.id.title).text = addon?.title
                view.findViewById<TextView>(R.id.description).text = addon?.description
                // The offer's price, and the add-on's usual price struck through
                view.findViewById<TextView>(R.id.price).text = addon?.price
                // OR adds the strike-through flag to the existing paint flags, so repeating it on
                // later emissions changes nothing.
                view.findViewById<TextView>(R.id.product_value).apply { text = addon?.productValue; paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG }
                actionButton.text = addon?.name
            }
            discountAddon.observe(viewLifecycleOwner, FragmentEventObserver(this@DiscountAddonDialogFragment, 5))
            // A null visibility counts as GONE.
            loadingVisibility.observe(viewLifecycleOwner) { progress.visibility = it ?: View.GONE }
            errorEvent.observe(viewLifecycleOwner, SwitchingObserver(this@DiscountAddonDialogFragment, 3))
            popup.observe(viewLifecycleOwner) {
                // Both runnables go on the view's queue and run in posting order, the popup first,
                // after this observer returns.
                view.post(PopupRunnable(this@DiscountAddonDialogFragment, it, 0))
                view.post(ActionRunnable(this@DiscountAddonDialogFragment, 0))
            }
            loadDiscountAddon()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
