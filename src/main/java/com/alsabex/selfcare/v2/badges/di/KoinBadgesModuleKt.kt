/*
 * Registers the Koin bindings for the badges feature: the badges and action view models, the
 * quests tracker, and the clickstream API. `ClickstreamApi` comes from a Retrofit instance
 * registered under the name "clickstream_V2". That instance uses its own OkHttp client, and
 * `BadgesViewModel` receives the API through that chain.
 */
@file:JvmName("KoinBadgesModuleKt")

package com.alsabex.selfcare.v2.badges.di

import analytics.clevertap.ClevertapQuestsTracker
import analytics.clevertap.QuestsTracker
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import com.google.gson.Gson
import user.UserInfo as ChallengesConfig
import user.AccountInfo as RewardsConfig
import user.SphereConfig
import repository.ChallengeRepository
import data.ClickstreamApi
import app.config.EnvironmentConfig
import app.loyalty2.ActionViewModel
import app.loyalty2.BadgesViewModel
import app.network.PassthroughInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val badgesModule = module {
    // `ChallengesConfig` and `RewardsConfig` are import aliases for `user.UserInfo` and
    // `user.AccountInfo`.
    viewModel {
        BadgesViewModel(get<VelriVelApi>(), get<ChallengeRepository>()
            , get<ClickstreamApi>(),
            get<ChallengesConfig>(), get<RewardsConfig>(), get<SphereConfig>())
    }

    viewModel {
        ActionViewModel(get<ChallengeRepository>())
    }
    factory<QuestsTracker> { ClevertapQuestsTracker()  }
    // A factory builds a new API proxy on each request, all backed by the one named Retrofit.
    factory {
       get<Retrofit>(named("clickstream_V2")).create(ClickstreamApi::class.java)
    }

    // A single instance, so every `ClickstreamApi` shares this client and base URL.
    single(named("clickstream_V2")) {
        val client = OkHttpClient().newBuilder()
            .addInterceptor(get<PassthroughInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
        // The base URL is `stagingUri` unless it is empty, in which case `baseUrl` is used.
        get<Retrofit.Builder>()
            .client(client)
            .baseUrl(get<EnvironmentConfig>().stagingUri.ifEmpty { get<EnvironmentConfig>().baseUrl })
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
    }

}
