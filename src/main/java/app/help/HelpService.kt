package app.help

import android.app.Application
import app.lock.AppLock

/**
 * The help screen's local store: [appLock] guards the cached help sections file ("help.ser") in
 * the app's private storage, so writing and reading it never overlap.
 */
class HelpService(application: Application) {
    @JvmField val appLock = AppLock(application)
}
