/*
 * Bottom sheet for a plan update popup. init inflates the setting dialog layout, caches its views,
 * sets the content and logs the popup to Clevertap once. onStart fills the texts and wires the
 * dismiss and call-to-action buttons on every start.
 */
package app.plans

import android.content.Context
import android.view.View
import android.widget.TextView
import app.listeners.ClickActionListener
import com.alsabex.api.model.settings.PlanUpdatePopup
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.eventlisteners.ClickDispatcher
import app.insurance.data.UserPreferences
import app.shop.PurchaseViewModel as ApiViewModel

class PlanUpdateDialog(
    context: Context,
    @JvmField val popup: PlanUpdatePopup,
    @JvmField val viewModel: ApiViewModel,
    @JvmField val userPreferences: UserPreferences
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * Assigned in init and read with safe calls in onStart, since any lookup may come back null.
     */
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var descriptionView: TextView? = null
    var disclaimerView: TextView? = null
    var costContainer: View? = null
    var totalCostView: TextView? = null
    var dismissButton: View? = null
    var ctaButton: LoadingTextView? = null

    init {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_setting_dialog, null)
        titleView = view.findViewById(R.id.dialog_title)
        subtitleView = view.findViewById(R.id.dialog_subtitle)
        descriptionView = view.findViewById(R.id.dialog_description)
        disclaimerView = view.findViewById(R.id.dialog_disclaimer)
        costContainer = view.findViewById(R.id.cost_container)
        totalCostView = view.findViewById(R.id.dialog_total_cost)
        dismissButton = view.findViewById(R.id.dismiss_btn)
        ctaButton = view.findViewById(R.id.dialog_cta)
        setContentView(view)
        ClevertapUtils.trackPopup(popup)

    }

    override fun onStart() {
        super.onStart()
        titleView?.text = popup.title
        // Subtitle and disclaimer become visible only when non-empty and are never hidden here.
        if (!popup.subtitle.isNullOrEmpty()) {
            subtitleView?.visibility = View.VISIBLE
            subtitleView?.text = popup.subtitle
        }
        descriptionView?.text = popup.description


        if (!popup.disclaimer.isNullOrEmpty()) {
            disclaimerView?.visibility = View.VISIBLE
            disclaimerView?.text = popup.disclaimer
        }
        // A null or empty totalCost hides the cost container, but the text below is still
        // assigned, possibly as null.
        costContainer?.visibility = if (popup.totalCost.isNullOrEmpty()) View.GONE else View.VISIBLE
        totalCostView?.text = popup.totalCost
        dismissButton?.setOnClickListener(
            ClickActionListener(
                this@PlanUpdateDialog,
                7
            )
        )

        ctaButton?.apply {
            // A popup without a button keeps the layout's label, and the click handler is attached
            // either way.
            popup.button?.let {
                text = it.title
            }
            // This handler receives both the dialog and the button view, while the dismiss handler
            // above gets only the dialog.
            setOnClickListener(
                ClickDispatcher(this@PlanUpdateDialog, this, 2)
            )
        }
    }

    companion object {
        const val viewType = 0
    }
}
