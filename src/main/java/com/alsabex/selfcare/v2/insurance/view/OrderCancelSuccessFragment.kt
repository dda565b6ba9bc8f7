/*
 * Shows the outcome screen after an order cancellation, either success or failure. newInstance
 * attaches the caller's bundle. onCreateView reads the title, description and outcome flag from
 * that bundle. onViewCreated then uses those fields to choose the analytics event, icon, button
 * label and timestamp visibility. The fields must therefore be filled in onCreateView before
 * onViewCreated runs.
 */
package com.alsabex.selfcare.v2.insurance.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.datetime.DateFormatter
import insurance.EventSink
import java.time.ZonedDateTime
import org.koin.android.ext.android.inject

class OrderCancelSuccessFragment : BaseFragment() {
    var listener: DeeplinkManager.DeeplinkContainer? = null
    private val analytics: EventSink by inject()
    private var titleText: String? = null
    private var descText: String? = null
    /**
     * Stays true only when the fragment has no arguments; once a bundle exists, a missing
     * "successScreen" key reads as false and selects the failure screen.
     */
    private var isSuccess: Boolean = true

    companion object {
        fun newInstance(bundle: Bundle?): OrderCancelSuccessFragment {
            return OrderCancelSuccessFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement DeeplinkManager.DeeplinkContainer, otherwise this cast
        // throws ClassCastException.
        listener = context as DeeplinkManager.DeeplinkContainer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val screenView = inflater.inflate(R.layout.fragment_insurance_success, container, false)
        arguments?.let {
            // A missing title or description key falls back to the cancel-success strings, even on
            // the failure screen; with no arguments at all, both fields stay null.
            titleText = it.getString("titleString")
                ?: getString(R.string.cancel_success_title)
            descText = it.getString("descString")
                ?: getString(R.string.cancel_success_desc)
            isSuccess = it.getBoolean("successScreen")
        }

        return createLayout(inflater, screenView, container, false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isSuccess) {
            analytics.trackCancelSuccessShown()
        } else {
            analytics.trackCancelFailureShown()
        }
        view.apply {
            findViewById<Button>(R.id.btnPrimary).setOnClickListener {

                // Both outcomes leave the screen the same way, through the activity's back
                // handling.
                requireActivity().onBackPressed()
            }
            findViewById<ImageView>(R.id.ivIcon).apply {
                // Glide loads the tick or failure drawable into the icon and falls back to the
                // platform info icon if loading fails.
                Glide.with(this).load(
                    if (isSuccess) R.drawable.tick_success else R.drawable.failed
                ).error(
                    android.R.drawable.ic_menu_info_details
                ).into(this)
            }
            findViewById<TextView>(R.id.tvTitle).apply {
                text = titleText
            }
            findViewById<TextView>(R.id.tvMessage).apply {
                text = descText
            }
            findViewById<Button>(R.id.btnPrimary).apply {
                text = if (isSuccess) getString(R.string.continue_) else getString(R.string.sphere_topup_fail_button)
            }
            findViewById<TextView>(R.id.tvTimestamp).apply {
                // The timestamp is hidden on success and shown on failure, where it holds the
                // current zoned time formatted with the given pattern.
                visibility = if (isSuccess) View.GONE else View.VISIBLE
                val now = ZonedDateTime.now()
                text = DateFormatter.format(
                    date = now,
                    pattern = "d MMM, h.mma"
                )
            }

        }
    }

    /**
     * Both overrides return the simple class name.
     */
    override fun getScreenTag(): String {
        return OrderCancelSuccessFragment::class.java.simpleName
    }

    override fun getInitialMessage(): String {
        return OrderCancelSuccessFragment::class.java.simpleName
    }
}
