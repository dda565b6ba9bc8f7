/*
 * An abstract fragment base that adds a Koin-injected CreditCardAnalytics, resolved lazily.
 */
package com.alsabex.selfcare.ui.fragment

import app.analytics.creditcard.CreditCardAnalytics
import org.koin.android.ext.android.inject

abstract class CreditCardWarningFragmentKt : BaseFragment() {
    val warningService: CreditCardAnalytics by inject()
}
