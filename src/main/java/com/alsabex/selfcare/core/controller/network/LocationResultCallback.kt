/*
 * Location callback that forwards the newest fix in each result to the manager's current channel
 * and cancels the 2 s fallback. Unlike newLocationCallback, it sends with runBlocking on the
 * callback's own thread; because the channel is conflated, that send does not suspend. A result
 * with no locations is ignored and leaves the fallback running.
 */
package com.alsabex.selfcare.core.controller.network

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import logging.AppLog

class LocationResultCallback(
    private val delayedJob: Job,
    private val manager: AsyncLocationManager
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        locationResult ?: return
        val location: Location? = locationResult.locations.lastOrNull()
        location?.let {
            delayedJob.cancel()
            runBlocking {
                // getChannel reads the manager's current channel, so a later requestLocation
                // redirects this callback's sends to the new channel.
                if (!manager.getChannel().isClosedForSend)
                    manager.getChannel().send(location)
            }
            AppLog.tag("AsyncLocationManager")
                .log("current location found lat ${location!!.latitude} lng ${location!!.longitude}")
        }
    }
}
