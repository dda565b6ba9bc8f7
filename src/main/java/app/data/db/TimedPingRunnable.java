/*
 * Runs an action chosen by kind: refreshing the international bill history, finishing the
 * dashboard activity, or measuring connection latency to the speed-test host. Kind 0 throws. The
 * latency probe opens 15 sockets one after another on the calling thread, each bounded by the
 * configured timeout. It reports the average through the listener's onProgress, or an error
 * through onError.
 */
package app.data.db;

import android.app.Activity;

import app.solleno.SpeedTestConfig;
import com.alsabex.selfcare.ui.bills.IntlBillHistory;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

import java.time.Duration;
import java.time.Instant;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;

public final class TimedPingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TimedPingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                throw new IllegalStateException();
            case 1:
                ((IntlBillHistory) target).getViewModel().refresh();
                return;
            case 2: {
                Activity activity = (LegacyDashboardActivity) target;
                activity.finish();
                return;
            }
            default: {
                SpeedTestConfig config = (SpeedTestConfig) target;
                try {
                    // Times 15 socket connects; a failed attempt is recorded as -1
                    ArrayList<Long> latencies = new ArrayList<>();
                    int failures = 0;
                    for (int attempt = 0; attempt < 15; attempt++) {
                        long latency = -1L;
                        String host = config.getApiHost();
                        int port = config.port;
                        int timeoutMs = config.getTimeoutMs();
                        Instant start = Instant.now();
                        try {
                            Socket socket = new Socket();
                            try {
                                socket.connect(new InetSocketAddress(host, port), timeoutMs);
                            } catch (Throwable error) {
                                // The socket is closed and the connect error is rethrown. An
                                // IOException is caught just below, so that attempt keeps latency
                                // -1 and the loop goes on.
                                kotlin.io.CloseableKt.closeFinally(socket, error);
                                throw error;
                            }
                            kotlin.io.CloseableKt.closeFinally(socket, null);
                            // Elapsed time is read after the close, so each sample covers connect
                            // plus close.
                            latency = Duration.between(start, Instant.now()).toMillis();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        latencies.add(Long.valueOf(latency));
                    }
                    long total = 0L;
                    for (Long value : latencies) {
                        long millis = value.longValue();
                        if (-1L == millis) {
                            failures++;
                            continue;
                        }
                        total += millis;
                    }
                    // Failed attempts are left out of the divisor, and integer division truncates:
                    // 13 successes totaling 655 ms average 50. If all 15 fail, the divisor is zero
                    // and the resulting ArithmeticException is caught below and reported through
                    // onError.
                    long average = total / (latencies.size() - failures);
                    SpeedTestConfig.SpeedTestListener listener = config.getListener();
                    if (listener != null) {
                        listener.onProgress(average);
                    }
                } catch (Exception e) {
                    SpeedTestConfig.SpeedTestListener listener = config.getListener();
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }
                }
                return;
            }
        }
    }
}
