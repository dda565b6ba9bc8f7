package com.alsabex.selfcare.core.controller.network

import android.content.Context
import android.location.Location
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.CoreMetaData
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.events.BaseEventQueueManager

/**
 * CleverTap's location state as AsyncLocationManager reports a location through it (the SDK keeps
 * its own location manager internal): the user location, the log, the event queue for the location
 * ping, and the times of the last pings, in seconds.
 */
class CleverTapLocationPing(api: CleverTapAPI) {
    val state: CoreMetaData = api.coreState.coreMetaData
    val settings: CleverTapInstanceConfig = api.coreState.config
    val logger: Logger = settings.logger
    val eventQueue: BaseEventQueueManager = api.coreState.baseEventQueueManager
    val appContext: Context = api.coreState.context

    var lastPingTime: Int
        get() = lastPing
        set(value) { lastPing = value }

    var lastGeofencePingTime: Int
        get() = lastGeofencePing
        set(value) { lastGeofencePing = value }

    companion object {
        private var lastPing = 0
        private var lastGeofencePing = 0
    }
}

/** The location CleverTap sends with the next events. */
internal var CoreMetaData.location: Location?
    get() = locationFromUser
    set(value) { locationFromUser = value }

internal val CoreMetaData.forGeofence: Boolean
    get() = isLocationForGeofence

internal val CleverTapInstanceConfig.logTag: String
    get() = accountId

internal fun Logger.write(tag: String, message: String) = verbose(tag, message)
