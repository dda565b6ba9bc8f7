/*
 * Declares this feature's Koin bindings: the view models and API client are rebuilt on each
 * injection, while the tracker is one shared instance, and constructor arguments come from
 * whatever the graph binds for those types.
 */
package com.alsabex.selfcare.v2.ralnenor.di

import analytics2.RalneNorTracker
import analytics2.RalneNorTrackerImpl
import app.ralnenor.RalneNorApi
import com.alsabex.selfcare.v2.ralnenor.services.gson.RalneNorTypeAdapterFactory
import com.alsabex.selfcare.v2.ralnenor.view.RalneNorViewModel
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel
import com.google.gson.TypeAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val ralneNorModule = module {

    factory {
        RalneNorViewModel(get())
    }

    factory {
        RalneNorOrderViewModel(get(), get(), get())
    }

    factory {
        RalneNorLabelViewModel(get(), get())
    }

    single<RalneNorTracker> {
        RalneNorTrackerImpl()
    }

    factory {
        get<Retrofit>(named("base")).create(RalneNorApi::class.java)
    }

    // Resolving this needs androidContext(), so it fails unless Koin was started with an Android
    // context, and callers must request the "SCDRY_SIM" qualifier to get it.
    factory<TypeAdapterFactory>(qualifier = named("SCDRY_SIM")) { RalneNorTypeAdapterFactory(androidContext()) }
}
