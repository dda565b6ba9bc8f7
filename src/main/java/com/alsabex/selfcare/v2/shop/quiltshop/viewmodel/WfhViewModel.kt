/*
 * Loads the work-from-home special shop page at ON_CREATE and, when it has collections, publishes
 * the page on resultSubject and its first collection's widgets on offers. A failed fetch sends
 * false to loadingSubject and the error to errorSubject. onCleared completes the result, loading,
 * error and data subjects and then clears the held subscriptions.
 */
package com.alsabex.selfcare.v2.shop.quiltshop.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import app.shop.model.QTelcoShopPage as QTelcoShopComponent
import app.shop.model.QTelcoShopWidget
import repository.ShopRepository
import io.reactivex.disposables.CompositeDisposable
import app.mapper.SingleRequestHelper

class WfhViewModel(private val repository: ShopRepository, planService: SingleRequestHelper) : ViewModel(),
    LifecycleObserver {

    @JvmField val offers = MutableLiveData<List<QTelcoShopWidget>>()
    val resultSubject = PublishSubject.create<QTelcoShopComponent>()
    val loadingSubject = PublishSubject.create<Boolean>()
    val errorSubject = PublishSubject.create<Throwable>()
    val popupSubject = PublishSubject.create<Pair<Map<String, String>, Boolean>>()
    val dataSubject = PublishSubject.create<Pair<Map<String, String>, Boolean>>()
    val disposables = CompositeDisposable()

    private val wfhKey = "shop-wfh-special"

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getData() {
        disposables.plusAssign(repository.fetch(wfhKey).subscribe(this::loadData, this::handleError))
    }

    private fun loadData(data: QTelcoShopComponent) {
        // A page with no collections is ignored, so reading index 0 directly below cannot go out
        // of bounds.
        data.takeIf { it.collection.isNotEmpty() }?.let {
            resultSubject.onNext(it)
            offers.value = it.collection[0].widgets
        }
    }

    private fun handleError(error: Throwable) {
        loadingSubject.onNext(false)
        errorSubject.onNext(error)
    }

    override fun onCleared() {
        resultSubject.onComplete()
        loadingSubject.onComplete()
        errorSubject.onComplete()
        dataSubject.onComplete()
        // clear() disposes the held fetch but, unlike dispose(), leaves the container usable, so a
        // later getData call can still add a new subscription.
        disposables.clear()
        super.onCleared()
    }
}
