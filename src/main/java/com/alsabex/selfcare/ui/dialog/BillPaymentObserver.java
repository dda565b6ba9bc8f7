package com.alsabex.selfcare.ui.dialog;

import android.app.Activity;

import com.alsabex.api.retrofit.exception.GeneralServiceException;

import app.billing.BillPaymentResponse;
import errors.ErrorMapper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the answer to an outstanding bill's payment: code 0 closes the dialog with RESULT_OK,
 * any other answer or a failure frees the list and shows why.
 */
public final class BillPaymentObserver implements SingleObserver<BillPaymentResponse> {
    public final PayOutstandingBillsDialog dialog;

    public BillPaymentObserver(PayOutstandingBillsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        dialog.disposables.add(d);
    }

    @Override
    public void onSuccess(BillPaymentResponse response) {
        Integer code = response.getCode();
        if (code != null && code == 0) {
            dialog.setResult(Activity.RESULT_OK);
            dialog.finish();
        } else {
            dialog.onPaymentFailed(response.getTitle(), response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        GeneralServiceException error = ErrorMapper.map(e, dialog);
        dialog.onPaymentFailed(error.getTitle(), error.getMessage());
    }
}
