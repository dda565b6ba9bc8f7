/*
 * Loads the insurance home response for a screen and keeps the error text that is shown when
 * loading fails. onRefreshData requests the home data on the io scheduler and moves results to the
 * main thread. It subscribes an observer whose success consumer is a CallbackAdapter and whose
 * error consumer is a MultiActionHandler, both given this view model. onError copies the mapped
 * title and message into the single ScreenError before handing off to the base class.
 * declineRestart is a separate call that is not tied to the load.
 */
package app.sphere.order

import analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.v2.insurance.view.ScreenError
import errors.ErrorMapper
import app.campaigns.CallbackAdapter
import app.handlers.MultiActionHandler
import app.insurance.InsuranceHomeResponse
import app.insurance.repo.InsuranceRepository
import rxutil.SingleOperators
import rx.DisposableUtils
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn

class SphereOrderFetchViewModel(private val repository: InsuranceRepository) :
    BaseViewModel<InsuranceHomeResponse>() {
    val state = MutableLiveData<InsuranceHomeResponse>()

    override fun onRefreshData() {
        val disposables = this.disposables
        // subscribeOn puts the request itself on the io scheduler. The later observeOn steps only
        // change where results are delivered.
        val source = repository.api.getInsuranceHome().subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val checkedSource = SingleOperators.withAttempts(
            0L,
            SingleObserveOn(source, AndroidSchedulers.mainThread()),
            "source is null"
        )
        // Observing on the main thread again after the wrapped source keeps delivery to both
        // consumers on the main thread, whatever thread withAttempts emits on.
        val observedSource = SingleObserveOn(checkedSource, AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(CallbackAdapter(this, 12), MultiActionHandler(this, 8))
        observedSource.subscribe(observer)
        // Added after subscribe, so an in-flight request is tracked in disposables alongside the
        // view model's other subscriptions.
        DisposableUtils.add(disposables, observer)
    }

    override val data: MutableLiveData<InsuranceHomeResponse> get() {
        return state
    }

    private val error = ScreenError()

    fun load() = requestRefresh()

    /** Publishes the loaded insurance home page to the screen. */
    fun emit(response: InsuranceHomeResponse) = onDataLoaded(response)

    /** [html] as styled text. */
    fun getMessage(html: String?): CharSequence = AnalyticsLogger.fromHtml(html)

    /** The error the screen shows; a failed load fills it. */
    fun getError(): ScreenError = error

    /**
     * Fills the shared error before super.onError, so anything the base class triggers already
     * sees the new title and text.
     */
    override fun onError(throwable: Throwable) {
        val mapped = ErrorMapper.map(throwable)
        error.title = mapped.title
        error.text = mapped.message
        super.onError(throwable)
    }

    /** Tells the backend the user declined restarting the subscription; a failure is only logged. */
    fun declineRestart() {
        disposables.add(
            repository.api.declineRestart()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({}, { it.printStackTrace() })
        )
    }
}
