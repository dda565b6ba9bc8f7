/*
 * Runs on the session timer every 15 ms. It derives the percent done and Mbps from the shared
 * transfer counters, reports them after a short warm-up, and ends the session at 100 percent.
 */
package app.speedtest;

import java.util.TimerTask;

/**
 * Simple timertask to notify preset elapsed time increments while speed test is active
 */
public class ProgressTimerTask extends TimerTask {

    public final SpeedTestManager.SpeedTestSession session;

    public ProgressTimerTask(SpeedTestManager.SpeedTestSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        float netSpeed;

        TransferStats stats = session.stats;
        float totalBytes = stats.bytesRead;
        long elapsed = stats.elapsedMillis;
        // the test runs for 8 seconds of transfer time
        float progress = (100f * elapsed) / (8000);

        // For example, 5,242,880 bytes in 4000 ms gives progress 50 and speed 8 × 5 / 4 = 10 Mbps.
        netSpeed = (8 * (totalBytes / (1048576f))) / (elapsed / (1000f));

        // An elapsed time of 0 gives NaN or Infinity, which is reported as 0.
        if (Float.isNaN(netSpeed) || Float.isInfinite(netSpeed)) {
            netSpeed = 0;
        }

        session.tickCount += 1;
        if (session.tickCount % 5 == 0) {
            timber.log.Timber.tag("NotifyScheduler").d("update progress : Counter : " + session.tickCount + "progress : " + progress + " networkSpeed : " + netSpeed, new Object[0]);
        }
        // The first 8 ticks, about 150 ms, send no update.
        if (session.tickCount > 8 && session.listener != null) {
            session.listener.onSpeedUpdate(progress, netSpeed, "Mbps");
        }

        session.speed = netSpeed;

        // finish() cancels the timer, so no further ticks run.
        if (progress >= 100) {
            session.finish();
        }
    }
}
