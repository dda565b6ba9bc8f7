/*
 * Hosts the offline roaming flow. Its layout is only a container, and on first creation the menu
 * screen goes into it as a child fragment that receives this screen's own arguments.
 */
package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks5.OfflineRoamingMenuFragment
import com.alsabex.selfcare.tw.R

/** Offline roaming (#14001): the flow's entry, which opens on the offline roaming menu. */
class OfflineRoamingFragment : BaseFragment() {
    override fun getScreenTag(): String = TAG
    override fun getInitialMessage(): String = screenTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_offline_roaming, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the menu itself, so replacing it again
        // would throw away the restored child and build a new one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.offline_roaming_container, OfflineRoamingMenuFragment.newInstance(arguments)).commit()
        }
    }

    companion object {
        const val TAG = "OfflineRoamingFragment"

        @JvmStatic
        fun newInstance(args: Bundle?) = OfflineRoamingFragment().apply { arguments = args }
    }
}
