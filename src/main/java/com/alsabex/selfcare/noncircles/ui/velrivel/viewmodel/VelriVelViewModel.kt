/*
 * Loads the widget list for one screen into three LiveData fields that the UI observes.
 * fetchScreenData picks a WidgetSource from the screen_id argument, sets loading, and subscribes
 * to fetchWidgets, updating the fields on success or on failure. The subscription is handed with
 * disposables to DisposableUtils.add, and onCleared disposes disposables.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.AppUtils
import com.google.gson.internal.h_2
import logging.AppLog
import io.reactivex.disposables.CompositeDisposable
import rx.DisposableUtils
import velrivel.VelriVelItem as MultiWidgetItem
import repository.MultiWidgetRepository as VelriVelRepository
import widgetsource.WidgetSource

class VelriVelViewModel(val repository: VelriVelRepository) : ViewModel() {
    val disposables: CompositeDisposable = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    val widgets = MutableLiveData<List<MultiWidgetItem<*>>>()

    public override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun fetchScreenData(arguments: Bundle) {
        // A missing screen_id throws NullPointerException before any LiveData field changes.
        val screenID = arguments.getString("screen_id")
            ?: throw NullPointerException("screen id missing")
        loading.value = true
        hasError.value = false

        // Only two ids have a source; any other id throws RuntimeException.
        val source: WidgetSource = when (screenID) {
            "ncl_games" -> h_2()
            "discover_today" -> repository.source
            else -> throw RuntimeException("No data source for screenID: $screenID")
        }

        DisposableUtils.add(disposables, AppUtils.subscribeOnMain(source.fetchWidgets(), {
            loading.value = false
            hasError.value = false
            widgets.value = it
        }, {
            AppLog.d(it)
            // On error the list is replaced with an empty one, so observers never keep the earlier
            // widgets while hasError is true.
            widgets.value = ArrayList<MultiWidgetItem<*>>()
            loading.value = false
            hasError.value = true
        }, 1L))
    }
}
