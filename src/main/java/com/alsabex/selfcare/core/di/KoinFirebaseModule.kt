package com.alsabex.selfcare.core.di

import android.util.Log
import org.koin.android.ext.koin.androidContext
import com.alsabex.selfcare.data.local.application.AppInstrumentationRCProvider
import com.alsabex.selfcare.tw.R
import org.koin.dsl.module
import com.google.firebase.FirebaseApp as CoreApp
import instrumentation.InstrumentationConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as RemoteConfigSettings
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser as XmlDefaultsReader
import java.util.concurrent.TimeUnit

val firebaseModule = module {
    single<RemoteConfigSettings> {
        // 12 hours is 43,200 seconds.
        val minimumFetchInterval = TimeUnit.HOURS.toSeconds(12)
        val builder = RemoteConfigSettings.Builder()
        if (minimumFetchInterval < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. $minimumFetchInterval is an invalid argument"
            )
        }
        builder.setMinimumFetchIntervalInSeconds(minimumFetchInterval)
        builder.build()
    }

    single<RemoteConfig> {

        val context = androidContext()
        val coreApp = CoreApp.getInstance()
        val firebaseRemoteConfig = RemoteConfig.getInstance(coreApp)
        val settings = get<RemoteConfigSettings>()
        firebaseRemoteConfig.setConfigSettingsAsync(settings)

        // Variant defaults override the base defaults; every value is stored as a string
        val defaults = XmlDefaultsReader.getDefaultsFromXml(context, R.xml.remote_config_defaults)
        val variantDefaults = XmlDefaultsReader.getDefaultsFromXml(context, R.xml.remote_config_defaults_variant)
        // The cast needs the reader to return a HashMap. putAll writes into that map, so the base
        // defaults map itself ends up holding the merged values.
        val mergedDefaults = defaults as HashMap<String, Any>
        mergedDefaults.putAll(variantDefaults)
        val stringDefaults = HashMap<String, String>()
        for ((key, value) in mergedDefaults) {
            // A ByteArray's toString gives only an identity string, so its bytes are decoded as
            // text instead.
            if (value is ByteArray) {
                stringDefaults[key] = String(value)
                continue
            }
            stringDefaults[key] = value.toString()
        }
        // The defaults are written in the background; the instance is handed out once they are in
        // place, as its first reader (a screen's flag) reads at once.
        val defaultsSet = java.util.concurrent.CountDownLatch(1)
        firebaseRemoteConfig.setDefaultsAsync(stringDefaults as Map<String, Any>)
            .addOnCompleteListener(Runnable::run) { defaultsSet.countDown() }
        defaultsSet.await(5, TimeUnit.SECONDS)

        // Fetch, then activate the fetched values. The chain runs asynchronously, so this instance
        // is returned before the fetch finishes; until activation, readers see only the defaults.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { RemoteConfigActivator(this).onComplete(it) }

        firebaseRemoteConfig
    }

    single<InstrumentationConfigProvider> { AppInstrumentationRCProvider() }

    // Once a fetch is activated, the flag proxies drop their method adapters and build them again on the next read.
    single<flags.FeatureFlagStore> { flags.FeatureFlagStore { app.flags.RemoteConfigProxyFactory.adapters.clear() } }
}
