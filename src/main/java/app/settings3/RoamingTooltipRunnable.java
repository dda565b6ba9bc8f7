/*
 * Runs once SettingCategoryItem posts it with a delay. It loads the tooltip title and message from
 * the category's context and shows them over the anchor view through the shared TooltipController.
 * On dismissal it stores tooltip_roaming_settings as true, which stops the category from
 * scheduling it again.
 */
package app.settings3;

import android.view.View;

import com.alsabex.selfcare.tw.R;

import app.payment.prefs.PreferenceStore;
import app.tooltip.DismissListener;

import app.tooltip.TooltipController;

public class RoamingTooltipRunnable implements Runnable {
    public final View anchorView;
    public final SettingCategoryItem category;
    public final PreferenceStore settings;

    public RoamingTooltipRunnable(SettingCategoryItem category, PreferenceStore settings, View anchorView) {
        this.category = category;
        this.settings = settings;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        DismissListener listener = new DismissListener() {
            @Override
            public void onDismiss() {
                RoamingTooltipRunnable.this.settings.putBoolean("tooltip_roaming_settings", true);
            }
        };
        // showTooltip below takes the message before the title.
        String title = category.context.getString(R.string.tooltip_roaming_settings_title), body = category.context.getString(R.string.tooltip_roaming_settings_message);

        TooltipController.shared.holder.get().showTooltip(anchorView, body, title, listener);

    }
}
