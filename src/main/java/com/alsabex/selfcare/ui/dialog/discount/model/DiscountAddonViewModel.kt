package com.alsabex.selfcare.ui.dialog.discount.model

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.insurance.data.UserPreferences
import com.alsabex.api.model.account.PopupModel
import com.alsabex.api.model.shop.DiscountAddon
import io.reactivex.disposables.CompositeDisposable
import repository.AddonRepository

/**
 * View model of the discount add-on dialog: the add-on on offer, the state of its purchase
 * request (button, loading and progress visibility as View constants), the popup the purchase
 * answers with, and an error event.
 */
class DiscountAddonViewModel(
    @JvmField val repository: AddonRepository,
    @JvmField val prefs: UserPreferences
) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    val mDiscountAddon = MutableLiveData<DiscountAddon>()

    @JvmField
    val discountAddon: LiveData<DiscountAddon> = mDiscountAddon

    /** Sent with the purchase request as the add-on's request meta. */
    @JvmField
    var requestMeta: String? = null

    @JvmField
    val popup = MutableLiveData<PopupModel>()

    @JvmField
    val buttonVisibility = ObservableInt(View.VISIBLE)

    @JvmField
    val loadingVisibility = MutableLiveData<Int>()

    @JvmField
    val progressVisibility = MutableLiveData<Int>()

    val errorEvent = MutableLiveData<Boolean>()

    /** Loads the add-on offered for [requestMeta]; a failure raises [errorEvent]. */
    fun loadDiscountAddon() {
        loadingVisibility.postValue(android.view.View.VISIBLE)
        disposables.add(repository.addonService.getDiscountAddon(requestMeta)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doFinally { loadingVisibility.postValue(android.view.View.GONE) }
            .subscribe(app.observer.LoaderLock(this, 5)) { errorEvent.postValue(true) })
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
