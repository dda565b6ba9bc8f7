package app.speedtest;

import app.speedtest.SpeedTestManager.ProgressListener;

/**
 * Simple container class grouping the manager, stats and listener of a download attempt
 *
 */
public final class DownloadParams {
	public final ProgressListener listener;
	public final SpeedTestManager manager;
	public final DownloadStats stats;

	/**
	 * One of these is built per loop pass. The stats object is shared, so every pass adds to the
	 * same counters.
	 */
	public DownloadParams(SpeedTestManager manager, DownloadStats stats, ProgressListener listener) {
		this.manager = manager;
		this.stats = stats;
		this.listener = listener;
	}
}
