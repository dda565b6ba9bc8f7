package app.listeners4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import com.alsabex.selfcare.tw.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The Circles Infinite subscribe sheet: one button that buys the add-on [ARG_SKU] of [planType]
 * through [CirclesInfiniteViewModel] (SubscribeClickListener does the purchase).
 */
class SubscribeFragment : BottomSheetDialogFragment() {
    lateinit var viewModel: CirclesInfiniteViewModel
    @JvmField var planType: String = ""

    companion object {
        const val ARG_SKU = "sku"
        const val ARG_PLAN_TYPE = "plan_type"

        @JvmStatic
        fun newInstance(sku: String, planType: String) = SubscribeFragment().apply {
            arguments = Bundle().apply { putString(ARG_SKU, sku); putString(ARG_PLAN_TYPE, planType) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel()
        planType = arguments?.getString(ARG_PLAN_TYPE).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_subscribe_infinite_dialog, container, false) as LinearLayout
        val button = LoadingTextView(inflater.context).apply { text = getString(R.string.plus_subscribe) }
        button.setOnClickListener(SubscribeClickListener(this, arguments?.getString(ARG_SKU).orEmpty(), button))
        root.addView(button)
        return root
    }
}
