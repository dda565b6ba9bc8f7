package com.alsabex.selfcare.v2.insurance.view

import app.insurance.InsuranceHomeResponse
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView
import errors.ErrorMapper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs an insurance call off the main thread and answers on it; a failure reaches [onError] as
 * the service error screens show. The subscription is kept in [disposables].
 */
fun <T : Any> Single<T>.subscribeWithErrorMapper(
    disposables: CompositeDisposable,
    onSuccess: (T) -> Unit,
    onError: (GeneralServiceException) -> Unit
) {
    disposables.add(
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(ErrorMapper.map(it)) })
    )
}

/** Shows under the payment method the subscription fee the insurance in [home] charges to it. */
fun PaymentMethodView.setPaymentMethod(home: InsuranceHomeResponse) {
    number = home.result?.products?.insurance?.price?.subscriptionFee?.format(false)
}
