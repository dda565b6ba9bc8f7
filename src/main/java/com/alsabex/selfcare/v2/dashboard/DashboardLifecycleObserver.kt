/*
 * Ties a screen's listener registrations to its owner's lifecycle: the observer adds itself to the
 * owner at construction. On each start it adds the account, notification, view and optional tick
 * listeners to the notification service's dispatchers, and on each stop it removes the same
 * listeners in the same order. The dispatchers reference these listeners only between start and
 * stop, and a null tick listener is skipped on both sides.
 */
package com.alsabex.selfcare.v2.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import events.InternalEventController
import app.dashboard.callback2.DashboardCallbacks
import app.dashboard.callback2.DashboardView
import app.dashboard.callback2.ItemListener
import app.dashboard.callback2.TickCallbacks
import app.event.ServiceLocator

class DashboardLifecycleObserver(
    lifecycleOwner: LifecycleOwner,
    applicationController: ServiceLocator,
    val accountListener: DashboardCallbacks,
    val notificationListener: ItemListener,
    val homeUIListener: DashboardView,
    val extraListener: TickCallbacks?,
) : LifecycleObserver {
    /**
     * Read once at construction, so every register and unregister call goes to the same
     * controller.
     */
    val appServices: InternalEventController = applicationController.getNotificationService()

    init {
        // A new observer is caught up to the owner's current state, so an owner that is already
        // started triggers register at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun register() {
        appServices.callbackDispatcher.addListener(accountListener)
        appServices.notificationDispatcher.addListener(notificationListener)
        // The notification listener is added for the account's notification events and for the
        // notification events, and removed from both; both are the notification dispatcher, which
        // holds a listener once.
        appServices.notificationDispatcher.addListener(notificationListener)
        appServices.viewDispatcher.addListener(homeUIListener)

        // A null tick listener is never added, and unregister skips it the same way.
        extraListener?.let { appServices.tickDispatcher.addListener(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unregister() {
        // Mirrors register call for call, so each start-stop pair leaves the dispatchers as they
        // were before.
        appServices.callbackDispatcher.removeListener(accountListener)
        appServices.notificationDispatcher.removeListener(notificationListener)
        appServices.notificationDispatcher.removeListener(notificationListener)
        appServices.viewDispatcher.removeListener(homeUIListener)

        extraListener?.let { appServices.tickDispatcher.removeListener(it) }
    }
}
