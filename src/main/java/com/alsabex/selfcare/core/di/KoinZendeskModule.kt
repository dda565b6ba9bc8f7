/*
 * Wires the Zendesk layer into Koin: four API interfaces are bound as factories to repositories,
 * so every injection builds a fresh repository, while one Retrofit instance qualified as
 * zendesk_web is shared. That Retrofit gets its own OkHttp client and a base URL from
 * EnvironmentConfig, and the last factory creates ZendeskWebService from it.
 */
package com.alsabex.selfcare.core.di

import com.google.gson.Gson
import app.config.EnvironmentConfig
import app.flags.RemoteConfigProxyFactory
import app.flags.ZendeskCsatPromptConfig
import app.network.PassthroughInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.ZendeskAccountRepository
import repository.ZendeskAuthRepository
import repository.ZendeskCsatRepository
import repository.ZendeskSessionRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.ZendeskWebService
import zendesk.ZendeskAccountApi
import zendesk.ZendeskAuthApi
import zendesk.ZendeskCsatApi
import zendesk.ZendeskSessionApi

val zendeskModule = module {
    factory<ZendeskAccountApi> {
        ZendeskAccountRepository(get(), get())
    }
    factory<ZendeskAuthApi> {
        ZendeskAuthRepository(get())
    }
    factory<ZendeskSessionApi> {
        ZendeskSessionRepository(get(), get(), get())
    }

    factory<ZendeskCsatApi> {
        // The CSAT repository's config comes from RemoteConfigProxyFactory, not from the Koin
        // graph.
        ZendeskCsatRepository(
            RemoteConfigProxyFactory.createProxy(ZendeskCsatPromptConfig::class.java)
        )
    }
    single(named("zendesk_web")) {
        // OkHttp runs application interceptors in the order they are added, so the passthrough
        // interceptor handles each request before it is logged.
        val okHttp = OkHttpClient().newBuilder()
            .addInterceptor(get<PassthroughInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
        get<Retrofit.Builder>()
            .client(okHttp)
            .baseUrl(get<EnvironmentConfig>().zenAcctUri)
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
    }
    factory {
        get<Retrofit>(named("zendesk_web")).create(ZendeskWebService::class.java)
    }
}
