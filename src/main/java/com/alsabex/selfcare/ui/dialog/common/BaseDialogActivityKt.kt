/*
 * Base for dialog-style activities that reports each start and stop to the New Relic
 * ApplicationStateMonitor, so the agent can tell when the app is in the foreground.
 */
package com.alsabex.selfcare.ui.dialog.common

import android.app.Activity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import org.koin.android.ext.android.inject
import app.analytics.vas.VasAnalytics

@Instrumented
abstract class BaseDialogActivityKt : Activity(), TraceFieldInterface {
    /**
     * Resolved through Koin only when it is first read.
     */
    private val trackerLazy: Lazy<VasAnalytics> = inject()

    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
