/*
 * Loads the roaming shop page at ON_CREATE and publishes it whole through resultSubject and its
 * first collection's widgets through offers. A failure goes out as false on loadingSubject and as
 * the Throwable on errorSubject, which Java callers also reach as errors. Roaming counts as
 * enabled when either the alpha-test users flag or the tab feature flag is on. onCleared completes
 * the result, loading and error subjects before disposing the fetch.
 */
package com.alsabex.selfcare.v2.shop.quiltshop.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.alsabex.api.model.account.PopupModel
import io.reactivex.rxkotlin.plusAssign
import featureflags.FeatureFlags
import app.flags.SphereFlags
import io.reactivex.subjects.PublishSubject
import app.shop.model.QTelcoShopPage as QTelcoShopComponent
import app.shop.model.QTelcoShopWidget
import app.insurance.data.UserPreferences
import repository.ShopRepository
import io.reactivex.disposables.CompositeDisposable
import app.mapper.SingleRequestHelper

class TelcoShopViewModel(private val repository: ShopRepository, private val planService: SingleRequestHelper,
                         @JvmField val accountRepository: UserPreferences,  sphereFlags: SphereFlags) : ViewModel(), LifecycleObserver {
    private val disposables = CompositeDisposable()
    val offers = MutableLiveData<List<QTelcoShopWidget>>()
    val resultSubject = PublishSubject.create<QTelcoShopComponent>()
    val loadingSubject = PublishSubject.create<Boolean>()
    val popupSubject = PublishSubject.create<PopupModel>()
    val refreshSubject = PublishSubject.create<Boolean>()
    @JvmField val errorSubject = PublishSubject.create<Throwable>()
    /** [errorSubject] under the Java callbacks' name. */
    @JvmField val errors: PublishSubject<Throwable> = errorSubject
    /** Popups (with their extras) and error popups the dashboard shows for shop actions. */
    val popupEvents = PublishSubject.create<Pair<com.alsabex.api.model.common.Action.Popup, android.os.Bundle?>>()
    val dialogPopupEvents = PublishSubject.create<Pair<com.alsabex.api.model.common.Action.Popup, android.os.Bundle?>>()
    val errorPopupModelEvents = PublishSubject.create<PopupModel>()

    private val roamKey = "shop-roam"
    private val roamConfig: FeatureFlags = FeatureFlags.FeatureFlagsProvider.create()
    /**
     * Evaluated once when the view model is built, so a later flag change only shows in a new
     * instance; true when either source returns true.
     */
    val isRoamEnabled = sphereFlags.isSphereAlphaTestUsersEnabled() || roamConfig.isSphereTabEnabled()
    val sphereKey = "sphere"

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getData() {
        disposables.plusAssign(repository.fetch(roamKey).subscribe(this::loadData, this::handleError))
    }

    private fun loadData(data: QTelcoShopComponent) {
        //update list
        data.takeIf { it.collection.isNotEmpty() }?.let {
            // Sent before offers changes, so resultSubject subscribers hear of the page before
            // LiveData observers get the new widgets.
            resultSubject.onNext(it)
            offers.value = it.collection.firstOrNull()?.widgets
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
        disposables.dispose()
        super.onCleared()
    }
}
