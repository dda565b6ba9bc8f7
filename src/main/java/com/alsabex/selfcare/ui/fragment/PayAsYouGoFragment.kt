package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.tw.R

/** Pay-as-you-go options (#2004): the "payg" quilt page, opened from settings or elsewhere. */
class PayAsYouGoFragment : BaseFragment() {
    override fun getScreenTag(): String = TAG
    override fun getInitialMessage(): String = screenTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quilt_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) PaymentSettingsFragment.showQuiltPage(this, "payg")
    }

    companion object {
        const val TAG = "PayAsYouGoFragment"

        @JvmStatic
        fun newInstance(fromSettings: Boolean, args: Bundle?) = PayAsYouGoFragment().apply {
            arguments = (args ?: Bundle()).apply { putBoolean("IS_FROM_SETTINGS", fromSettings) }
        }
    }
}
