package appcontroller

import app.api.AccountService
import app.api3.Tracker
import app.component.AppComponent
import app.event.ServiceLocator
import app.toggle.BooleanToggle
import events.InternalEventController

/**
 * The app's [ServiceLocator]: hands out the services built at start-up, the telemetry one being
 * the notification component's tracker.
 */
class AppController(
    private val component: AppComponent,
    private val accountService: AccountService,
    private val internalEvents: InternalEventController,
    private val toggle: BooleanToggle
) : ServiceLocator {
    override fun getTelemetryService(): Tracker = component.tracker

    override fun getUserProfileService(): AccountService = accountService

    override fun getToggleService(): BooleanToggle = toggle

    override fun getNotificationService(): InternalEventController = internalEvents
}
