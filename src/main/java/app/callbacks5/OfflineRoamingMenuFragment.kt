/*
 * Builds the offline roaming menu screen: it inflates a layout, and once the view exists it binds
 * three text views plus a setup entry, attaching click listeners to the setup and rates entries.
 * The footer text becomes a tappable link through SpanUtils, and a tap opens a help center article
 * from the hosting activity. The host context is captured in onAttach as a FragmentFactory when it
 * implements one; otherwise container stays null. Toolbar title, screen tag and initial message
 * are supplied for BaseFragment.
 */
package app.callbacks5

import app.ui.listeners.ClickDispatcher as FragmentClickAction
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.click.ClickDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import help.HelpCenter
import app.map.FragmentFactory
import spans.SpanUtils

class OfflineRoamingMenuFragment : BaseFragment() {

    /**
     * These lateinit views are assigned only in onViewCreated; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offlineRoamingMenuRates: TextView
    lateinit var offlineRoamingMenuRatesTitle: TextView
    lateinit var offlineRoamingMenuFooter: TextView

    /**
     * Exposed as a plain public field for Java callers; null whenever the host context is not a
     * FragmentFactory.
     */
    @JvmField var container: FragmentFactory? = null

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The bundle is stored as the fragment arguments rather than passed to a constructor, so
         * the framework can restore it when it recreates the fragment.
         */
        fun newInstance(args: Bundle?): OfflineRoamingMenuFragment {
            val fragment = OfflineRoamingMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves container null instead of throwing ClassCastException when the host
        // is not a FragmentFactory.
        container = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the framework adds the returned view to the parent itself.
        return LayoutInflater.from(context)
            .inflate(R.layout.cc_fragment_offline_network_menu_view, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offlineRoamingMenuRates = view.findViewById(R.id.offlineRoamingMenuRates)
        offlineRoamingMenuRatesTitle = view.findViewById(R.id.offlineRoamingMenuRatesTitle)
        offlineRoamingMenuFooter = view.findViewById(R.id.offlineRoamingMenuFooter)
        // The setup view is looked up only to attach its listener and is not kept in a field.
        view.findViewById<TextView>(R.id.offlineRoamingMenuSetup)
            .let { it.setOnClickListener(ClickDispatcher(this, 4)) }


        if ("tw".equals("sg", ignoreCase = true)) {
            offlineRoamingMenuRates.visibility = View.VISIBLE
            offlineRoamingMenuRatesTitle.visibility = View.VISIBLE
        }

        // FragmentClickAction is an import alias for a different ClickDispatcher class than the
        // one used for the setup entry. The listener is attached whatever the view's visibility.
        offlineRoamingMenuRates.setOnClickListener(FragmentClickAction(this, 6))

        // Without LinkMovementMethod the ClickableSpan would still be drawn, but taps on it would
        // never reach onClick.
        offlineRoamingMenuFooter.movementMethod = LinkMovementMethod.getInstance()
        offlineRoamingMenuFooter.text = SpanUtils.makeClickableText(
            offlineRoamingMenuFooter.context,
            R.string.offline_roaming_menu_footer_full,
            R.string.offline_roaming_menu_footer_link,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // activity is null if the fragment is detached when the link is tapped, and
                    // the tap then does nothing.
                    activity?.let { HelpCenter.openArticle(it, "115000020734") }
                }
            }
        )
    }


    override fun getToolbarTitle(): String {
        return getString(R.string.offline_roaming_menu_title)
    }

    /**
     * The screen tag and the initial message both return the class name.
     */
    override fun getScreenTag(): String {
        return "OfflineRoamingMenuFragment"
    }

    override fun getInitialMessage(): String {
        return "OfflineRoamingMenuFragment"
    }
}
