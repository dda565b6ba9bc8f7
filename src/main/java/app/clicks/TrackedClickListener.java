package app.clicks;

import android.view.View;
import android.widget.TextView;

import app.analytics.vas.VasAnalytics;

/**
 * Click on a boost item: reports the tapped item's label as a shop button click, then runs the
 * item's action.
 */
public class TrackedClickListener implements View.OnClickListener {
    public final TextView label;
    public final VasAnalytics analytics;
    public final Runnable action;
    /** Position of the button on its card, sent with the click. */
    public final int position;

    public TrackedClickListener(TextView label, VasAnalytics analytics, Runnable action, int position) {
        this.label = label;
        this.analytics = analytics;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String name = label.getText().toString();
        if (analytics != null) {
            analytics.trackShopButtonClick(name, "boost", name, String.valueOf(position));
        }
        action.run();
    }
}
