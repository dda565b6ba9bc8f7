/*
 * Declares a Koin module that builds DetailsViewModel from four injected dependencies, and creates
 * a RalneNorApi through the Retrofit instance qualified as "base" each time one is requested.
 */
@file:JvmName("KoinMultiSimModuleKt")

package com.alsabex.selfcare.v2.multisim.di

import multisim.DetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ralnenor.RalneNorApi

val multiSimModule = module {
    viewModel<DetailsViewModel> {
        DetailsViewModel(get(), get(), get(), get())
    }

    factory<RalneNorApi> {
        val retrofit = get<Retrofit>(named("base"))
        retrofit.create(RalneNorApi::class.java)
    }
}
