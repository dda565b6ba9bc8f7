/*
 * Loads the voucher list and reports the voucher detail state to the UI through LiveData and Rx
 * subjects. getVoucherList fetches vouchers from the repository API on the io scheduler. It posts
 * the list to voucherListLiveData, or a title and message pair to errorSubject. The detail and
 * mark-used callbacks drive an overlay through emptyVisibility, publish the detail into
 * dialogState and send failures to retrySubject. A successful mark-used also reloads the list.
 * onCleared completes every subject and disposes the pending work.
 */
package com.alsabex.selfcare.v2.vouchers.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R
import app.voucher.detail.VoucherDetailDto
import app.voucher.remote.VoucherDetailResponseDto
import app.error.ErrorDetails
import io.reactivex.subjects.PublishSubject
import app.voucher.VoucherListItemDto
import repository.VoucherRepository
import rx.DisposableUtils
import io.reactivex.disposables.CompositeDisposable

class VouchersViewModel(
    val repository: VoucherRepository,
    private val application: Application
): AndroidViewModel(
    application
), LifecycleObserver {

    /**
     * Once onCleared disposes it, any later add disposes the new subscription immediately.
     */
    val disposables = CompositeDisposable()

    /**
     * The visibility fields hold View.VISIBLE or View.GONE values.
     */
    @JvmField val progressVisibility = MutableLiveData<Int>()
    val emptyVisibility = MutableLiveData<Int>()
    /**
     * Subjects do not replay, so events sent while nothing is subscribed are lost. Both pair
     * subjects carry (title, message).
     */
    val errorSubject = PublishSubject.create<Pair<String, String>>()
    val retrySubject = PublishSubject.create<Pair<String, String>>()
    val voucherListLiveData = MutableLiveData<List<VoucherListItemDto>>()
    @JvmField val selectedVoucher = MutableLiveData<VoucherListItemDto>()
    val dialogState = MutableLiveData<VoucherDetailDto>()

    val messageSubject = PublishSubject.create<String>()
    val actionSubject = PublishSubject.create<Action>()
    val titleSubject = PublishSubject.create<String>()

    val clickSubject = PublishSubject.create<Int>()

    /**
     * This also runs from the fragment's refresh and from onMarkUsedSuccess. Each call adds a new
     * request and does not cancel earlier ones.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getVoucherList() {
        // The response is reduced to its vouchers list. The request runs on io and results arrive
        // on the main thread, which setting LiveData.value requires.
        DisposableUtils.add(disposables, androidx.lifecycle.e0_2.d(2L, repository.api.getVouchers())
            .map { it.vouchers }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // This runs on the subscribing thread as soon as the subscription starts, before
                // the request runs on io.
                progressVisibility.value = View.VISIBLE
            }.subscribe({
                    voucherListLiveData.value = it
                },
            {
                // A throwable that is not ErrorDetails becomes null, so both default strings are
                // used.
                errorSubject.onNext(errorMessages(it as? ErrorDetails))
            }))
    }

    /**
     * Completing the subjects ends the fragment's subscriptions to them before the pending
     * requests are disposed.
     */
    override fun onCleared() {
        titleSubject.onComplete()
        messageSubject.onComplete()
        retrySubject.onComplete()
        errorSubject.onComplete()
        actionSubject.onComplete()
        clickSubject.onComplete()
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Each field falls back separately. For example, title "" and message "Expired" give (the
     * R.string.error text, "Expired").
     */
    fun errorMessages(error: ErrorDetails?): Pair<String, String> {
        val title: String = if (error?.title != null && error.title.isNotBlank()) {
            error.title
        } else {
            application.getString(R.string.error)
        }
        val message: String = if (error?.message != null && error.message.isNotBlank()) {
            error.message
        } else {
            application.getString(R.string.dialog_error_message_unknown)
        }
        return Pair(title, message)
    }

    /**
     * A null button, a null title or a blank title all give GONE.
     */
    fun titleVisibility(button: VoucherDetailDto.ButtonDto?): Int = if (!button?.getTitle().isNullOrBlank()) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /** Voucher detail: the overlay shows while a voucher loads or is marked used. */
    fun onVoucherLoading() = emptyVisibility.postValue(View.VISIBLE)

    /**
     * postValue may be called from any thread. A null response posts null to dialogState.
     */
    fun onVoucherLoaded(voucher: VoucherDetailResponseDto?) {
        dialogState.postValue(voucher?.let { VoucherDetailDto.fromResponse(it) })
        emptyVisibility.postValue(View.GONE)
    }

    /** The error's title and message go to [retrySubject]. */
    fun onVoucherError(error: Throwable) {
        // The overlay is hidden before the error pair is emitted.
        emptyVisibility.postValue(View.GONE)
        retrySubject.onNext(errorMessages(error as? ErrorDetails))
    }

    /**
     * Marking as used reuses the detail loading overlay.
     */
    fun onMarkUsedStart() = onVoucherLoading()

    /** The used voucher is shown and the list reloaded. */
    fun onMarkUsedSuccess(voucher: VoucherDetailResponseDto?) {
        // The reload also shows the list screen's progress bar again.
        onVoucherLoaded(voucher)
        getVoucherList()
    }

    /**
     * Mark-used failures are handled the same way as detail load failures.
     */
    fun onMarkUsedError(error: Throwable) = onVoucherError(error)
}
