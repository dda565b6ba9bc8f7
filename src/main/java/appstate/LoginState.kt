package appstate

/**
 * Whether the user has logged in on this device, and the push-token registration state that goes
 * with it. The launcher reads it to pick the dashboard or the intro.
 */
interface LoginState {

    fun isUserLoggedIn(): Boolean

    fun setUserLoggedIn(value: Boolean)

    fun setFcmTokenRegistered(value: Boolean)

    val isPushEnabled: Boolean

    /** Called with the new push token when it changes. */
    fun onTokenChanged(token: String?)
}
