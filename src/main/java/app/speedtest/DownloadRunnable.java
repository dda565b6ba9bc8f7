/*
 * Runs on the worker thread that SpeedTestManager.startDownload starts, and measures download
 * speed. It installs a new session on the manager and starts a timer that runs ProgressTimerTask.
 * It then downloads the same HTTPS resource again and again into one file, adding bytes and read
 * time to the shared DownloadStats. The timer task reads those counters and calls finish at 100
 * percent, which sets the stats and manager flags so both loops stop. Any exception cancels the
 * test and reports onError, and the timer is cancelled on exit.
 */
package app.speedtest;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

import okhttp3.HttpUrl;

import app.speedtest.SpeedTestManager.ProgressListener;
import app.speedtest.SpeedTestManager.SpeedTestSession;

/**
 * Runnable object to initiate speedtest downloading
 */
public final class DownloadRunnable implements Runnable {

	public final SpeedTestManager manager;
	public final ProgressListener listener;
	public final DownloadStats stats;
	public final File file;

	public DownloadRunnable(SpeedTestManager manager, DownloadStats stats, ProgressListener listener, File file) {
		this.manager = manager;
		this.stats = stats;
		this.listener = listener;
		this.file = file;
	}

	@Override
	public final void run() { // simple Downloader -- Nothing fancy
		SpeedTestManager manager = this.manager;
		DownloadParams params;
		DownloadStats stats = this.stats;
		ProgressListener listener = this.listener;
		File file = this.file;
		// The completion is a MediaPermissionHandler wrapping this manager. finish() casts it back
		// to the manager to clear running, and that is what ends the outer loop.
		manager.session = manager.new SpeedTestSession(stats, listener, new MediaPermissionHandler(manager));

		if (listener != null) {
			listener.onStart();
		}

		SpeedTestSession activeSession = manager.session;
		activeSession.timer = new Timer();
		ProgressTimerTask updateTask = new ProgressTimerTask(activeSession);
		// The first tick comes after 45 ms and then every 15 ms, on the timer's own thread.
		activeSession.timer.schedule(updateTask, 45L, 15L);

		// Each pass is one full download. A test can span several passes until 8 seconds of
		// transfer time have built up.
		while (manager.running && !manager.cancelled) {
			params = new DownloadParams(manager, stats, listener);
			timber.log.Timber.tag("NetworkManager").d("Download started", new Object[0]);

			String pathSegments = "https";
			HttpUrl url = new HttpUrl.Builder()
					.scheme(pathSegments)
					.host(SpeedTestManager.host)
					.addPathSegments("10MB")
					.build();

			String url1 = url.toString();
			DownloadStats downStat = params.stats;
			HttpURLConnection con = null;
			InputStream input = null;
			OutputStream output = null;
			try {
				timber.log.Timber.d("Generated URL: " + url1, new Object[0]);
				con = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(url1).openConnection());

				con.setRequestMethod("GET");
				con.connect();
				input = con.getInputStream();
				// The file is overwritten on each pass.
				output = new FileOutputStream(file.getPath());
				byte[] data = new byte[1024];
				int count;
				long now = System.currentTimeMillis();

				// The cancelled flag is only checked after a read returns, so stopping waits for
				// the current read.
				while (((count = input.read(data)) != -1) && (!downStat.cancelled)) {
					output.write(data, 0, count);
					long tempNow = System.currentTimeMillis();
					downStat.bytesRead += count;
					// Only the time around reads is counted, not connection setup. For example, a
					// 1024-byte read that took 2 ms adds 1024 bytes and 2 ms.
					downStat.elapsedMillis += (tempNow - now);
					now = System.currentTimeMillis();
				}
				output.flush();
				output.close();
				input.close();
			} catch (Exception e) {
				timber.log.Timber.e(e);
				String msg = e.getMessage();

				final SpeedTestManager thisManager = params.manager;
				final ProgressListener listener2 = params.listener;
				final TransferStats stats2 = params.stats;
				// Clearing both flags makes this the last pass of the outer loop.
				thisManager.cancelled = true;
				thisManager.running = false;
				SpeedTestSession session = thisManager.session;
				if (session != null) {
					session.cancelTimer();
				}

				stats2.cancelled = true;
				if (listener2 != null) {
					// Progress is always reported as 0 on error.
					listener2.onError(0f, msg);
				}
			} finally {
				closeQuietly(output);
				closeQuietly(input);
				if (con != null) {
					con.disconnect();
				}
			}
		}

		// The session was set at the start of run, so it is not null here.
		manager.session.cancelTimer();
	}

	/**
	 * Null streams are skipped, and close errors are swallowed so the cleanup in finally carries
	 * on.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}
}
