/*
 * Holds the shared loading, empty and error flags for a list or detail screen as LiveData, plus
 * the loaded value in the subclass's data. A caller starts a load with requestRefresh, which sets
 * one busy flag and calls the subclass's onRefreshData. That work has to end in onDataLoaded or
 * onError, because only those two clear the busy flags. onError also pushes the throwable to
 * errorSubject and picks the banner text, and subscriptions kept in disposables are released in
 * onCleared.
 */
package com.alsabex.selfcare.ui.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.tw.R
import io.reactivex.subjects.PublishSubject
import logging.AppLog
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException

abstract class BaseViewModel<T> : ViewModel() {

    val isFirstLoad = MutableLiveData(true)
    val isRefreshing = MutableLiveData(false)
    val isLoadingMore = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val isLoaded = MutableLiveData(false)
    val isNetworkAvailable = MutableLiveData(true)

    @Suppress("PropertyName")
    abstract val data: MutableLiveData<T>

    @JvmField val disposables = CompositeDisposable()
    /**
     * A PublishSubject, so a subscriber only sees errors emitted after it subscribes; onCleared
     * completes it.
     */
    @JvmField val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /** Java callers' accessor of [errorSubject]. */
    fun getErrorSubject(): PublishSubject<Throwable> = errorSubject

    val generalError = MutableLiveData<GeneralServiceException>()
    /**
     * Starts on the same text as BannerState.NOT_REFRESH, so the banner shows the no-internet
     * message until onError picks another state.
     */
    val bannerTextRes = MutableLiveData<Int>().apply {
        value = R.string.data_loading_error_no_internet_message_banner_no_internet
    }

    override fun onCleared() {
        disposables.dispose()
        errorSubject.onComplete()
    }

    /**
     * A null result keeps the previous data value but still marks the screen loaded and clears the
     * error and empty flags.
     */
    fun onDataLoaded(data: T?) {
        isRefreshing.value = false
        isLoadingMore.value = false

        if (data != null) {
            this.data.value = data
        }

        this.isLoaded.value = true
        hasError.value = false
        isEmpty.value = false
    }

    open fun onError(throwable: Throwable) {
        AppLog.e(throwable)
        errorSubject.onNext(throwable)

        isRefreshing.value = false
        isLoadingMore.value = false

        // If nothing has been shown yet, the screen switches to its empty state; with earlier data
        // it keeps that data and raises the error banner instead.
        val hasData = this.data.value != null
        if (!hasData) {
            isEmpty.value = true
        } else {
            // For example, an UnknownHostException passes -2, which falls to NOT_REFRESH, and any
            // other throwable passes -1, which gives TRY_LATER.
            when (throwable) {
                is UnknownHostException -> {
                    updateBannerState(-2)
                }
                else -> {
                    updateBannerState(-1)
                }
            }
            hasError.value = true
        }
    }

    /**
     * If onRefreshData never leads to onDataLoaded or onError, the busy flag stays set and every
     * later call is skipped.
     */
    fun requestRefresh(isLoadMore: Boolean = false) {
        // skips the request while a refresh or a load-more is already running
        if (isLoadingMore.value != true && isRefreshing.value != true) {
            setLoadingState(isLoadMore)
            onRefreshData()
        }
    }

    private fun updateBannerState(responseCode: Int) {
        val state = when {
            responseCode == 500 -> {
                BannerState.REFRESH
            }
            (400..499).contains(responseCode) -> {
                BannerState.TRY_LATER
            }
            responseCode == -1 -> {
                BannerState.TRY_LATER
            }
            else -> {
                BannerState.NOT_REFRESH
            }
        }
        bannerTextRes.value = state.resId
    }

    fun setLoadingState(isLoadMore: Boolean = false) {
        if (isLoadMore) isLoadingMore.value = true else isRefreshing.value = true
        hasError.value = false
        isEmpty.value = false
    }

    protected abstract fun onRefreshData()

    enum class BannerState(val resId: Int) {
        REFRESH(R.string.data_loading_error_no_internet_message_banner_retry),
        TRY_LATER(R.string.data_loading_error_no_internet_message_banner_no_retry),
        NOT_REFRESH(R.string.data_loading_error_no_internet_message_banner_no_internet)
    }
}
