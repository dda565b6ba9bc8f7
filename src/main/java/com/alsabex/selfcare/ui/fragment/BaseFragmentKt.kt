package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkCallback
import app.map.FragmentFactory
import com.google.android.material.snackbar.Snackbar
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

    private var overlayLoading: View? = null

    /** Opens the host's screen [screenId], with [data] as its arguments. */
    fun navigateTo(screenId: Int, data: Bundle? = null) {
        (activity as? FragmentFactory)?.createFragment(screenId, true, data)
    }

    /** Opens the in-app link [path] through the host, with [data] as its arguments. */
    fun navigateTo(path: String, data: Bundle? = null) {
        (activity as? DeepLinkCallback)?.handleDeeplink(path, null, data)
    }

    /** Covers the screen with a spinner that blocks touches while [show] is true. */
    fun showOverlayLoading(show: Boolean) {
        val root = view as? ViewGroup ?: return
        overlayLoading?.let { root.removeView(it) }
        overlayLoading = null
        if (!show) return
        overlayLoading = FrameLayout(root.context).apply {
            isClickable = true
            addView(ProgressBar(root.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }.also { root.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
    }

    /** Shows [message] in a snackbar, for a long time when [longDuration]. */
    fun showSnackBar(@StringRes message: Int, longDuration: Boolean = false) {
        val root = view ?: return
        Snackbar.make(root, message, if (longDuration) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }

    /** Shows [message] in a snackbar whose [actionMessage] button dismisses it. */
    fun showActionSnackBar(@StringRes message: Int, actionMessage: String, longDuration: Boolean = false) {
        val root = view ?: return
        val snackbar = Snackbar.make(root, message, if (longDuration) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
        snackbar.setAction(actionMessage) { snackbar.dismiss() }.show()
    }
}
