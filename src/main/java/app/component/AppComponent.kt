package app.component

import app.api3.AccountApi
import app.api3.Dispatcher
import app.api3.NotificationStore
import app.api3.Player2
import app.api3.ProfileRepository
import app.api3.SessionInfo
import app.api3.Tracker

/**
 * The services the notification component builds at start-up, for the rest of the app to use.
 */
interface AppComponent {
    val profileRepository: ProfileRepository
    val tracker: Tracker
    val accountApi: AccountApi
    val sessionInfo: SessionInfo
    val player: Player2

    fun notificationStore(): NotificationStore

    fun threadedDispatcher(): Dispatcher
}
