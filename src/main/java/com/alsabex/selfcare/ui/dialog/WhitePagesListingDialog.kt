/*
 * Hosts a directory-listing popup activity with a close button and a done button, and runs
 * onCreate inside a New Relic trace. onCreate copies the subscribe_action extra into a shared
 * BooleanRef and hands it, with this activity, to the done button's dispatcher. submitButton,
 * progressBar, injectedService and disposables are internal, so other classes in the module can
 * use them. Results come back through postResult, which switches to the UI thread. Start and stop
 * are reported to New Relic's ApplicationStateMonitor.
 */
package com.alsabex.selfcare.ui.dialog

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.click.ClickDispatcher
import com.alsabex.selfcare.tw.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import app.dispatch.SubscribeResultRunnable
import kotlin.jvm.internal.Ref
import bills.ui.ClickDispatcher as SubmitClickDispatcher
import org.koin.android.ext.android.inject
import app.mapper.RemoteSource

@Instrumented
class WhitePagesListingDialog : AppCompatActivity(), TraceFieldInterface {

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val INIT_MARKER = 0
        /**
         * Used as a size threshold: onDestroy disposes only a non-empty composite.
         */
        const val DEFAULT_INDEX = 0
    }

    internal val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Koin's inject() is lazy, so the service is resolved on first access rather than at
     * construction.
     */
    internal val injectedService: RemoteSource by inject()
    /**
     * Both views are assigned in onCreate and are only valid after it runs.
     */
    internal lateinit var submitButton: TextView
    internal lateinit var progressBar: ProgressBar

    /**
     * Can be called from any thread. The flag, this activity and the status code are handed to a
     * SubscribeResultRunnable that runs on the main thread.
     */
    public fun postResult(statusCode: Int, subscribe: Boolean) {
        runOnUiThread(SubscribeResultRunnable(subscribe, this, statusCode))
    }

    override fun _nr_setTrace(trace: Trace?) {
        // No per-instance trace is kept; onCreate enters its trace with null.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace started here is closed by exitMethod at the end of onCreate, so super.onCreate
        // and the view setup fall inside it.
        com.newrelic.agent.android.tracing.TraceMachine.startTracing("WhitePagesListingDialog")
        // enterMethod is tried once; a NoSuchFieldError from it is swallowed.
        while (true) {
            try {
                com.newrelic.agent.android.tracing.TraceMachine.enterMethod(null, "WhitePagesListingDialog#onCreate", null)
            } catch (e: NoSuchFieldError) {
                break
            }
            break
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_directory_listing_popup)

        val closeButton: TextView = findViewById(R.id.close)
        submitButton = findViewById<TextView>(R.id.btn_done)
        progressBar = findViewById<ProgressBar>(R.id.progress)

        // A BooleanRef starts false. It stays false when there are no extras, and getBoolean also
        // returns false when the key is absent.
        val subscribeAction = Ref.BooleanRef()
        val bundle = intent.extras
        if (bundle != null) {
            subscribeAction.element = bundle.getBoolean("subscribe_action")
        }

        closeButton.setOnClickListener(ClickDispatcher(this, 6))
        // The ref itself is passed, not its value, so the dispatcher reads element as set above.
        submitButton.setOnClickListener(SubmitClickDispatcher(this, subscribeAction, 2))
        // Reached only if onCreate completes normally.
        com.newrelic.agent.android.tracing.TraceMachine.exitMethod()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy cancels pending work while the activity is still
        // intact.
        if(disposables.size() > DEFAULT_INDEX) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
        // Paired with activityStopped in onStop so the monitor sees each start matched by a stop.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    public override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
