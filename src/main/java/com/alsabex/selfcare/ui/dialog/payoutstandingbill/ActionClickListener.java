package com.alsabex.selfcare.ui.dialog.payoutstandingbill;

import android.view.View;

import com.alsabex.commonui.views.LoadingTextView;

import org.koin.java.KoinJavaComponent;

import app.api2.CoreApi;
import app.campaigns.CallbackAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import notification.RxDispatcher;

/**
 * The credit-cap dialog's confirm button: pays the amount over the cap. The button shows loading
 * and the dialog can no longer be cancelled; success closes it with the paid popup (CallbackAdapter
 * kind 5), a failure closes it with the error popup (RxDispatcher kind 2). Kind 3 is the only kind.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final CreditCapDialogFragment fragment;
    public final LoadingTextView loadingView;
    public final int kind;

    public ActionClickListener(CreditCapDialogFragment fragment, LoadingTextView loadingView, int kind) {
        this.fragment = fragment;
        this.loadingView = loadingView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        loadingView.setLoading(loadingView.getContext(), true);
        fragment.setCancelable(false);
        CoreApi api = KoinJavaComponent.get(CoreApi.class);
        api.payCreditCapBill()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackAdapter(fragment, 5), new RxDispatcher(fragment, 2));
    }
}
