package app.sphere.order

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.alsabex.selfcare.v2.insurance.view.Cancel
import com.alsabex.selfcare.v2.insurance.view.ScreenError
import com.alsabex.selfcare.v2.insurance.view.SphereOrderViewState
import errors.ErrorMapper
import errors.toGeneralServiceException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.e0_2
import app.callbacks3.DelegatingCallback
import app.dispatch.CallbackDispatcher
import app.insurance.CancelOrderDetailsResponse
import app.insurance.repo.InsuranceRepository
import rx.DisposableUtils
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class SphereStatusViewModel(val repository: InsuranceRepository) :
    BaseViewModel<SphereStatusViewModel.SphereStatus>() {
    /**
     * StatusFailed always carries the service exception; StatusLoaded may hold a null response.
     */
    sealed class SphereStatus {
        object StatusIdle : SphereStatus()
        class StatusFailed(val error: GeneralServiceException) : SphereStatus()
        class StatusLoaded(val data: CancelOrderDetailsResponse?) : SphereStatus()
    }

    override fun onRefreshData() {
        // The result is observed on the main thread, so both callbacks can set LiveData values
        // directly.
        DisposableUtils.add(disposables, e0_2
            .d(0L, repository.api.getCancellationInfo())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this, 10), DelegatingCallback(this, 10))
        )
    }

    val statusData = MutableLiveData<SphereStatus>()

    override val data: MutableLiveData<SphereStatus> get() {
        return statusData
    }

    private val error = ScreenError()

    /** The cancel screen's details, from each loaded status; null until loaded. */
    val state: LiveData<SphereOrderViewState?> = statusData.map { status ->
        (status as? SphereStatus.StatusLoaded)?.let { SphereOrderViewState(Cancel.from(it.data)) }
    }

    fun load() = requestRefresh()

    /** [html] as styled text. */
    fun getMessage(html: String?): CharSequence = AnalyticsLogger.fromHtml(html)

    /** The error the screen shows; a failed load fills it. */
    fun getError(): ScreenError = error

    override fun onError(throwable: Throwable) {
        val mapped = ErrorMapper.map(throwable)
        error.title = mapped.title
        error.text = mapped.message
        super.onError(throwable)
    }

    /** The question asked before cancelling: the loaded cancel screen's title. */
    fun getConfirmationMessage(): String? =
        (statusData.value as? SphereStatus.StatusLoaded)?.data?.result?.pageTexts?.title

    /**
     * Cancels the insurance; answers on the main thread once the backend has done it, after the
     * status turns idle (cancelled) or failed.
     */
    fun cancel(): Single<SphereOrderViewState> =
        repository.api.cancelInsurance()
            .subscribeOn(Schedulers.io())
            // A refusal reaches the status as the backend's own error, a failed status; a lost connection stays as is.
            .onErrorResumeNext { e: Throwable -> Single.error(e.toGeneralServiceException() ?: e) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(app.ui.listeners2.ActionConsumer(this, 6))
            .doOnError(notification.RxDispatcher(this, 8))
            .map { SphereOrderViewState(null) }
}
