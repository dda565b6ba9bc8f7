/*
 * Shows roaming rates for a fixed set of countries. In onViewCreated it binds three views, turns
 * the footer into a link that asks the host FragmentFactory to create the fragment for tab 5001,
 * and attaches a click listener to the rates view. It then parses the top_countries string array
 * into RoamingRatesAdapter.RoamingCarrier rows and shows them in a vertical RecyclerView with
 * dividers. The host is captured in onAttach, and only if it implements FragmentFactory.
 */
package app.callbacks5

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.listeners.ClickActionListener
import app.map.FragmentFactory
import spans.SpanUtils

class OfflineRoamingRatesFragment : BaseFragment() {

    lateinit var offlineRoamingRates: TextView
    lateinit var offlineRoamingRatesFooter: TextView
    lateinit var offlineRoamingRatesList: RecyclerView

    /**
     * Stays null when the host is not a FragmentFactory; the footer link then does nothing because
     * of the safe call below.
     */
    @JvmField var container: FragmentFactory? = null

    companion object {
        const val DEFAULT_INDEX = 0

        fun newInstance(args: Bundle?): OfflineRoamingRatesFragment {
            val fragment = OfflineRoamingRatesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        container = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the framework attaches the returned view.
        return LayoutInflater.from(context)
            .inflate(R.layout.cc_fragment_offline_network_rates_view, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offlineRoamingRates = view.findViewById(R.id.offlineRoamingRates)
        offlineRoamingRatesFooter = view.findViewById(R.id.offlineRoamingRatesFooter)
        offlineRoamingRatesList = view.findViewById(R.id.offlineRoamingRatesList)

        // Needed so that taps on the ClickableSpan reach onClick.
        offlineRoamingRatesFooter.movementMethod = LinkMovementMethod.getInstance()
        offlineRoamingRatesFooter.text = SpanUtils.makeClickableText(
            offlineRoamingRatesFooter.context,
            R.string.offline_roaming_rates_footer_full,
            R.string.offline_roaming_rates_footer_link,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    container?.createFragmentForTab(5001, false)
                }
            }
        )

        // This listener is built from the fragment and the int 5.
        offlineRoamingRates.setOnClickListener(ClickActionListener(this, 5))
        // The list is filled from resources on every view creation, so it holds exactly one row
        // per array entry in array order.
        var countryRates: MutableList<RoamingRatesAdapter.RoamingCarrier> = mutableListOf<RoamingRatesAdapter.RoamingCarrier>()
        // For example, an entry "A;1" gives country "A" and rate "1". Any segments after the
        // second are ignored. An entry without a ";" makes index 1 throw
        // IndexOutOfBoundsException. Each entry is split twice.
        resources.getStringArray(R.array.top_countries).forEach {
            // Each entry holds "country;rate"
            countryRates.add(RoamingRatesAdapter.RoamingCarrier(
                it.split(";")[0],
                it.split(";")[1])
            )
        }

        // The adapter keeps this list reference as its data.
        offlineRoamingRatesList.adapter = RoamingRatesAdapter(countryRates)
        offlineRoamingRatesList.layoutManager = LinearLayoutManager(offlineRoamingRatesList.context, RecyclerView.VERTICAL, false)
        // The divider orientation matches the vertical layout manager, so a line is drawn between
        // rows.
        offlineRoamingRatesList.addItemDecoration(DividerItemDecoration(offlineRoamingRatesList.context, DividerItemDecoration.VERTICAL))
    }


    override fun getToolbarTitle(): String {
        return getString(R.string.screen_country)
    }

    override fun getScreenTag(): String {
        return "OfflineRoamingRatesFragment"
    }

    override fun getInitialMessage(): String {
        return "OfflineRoamingRatesFragment"
    }
}
