package session

/** Values kept in memory for the signed-in session; emptied when the user logs out. */
object SessionCache {
    val entries: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
}
