package common

import android.os.SystemClock

/** An app-wide pause of taps, set while a screen transition runs. */
object ClickThrottle {
    @Volatile
    private var blockedUntil = 0L

    /** Blocks taps for [millis] from now. */
    @JvmStatic
    fun block(millis: Long) {
        blockedUntil = SystemClock.elapsedRealtime() + millis
    }

    @JvmStatic
    fun isBlocked(): Boolean = SystemClock.elapsedRealtime() < blockedUntil
}
