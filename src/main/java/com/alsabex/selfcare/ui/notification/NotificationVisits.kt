package com.alsabex.selfcare.ui.notification

import android.os.SystemClock
import timber.log.Timber

/**
 * Tracks visits of the notification inbox: the session is active while the screen is started,
 * and the timer measures a visit from activation until the screen's view goes.
 */
object NotificationVisits {

    val tracking = Tracking()

    class Tracking {
        val timer = VisitTimer()
        val session = Session()

        inner class Session {
            var isActive = false
                set(value) {
                    if (value && !field) timer.start()
                    field = value
                }
        }
    }

    class VisitTimer {
        private var startedAt = 0L

        fun start() {
            startedAt = SystemClock.elapsedRealtime()
        }

        /** Logs the visit's length; a timer that was not started logs nothing. */
        fun stop() {
            if (startedAt == 0L) return
            Timber.d("Notification inbox visit: %d ms", SystemClock.elapsedRealtime() - startedAt)
            startedAt = 0L
        }
    }
}
