/*
 * Shows a list of five basic troubleshooting tips, drawn by FaqAdapter with dividers between rows.
 * Below it is a send-report view that asks the host FragmentFactory for the REPORT_NETWORK_FAILURE
 * section. That view stays visible only when the network diagnosis flag is on.
 */
package com.alsabex.selfcare.ui.fragment

import app.callbacks5.FaqAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import featureflags.FeatureFlags.FeatureFlagsProvider
import app.map.FragmentFactory

class TroubleshootingHelpFragment : BaseFragment() {

    private lateinit var sendReportView: TextView
    private lateinit var recyclerView: RecyclerView
    @JvmField var listener: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(container?.context).inflate(R.layout.cc_fragment_offline_network_help_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendReportView = view.findViewById(R.id.tvSendReport)
        recyclerView = view.findViewById(R.id.rvNetworkHelp)

        // Insertion order is display order, with option12 shown first.
        val data = arrayListOf<CharSequence>()
        data.add(getString(R.string.report_data_fragment_basic_troubleshooting_option12))
        data.add(getString(R.string.report_data_fragment_basic_troubleshooting_option2))
        data.add(getString(R.string.report_data_fragment_basic_troubleshooting_option3))
        data.add(getString(R.string.report_data_fragment_basic_troubleshooting_option4))
        data.add(getString(R.string.report_data_fragment_basic_troubleshooting_option5))

        val adapter = FaqAdapter(data)
        recyclerView.adapter = adapter
        // Adds a vertical divider decoration between rows.
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The flag is read once per view creation, so a later change shows only when the view is
        // built again.
        if (!FeatureFlagsProvider.create().isNetworkDiagnosisEnabled())
            sendReportView.visibility = View.GONE
        // The listener is set even when the view is GONE; a gone view takes no taps, so it acts
        // only when the flag is on.
        sendReportView.setOnClickListener { listener?.createFragmentForTab(Section.REPORT_NETWORK_FAILURE, false) }
    }

    override fun getScreenTag(): String = TAG

    override fun getInitialMessage(): String = TroubleshootingHelpFragment::class.java.simpleName

    override fun getToolbarTitle(): String = getString(R.string.troubleshooting_guide)

    companion object {
        // Private; getScreenTag and getInitialMessage both return this same simple name.
        private val TAG = TroubleshootingHelpFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle?): TroubleshootingHelpFragment {
            return TroubleshootingHelpFragment().apply { arguments = bundle }
        }
    }
}
