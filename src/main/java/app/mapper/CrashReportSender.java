package app.mapper;

import android.util.Log;
import app.payment.prefs.PreferenceStore;
import app.text.ToStringBuilder;
import app.tooltip.DismissListener;
import java.io.File;
import java.util.Objects;

/**
 * The receiver's type depends on the callback: onDismiss expects UserGuidePreferences, and f
 * expects eu.c0_2.
 */
public final class CrashReportSender implements ty.j_2, DismissListener, com.google.android.gms.tasks.Continuation {

    public final Object receiver;

    public CrashReportSender(Object obj) {
        this.receiver = obj;
    }

    @Override
    public void onDismiss() {
        PreferenceStore preferences = (PreferenceStore) this.receiver;
        preferences.putBoolean("tooltip_autoboost_settings", true);
    }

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
