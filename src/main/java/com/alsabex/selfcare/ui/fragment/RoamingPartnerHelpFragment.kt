/*
 * Shows a two-column table of countries and carriers plus a sub header with a tappable part.
 * RoamingCarrierAdapter gets a header row from resources, followed by one row per entry of the
 * roaming_carriers array. A tap on the sub header's link asks the host FragmentFactory to open tab
 * 5001.
 */
package com.alsabex.selfcare.ui.fragment

import app.callbacks5.RoamingCarrierAdapter
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import app.map.FragmentFactory
import spans.boldLinkSpannable

class RoamingPartnerHelpFragment : BaseFragment() {

    private lateinit var subheaderView: TextView
    private var listener: FragmentFactory? = null

    override fun getScreenTag(): String = TAG

    /**
     * Gives the same class simple name that TAG holds.
     */
    override fun getInitialMessage(): String = RoamingPartnerHelpFragment::class.java.simpleName

    override fun getToolbarTitle(): String = getString(R.string.preferred_carrier_header)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host is not a FragmentFactory, so the link tap does nothing.
        listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(container?.context).inflate(R.layout.cc_fragment_offline_roaming_partner_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subheaderView = view.findViewById(R.id.tvSubheader)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvNetworkHelp)
        // Rows reach the adapter in this order: header row first, then array entries. Each entry
        // is split on ";": "A;B" gives country "A" and carrier "B". Fields after the second are
        // dropped, and an entry without ";" throws IndexOutOfBoundsException.
        val list = arrayListOf<RoamingCarrierAdapter.RoamingCarrier>()

        // getText keeps any styling in the header strings, which getString would drop.
        list.add(
                RoamingCarrierAdapter.RoamingCarrier(country = resources.getText(R.string.country_header),
                        carrier = resources.getText(R.string.preferred_carrier_header))
        )

        // Each entry is "country;carriers"
        resources.getStringArray(R.array.roaming_carriers).forEach { s ->
            list.add(
                    RoamingCarrierAdapter.RoamingCarrier(country = s.split(";")[0], carrier = s.split(";")[1])
            )
        }

        with(recyclerView) {
            // Inside with(recyclerView), context is the RecyclerView's own.
            adapter = RoamingCarrierAdapter(list, context)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // Needed so the ClickableSpan below gets taps.
        subheaderView.movementMethod = LinkMovementMethod.getInstance()
        // Passes the full description, a list of parts to show in bold, and the part to link.
        subheaderView.text = subheaderView.context.boldLinkSpannable(R.string.offline_roaming_carrier_description, listOf(R.string.offline_roaming_carrier_description_bold),
                R.string.offline_roaming_carrier_description_link, object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.createFragmentForTab(5001, false)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): RoamingPartnerHelpFragment {
            return RoamingPartnerHelpFragment().apply {
                arguments = bundle
            }
        }

        val TAG = RoamingPartnerHelpFragment::class.java.simpleName
    }

}
