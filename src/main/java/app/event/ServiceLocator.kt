package app.event

import app.api.AccountService
import app.api3.Tracker as EventTracker
import events.InternalEventController
import app.toggle.BooleanToggle

/**
 * Exposes four services by accessor; implementations decide how each instance is provided.
 */
interface ServiceLocator {
    fun getTelemetryService(): EventTracker
    fun getUserProfileService(): AccountService
    fun getToggleService(): BooleanToggle
    fun getNotificationService(): InternalEventController

    /** The app's internal event hub, under the name the dashboard calls it by. */
    fun getServices(): InternalEventController = getNotificationService()

    /** The app's repositories. */
    fun repositories(): com.alsabex.selfcare.di.AppModules = com.alsabex.selfcare.di.AppModules()
}
