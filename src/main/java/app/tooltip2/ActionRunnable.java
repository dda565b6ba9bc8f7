/*
 * Runnable with one real action, selected by kind. Kind 0 shows the auto-boost settings tooltip
 * anchored on the given view, with its title and message read from app string resources. It also
 * hands the shared tooltip controller a CrashReportSender built over the user-guide preference
 * store. Any other kind throws IllegalStateException, so only kind 0 is usable.
 */
package app.tooltip2;

import android.view.View;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.tw.R;

import app.mapper.CrashReportSender;
import app.payment.prefs.PreferenceStore;
import app.tooltip.TooltipController;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class ActionRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public final Object payload;

    public ActionRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                View target = (View) this.target;
                PreferenceStore payload = (PreferenceStore) this.payload;
                Intrinsics.checkNotNullParameter(payload, "$userGuidePreferences");
                CrashReportSender crashReportSender = new CrashReportSender(payload);
                TooltipController companion = TooltipController.shared;
                // The message string is passed before the title, and both are read from the
                // application instance at the moment the runnable runs.
                TooltipController.shared.holder.get().showTooltip(target, AmApplication.Companion.get().getString(R.string.tooltip_autoboost_settings_message), AmApplication.Companion.get().getString(R.string.tooltip_autoboost_settings_title), crashReportSender);
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
