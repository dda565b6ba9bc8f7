package com.alsabex.selfcare.ui.fragment

import app.callbacks5.ForwardingFragment
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import org.koin.android.ext.android.inject

/**
 * A simple [Fragment] subclass.
 */
abstract class BonusFragmentKt : ForwardingFragment() {
    private val viewModel: ReferralsViewModel by inject()
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()
    /** The host's deep-link handler, read by Java click dispatchers; null when the host is not one. */
    @JvmField var deeplinkContainer: com.alsabex.selfcare.ui.deeplink.DeeplinkManager.DeeplinkContainer? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        deeplinkContainer = context as? com.alsabex.selfcare.ui.deeplink.DeeplinkManager.DeeplinkContainer
    }

    /**
     * Only imgUrl and textColor may be null; code and referralMsg are always required.
     */
    data class NewReferralPayload(
            @JvmField val code: String,
            @JvmField val imgUrl: String?,
            @JvmField val imgPos: Double,
            @JvmField val textColor: String?,
            @JvmField val referralMsg: String
    )

    companion object {
        /** R8 class-init marker read by Java dispatchers. */
        const val FLAG_NONE = 0
    }
}
