/*
 * Shows a quilt page through PaymentSettingsFragment.showQuiltPage. Its layout therefore has to
 * provide the quilt_container that the method replaces into, and the page is a child of this
 * screen.
 */
package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.tw.R

/** Roaming pack purchase (#3014): the "roaming-purchase" quilt page of roaming packs to buy. */
class RoamingPurchaseFragment : BaseFragment() {
    override fun getScreenTag(): String = TAG
    override fun getInitialMessage(): String = screenTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quilt_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added only on first creation. On recreation the restored child page stays as it was.
        if (savedInstanceState == null) PaymentSettingsFragment.showQuiltPage(this, "roaming-purchase")
    }

    companion object {
        const val TAG = "RoamingPurchaseFragment"
    }
}
