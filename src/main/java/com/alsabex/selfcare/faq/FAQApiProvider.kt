/*
 * Builds one Retrofit-backed FaqApi, created lazily the first time it is read. Reading api or
 * zendeskApi builds client, which in turn builds httpClient and gson. Both properties return that
 * same instance. The base URL is forced to https, and its host is taken from the zenAcctUri of the
 * Koin-provided EnvironmentConfig. That means Koin must already be started before the first read.
 */
package com.alsabex.selfcare.faq

import com.google.gson.GsonBuilder
import app.config.EnvironmentConfig
import app.faq.FaqApi
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent.get
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FAQApiProvider {
    private val httpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.build()
    }

    private val gson by lazy { GsonBuilder().create() }

    private val client: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(
                HttpUrl.Builder().scheme("https")
                    .host(
                        get<EnvironmentConfig>(EnvironmentConfig::class.java).zenAcctUri
                            .replace("https://", "")
                    )
                    .build()
            )
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val zendeskApi: FaqApi by lazy {
        client.create(FaqApi::class.java)
    }

    val api: FaqApi
        get() {
            return zendeskApi
        }
}
