/*
 * Registers with Koin a Retrofit instance named instrumentation, built on the default OkHttpClient
 * with a logging interceptor and a Gson converter. It also registers a BeaconApi and an
 * InstrumentationData, each created anew on every injection.
 */
package com.alsabex.instrumentation.di

import app.network.beacon.BeaconApi
import org.koin.dsl.module
import org.koin.core.qualifier.named
import instrumentation.InstrumentationData
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val instrumentationCoreModule = module {
    single<Retrofit>(named("instrumentation")) {
        // newBuilder starts from the shared default client, so the added interceptor stays out of
        // that client and its other users.
        val httpClient = get<OkHttpClient>(named("default")).newBuilder()
                .addInterceptor(get<HttpLoggingInterceptor>())
                .build()
        get<Retrofit.Builder>().client(httpClient)
            .baseUrl("https://beacon.example")
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()
    }

    factory<BeaconApi> {
        get<Retrofit>(named("instrumentation")).create(BeaconApi::class.java)
    }

    factory {
        // Both constructor arguments are resolved from the container by type.
        InstrumentationData(
            get(),
            get()
        )
    }
}
