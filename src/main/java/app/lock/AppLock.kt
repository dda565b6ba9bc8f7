/*
 * Pairs the Application it is built with and one reentrant read-write lock created for each
 * instance.
 */
package app.lock

import android.app.Application
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

class AppLock constructor(val application: Application) {

    val lock: ReadWriteLock = ReentrantReadWriteLock()
}
