/*
 * Handles the result of a task that opens a Remote Config update connection. It reads the HTTP
 * status and handles a 200 answer under the client's lock. In every case it then releases the
 * connection and either records a retry time or passes a FirebaseRemoteConfigServerException to
 * client.h. The returned task completes with null, so a failed connection never fails the returned
 * task.
 */
package app.mapper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Objects;

// Copy of a Firebase Remote Config realtime-client connection continuation merged into RemoteConfigUpdateCall by the
// shrinker; it uses obfuscated Remote Config internals, so it cannot compile; the app only uses RemoteConfigUpdateCall as a Function3.
final class RemoteConfigUpdateCallLibraryCopies {
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) throws Exception {
        com.google.firebase.remoteconfig.internal.d client = (com.google.firebase.remoteconfig.internal.d) this.owner;
        com.google.android.gms.tasks.Task connectionTask = (com.google.android.gms.tasks.Task) this.argument;
        int[] table = com.google.firebase.remoteconfig.internal.d.p;
        Objects.requireNonNull(client);
        HttpURLConnection httpURLConnection = null;
        // Stays null when the connection task failed or reading the status threw an IOException;
        // the finally block then treats the attempt as retryable.
        Integer responseCode = null;
        try {
            if (!connectionTask.isSuccessful()) {
                // Wrapping the task's exception as an IOException sends a failed connection down
                // the same catch and finally path as a failed status read.
                throw new IOException(connectionTask.getException());
            }
            client.j(true);
            httpURLConnection = (HttpURLConnection) connectionTask.getResult();
            responseCode = httpURLConnection.getResponseCode();
            if (responseCode.intValue() == 200) {
                synchronized (client) {
                    client.c = 8;
                }
                client.o.d(0, com.google.firebase.remoteconfig.internal.c_2.f);
                client.l(httpURLConnection).c();
            }
        } catch (IOException e) {
            // A failed connection is reported through the response code handling below.
        } finally {
            client.b(httpURLConnection);
            client.j(false);
            // Null counts as retryable, so the test below unboxes responseCode only after a status
            // was read. For example, a 403 that client.e rejects skips the retry time and reaches
            // the error branch.
            boolean retryable = responseCode == null || client.e(responseCode);
            if (retryable) {
                Objects.requireNonNull((dr.d) client.n);
                long currentTimeMillis = System.currentTimeMillis();
                client.m(new Date(currentTimeMillis));
            }
            if (!retryable && responseCode.intValue() != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                // httpURLConnection is non-null here because a status code was read from it.
                if (responseCode.intValue() == 403) {
                    message = client.g(httpURLConnection.getErrorStream());
                }
                client.h(new FirebaseRemoteConfigServerException(responseCode.intValue(), message, FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR));
            } else {
                client.i();
            }
        }
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
