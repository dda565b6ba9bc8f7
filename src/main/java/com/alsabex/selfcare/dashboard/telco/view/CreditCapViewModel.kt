package com.alsabex.selfcare.dashboard.telco.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.CoreApi
import app.treasure.TreasureState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog

/**
 * The dashboard's promotions: the floating treasure's state, the action waiting to run after a
 * promotion popup, and the popup and share events of those promotions.
 */
class CreditCapViewModel(private val coreApi: CoreApi) : ViewModel() {

    val treasureState = MutableLiveData<TreasureState>()

    /** The deep link of the promotion action still to run; empty when none. */
    var pendingDeeplink: String = ""

    var unlimitedPopupShown = false

    private val disposables = CompositeDisposable()

    /** Loads the treasure on offer; a failure leaves the treasure hidden. */
    fun loadTreasure() {
        disposables.add(coreApi.getTreasureState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ treasureState.value = it }, { AppLog.tag(TAG).debug(it.message.toString()) }))
    }

    fun onTreasureClicked() {
        AppLog.tag(TAG).debug("treasure clicked")
    }

    fun onShareStarted() {
        AppLog.tag(TAG).debug("birthday bonus share started")
    }

    fun onUnlimitedPopupShown() {
        unlimitedPopupShown = true
    }

    fun setPendingAction(action: String) {
        pendingDeeplink = action
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val TAG = "CreditCapViewModel"
    }
}
