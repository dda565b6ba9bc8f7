package user

import app.session.UserSession

/** The logged-in account, as quest click-stream events identify it. */
class AccountInfo(private val userSession: UserSession) {

    fun accountNumber(): String = userSession.getMsisdn()
}
