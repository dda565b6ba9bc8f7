/*
 * Fills the shared network help layout with a purchase help header and a sub header, and hides the
 * footer. The sub header gets a bold, linked version only when the compared region equals "sg",
 * and that link asks the host FragmentFactory for tab 1014. Otherwise it shows the plain resource
 * text.
 */
package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import app.map.FragmentFactory
import spans.boldLinkSpannable

class RoamingPurchaseHelpFragment : BaseFragment() {
    private lateinit var headerView: TextView
    private lateinit var subHeaderView: TextView
    private lateinit var footerView: TextView
    private var listener: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host is not a FragmentFactory, so the link tap does nothing.
        listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(container?.context).inflate(R.layout.cc_fragment_offline_network_help_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(R.id.tvHeader)
        subHeaderView = view.findViewById(R.id.tvSubHeader)
        footerView = view.findViewById(R.id.tvFooter)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvNetworkHelp)

        headerView.text = getString(R.string.offline_roaming_network_purchase_help_header)
        with(subHeaderView) {
            // Set before either branch, so it is in place whenever the linked text is used.
            movementMethod = LinkMovementMethod.getInstance()
            // The linked sub header is shown only for the sg region
            text = if ("tw".equals("sg", ignoreCase = true)) {
                // Here context is the TextView's, as it is the with receiver; two bold parts are
                // passed as a list.
                context.boldLinkSpannable(R.string.offline_roaming_network_purchase_help_subheader,
                        listOf(R.string.offline_roaming_network_purchase_help_subheader_bold1, R.string.offline_roaming_network_purchase_help_subheader_bold2),
                        R.string.offline_roaming_network_purchase_help_link,
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                listener?.createFragmentForTab(1014, false)
                            }
                        })
            } else getText(R.string.offline_roaming_network_purchase_help_subheader)
        }
        // No footer content on this screen, so it is taken out of the layout.
        footerView.visibility = View.GONE
    }

    override fun getScreenTag(): String = TAG

    override fun getInitialMessage(): String = RoamingPurchaseHelpFragment::class.java.simpleName

    override fun getToolbarTitle(): String = getString(R.string.offline_roaming_menu_setup)

    companion object {
        val TAG = RoamingPurchaseHelpFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle?): RoamingPurchaseHelpFragment {
            // Stores the bundle as arguments; nothing here reads them.
            return RoamingPurchaseHelpFragment().apply { arguments = bundle }
        }
    }
}
