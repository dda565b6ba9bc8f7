package instrumentation

import app.session.UserSession

/**
 * Who the current user is for the analytics recorders, and whether instrumentation is switched on.
 */
class InstrumentationData(
    private val userSession: UserSession,
    private val config: InstrumentationConfigProvider
) {

    val userType: String get() = userSession.userType

    val userId: String get() = userSession.getUserId()

    fun isEnabled(): Boolean = config.isAppInstrumentationEnabled()
}
