/*
 * Gets one device location per request, reverse-geocodes it and hands the result to a listener.
 * requestLocation makes a fresh conflated channel, registers LocationResultListener on the
 * last-known-location task, starts a 2 s fallback that sends lastLocation, and attaches
 * LocationFetchTask and DashboardLocationListener to the location settings check. A main-thread
 * coroutine takes the first value from the channel, stops location updates, reports the fix to
 * CleverTap, geocodes it on the IO dispatcher and calls the listener. The channel, lastLocation,
 * locationCallback and fusedLocationClient are shared between these paths; removeLocationUpdates
 * and handleLocationFailure rely on requestLocation having run first.
 */
package com.alsabex.selfcare.core.controller.network

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.TextUtils
import app.speedtest.DashboardLocationListener
import app.speedtest.LocationFetchTask
import app.speedtest.LocationResultListener
import app.text.StringUtils
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import org.json.JSONObject
import com.clevertap.android.sdk.CoreMetaData
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Each requestLocation call delivers one location to the listener. It takes whichever value
 * reaches the conflated channel first: a fused update, or lastLocation after 2 s.
 */
class AsyncLocationManager(@JvmField val context: Context) {
    private val job = Job()
    /**
     * Main-thread scope for the receiving coroutine and for sends from newLocationCallback and
     * handleLocationFailure.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Asks for an update every 10 s but accepts them as often as every 5 s; the same request feeds
     * the settings check.
     */
    @JvmField val locationRequest = LocationRequest.create().apply {
        interval = TimeUnit.SECONDS.toMillis(10)
        fastestInterval = TimeUnit.SECONDS.toMillis(5)
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }
    private val settingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .build()
    /**
     * Built once in the constructor, so every requestLocation adds listeners to this same task; a
     * Task that has already completed runs newly added listeners with its earlier result.
     */
    private val settingsTask =
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
    /**
     * Read by removeLocationUpdates; while it is null that method does nothing.
     */
    @JvmField var locationCallback: LocationCallback? = null
    /**
     * Latest known fix: newLocationCallback updates it, and the fallback and failure paths send
     * it, possibly as null.
     */
    @JvmField var lastLocation: Location? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient

    class LocationAddress(
        val latLng: LatLng,
        val accuracy: Float, address: String?, countryName: String,
        countryCode: String
    ) {
        companion object {
            /**
             * Shared by all instances and overwritten by every construction, including with an
             * empty string by the default address in findAddressTaskAsync.
             */
            var lastCountryCode: String? = null
        }
        init {
            lastCountryCode = countryCode
            if (!TextUtils.isEmpty(countryCode)) {
                lastCountryCode.equals(countryCode, ignoreCase = true)
            }
        }
    }

    /**
     * Replaced on every requestLocation. CONFLATED keeps only the newest unreceived value, so
     * sends never suspend and extra values overwrite each other.
     */
    private lateinit var channel: Channel<Location?>

    fun getChannel(): Channel<Location?> {
        return channel
    }

    fun requestLocation(listener: LocationUpdateListener) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // The 2 s fallback, the fused callbacks and the settings-failure path all race to send
        // here, and whichever value is still in the channel at the receive wins.
        channel = Channel(Channel.CONFLATED)
        // A separate Job lets a fused fix cancel only this request's fallback without touching
        // scope.
        val delayedJob = kotlinx.coroutines.Job()
        val delayedScope = CoroutineScope(Dispatchers.Main + delayedJob)

        val lastLocationTask = fusedLocationClient.lastLocation
        lastLocationTask.addOnSuccessListener(LocationResultListener(this))

        delayedScope.launch {
            delay(2000L)
            // Once delayedJob is cancelled, delay throws and this check also blocks the send, so a
            // fused fix suppresses the fallback.
            if (!delayedJob.isCancelled) {
                if (!channel.isClosedForSend)
                    channel.send(lastLocation)
            }
        }

        // LocationFetchTask gets this request's delayedJob so the settings-success path can reach
        // the fallback.
        settingsTask.addOnSuccessListener(LocationFetchTask(this, delayedJob))

        settingsTask.addOnFailureListener(DashboardLocationListener(this))

        scope.launch(Dispatchers.Main) {
            if (!channel.isClosedForReceive) {
                // Suspends until the first value arrives; only one value is consumed per request.
                val location = channel.receive()
                // Updates stop before the slow geocoding, so no more fixes are requested while the
                // address is looked up.
                removeLocationUpdates()
                if (location == null)
                    listener.onLocationUpdate(null)
                else {
                    reportLocationToClevertap(location)
                    // The geocoding runs on IO, and the listener is then called back on the main
                    // thread.
                    val locationAddress = findAddressTaskAsync(location)
                    listener.onLocationUpdate(locationAddress)
                }
                AppLog.tag("AsyncLocationManager").log("channel is consumed")
            }
        }


    }

    private fun reportLocationToClevertap(location: Location) {
        // Returns early unless CleverTap is enabled, location reporting is on in its config and an
        // API instance exists.
        if (!ClevertapUtils.isEnabled() || !ClevertapUtils.config.locationEnabled
            || ClevertapUtils.cleverTapApi == null) return

        CleverTapLocationPing(ClevertapUtils.cleverTapApi!!).let { it ->
            it.state.location = location
            it.logger.write(
                it.settings.logTag, "Location updated (" + location.latitude + ", "
                        + location.longitude + ")"
            )

            // A ping is queued only for geofence use or while the app is in the foreground.
            if ((it.state.forGeofence || CoreMetaData.isAppForeground())) {
                //There has to be a difference of 10 seconds between location pings
                val time = (System.currentTimeMillis() / 1000).toInt()
                // Geofence and normal pings keep separate timestamps in seconds. For example, with
                // lastPingTime 100, a fix at 110 is not queued and one at 111 is.
                if (it.state.forGeofence && time > it.lastGeofencePingTime + 10) {

                    it.eventQueue.queueEvent(it.appContext, JSONObject(), 2)
                    it.lastGeofencePingTime = time;

                    it.logger.write(it.settings.logTag, "Queuing location ping event for geofence location ("
                            + location.latitude + ", "
                            + location.longitude + ")")

                } else if (!it.state.forGeofence && time > it.lastPingTime + 10) {

                    it.eventQueue.queueEvent(it.appContext, JSONObject(), 2)
                    it.lastPingTime = time

                    it.logger.write(it.settings.logTag, "Queuing location ping event for location ("
                            + location.latitude + ", "
                            + location.longitude + ")")
                }
            }
        }
    }

    /**
     * Geocoder lookups block, so they run on Dispatchers.IO. An IOException leaves addresses null,
     * and the result is then a LocationAddress with empty address, country and code.
     */
    private suspend fun findAddressTaskAsync(location: Location): LocationAddress =
        withContext(Dispatchers.IO) {
            val geoCoder = Geocoder(context, Locale.getDefault())
            val accuracy = location.accuracy
            val latLng = LatLng(location.latitude, location.longitude)
            var addresses: List<Address>? = null
            try {
                addresses = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            } catch (e: IOException) {
                AppLog.tag("AsyncLocationManager").error("error findAddressTaskAsync ${e.message}")
                e.printStackTrace()
            }

            var locationAddress = LocationAddress(latLng, accuracy, "", "", "")
            addresses?.let {
                val streetAddress = StringBuilder()
                if (!StringUtils.isEmpty(it)) {
                    // Joins every address line of the first result with a trailing space. For
                    // example, lines "A" and "B" (max index 1) give "A B ".
                    val maxAddressLineIndex = it[0]!!.maxAddressLineIndex
                    // The max index is the last line in use, so it is included
                    for (i in 0..maxAddressLineIndex) {
                        streetAddress.append(it[0]!!.getAddressLine(i))
                        streetAddress.append(" ")
                    }
                }
                val address = streetAddress.toString()

                val countryName = StringBuilder()
                // Null country name or code from the geocoder becomes an empty string.
                if (!StringUtils.isEmpty(it)) countryName.append(it[0]!!.countryName ?: "")

                val isoCode = StringBuilder()
                if (!StringUtils.isEmpty(it)) isoCode.append(it[0]!!.countryCode ?: "")

                locationAddress = LocationAddress(
                    latLng,
                    accuracy,
                    address,
                    countryName.toString(),
                    isoCode.toString()
                )
                AppLog.tag("AsyncLocationManager").log("current  locationAddress  $address countryName $countryName, iso $isoCode")
            }
            return@withContext locationAddress
        }

    /**
     * Does nothing when no callback is set. Otherwise it needs fusedLocationClient, which
     * requestLocation assigns, or the lateinit access throws.
     */
    fun removeLocationUpdates() {
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
    }

    /**
     * Receives null when no path produced a location.
     */
    interface LocationUpdateListener {
        fun onLocationUpdate(locationAddress: LocationAddress?)
    }
    /**
     * The callback for fused location updates: the first fix stops the fallback [delayedJob] and is
     * handed to the waiting request.
     */
    fun newLocationCallback(delayedJob: Job): LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // The fallback is cancelled even when the result carries no lastLocation.
            delayedJob.cancel()
            val location = result.lastLocation ?: return
            lastLocation = location
            // The send runs on the main scope; the conflated channel means it never suspends.
            scope.launch {
                if (!channel.isClosedForSend) channel.send(location)
            }
        }
    }

    /**
     * The location settings check failed: the waiting request gets the last known location (may be
     * null) at once instead of after the fallback delay.
     */
    fun handleLocationFailure() {
        scope.launch {
            // isInitialized guards a failure that arrives before any requestLocation has created
            // the channel.
            if (::channel.isInitialized && !channel.isClosedForSend) channel.send(lastLocation)
        }
    }
}
