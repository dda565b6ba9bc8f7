/*
 * Fetches the insurance shop page at ON_CREATE and exposes the first collection's widgets through
 * offers LiveData, and the whole page through resultSubject. Before publishing, each widget's
 * metadata header is filled from its own title. Success and failure alike end by sending false to
 * loadingSubject. onCleared disposes the fetch and completes both subjects, which ends their
 * subscriptions.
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

class QInsuranceViewModel(private val repository: ShopRepository) : ViewModel(), LifecycleObserver {

    val offers = MutableLiveData<List<QTelcoShopWidget>>()
    val loadingSubject = PublishSubject.create<Boolean>()
    val resultSubject = PublishSubject.create<QTelcoShopComponent>()
    private val disposables = CompositeDisposable()

    private val insuranceKey = "shop-insurance"

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getData() {
        disposables.plusAssign(repository.fetch(insuranceKey).subscribe(this::loadData, this::handleError))
    }

    private fun loadData(data: QTelcoShopComponent) {
        if (data.collection.isNotEmpty()) {
            //Update widget title then update to UI
            data.collection[0].widgets.forEach {
                it.metaData?.headerTitle = it.title
            }
            offers.value = data.collection[0].widgets
            resultSubject.onNext(data)
        }
        loadingSubject.onNext(false)
    }

    private fun handleError(error: Throwable) {
        loadingSubject.onNext(false)
    }

    override fun onCleared() {
        disposables.dispose()
        resultSubject.onComplete()
        loadingSubject.onComplete()
        super.onCleared()
    }
}
