/*
 * Builds the subscribe bottom sheet from a bundle. newInstance stores the SKU, plan type, button
 * title and the popup's four texts. onCreate takes the parent fragment's view model and the plan
 * type. onCreateView adds one row for each non-empty text, then a button whose click goes to
 * SubscribeClickListener with the SKU. The view model is looked up through requireParentFragment,
 * so the sheet must be shown from a child fragment manager.
 */
package app.listeners4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import com.alsabex.selfcare.tw.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The Circles Infinite subscribe sheet: a sweetener row's popup (its title, description and price)
 * and one button that subscribes or unsubscribes the add-on [ARG_SKU] ([planType] is the action)
 * through the manage screen's [CirclesInfiniteViewModel] (SubscribeClickListener does the purchase).
 */
class SubscribeFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var viewModel: CirclesInfiniteViewModel
    @JvmField var planType: String = ""

    companion object {
        const val TAG = "SubscribeFragment"
        const val ARG_SKU = "sku"
        const val ARG_PLAN_TYPE = "plan_type"
        private const val ARG_TEXTS = "texts"
        private const val ARG_BUTTON = "button"

        @JvmStatic
        fun newInstance(popup: InfiniteManageModel.PopupInfo, planType: String) = SubscribeFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SKU, popup.id); putString(ARG_PLAN_TYPE, planType); putString(ARG_BUTTON, popup.buttonTitle)
                putStringArray(ARG_TEXTS, arrayOf(popup.title, popup.description, popup.price, popup.footer))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manage screen's view model, which shows the purchase's answer.
        viewModel = requireParentFragment().getViewModel()
        // A missing argument gives an empty plan type, not null.
        planType = arguments?.getString(ARG_PLAN_TYPE).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a LinearLayout, or this cast throws.
        val root = inflater.inflate(R.layout.fragment_subscribe_infinite_dialog, container, false) as LinearLayout
        // Empty texts are skipped, so a popup with an empty price shows three rows: title,
        // description and footer.
        arguments?.getStringArray(ARG_TEXTS)?.filter { it.isNotEmpty() }?.forEach { root.addView(TextView(inflater.context).apply { text = it }) }
        val button = LoadingTextView(inflater.context).apply {
            // A missing or empty button title falls back to the plus_subscribe string.
            text = arguments?.getString(ARG_BUTTON)?.ifEmpty { null } ?: getString(R.string.plus_subscribe)
        }
        // A missing SKU reaches the listener as an empty string, and the listener also gets the
        // button itself.
        button.setOnClickListener(SubscribeClickListener(this, arguments?.getString(ARG_SKU).orEmpty(), button))
        // The button is added after the text rows, so it always sits last.
        root.addView(button)
        return root
    }
}
