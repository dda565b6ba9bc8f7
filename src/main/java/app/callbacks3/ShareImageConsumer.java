/*
 * Handles two image-sharing outcomes chosen by kind: kind 0 posts the captured share URL to the
 * purchase view model, and any other kind logs an image download error and starts the captured
 * intent anyway.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ShareImageConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShareImageConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.first;
            String shareUrl = (String) this.second;
            // The Boolean result is not inspected; every emission posts the URL.
            Boolean result = (Boolean) obj;
            Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
            Intrinsics.checkNotNullParameter(shareUrl, "$shareUrl");
            purchaseViewModel.shareUrl.postValue(shareUrl);
        } else {
            Activity activity = (Activity) this.first;
            Intent intent = (Intent) this.second;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(intent, "$intent");
            timber.log.Timber.e("error downloading image: e=" + error.getMessage(), new Object[0]);
            // The intent is still launched after the failure, using the captured activity.
            activity.startActivity(intent);
        }
    }
}
