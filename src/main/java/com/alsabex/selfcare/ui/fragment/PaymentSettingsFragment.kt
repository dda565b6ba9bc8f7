/*
 * Hosts a quilt page inside a plain container layout. The roaming purchase screen also calls
 * showQuiltPage, so any caller's layout must contain quilt_container.
 */
package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment

/** Payment settings (#3010): the "payment-settings" quilt page (saved card, auto-debit, the card update link). */
class PaymentSettingsFragment : BaseFragment() {
    override fun getScreenTag(): String = TAG
    override fun getInitialMessage(): String = screenTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quilt_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the screen is restored, because the child fragment manager brings back the
        // page that was already added.
        if (savedInstanceState == null) showQuiltPage(this, "payment-settings")
    }

    companion object {
        const val TAG = "PaymentSettingsFragment"

        /** Shows the quilt page [path] inside [host]'s quilt_container. */
        @JvmStatic
        fun showQuiltPage(host: BaseFragment, path: String) {
            val page = QuiltV2Fragment().apply { arguments = Bundle().apply { putString("x-api-path", path) } }
            // replace removes any page already in the container, so calling this a second time
            // shows only the new path.
            host.childFragmentManager.beginTransaction().replace(R.id.quilt_container, page).commit()
        }
    }
}
