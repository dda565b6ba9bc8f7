/*
 * Exposes a SessionInfo through a HandlerEntry bound to the given Handler and forwards every
 * getter to the wrapped manager without change. getExpiryTime and isExpired add a lock on the
 * proxy instance.
 */
package lockdown

import android.os.Handler
import app.event.HandlerEntry
import app.api3.SessionInfo

class LockdownManagerProxy(
    handler: Handler,
    private val manager: SessionInfo
) : HandlerEntry(manager, handler), SessionInfo {
    override fun isLoggedIn(): Boolean {
        return manager.isLoggedIn
    }

    override fun getLockdownDescription(): String {
        return manager.lockdownDescription
    }

    @Synchronized
    override fun getExpiryTime(): Long {
        return manager.expiryTime
    }

    override fun getLockdownTitle(): String {
        return manager.lockdownTitle
    }

    @Synchronized
    override fun isExpired(): Boolean {
        return manager.isExpired
    }
}
