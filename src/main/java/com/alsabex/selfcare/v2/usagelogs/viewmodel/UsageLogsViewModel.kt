package com.alsabex.selfcare.v2.usagelogs.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.CoreApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** State of the usage logs screen: the picked date range and the request of its daily usage. */
class UsageLogsViewModel(private val coreApi: CoreApi) : ViewModel() {
    /** Date label tapped: opens the range picker. */
    val refreshTrigger = PublishSubject.create<Boolean>()
    /** Submit tapped: asks for confirmation. */
    @JvmField val refreshSubject = PublishSubject.create<Boolean>()
    val success = PublishSubject.create<Boolean>()
    val error = PublishSubject.create<Throwable>()
    val rangeStart = MutableLiveData<Long>()
    val rangeEnd = MutableLiveData<Long>()
    val submitEnabled = MutableLiveData(false)
    val loaderVisibility = MutableLiveData(View.GONE)
    private var pending: Long? = null
    private val disposables = CompositeDisposable()
    private val format = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun onRangeSelected(start: Long, end: Long) {
        pending = end
        rangeStart.value = start
        rangeEnd.value = end
    }

    fun formatTimestamp(timestamp: Long?): String = timestamp?.let { format.format(it) }.orEmpty()

    fun formatLogTime(timestamp: Long?): String = formatTimestamp(timestamp)

    fun clearPending() {
        pending = null
    }

    /** A range is ready once its start is shown: the request can be sent. */
    fun loadUsageLogs() {
        submitEnabled.value = rangeStart.value != null
    }

    /** Fetches the usage of every day of the picked range. */
    fun requestLogs() {
        val start = rangeStart.value ?: return
        val end = rangeEnd.value ?: start
        val days = generateSequence(Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = start }) { c ->
            (c.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }.takeIf { it.timeInMillis <= end }
        }.map { coreApi.getUsage(it.get(Calendar.DAY_OF_MONTH), it.get(Calendar.MONTH) + 1, it.get(Calendar.YEAR)) }.toList()
        loaderVisibility.value = View.VISIBLE
        disposables.add(Single.merge(days).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { loaderVisibility.value = View.GONE }
            .subscribe({ success.onNext(true) }, { error.onNext(it) }))
    }

    /** The loader changed: re-checks whether a range is ready to send. */
    fun retryDataFetch() = loadUsageLogs()

    override fun onCleared() = disposables.clear()
}
