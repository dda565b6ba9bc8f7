package com.alsabex.selfcare.ui.fragment

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import org.koin.android.ext.android.inject
import app.event.ServiceLocator

@Instrumented
abstract class BaseFragmentKt : Fragment(), TraceFieldInterface {
    /**
     * The passed trace is discarded.
     */
    override fun _nr_setTrace(trace: Trace) {
    }

    /**
     * Koin resolves this lazily, on first access.
     */
    val repository by inject<ServiceLocator>()
}
