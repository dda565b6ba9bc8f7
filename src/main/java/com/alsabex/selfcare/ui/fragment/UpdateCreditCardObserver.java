/*
 * Turns the card-update reply into exactly one runnable posted on the fragment's handler. The body
 * of a successful reply and the error body of a failed one are both parsed as JSON, with a missing
 * body read as "{}". Only a 2xx reply whose "success" field is true counts as success. Every other
 * case, including a body that cannot be parsed, takes the failure path with an 800 ms delay.
 */
package com.alsabex.selfcare.ui.fragment;

import org.json.JSONObject;

import app.callbacks5.CardUpdateFailureRunnable;
import app.callbacks5.CardUpdateSuccessRunnable;
import io.reactivex.observers.DisposableSingleObserver;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Takes the card update confirmation and hands its outcome to the update-card screen: the card's
 * last four digits and type on success, else the failure message (shown 800 ms later).
 */
public class UpdateCreditCardObserver extends DisposableSingleObserver<Response<ResponseBody>> {
    public final UpdateCreditCardFragment fragment;

    public UpdateCreditCardObserver(UpdateCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        JSONObject json;
        try {
            // The error body is read too, so a non-2xx reply can still pass its "message" and
            // "title" on to the failure runnable.
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            json = new JSONObject(body != null ? body.string() : "{}");
        } catch (Exception e) {
            // A body that is not JSON goes through onError, so it gets the same delayed failure as
            // a thrown error.
            onError(e);
            return;
        }
        // optBoolean defaults to false, so a 2xx reply without a "success" field is treated as a
        // failure.
        if (response.isSuccessful() && json.optBoolean("success")) {
            fragment.handler.post(new CardUpdateSuccessRunnable(fragment, json.optString("last_four"), json.optString("card_type")));
        } else {
            fragment.handler.postDelayed(new CardUpdateFailureRunnable(fragment, json.optString("message"), json.optString("title"), 0), 800);
        }
    }

    @Override
    public void onError(Throwable e) {
        // No title is passed for a thrown error, and the delay is the same as on the failed-reply
        // path.
        fragment.handler.postDelayed(new CardUpdateFailureRunnable(fragment, String.valueOf(e.getMessage()), null, 0), 800);
    }
}
