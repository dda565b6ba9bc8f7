/*
 * Sends New Relic breadcrumbs and LoadTime custom events, each carrying the caller's key values
 * plus the user type and id read from instrumentationData. Both public calls return at once while
 * disabled is true. Otherwise they build attributes through buildEventAttributes, which needs
 * context and instrumentationData to be assigned first. Any exception there is logged and turned
 * into an empty map, and both callers treat an empty map as a signal to send nothing. Exceptions
 * thrown by the New Relic calls themselves are logged and swallowed.
 */
package com.alsabex.instrumentation.newrelic

import android.content.Context
import androidx.annotation.StringRes
import reporting.ErrorReporter
import com.alsabex.selfcare.tw.R
import com.newrelic.agent.android.NewRelic
import instrumentation.InstrumentationData
import logging.AppLog

object NewRelicUtil {

    /**
     * Maps each custom event type to the name New Relic receives; recordLoadTime sends LOAD_TIME.
     */
    enum class NewRelicEventTypes(val constName: String) {
        LOAD_TIME("LoadTime")
    }

    /**
     * Both lateinit fields must be set before an enabled call; reading either one unset throws,
     * and buildEventAttributes catches that.
     */
    lateinit var instrumentationData: InstrumentationData
    lateinit var context: Context

    /**
     * Checked first by both public methods; while it is true they do nothing.
     */
    private var disabled = true

    fun recordBreadcrumb(
        @StringRes eventDescription: Int,
        loc: String,
        keyValues: Map<String, Any>? = null
    ) {
        if (disabled) {
            return
        }

        val attributes = buildEventAttributes(
            loc,
            eventDescription,
            keyValues
        )
        val eventDescriptionString = getString(eventDescription)
        try {
            // An empty map means attribute building failed, so nothing is recorded.
            if (!attributes.isEmpty()) {
                NewRelic.recordBreadcrumb(
                    eventDescriptionString,
                    attributes
                )
            }
        } catch (e: Exception) {
            AppLog.logger.logException(e)
        }
    }
    /**
     * This tracks Loadtimes in Events
     */
    fun recordLoadTime(
        eventName: String,
        startTime: Long = System.currentTimeMillis(),
        @StringRes eventDescription: Int,
        keyValues: Map<String, Any>? = null
    ) {
        if (disabled) {
            return
        }

        val attributes = buildEventAttributes(
            eventName,
            eventDescription,
            keyValues,
            startTime
        )
        try {
            if (!attributes.isEmpty()) {
                // Recorded as a custom event of type LoadTime rather than as a breadcrumb.
                NewRelic.recordCustomEvent(
                    NewRelicEventTypes.LOAD_TIME.constName,
                    attributes
                )
            }
        } catch (e: Exception) {
            AppLog.logger.logException(e)
        }
    }

    private fun getString(@StringRes res: Int) = context.getString(res)

    private fun getUserAttributes(): Map<String, Any> {
        val userType = instrumentationData.userType
        val userId = instrumentationData.userId
        return mapOf(
            Pair("user_type", userType),
            Pair("user_id", userId)
        )
    }

    /**
     * Copies keyValues first and then adds user_type and user_id, so these override caller keys
     * with the same names. For example, {user_id: a, screen: home} is sent with user_id replaced
     * by the stored id.
     */
    private fun buildEventAttributes(
        eventName: String,
        @StringRes eventDescription: Int,
        keyValues: Map<String, Any>? = null,
        startTime: Long? = null
    ): Map<String, Any> {
        return try {
            val fallbackEventDescription = R.string.fallback
            // A resource id of 0 counts as missing and is swapped for the fallback string.
            val actualEventDescription =
                if (eventDescription == 0) {
                    AppLog.tag(javaClass.simpleName)
                        .logMessage("Using Fallback in place of actual event description")
                    fallbackEventDescription
                } else {
                    eventDescription
                }
            // Resolving the description fails here when the context has not been set
            getString(actualEventDescription)
            mutableMapOf<String, Any>().apply {
                // A null keyValues leaves only the two user attributes.
                keyValues?.run {
                    putAll(this)
                }
                putAll(getUserAttributes())
            }
        } catch (e: Exception) {
            // localizedMessage may be null; in that case only the local log receives the
            // exception.
            e.localizedMessage?.let { ErrorReporter.getInstance().log(it) }
            AppLog.tag(javaClass.simpleName).logException(e)
            mutableMapOf()
        }
    }
}
