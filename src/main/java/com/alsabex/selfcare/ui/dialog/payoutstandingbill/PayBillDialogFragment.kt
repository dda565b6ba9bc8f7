package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.analytics.actions.ActionTracker
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.selfcare.tw.R

/**
 * The payment dialogs' shared view: a description, the total cost, a pay button and a close
 * button, with a progress bar shown instead of them while a request runs. Results and errors go
 * to [listener] as popup actions.
 */
abstract class PayBillDialogFragment : DialogFragment() {

    @JvmField
    var listener: ActionTracker? = null

    /** The host activity tracks the dialogs' result and error popups. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ActionTracker
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(ImageView(context).apply {
            id = R.id.dismiss_btn
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { dismiss() }
        })
        column.addView(TextView(context).apply { id = R.id.dialog_description })
        column.addView(TextView(context).apply { id = R.id.dialog_total_cost })
        column.addView(LoadingTextView(context).apply { id = R.id.dialog_cta })
        val content = ConstraintLayout(context).apply { id = R.id.dialog_content_container }
        content.addView(column)
        val root = FrameLayout(context)
        root.addView(content)
        root.addView(ProgressBar(context).apply {
            id = R.id.dialog_progress
            visibility = View.GONE
        })
        return root
    }
}
