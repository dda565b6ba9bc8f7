package app.speedtest;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Represents information about overall file download progress; total bytes downloaded, time to completion, etc
 *
 */
@Instrumented
public class DownloadStats extends TransferStats {

}
