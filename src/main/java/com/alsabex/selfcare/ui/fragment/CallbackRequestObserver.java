package com.alsabex.selfcare.ui.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.alsabex.selfcare.tw.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Ends a call-back request of the support screen: closes the progress [dialog], stores the request
 * time (so no second call-back is offered for a day) and tells the user how it went.
 */
public final class CallbackRequestObserver implements SingleObserver<Object> {
    private final SupportHelpFragment fragment;
    private final ProgressDialog dialog;

    public CallbackRequestObserver(SupportHelpFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object response) {
        dialog.dismiss();
        fragment.callbackPrefs.putLong("callback_timestamp_key", System.currentTimeMillis());
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.support_callback_toast_text, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.support_callback_toast_fail_text, Toast.LENGTH_LONG).show();
        }
    }
}
