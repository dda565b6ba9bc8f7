/*
 * Bottom sheet that presents one plan setting add-on. init inflates the boost dialog layout,
 * caches its views in nullable fields, sets the content and logs the popup to Clevertap once.
 * onStart then copies the addon's texts into those views and wires the dismiss and call-to-action
 * buttons each time the sheet starts.
 */
package app.plans

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alsabex.api.model.settings.PlanSettingAddon
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.listeners2.ClickActionListener
import app.observer.ActionClickListener
import dialogs.DismissibleDialog
import app.shop.PurchaseViewModel as ApiViewModel

class PlanAddonDialog(
    context: Context,
    @JvmField val addon: PlanSettingAddon,
    @JvmField val viewModel: ApiViewModel,
    @JvmField val args: Bundle?
) : BottomSheetDialog(context, R.style.BottomSheetDialog), DismissibleDialog {

    /**
     * Assigned in init from the inflated layout. They are nullable, so onStart reads them with
     * safe calls.
     */
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var descriptionView: TextView? = null
    var disclaimerView: TextView? = null
    var costContainer: View? = null
    var totalCostView: TextView? = null
    var dismissButton: View? = null
    var ctaButton: LoadingTextView? = null
    var productValueView: TextView? = null

    init {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_boost_dialog, null)
        titleView = view.findViewById(R.id.dialog_title)
        subtitleView = view.findViewById(R.id.dialog_subtitle)
        descriptionView = view.findViewById(R.id.dialog_description)
        disclaimerView = view.findViewById(R.id.dialog_disclaimer)
        costContainer = view.findViewById(R.id.cost_container)
        totalCostView = view.findViewById(R.id.dialog_total_cost)
        dismissButton = view.findViewById(R.id.dismiss_btn)
        ctaButton = view.findViewById(R.id.dialog_cta)
        productValueView = view.findViewById(R.id.dialog_product_value)
        setContentView(view)
        // Runs once per dialog instance, while onStart can run on every show.
        ClevertapUtils.trackPopup(addon)
    }

    override fun onStart() {
        super.onStart()
        titleView?.text = addon.title
        // Subtitle and disclaimer are only ever made visible here, never hidden, so their hidden
        // state comes from the layout.
        if (!addon.subtitle.isNullOrEmpty()) {
            subtitleView?.visibility = View.VISIBLE
            subtitleView?.text = addon.subtitle
        }
        descriptionView?.text = addon.description


        if (!addon.disclaimer.isNullOrEmpty()) {
            disclaimerView?.visibility = View.VISIBLE
            disclaimerView?.text = addon.disclaimer
        }
        costContainer?.visibility = if (addon.totalCost.isNullOrEmpty()) View.GONE else View.VISIBLE
        totalCostView?.text = addon.totalCost
        // totalCost feeds two differing tests. An empty string hides the cost container but still
        // shows productValueView, because this check is only for null. Example: totalCost "" gives
        // the container GONE and the product value VISIBLE with empty text.
        if (addon.totalCost != null){
            productValueView?.visibility = View.VISIBLE
            productValueView?.text = addon.totalCost
        }
        dismissButton?.setOnClickListener(
            ActionClickListener(
                this@PlanAddonDialog,
                8
            )
        )

        ctaButton?.apply {
            // Without a button, the CTA keeps its layout label but still gets a handler.
            addon.button?.let {
                text = it.title
            }
            setOnClickListener(
                ClickActionListener(this@PlanAddonDialog, this, 6)
            )
        }
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val INIT_MARKER = 0
        const val viewType = 0
    }
}
