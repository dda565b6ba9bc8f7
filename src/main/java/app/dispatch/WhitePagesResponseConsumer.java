/*
 * RxJava success handler for the white-pages listing request that logs the JSON response and posts
 * a result to the dialog based on the response's code field.
 */
package app.dispatch;

import com.alsabex.selfcare.ui.dialog.WhitePagesListingDialog;

import logging.AppLog;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public final class WhitePagesResponseConsumer implements Consumer {
    public final WhitePagesListingDialog dialog;
    public final boolean subscribe;

    public WhitePagesResponseConsumer(WhitePagesListingDialog whitePagesListingDialog, boolean subscribe) {
        this.dialog = whitePagesListingDialog;
        this.subscribe = subscribe;
    }

    @Override
    public final void accept(Object value) {
        WhitePagesListingDialog dialog = this.dialog;
        boolean subscribe = this.subscribe;
        JSONObject response = (JSONObject) value;
        int index = WhitePagesListingDialog.DEFAULT_INDEX;
        String message = "WhitePagesListingDialog API response: " + response;
        Object[] args = new Object[0];
        AppLog.logger.log(message, args);
        // Any code of 0 or more counts as success and posts 1202 with the flag inverted. A
        // missing, negative or non-numeric code reads as -1 and posts 1203 with the flag
        // unchanged. Example: {"code":0} gives 1202, and {} gives 1203.
        if (response.optInt("code", -1) > -1) {
            dialog.postResult(1202, !subscribe);
        } else {
            dialog.postResult(1203, subscribe);
        }
    }
}
