package com.alsabex.selfcare.core.di

import activation.ActivateContinuation
import android.util.Log
import org.koin.android.ext.koin.androidContext
import app.dashboard5.FileContentsAdapter
import com.alsabex.selfcare.data.local.application.AppInstrumentationRCProvider
import com.alsabex.selfcare.tw.R
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.b_2
import org.koin.dsl.module
import fetching.FetchContinuation
import fetchresult.FetchResultContinuation
import firebasecore.CoreApp
import instrumentation.InstrumentationConfigProvider
import org.json.JSONException
import org.json.JSONObject
import remoteconfig.ApplySettingsCallable
import remoteconfig.RemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import remoteconfig.RemoteConfigSettings
import support.XmlDefaultsReader
import tasks.TaskUtils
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
        builder.minimumFetchIntervalSeconds = minimumFetchInterval
        RemoteConfigSettings(builder, null)
    }

    single<RemoteConfig> {

        val context = androidContext()
        val coreApp = CoreApp.getInstance()
        coreApp.ensureNotDeleted()
        val firebaseRemoteConfig =
            (coreApp.components.a(RemoteConfigComponent::class.java) as RemoteConfigComponent).getDefault()
        val settings = get<RemoteConfigSettings>()
        TaskUtils.call(firebaseRemoteConfig.executor, ApplySettingsCallable(firebaseRemoteConfig, settings))

        // Variant defaults override the base defaults; every value is stored as a string
        val defaults = XmlDefaultsReader.read(context, R.xml.remote_config_defaults)
        val variantDefaults = XmlDefaultsReader.read(context, R.xml.remote_config_defaults_variant)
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
        run {
            val container = try {
                val containerBuilder = b_2.b()
                containerBuilder.a = JSONObject(stringDefaults)
                containerBuilder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                TaskUtils.forResult(null)
                return@run
            }
            firebaseRemoteConfig.defaultsCache.c(container).p(FirebaseExecutors.a(), FileContentsAdapter.INSTANCE)
        }

        // Fetch, then activate the fetched values
        val fetchHandler = firebaseRemoteConfig.fetchHandler
        // The stored interval wins; ConfigFetchHandler.i_4 is used only when none has been saved.
        val minimumFetchInterval =
            fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.i_4)
        // The headers are copied so the fetch-type entry never leaks into the handler's own map.
        val headers = HashMap(fetchHandler.h)
        headers["X-Firebase-RC-Fetch-Type"] = ConfigFetchHandler.FetchType.BASE.c() + "/1"
        // The chain runs asynchronously, so this instance is returned before the fetch finishes.
        // Until activation, readers see only the defaults stored above.
        fetchHandler.e.b().i(fetchHandler.c, FetchContinuation(fetchHandler, minimumFetchInterval, headers))
            .p(FirebaseExecutors.a(), FetchResultContinuation.INSTANCE)
            .p(firebaseRemoteConfig.executor, ActivateContinuation(firebaseRemoteConfig))
            .b(RemoteConfigActivator(this))

        firebaseRemoteConfig
    }

    single<InstrumentationConfigProvider> { AppInstrumentationRCProvider() }
}
