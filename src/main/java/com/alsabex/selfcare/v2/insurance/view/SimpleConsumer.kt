package com.alsabex.selfcare.v2.insurance.view

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** The two outcomes of a one-shot insurance call. */
interface SimpleConsumer<in T> {
    fun onSuccess(data: T)
    fun onError(thr: Throwable?)
}

/** Subscribes [consumer] to this call. */
fun <T : Any> Single<T>.subscribe(consumer: SimpleConsumer<T>): Disposable =
    subscribe({ consumer.onSuccess(it) }, { consumer.onError(it) })
