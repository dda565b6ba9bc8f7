/*
 * Koin module, overriding earlier bindings, that supplies the leaderboard view model and a new
 * referral tracker each time ReferralEvents is requested.
 */
package com.alsabex.selfcare.v2.referral.di

import app.analytics.referral.ReferralEvents
import app.analytics.referral.ReferralTracker
import leaderboard2.LeaderboardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val leaderboardModule = module(override = true) {

    viewModel {
        LeaderboardViewModel(get())
    }

    factory<ReferralEvents> {
        ReferralTracker()
    }
}
