package com.alsabex.selfcare.ui.dialog.discount.model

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
    val buttonVisibility = ObservableInt(0)

    @JvmField
    val loadingVisibility = MutableLiveData<Int>()

    @JvmField
    val progressVisibility = MutableLiveData<Int>()

    val errorEvent = MutableLiveData<Boolean>()

    override fun onCleared() {
        disposables.dispose()
    }
}
