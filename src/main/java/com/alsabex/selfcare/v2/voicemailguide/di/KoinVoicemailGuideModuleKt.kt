/*
 * Registers PaymentErrorViewModel with Koin, building it from three dependencies resolved by
 * get().
 */
package com.alsabex.selfcare.v2.voicemailguide.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.PaymentErrorViewModel

val voicemailGuideModule = module {
    viewModel { PaymentErrorViewModel(get(), get(), get()) }
}
