package com.alsabex.selfcare.ui.fragment

import app.callbacks5.ForwardingFragment
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import org.koin.android.ext.android.inject

/**
 * A simple [Fragment] subclass.
 */
abstract class BonusFragmentKt : ForwardingFragment() {
    private val viewModel: ReferralsViewModel by inject()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Only imgUrl and textColor may be null; code and referralMsg are always required.
     */
    data class NewReferralPayload(
            val code: String,
            val imgUrl: String?,
            val imgPos: Double,
            val textColor: String?,
            val referralMsg: String
    )
}
