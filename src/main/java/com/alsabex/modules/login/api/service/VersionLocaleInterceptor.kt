/*
 * Stamps each outgoing request with the app's version name, the constructor's country and the
 * device's default locale, then passes it on.
 */
package com.alsabex.modules.login.api.service

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Tells the backend which app version, country and language each request comes from.
 */
class VersionLocaleInterceptor(private val country: String, private val context: Context) : Interceptor {

    /**
     * Read once, on the first request; a null version name sends an empty header.
     */
    private val version: String by lazy {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * The locale is read on every request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Version", version)
                .header("X-Country", country)
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build()
        )
}
