/*
 * Provides an abstract base activity with Koin-injected services, a notifications ViewModel and a
 * main-thread queue for delayed tasks. postDelayedTask posts each task with the task itself as the
 * handler token and records it in pendingTasks until it runs. onSaveInstanceState and onStop
 * remove the posted callbacks but keep the list, and onStart posts the tasks that are still in the
 * list again. It also handles Up navigation to a declared parent and offers a dialog-result hook
 * that subclasses can override.
 */
package com.alsabex.selfcare.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.os.HandlerCompat
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import logging.AppLog
import app.callbacks.NotificationsViewModel
import app.observer.SwitchLiveDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.event.ServiceLocator

@Instrumented
abstract class BaseFragmentActivity : AppCompatActivity(), TraceFieldInterface {

    val api: ServiceLocator by inject()

    val notificationViewModel: NotificationsViewModel by viewModel()
    /**
     * Bound to the main looper, so every queued task runs on the UI thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds tasks queued by postDelayedTask until they run. onSaveInstanceState and onStop hold them
     * back, and onStart posts them again.
     */
    var pendingTasks: MutableList<() -> Unit> = mutableListOf()

    fun observeNotificationViewModel() {
        notificationViewModel.loadNotifications()

        // Loading starts before observing, and the observer is tied to this activity's lifecycle.
        notificationViewModel.unreadCount.observe(this, SwitchLiveDataObserver(this, 3))
    }

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Called from onSaveInstanceState and from onStop. The tasks stay in the list for onStart.
     */
    fun cancelPendingTasks() {
        // Each task was posted with itself as the token, so removing by token cancels that task's
        // pending run.
        pendingTasks.forEach { mainHandler.removeCallbacksAndMessages(it) }
    }

    fun isActive(): Boolean = !isFinishing && !isDestroyed

    fun postDelayedTask(delay: Long, task: () -> Unit) {
        // On a finishing or destroyed activity the task is dropped and never recorded.
        if (!isActive()) return
        pendingTasks.add(task)
        // The wrapper removes the task from the list before running it, so a task that has run is
        // never posted again. Example: postDelayedTask(500, t) followed by onStop at 200 ms
        // cancels t; the next onStart posts it with delay 0, so the remaining 300 ms are not kept.
        HandlerCompat.postDelayed(mainHandler, { pendingTasks.remove(task); task() }, task, delay)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the concrete subclass name, not BaseFragmentActivity.
        AppLog.tag("BaseFragmentActivity").log("onCreate: ${this::class.java.simpleName}")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With no parent intent the item falls through to super.
                if (NavUtils.getParentActivityIntent(this) != null) {
                    val upIntent = NavUtils.getParentActivityIntent(this)
                        ?: throw IllegalArgumentException("Activity ${this::class.java.simpleName} does not have a parent activity name specified. (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data>  element in your manifest?)")
                    NavUtils.navigateUpTo(this, upIntent)
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        cancelPendingTasks()
        super.onSaveInstanceState(outState)
    }

    override fun _nr_setTrace(trace: Trace?) {}

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
        // Tasks held back by the last stop are posted again.
        pendingTasks.filterNot { mainHandler.hasMessages(0, it) }.forEach { pendingTasks.remove(it); postDelayedTask(0L, it) }
    }

    override fun onStop() {
        // The monitor is told before super.onStop, and pending callbacks are removed while the
        // tasks stay listed for onStart.
        ApplicationStateMonitor.getInstance().activityStopped()
        cancelPendingTasks()
        super.onStop()
    }

    /** A dialog reports its result by tag; returns whether this activity handled it (by default not). */
    open fun onDialogResult(tag: String?, title: String?, result: android.os.Bundle?): Boolean = false
}
