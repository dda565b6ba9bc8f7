/*
 * Shows the result of a passport activation from its arguments. "is_error" chooses between two
 * paths: the failure path records a failure view and puts "error_msg", or a generic unknown-error
 * string, into the message view; the success path records a success view. The close, back and done
 * buttons each get a separate listener object built with this fragment.
 */
package com.alsabex.selfcare.v2.sphere.view.passport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.click.ViewClickListener
import app.ui.click.ActionClickListener
import app.ui.click.ClickDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import sphere.tracking.SphereDataLoader

/**
 * Screen #12020: outcome of a passport activation ("is_error" and "error_msg" set on failure); every button leads back.
 */
class SphereActivatePassportResultFragment : BaseFragment() {

    companion object {
        const val DEFAULT_CODE = 0
        const val INIT_MARKER = 0
        const val REQUEST_CODE = 0

        @JvmStatic
        fun newInstance(args: Bundle?) = SphereActivatePassportResultFragment().apply { arguments = args }
    }

    private val tracker: SphereDataLoader by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_sphere_activate_passport_result, container, false)
        // Only an explicit true reaches the error branch, so an absent bundle or key counts as
        // success.
        val isError = arguments?.getBoolean("is_error") == true
        if (isError) {
            // Tracking runs in onCreateView, so it happens again each time the view is recreated,
            // for example on return from the back stack.
            tracker.viewActivationFailure()
            root.findViewById<TextView>(R.id.tvPassportResultMessage).text =
                arguments?.getString("error_msg") ?: getString(R.string.dialog_error_message_unknown)
        } else {
            // On success the message view keeps whatever text the layout defines.
            tracker.viewActivationSuccess()
        }
        root.findViewById<View>(R.id.ivPassportResultClose).setOnClickListener(ActionClickListener(this, 14))
        root.findViewById<View>(R.id.btnPassportResultBack).setOnClickListener(ClickDispatcher(this, 15))
        // Done leaves both this screen and the passport list behind it.
        root.findViewById<View>(R.id.btnPassportResultDone).setOnClickListener(ViewClickListener(this, 9))
        return root
    }

    override fun getScreenTag(): String = "SphereActivatePassportResultFragment"

    /**
     * This returns the screen tag, "SphereActivatePassportResultFragment".
     */
    override fun getInitialMessage(): String = screenTag
}
