package layout;

import android.os.SystemClock;

/**
 * Keeps a load's spinner up for a minimum time: {@link #reset()} when a load starts, then
 * {@link #getDelay()} is what is left of the minimum (never below 0) when its result arrives.
 */
public class RetryDelayProvider {
    private static final long MINIMUM_MILLIS = 500L;
    private long startedAt = SystemClock.elapsedRealtime();

    public void reset() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public long getDelay() {
        return Math.max(0L, MINIMUM_MILLIS - (SystemClock.elapsedRealtime() - startedAt));
    }
}
