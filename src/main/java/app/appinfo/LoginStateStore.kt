/*
 * Keeps the login and push-token flags for LoginState in one preferences store under fixed keys,
 * and takes push status from a separate user setting.
 */
package app.appinfo

import app.insurance.data.CleverTapPrefs
import app.insurance.data.UserPreferences
import app.payment.prefs.TokenProvider
import appstate.LoginState

class LoginStateStore(
        private val preferences: CleverTapPrefs,
        notificationPreferences: TokenProvider,
        private val featureFlags: UserPreferences,
) : LoginState {

    init {
        notificationPreferences.registrationToken
    }

    /**
     * Reports false until setUserLoggedIn(true) has written the key.
     */
    override fun isUserLoggedIn() = preferences.getPreferences().getBoolean("user_login_called", false)

    override fun setUserLoggedIn(value: Boolean) = preferences.putBoolean("user_login_called", value)

    override fun setFcmTokenRegistered(value: Boolean) = preferences.putBoolean("fcm_token_registered", value)

    /**
     * Read afresh on each access rather than stored at construction.
     */
    override val isPushEnabled: Boolean
        get() = featureFlags.gaStatus.get()

    override fun onTokenChanged(token: String?) {}
}
