/*
 * Fetches the offers page from ShopRepository under a fixed key when the observed lifecycle
 * reaches ON_CREATE, and publishes the first collection's widgets through offers LiveData. The
 * view model must be added as a lifecycle observer for getData to run by itself. The subscription
 * lives in disposables until onCleared disposes it, and both success and failure end by pushing
 * false to loadingSubject.
 */
package com.alsabex.selfcare.v2.shop.quiltshop.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import app.shop.model.QTelcoShopPage as QTelcoShopComponent
import app.shop.model.QTelcoShopWidget
import repository.ShopRepository
import io.reactivex.disposables.CompositeDisposable

class OffersViewModel(private val repository: ShopRepository) : ViewModel(), LifecycleObserver {

    val offers = MutableLiveData<List<QTelcoShopWidget>>()
    val resultSubject = PublishSubject.create<QTelcoShopComponent>()
    val loadingSubject = PublishSubject.create<Boolean>()
    val disposables = CompositeDisposable()

    private val offersKey = "shop-offers"

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getData() {
        disposables.plusAssign(repository.fetch(offersKey).subscribe(this::loadData, this::handleError))
    }

    private fun loadData(data: QTelcoShopComponent) {
        // An empty page leaves offers at its previous value (null before any load) but still
        // clears the loading flag below.
        if (data.collection.isNotEmpty()) {
            offers.value = data.collection[0].widgets
        }
        loadingSubject.onNext(false)
    }

    private fun handleError(error: Throwable) {
        loadingSubject.onNext(false)
    }

    override fun onCleared() {
        disposables.dispose()
        loadingSubject.onComplete()
        super.onCleared()
    }
}
