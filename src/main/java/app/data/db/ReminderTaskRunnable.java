/*
 * Runs one deferred action chosen by kind. Kind 0 throws, kind 1 may show the porting reminder
 * tooltip on a view, kind 2 opens destination 2003 with the host fragment as its target, and any
 * other kind sends a callback request from the support help screen. The callback request shows a
 * progress dialog first. It then runs the network call on the io scheduler and delivers the result
 * on the main thread to an observer that also receives the dialog.
 */
package app.data.db;

import android.app.ProgressDialog;
import android.view.View;


import app.dialogs.ProgressDialogs;
import app.insurance.data.UserPreferences;
import app.prefs.AppPreferences;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import app.repository.CallbackRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.speedtest.MediaPermissionHandler;
import app.storage.BasePreferences;
import app.tooltip.TooltipController;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.SupportHelpFragment;
import com.alsabex.selfcare.ui.fragment.CallbackRequestObserver;
import com.alsabex.selfcare.ui.fragment.NavigationHostFragment;
import com.google.gson.JsonObject;

import io.reactivex.internal.operators.single.SingleObserveOn;

import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;

public final class ReminderTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReminderTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                throw new IllegalStateException();
            case 1:
                ReminderTaskRunnable.showPortingReminder((View) target);
                return;
            case 2: {
                NavigationHostFragment fragment = (NavigationHostFragment) target;
                // The new fragment gets the host's own arguments, and the host becomes its target
                // with request code 2000, so results sent through the target-fragment mechanism
                // reach this host.
                fragment.fragmentNavigator.createFragment(2003, false, fragment.getArguments())
                        .setTargetFragment(fragment, 2000);
                return;
            }
            default: {
                SupportHelpFragment fragment = ((SupportHelpFragment.HelpActionListener) target).helpFragment;
                ProgressDialog dialog = ProgressDialogs.create(fragment.getActivity(), 0,
                        R.string.progress_sending_callback_txt);
                dialog.show();
                CallbackRepository repository = (CallbackRepository) fragment.callbackRepository.getValue();
                // The callback request is sent with an empty JSON body.
                JsonObject body = new JsonObject();
                // A null repository throws here, after the dialog is already showing.
                Objects.requireNonNull(repository);
                Single request = repository.api.requestCallback(body).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                new SingleObserveOn<>(request, mainScheduler).subscribe(new CallbackRequestObserver(fragment, dialog));
                return;
            }
        }
    }

    /**
     * Shows the porting reminder tooltip once per quarter to users who ported in
     * and have launched the app more than ten times.
     */
    private static void showPortingReminder(final View anchorView) {
        final BasePreferences analyticsTracker = new AppPreferences(AmApplication.Companion.getApplication());
        int launchCount = analyticsTracker.getPrefs().getInt("launch_count", 0);
        boolean isPortIn = new UserPreferences(AmApplication.getAppContext()).getPrefs().getBoolean("port_in", false);
        int quarterCached = analyticsTracker.getPrefs().getInt("reminder_porting_app_cached_quarter", 0);
        // Quarter of the year, 1 to 4
        int currQuarter = (int) Math.ceil(((Calendar.getInstance().get(Calendar.MONTH) + 1) / 3f));
        // Outside a quarter change, display depends only on the stored flag being unset or false.
        boolean display = !analyticsTracker.getPrefs().getBoolean("reminder_porting_app", false);
        // On the first run, or when the stored quarter differs from the current one, the quarter
        // is saved, the shown flag is reset to false and display is forced on.
        if (quarterCached == 0 || quarterCached != currQuarter) {
            analyticsTracker.putInt("reminder_porting_app_cached_quarter", currQuarter);
            analyticsTracker.putBoolean("reminder_porting_app", false);
            display = true;
        }
        // All three conditions must hold, so a launch count of exactly 10 shows nothing.
        if ((launchCount > 10 && display && isPortIn)) {
            final MediaPermissionHandler dismissListener = new MediaPermissionHandler(analyticsTracker);
            TooltipController.shared.holder.get().showTooltip(
                    anchorView,
                    AmApplication.Companion.getApplication().getString(R.string.tooltip_reminder_porting_message),
                    AmApplication.Companion.getApplication().getString(R.string.tooltip_reminder_porting_title),
                    dismissListener
            );
        }
    }
}
