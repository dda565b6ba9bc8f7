package com.alsabex.instrumentation

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import app.analytics.AppDetails
import app.analytics.ClickStreamInfo
import app.analytics.DeviceDetails
import app.analytics.InstrumentationData
import app.analytics.UserDetails
import app.instrumentation.ClickStreamInfoConverter
import app.instrumentation.PayloadQueue
import app.instrumentation.QueueFile
import app.network.beacon.BeaconApi
import config.AppConfig
import logging.AppLog
import reporting.ErrorReporter
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * This class dispatches collected instrumentation data to the analytics backend,
 * it does this by enqueuing incoming requests via events from its handler and dispatches
 * calls to the API on its own thread. This also persists instrumentation data
 * to save data in the event of API dispatch failure.
 */
class PageInstrumentationDispatcher(
        private val context: Context,
        private val api: BeaconApi,
        private val appConfig: AppConfig) {

    /**
     * Serializer handed to every PayloadQueue built in openQueue.
     */
    private val payloadSerializer = ClickStreamInfoConverter()
    /**
     * Set only by openQueue; reading it before the first openQueue call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payloadQueue: PayloadQueue<ClickStreamInfo>
    /**
     * Its looper belongs to the thread started in init, so handleMessage runs on that thread and
     * not on the main thread.
     */
    var handler: Handler
    /**
     * Number of payloads in the request being sent; after a successful response exactly this many
     * are removed from the queue.
     */
    var pendingCount = 0

    init {
        val thread = HandlerThread("PageInstrumentationDispatcher", Process.THREAD_PRIORITY_BACKGROUND)
        // The thread must be started before its looper is read, because an unstarted HandlerThread
        // returns a null looper.
        thread.start()

        handler = DispatcherHandler(thread.looper, this)
    }

    /**
     * Opens the backing queue file. This will create the file and its directory if
     * they don't exist.
     */
    @Throws(IOException::class)
    fun openQueue() {
        if (this::payloadQueue.isInitialized) {
            return
        }
        val directory = File(context.filesDir, "ci-instrument-disk-queue")

        // mkdir creates only this last level, which is enough because filesDir already exists. A
        // failure here is not checked and shows up when the temp file is opened.
        if (!directory.exists()) {
            directory.mkdir()
        }

        val backingFile = File(directory, "queue-file")
        // The file is initialized only when it is absent; an existing queue file is reused with
        // its stored payloads.
        if (!backingFile.exists()) {
            // Use a temporary file so we don't leave partially-initialized
            // files on disk.
            val tempFile = File(backingFile.path + ".tmp")
            // "rwd" writes content synchronously to the device, so the header is on disk before
            // the rename.
            val tempAccess = RandomAccessFile(tempFile, "rwd")
            try {
                // Preallocates 4096 bytes.
                tempAccess.setLength((1024 * 4).toLong())
                tempAccess.seek(0)
                // Write the initial header: marker value followed by the file length.
                tempAccess.writeInt(-2147483647)
                // The header fills the first 12 bytes of the 4096: a 4-byte int, then an 8-byte
                // long holding 4096.
                tempAccess.writeLong((1024 * 4).toLong())
            } finally {
                // Closed before the rename so no handle stays open on the temp file.
                tempAccess.close()
            }

            // A rename is atomic.
            if (!tempFile.renameTo(backingFile)) {
                // A leftover .tmp file is reused on the next call, where its length and header are
                // written again.
                throw IOException("Rename failed!")
            }
        }

        // A handle is opened only on the first call, and payloadQueue is set to a queue over it.
        val raf = RandomAccessFile(backingFile, "rwd")
        val queue = try {
            QueueFile(backingFile, raf, true, false)
        } catch (throwable: Throwable) {
            // Without this the handle would stay open when QueueFile construction fails; the
            // original throwable is rethrown.
            raf.close()
            throw throwable
        }
        payloadQueue = PayloadQueue(queue, payloadSerializer)
    }

    fun getString(stringRes: Int): String {
        return context.getString(stringRes)
    }

    /**
     * Adds one payload and sends the whole queue once it holds 5 or more. openQueue must have run
     * first. When adding fails, the payload is logged and dropped; IOException never leaves this
     * method.
     */
    fun enqueue(payload: ClickStreamInfo) {
        // If the queue holds 1000 or more elements, purge the oldest one to make room.
        if (payloadQueue.queueFile.elementCount >= 1000) {
            // The count is checked again under the lock, so a caller that waited here removes
            // nothing once another caller has made room.
            synchronized(this) {
                if (payloadQueue.queueFile.elementCount >= 1000) {
                    AppLog.i("Queue is at max capacity, removing oldest payload.")
                    try {
                        payloadQueue.queueFile.remove(1)
                    } catch (e: IOException) {
                        AppLog.e("Unable to remove oldest payload from queue.")
                        // Returning here drops the new payload, so the queue never grows past
                        // 1000.
                        return
                    }

                }
            }
        }

        try {
            payloadQueue.add(payload)
        } catch (e: IOException) {
            AppLog.e("Could not add payload $payload to queue: $payloadQueue")
            // The payload is dropped; nothing is retried.
            return
        }

        AppLog.v("Enqueued $payload payload. QSize=${payloadQueue.queueFile.elementCount}")

        // If there are at least 5 payloads we send data
        if (payloadQueue.queueFile.elementCount >= 5) {
            // flush the queue
            pendingCount = 0
            // The queue is cleared only after a successful response, so a failed send keeps every
            // payload for the next attempt. For example, the fifth payload triggers a send of all
            // five.
            sendPayloads()
        }
    }

    /**
     * Sends all pending payloads to the Instrumentation endpoint in a single request.
     * This should be called on a background thread to avoid network calls on the
     * main thread.
     */
    fun sendPayloads() {
        // Connectivity is checked only when the queue is non-empty; an empty queue leaves
        // networkInfo null, and the method returns.
        val networkInfo = if (payloadQueue.queueFile.elementCount > 0) {
            //When we have pending payloads in queue we check for network connectivity
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            connMgr?.activeNetworkInfo
        } else null

        if (networkInfo?.isConnected != true) {
            //No pending payloads or no connection, so no need to call API
            return
        }

        //get all pending payloads from the queue
        val instrumPayloads = payloadQueue.peek(payloadQueue.queueFile.elementCount)
        // Payloads added after this point stay queued, because only pendingCount items are removed
        // on success.
        pendingCount = instrumPayloads.size

        // Build the request data
        val deviceDetails = DeviceDetails(
                deviceId = appConfig.deviceManager.getAdvertisingId(),
                phoneNumber = appConfig.getMsisdn(),
                deviceType = "AndroidApp")

        val userDetails = UserDetails(subscriberId = appConfig.getAccountServiceId(),
            userKey = appConfig.getCustomerID())

        val appDetails = AppDetails(appVersion = appConfig.getAppVersionName(),
                appCountry = appConfig.getCountryCode(),
                appName = appConfig.getTelcoOperator())

        val functionalUnitId = appConfig.personalisedContentManager.getFunctionalUnitId()
        val businessUnitId = appConfig.personalisedContentManager.getBusinessUnitId()

        val instrumentationData = InstrumentationData(instrumPayloads,deviceDetails,userDetails,appDetails,functionalUnit = functionalUnitId,businessUnit = businessUnitId)
        // Outside prod the request is built but never sent, and the queue is never cleared. It
        // keeps filling until the 1000 cap starts dropping the oldest payload.
        if(appConfig.localeInfoManager.isProd()) {
            try {
                val call = api.uploadBeacon(instrumentationData)
                AppLog.i("Send API Request.")
                // execute() blocks this thread until the response arrives.
                val response = call!!.execute()

                if (response.isSuccessful) {
                    AppLog.i("API Request Successful.")
                    synchronized(this) {
                        // If openQueue throws here, the catch below reports it and the sent
                        // payloads stay queued.
                        openQueue()
                        if (pendingCount > 0) {
                            // A zero count skips the call.
                            payloadQueue.queueFile.remove(pendingCount)
                        }
                    }
                } else {
                    // The payloads are kept for the next send.
                    ErrorReporter.getInstance()
                            .handleAndLogException(InstrumentationAPIException("Error Response :$response").toString())
                }
            } catch (ex: Exception) {
                // Exceptions from the call, from openQueue and from the removal all end here; they
                // are reported and never rethrown.
                try {
                    ErrorReporter.getInstance().handleAndLogException(ex.toString())
                } catch (e: IllegalStateException) {
                    // Reporting is best effort; failures are ignored.
                }

            }

        }
    }

    /**
     * Handles dispatch and send requests on the dispatcher thread. enabled is checked for each
     * message, so while it is false, messages are dropped, not deferred.
     */
    class DispatcherHandler(
            looper: Looper,
            private val dispatcher: PageInstrumentationDispatcher,
            private val enabled: () -> Boolean = { true }
    ) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            //If clickstream is not enabled, we don't do anything.
            if (!enabled.invoke()) {
                AppLog.w("Clickstream not enabled, ignoring dispatch!")
                return
            }

            when (msg.what) {
                // An obj that is not a ClickStreamInfo is skipped, and only the log line below
                // runs.
                INSTRUMENTATION_DISPATCH_REQUEST -> {
                    var clickStreamInfo:ClickStreamInfo?
                    val obj = msg.obj
                    if (obj is ClickStreamInfo) {
                        clickStreamInfo = obj
                    } else {
                        clickStreamInfo = null
                    }

                    if (clickStreamInfo != null) {
                        try {
                            // openQueue runs before every enqueue, which needs payloadQueue to be
                            // set.
                            dispatcher.openQueue()
                            dispatcher.enqueue(clickStreamInfo)
                        } catch (e: IOException) {
                            // IOException is caught before the general Exception so file errors
                            // get their own log text.
                            AppLog.e("Error occured while opening the file ${e.cause}:${e.message}")
                        } catch (e: Exception) {
                            AppLog.e("Exception  ${e.cause}:${e.message}")
                        }

                    }
                    AppLog.i("Handler message to enqueue Request.")
                }
                INSTRUMENTATION_SEND_PAYLOADS_REQUEST -> {
                    // An IOException from openQueue is logged, and nothing is sent.
                    try {
                        dispatcher.openQueue()
                        dispatcher.sendPayloads()
                    } catch (e: IOException) {
                        AppLog.e("Error occured while opening the file ${e.cause}:${e.message}")
                    }
                }
                else -> throw AssertionError("Unknown dispatcher message: " + msg.what)
            }
        }
    }

    companion object {
        /**
         * Values for Message.what. Any other value makes handleMessage throw AssertionError.
         */
        private const val INSTRUMENTATION_DISPATCH_REQUEST = 0
        private const val INSTRUMENTATION_SEND_PAYLOADS_REQUEST = 1
    }
}
