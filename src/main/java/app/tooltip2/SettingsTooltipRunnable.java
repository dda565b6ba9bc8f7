package app.tooltip2;

import android.view.View;

import com.alsabex.selfcare.tw.R;

import app.mapper.CrashReportSender;
import app.preferences.LocalSharedPreferences;
import app.tooltip.TooltipController;

/**
 * Shows the auto-boost settings tooltip on anchorView; SwitchMenuItem.bindView posts it with a
 * 500 ms delay. Dismissing it stores the flag that keeps it from showing again.
 */
public class SettingsTooltipRunnable implements Runnable {
    public final View anchorView;
    public final LocalSharedPreferences settings;
    public final int kind;

    public SettingsTooltipRunnable(View anchorView, LocalSharedPreferences settings, int kind) {
        this.anchorView = anchorView;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        String title = anchorView.getContext().getString(R.string.tooltip_autoboost_settings_title);
        String body = anchorView.getContext().getString(R.string.tooltip_autoboost_settings_message);
        // The message goes before the title in this call.
        TooltipController.shared.holder.get().showTooltip(anchorView, body, title, new CrashReportSender(settings));
    }
}
