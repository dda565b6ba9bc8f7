/*
 * Answers whether app instrumentation is on by asking a remote-config flags proxy, which is built
 * on the first call and reused for every later one.
 */
package com.alsabex.selfcare.data.local.application

import app.flags.InstrumentationFlags
import app.flags.RemoteConfigProxyFactory
import instrumentation.InstrumentationConfigProvider

/**
 * Reads the instrumentation switch from remote config ("app_instrumentation_enabled_v2").
 */
class AppInstrumentationRCProvider : InstrumentationConfigProvider {

    private val flags: InstrumentationFlags by lazy {
        RemoteConfigProxyFactory.createProxy(InstrumentationFlags::class.java)
    }

    override fun isAppInstrumentationEnabled(): Boolean = flags.isAppInstrumentationV2Enabled()
}
