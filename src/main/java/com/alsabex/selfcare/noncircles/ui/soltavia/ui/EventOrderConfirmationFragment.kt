/*
 * Confirms a completed event booking and offers three exits. These are view tickets, back to the
 * event, and opening the e-ticket. onAttach keeps the host activity as a FragmentFactory if it
 * implements one, and every click hands its navigation to that host. onViewCreated reads the image
 * URL, e-ticket URL and chosen timing from the arguments, then fills the image, title and date.
 * The e-ticket link is shown only when a URL is present.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.datetime.DateFormatter
import app.eventbooking.EventDetails.ShowTiming
import app.image.ImageLoader
import app.map.FragmentFactory
import discover.tracking.DiscoverTracker
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import java.time.ZonedDateTime

class EventOrderConfirmationFragment : BaseFragment() {
    /**
     * Null when the host does not implement FragmentFactory. In that case each click handler's
     * listener?. call does nothing.
     */
    @JvmField var listener: FragmentFactory? = null
    private lateinit var btnViewTickets: Button
    private lateinit var tvBackToEvent: TextView
    private lateinit var tvEvtName: TextView
    private lateinit var ivContent: android.widget.ImageView
    private lateinit var tvDateTime: TextView
    private lateinit var tvOpen: TextView
    private val analytics: DiscoverTracker by inject()
    private var eventImageUrl: String? = null
    private var selectedTiming: ShowTiming? = null
    @JvmField var eTicketUrl: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }

    override fun getScreenTag(): String {
        return "EventOrderConfirmationFragment"
    }

    override fun getInitialMessage(): String {
        return "EventOrderConfirmationFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_order_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, all three fields stay null, and the screen shows only the placeholder
        // image and no title or date.
        arguments?.let {
            eventImageUrl = it.getString("eventImageUrl")
            eTicketUrl = it.getString("eTicketUrl")
            selectedTiming = it.getParcelable("selected_timings")
        }
        btnViewTickets = view.findViewById(R.id.btnViewTickets)
        tvBackToEvent = view.findViewById(R.id.tvBackToEvent)
        tvEvtName = view.findViewById(R.id.tvEvtName)
        ivContent = view.findViewById(R.id.ivContent)
        tvDateTime = view.findViewById(R.id.tvDateTime)
        val tvSeatNum: TextView = view.findViewById(R.id.tvSeatNum)
        tvOpen = view.findViewById(R.id.tvOpen)

        ImageLoader.with(requireActivity()).load(eventImageUrl)
            .placeholder(R.drawable.ic_event_placeholder)
            .into(ivContent)
        selectedTiming?.let { showTiming ->
            tvEvtName.text = showTiming.title
            // ZonedDateTime.parse expects ISO-8601 text with a zone or offset. Any other format
            // throws DateTimeParseException here and stops onViewCreated.
            val dateTime = ZonedDateTime.parse(showTiming.dateTime)
            // The pattern gives a 12-hour clock with an AM/PM marker, so the hour is ambiguous
            // without the "a" field.
            tvDateTime.text = DateFormatter.format(dateTime, "dd MMM yyyy, hh:mm a")
        }
        if (eTicketUrl.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the link's space in the layout, so the views around
            // it do not shift.
            tvOpen.visibility = View.INVISIBLE
        } else {
            tvOpen.visibility = View.VISIBLE
            with(tvOpen){
                setOnClickListener {
                    // eTicketUrl is read when the click happens, so a later change to the public
                    // field changes which page opens.
                    listener?.openWebPage(eTicketUrl)
                }
            }
        }
        tvBackToEvent.setOnClickListener {
            listener?.navigateToHome()
        }
        btnViewTickets.setOnClickListener {
            // Passes only the image URL on; the e-ticket URL and timing are not forwarded.
            listener?.navigateToEventTickets(eventImageUrl)
        }
        // The first use of the lazily injected tracker, so Koin resolves it here.
        analytics.trackView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
