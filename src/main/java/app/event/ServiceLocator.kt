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

    /** The app's internal event hub, as the card screens reach it. */
    fun getEventController(): InternalEventController = getNotificationService()

    /** The event hub's profile and dashboard registrations, as the card screens reach them. */
    fun getControllers(): EventControllers = EventControllers(getNotificationService())

    /** The app's repositories. */
    fun repositories(): com.alsabex.selfcare.di.AppModules = com.alsabex.selfcare.di.AppModules()

    /** The app's APIs (account API and the rest), as the port-in screens reach them. */
    fun getApi(): com.alsabex.selfcare.di.AppModules = repositories()

    /** The app's APIs, under the name the dashboard's delayed actions use. */
    fun getApiProvider(): com.alsabex.selfcare.di.AppModules = getApi()

    /** The event hub's registrations, as the port-in screen reaches them (getSession().getStore()). */
    fun getSession(): EventControllers = getControllers()

    /** The account side of the hub, as the support screen reaches it (account().profileRepository()). */
    fun account(): ServiceLocator = this

    /** The profile settings (feature switches of the help screen). */
    fun profileRepository(): app.api3.ProfileRepository =
        org.koin.java.KoinJavaComponent.get(app.component.AppComponent::class.java).profileRepository

    /** The on-device sources, as the support screen reaches them (getLocalSources().getContacts()). */
    fun getLocalSources(): ServiceLocator = this

    /** The phone's address book. */
    fun getContacts(): LocalContacts = LocalContacts(com.alsabex.selfcare.AmApplication.getAppContext())

    /** The support side of the hub, as the help screen reaches it (support().dataSource()). */
    fun support(): ServiceLocator = this

    /** The help screen's contact-data and ticket registrations on the event hub. */
    fun dataSource(): datasource.SupportDataSource = datasource.SupportDataSource(getNotificationService())

    /** The event hub's registrations, as the profile edit screen reaches them (getCallbacks().profileCallbacks()). */
    fun getCallbacks(): EventControllers = getControllers()

    /** The data sources, as the profile edit screen reaches them (getDataSources().getProfileSource()). */
    fun getDataSources(): ServiceLocator = this

    /** Loads the profile; its result reaches the profile callbacks' listeners. */
    fun getProfileSource(): app.api3.AccountApi =
        org.koin.java.KoinJavaComponent.get(app.component.AppComponent::class.java).accountApi
}
