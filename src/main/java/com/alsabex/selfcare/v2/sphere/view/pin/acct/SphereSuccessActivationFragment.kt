/*
 * Builds its view in code rather than from a layout: a vertical LinearLayout holding a title and
 * an OK button, whose listener object is built with this fragment. The success view is tracked
 * each time onCreateView runs. finishActivation leaves by pressing back on the host activity.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.acct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import sphere.tracking.PhysicalCardTracker

/**
 * Screen #12009: the physical card is active; the button ends the activation flow (DialogClickListener 13).
 */
class SphereSuccessActivationFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = SphereSuccessActivationFragment().apply { arguments = args }
    }

    private val tracker: PhysicalCardTracker by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs before any view exists, once per view creation, so a recreated view is tracked
        // again.
        tracker.viewActivateSuccess()
        // Each view takes inflater.context, so it gets the context the fragment inflates with.
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        val title = TextView(inflater.context)
        title.setText(R.string.sphere_activate_physical_card_title)
        root.addView(title)
        val done = Button(inflater.context)
        done.setText(R.string.ok)
        done.setOnClickListener(DialogClickListener(this, 13))
        root.addView(done)
        return root
    }

    /** Leaves the activation flow, back to the card screen. */
    fun finishActivation() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must be called only while it is.
        requireActivity().onBackPressed()
    }

    override fun getScreenTag(): String = "SphereSuccessActivationFragment"

    /**
     * This returns the screen tag, "SphereSuccessActivationFragment".
     */
    override fun getInitialMessage(): String = screenTag
}
