package app.mapper;

import android.util.Log;
import app.text.ToStringBuilder;
import java.io.File;
import java.util.Objects;

// Copy of a Firebase Crashlytics report-send continuation (with its ty.j_2 callback) merged into CrashReportSender by the
// shrinker; it uses obfuscated Crashlytics internals, so it cannot compile; the app only uses CrashReportSender as a DismissListener.
final class CrashReportSenderLibraryCopies implements com.google.android.gms.tasks.Continuation {
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        boolean success;

        Objects.requireNonNull((eu.c0_2) this.receiver);
        if (task.isSuccessful()) {
            eu.w crashReport = (eu.w) task.getResult();
            crashReport.c();
            File reportFile = crashReport.b();
            // A failed delete is only logged, and the task still counts as a success.
            if (reportFile.delete()) {
                reportFile.getPath();
            } else {
                Log.w("FirebaseCrashlytics", ToStringBuilder.start("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString(), null);
            }
            success = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            success = false;
        }
        // This is false only when task.o() is false.
        return Boolean.valueOf(success);
    }
}
