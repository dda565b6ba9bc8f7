/*
 * Builds a setup guide for offline roaming with a header, a linked sub header and a vertical list.
 * The list holds one Android and one iOS platform, and each platform holds guide steps read from
 * string resources. OfflineRoamingHelpAdapter gets the finished platform list and draws the rows.
 * Taps on linked text go to the host activity, captured in onAttach when it implements
 * FragmentFactory, which is asked to open another tab.
 */
package com.alsabex.selfcare.ui.fragment

import app.callbacks5.OfflineRoamingHelpAdapter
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
import spans.linkSpannable

class OfflineRoamingSetupFragment : BaseFragment() {

    private lateinit var subHeaderView: TextView
    private lateinit var footerView: TextView
    private lateinit var headerView: TextView
    /**
     * Null when the host is not a FragmentFactory; every use goes through ?. so link taps then do
     * nothing.
     */
    private var listener: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to container; the purchase and troubleshooting screens
        // inflate this same layout.
        return LayoutInflater.from(container?.context).inflate(R.layout.cc_fragment_offline_network_help_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerView = view.findViewById(R.id.tvHeader)
        subHeaderView = view.findViewById(R.id.tvSubHeader)
        footerView = view.findViewById(R.id.tvFooter)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvNetworkHelp)

        // Only step three's title is built by linkSpannable, from a full text resource, a resource
        // for its linked part and contactSpan, so that part opens tab 14006; the other titles are
        // plain strings.
        val guides = mutableListOf(
                OfflineRoamingHelpAdapter.Platform.Guide(
                        title = getString(R.string.offline_roaming_help_android_header_1),
                        description = getString(R.string.offline_roaming_help_android_description_1)
                ),
                OfflineRoamingHelpAdapter.Platform.Guide(
                        title = getString(R.string.offline_roaming_help_android_header_2),
                        description = getString(R.string.offline_roaming_help_android_description_2)
                ),
                OfflineRoamingHelpAdapter.Platform.Guide(
                        title = context.linkSpannable(R.string.offline_roaming_help_android_header_3, R.string.offline_roaming_help_android_header_31, contactSpan),
                        description = getString(R.string.offline_roaming_help_android_description_3)
                ),
                OfflineRoamingHelpAdapter.Platform.Guide(
                        title = getString(R.string.offline_roaming_help_android_header_4),
                        description = getString(R.string.offline_roaming_help_android_description_4)
                )
        )
        // The third step is kept only for the sg region
        if (!"tw".equals("sg", ignoreCase = true)) {
            // With "tw" as the compared value the condition holds, so index 2, the linked third
            // step, is removed and the list goes from four guides to three.
            guides.removeAt(2)
        }
        val guidesIos = mutableListOf(
                OfflineRoamingHelpAdapter.Platform.Guide(
                        title = getString(R.string.offline_roaming_help_ios_header_1),
                        description = getString(R.string.offline_roaming_help_ios_description_1)
                ),
                OfflineRoamingHelpAdapter.Platform.Guide(
                        title = getString(R.string.offline_roaming_help_ios_header_2),
                        description = getString(R.string.offline_roaming_help_ios_description_2)
                ),
                OfflineRoamingHelpAdapter.Platform.Guide(
                        title = context.linkSpannable(R.string.offline_roaming_help_ios_header_3, R.string.offline_roaming_help_ios_header_31, contactSpan),
                        description = getString(R.string.offline_roaming_help_ios_description_3)
                ),
                OfflineRoamingHelpAdapter.Platform.Guide(
                        title = getString(R.string.offline_roaming_help_ios_header_4),
                        description = getString(R.string.offline_roaming_help_ios_description_4)
                )
        )
        if (!"tw".equals("sg", ignoreCase = true)) {
            // Same removal for iOS, so both platforms show the same steps.
            guidesIos.removeAt(2)
        }

        val platforms = listOf(
                OfflineRoamingHelpAdapter.Platform(
                        name = getString(R.string.offline_roaming_help_android_platform),
                        guides = guides
                ),
                OfflineRoamingHelpAdapter.Platform(
                        name = getString(R.string.offline_roaming_help_ios_platform),
                        guides = guidesIos
                )
        )
        recyclerView.adapter = OfflineRoamingHelpAdapter(platforms)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        // Turns off nested scrolling so the list does not run its own nested scroll with a
        // scrolling parent.
        recyclerView.isNestedScrollingEnabled = false

        with(headerView) {
            text = getString(R.string.offline_roaming_network_help_header)
        }

        with(subHeaderView) {
            // LinkMovementMethod lets the TextView pass taps to ClickableSpans; without it
            // subHeaderSpan never fires.
            movementMethod = LinkMovementMethod.getInstance()
            // Qualified with the fragment label because inside with(subHeaderView) a plain context
            // would be the TextView's own.
            text = this@OfflineRoamingSetupFragment.context.linkSpannable(R.string.offline_roaming_network_help_subheader, R.string.offline_roaming_network_help_skip_last_segment, subHeaderSpan)
        }
        // The shared layout's footer has no content here, so it is taken out of the layout.
        footerView.visibility = View.GONE
    }

    /**
     * Created with the fragment, before onViewCreated reads it, so it is ready when the step
     * titles are built; a tap asks the host for tab 14006, passing false.
     */
    private val contactSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.createFragmentForTab(14006, false)
        }
    }

    private val subHeaderSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.createFragmentForTab(14005, false)
        }
    }

    override fun getScreenTag(): String = TAG

    override fun getInitialMessage(): String = TAG

    override fun getToolbarTitle(): String = getString(R.string.offline_roaming_menu_setup)

    companion object {
        val TAG: String = OfflineRoamingSetupFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle?): OfflineRoamingSetupFragment {
            // Stores the given bundle, null or not, as arguments; this screen does not read them.
            return OfflineRoamingSetupFragment().apply {
                arguments = bundle
            }
        }
    }
}
