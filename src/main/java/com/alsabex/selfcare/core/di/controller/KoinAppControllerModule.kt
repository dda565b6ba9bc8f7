/*
 * Builds the app-controller graph eagerly, because createdAtStart makes Koin create these
 * singletons at startup instead of on first request. AppController, bound as ServiceLocator,
 * receives the NotificationComponent bound as EventRouter, and both share the same AccountService,
 * InternalEventController and BooleanToggle singletons; the notification component also takes the
 * Android context, UiCallbacks as NotificationCallbacks, and NotificationDatabase.
 */
package com.alsabex.selfcare.core.di.controller

import app.api.AccountService
import appcontroller.AppController
import app.eventbus.EventBus as NotificationCallbacks
import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import eventcontroller.EventControllerHolder
import app.component.AppComponent as EventRouter
import events.InternalEventController
import app.event.ServiceLocator
import app.notification.wiring.NotificationComponent
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.toggle.BooleanToggle
import toggle.ToggleStore
import ui.UiCallbacks

val appControllerModule = module(createdAtStart = true) {
    single<ServiceLocator> {
        AppController(
            get<EventRouter>(),
            get<AccountService>(),
            get<InternalEventController>(),
            get<BooleanToggle>(),
        )
    }

    single<EventRouter> {
        NotificationComponent(
            androidContext(),
            get<AccountService>(),
            get<NotificationCallbacks>(),
            get<InternalEventController>(),
            get<BooleanToggle>(),
            get<NotificationDatabase>(),
        )
    }

    single<InternalEventController> {
        // Returns the controller already held by EventControllerHolder, so Koin shares that object
        // instead of constructing one.
        EventControllerHolder.eventController
    }

    single<NotificationCallbacks> {
        UiCallbacks()
    }

    single<BooleanToggle> {
        ToggleStore()
    }
}
