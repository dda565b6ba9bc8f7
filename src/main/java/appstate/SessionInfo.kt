package appstate

/**
 * Gives the id of the current app session.
 */
interface SessionInfo {

    fun getSessionId(): String
}
