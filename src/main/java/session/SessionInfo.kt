package session

import app.session.UserSession
import org.koin.java.KoinJavaComponent

/** Static access to the signed-in user's session, for code that has no injected [UserSession]. */
object SessionInfo {

    /** The signed-in user's id. */
    @JvmStatic
    fun userId(): String = KoinJavaComponent.get<UserSession>(UserSession::class.java).getUserId()
}
