/*
 * Pull-to-refresh handler for the SIM activation screen that loads the activity's current url into
 * its WebView again.
 */
package app.splash;

import android.webkit.URLUtil;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.activity.SimActivationActivity;

public final class SimActivationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SimActivationActivity simActivity;

    public SimActivationRefreshListener(SimActivationActivity simActivity) {
        this.simActivity = simActivity;
    }

    @Override
    public final void onRefresh() {
        SimActivationActivity simActivity = this.simActivity;
        int i = SimActivationActivity.DEFAULT_VALUE;
        String url = simActivity.url;
        // URLUtil.isValidUrl returns false for null or empty text and for text without a
        // recognised scheme, so a refresh does nothing before url holds a usable address.
        if (URLUtil.isValidUrl(url)) {
            simActivity.getWebView().loadUrl(url);
        }
    }
}
