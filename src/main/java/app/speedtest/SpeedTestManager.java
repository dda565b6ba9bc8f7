package app.speedtest;

import com.alsabex.selfcare.AmApplication;

import app.config.EnvironmentConfig;

import java.io.File;
import java.util.Timer;

/**
 * Entry point for download speed measurements
 */

public class SpeedTestManager {

    /**
     * running is the single-start guard for startDownload. Both finish() and the error path clear
     * it.
     */
    public volatile boolean cancelled;
    public volatile boolean running;
    public SpeedTestSession session;

    public static kotlin.Lazy<EnvironmentConfig> configLazy = org.koin.java.KoinJavaComponent.inject(EnvironmentConfig.class);
    /**
     * The host is resolved through Koin once, when the class is first loaded. Later config changes
     * are not seen, and a failure here fails class initialisation.
     */
    public static final String host = configLazy.getValue().tokenKey;


    /* container class for maintaining active state data for an ongoing speedtest session */
    public class SpeedTestSession {
        public float speed;
        public TransferStats stats;
        public CompletionListener completion;
        public ProgressListener listener;
        public Timer timer;
        public int tickCount;

        public SpeedTestSession(TransferStats stats, ProgressListener listener, CompletionListener completion) {
            this.listener = listener;
            this.stats = stats;
            this.completion = completion;
            this.tickCount = 0;
        }

        /**
         * Halt file transfer monitoring
         */
        public void finish(){
            // Marking stats cancelled stops the read loop at its next check. The final speed is
            // then reported, and the flags are cleared to end the outer loop.
            if (this.stats != null) this.stats.cancelled = true;
            if (listener != null) listener.onProgress(speed);
            if (completion != null) {
                // completion must be a MediaPermissionHandler wrapping a SpeedTestManager, or this
                // cast throws.
                SpeedTestManager owner = (SpeedTestManager) ((MediaPermissionHandler) completion).receiver;
                owner.cancelled = true;
                owner.running = false;
            }
            // finish() is called from inside the timer task. Timer.cancel lets that run complete
            // and prevents any further runs.
            cancelTimer();
        }

        public void cancelTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Interface callback for monitoring speed test operations
     */
    public interface ProgressListener {
        /**
         * Method called each time progress has been broadcast regarding the current test of Upload/Download speed.
         *
         * @param progress - Percent completion of entire test (0 to 100)
         * @param speed - Current measured Upload/Download speed
         * @param unit - Unit of measurement for "speed" (most likely "Mbps")
         */
        void onSpeedUpdate(float progress, float speed, String unit);

        /**
         * Callback for when the speed test operation has finished.
         *
         * @param progress - Last measured Upload/Download speed
         */
        void onProgress(float progress);

        /**
         * Callback for when the speed test operation has initiated
         */
        void onStart();

        /**
         * Callback for when an error has occurred during Upload/Download speed test
         *
         * @param progress - Percent completion of entire test (0 to 100)
         * @param message - Error message explicating the problem
         */
        void onError(float progress, String message);
    }

    /**
     * Marker for the object that is notified when a session finishes
     */
    public interface CompletionListener {
    }

    public void startDownload(ProgressListener progressListener) {
        // A second call during a download is ignored, and its listener gets no callbacks.
        if (running)  return;

        running = true;
        cancelled = false;

        // The leading slash still resolves the child under the files directory.
        File f = new File(AmApplication.getInstance().getFilesDir(), "/ExampleCo");
        if (!f.exists()) f.mkdirs();

        File destFile = new File(f, "/10MB");

        final DownloadStats stats = new DownloadStats();

        // The download runs on a plain new thread. Listener callbacks arrive on that thread or the
        // Timer thread, never the main thread.
        Thread t = new Thread(new DownloadRunnable(this, stats, progressListener, destFile));
        t.start();
    }
}
