/*
 * Deferred step that ends a white-pages listing screen, returning the given result code and the
 * subscribe flag under the subscribe_action extra.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import com.alsabex.selfcare.ui.dialog.WhitePagesListingDialog;

public final class SubscribeResultRunnable implements Runnable {
    public final boolean subscribe;
    public final WhitePagesListingDialog activity;
    public final int resultCode;

    public SubscribeResultRunnable(boolean subscribe, WhitePagesListingDialog whitePagesListingDialog, int resultCode) {
        this.subscribe = subscribe;
        this.activity = whitePagesListingDialog;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        boolean subscribe = this.subscribe;
        Activity activity = this.activity;
        int resultCode = this.resultCode;
        int index = WhitePagesListingDialog.DEFAULT_INDEX;
        Intent intent = new Intent();
        intent.putExtra("subscribe_action", subscribe);
        // The result is set before finish because Android delivers to the caller only what was set
        // by the time the activity finishes.
        activity.setResult(resultCode, intent);
        activity.finish();
    }
}
