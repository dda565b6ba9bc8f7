/*
 * Shows the order confirmation screen after an insurance purchase. The amount and disclaimer come
 * from the fragment arguments, and the date is computed when the view is created. The only action,
 * the continue button, leaves through the activity's back handling, and the shown event is
 * recorded on every view creation.
 */
package com.alsabex.selfcare.v2.insurance.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.datetime.DateFormatter
import insurance.EventSink
import java.util.Calendar
import org.koin.android.ext.android.inject

class OrderConfirmFragment : BaseFragment() {
    private val analytics: EventSink by inject()

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val screenView =
            inflater.inflate(R.layout.fragment_insurance_order_confirmation, container, false)

        return createLayout(inflater, screenView, container, false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackOrderConfirmShown()
        view.apply {
            findViewById<Button>(R.id.continue_button).setOnClickListener {
                requireActivity().onBackPressed()
            }
            findViewById<TextView>(R.id.amount_info).apply {
                // Reads the "insurance_value" argument; if that key or the arguments are missing,
                // the text is set to null.
                text = arguments?.getString("insurance_value")
            }
            findViewById<TextView>(R.id.date_info).apply {
                // Displays tomorrow's date: the calendar starts at the current time and one day is
                // added, so on 31 Dec it shows 1 Jan of the next year.
                text = DateFormatter.getDateString(Calendar.getInstance().apply {
                    add(Calendar.DATE, 1)
                }.time)
            }
            findViewById<TextView>(R.id.order_confirmation_disclaimer).apply {
                text = arguments?.getString("insurance_confirmation_label")
            }
        }
    }

    override fun getScreenTag(): String {
        return OrderConfirmFragment::class.java.simpleName
    }

    override fun getInitialMessage(): String {
        return OrderConfirmFragment::class.java.simpleName
    }
}
