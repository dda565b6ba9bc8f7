/*
 * Supplies the screen hooks BaseFragment asks for. The toolbar title depends on whether the
 * injected UserPreferences already reports a credit card. The class's simple name serves as both
 * the screen tag and the initial message.
 */
package com.alsabex.selfcare.stripe

import android.os.Bundle
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import app.insurance.data.UserPreferences

/**
 * Fragment for adding or updating a credit card using Stripe.
 */
class StripeCardSetUpFragment : BaseFragment() {
    /**
     * Koin resolves this lazily on first access, which in the shown code is the first
     * getToolbarTitle call.
     */
    private val cardStore: UserPreferences by inject()

    companion object {
        fun newInstance(bundle: Bundle?) = StripeCardSetUpFragment().apply {
            arguments = bundle
        }
    }

    override fun getToolbarTitle(): String {
        return if (cardStore.hasCreditCard()) {
            getString(R.string.screen_update_credit_card)
        } else {
            getString(R.string.add_card_now)
        }
    }

    override fun getScreenTag(): String {
        return StripeCardSetUpFragment::class.java.simpleName
    }

    override fun getInitialMessage(): String {
        return StripeCardSetUpFragment::class.java.simpleName
    }

}
