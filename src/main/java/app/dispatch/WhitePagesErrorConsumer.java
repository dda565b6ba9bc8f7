/*
 * RxJava error handler for the white-pages listing request: it logs the throwable and posts result
 * 1203 to the dialog with the subscribe flag unchanged.
 */
package app.dispatch;

import com.alsabex.selfcare.ui.dialog.WhitePagesListingDialog;

import logging.AppLog;
import io.reactivex.functions.Consumer;

public final class WhitePagesErrorConsumer implements Consumer {
    public final WhitePagesListingDialog dialog;
    public final boolean subscribe;

    public WhitePagesErrorConsumer(WhitePagesListingDialog whitePagesListingDialog, boolean subscribe) {
        this.dialog = whitePagesListingDialog;
        this.subscribe = subscribe;
    }

    @Override
    public final void accept(Object value) {
        WhitePagesListingDialog dialog = this.dialog;
        boolean subscribe = this.subscribe;
        Throwable error = (Throwable) value;
        int index = WhitePagesListingDialog.DEFAULT_INDEX;
        // The throwable is joined through its toString, so the log holds the class name and
        // message but no stack trace.
        String message = "WhitePagesListingDialog API Exception: " + error;
        Object[] args = new Object[0];
        AppLog.logger.log(message, args);
        dialog.postResult(1203, subscribe);
    }
}
