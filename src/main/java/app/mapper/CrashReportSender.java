/*
 * Reacts to a tooltip being dismissed by setting the boolean preference tooltip_autoboost_settings
 * to true; the receiver must be a PreferenceStore, since onDismiss casts it.
 */
package app.mapper;

import android.util.Log;
import app.payment.prefs.PreferenceStore;
import app.tooltip.DismissListener;
import java.io.File;
import java.util.Objects;

public final class CrashReportSender implements DismissListener {

    public final Object receiver;

    public CrashReportSender(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onDismiss() {
        PreferenceStore preferences = (PreferenceStore) this.receiver;
        preferences.putBoolean("tooltip_autoboost_settings", true);
    }
}
