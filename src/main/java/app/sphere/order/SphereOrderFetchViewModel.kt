package app.sphere.order

import androidx.lifecycle.MutableLiveData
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
        val source = repository.api.getInsuranceHome().subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val checkedSource = SingleOperators.withAttempts(
            0L,
            SingleObserveOn(source, AndroidSchedulers.mainThread()),
            "source is null"
        )
        val observedSource = SingleObserveOn(checkedSource, AndroidSchedulers.mainThread())
        // The observer itself is the disposable, so registering it lets the request be cancelled.
        val observer = ConsumerSingleObserver(CallbackAdapter(this, 12), MultiActionHandler(this, 8))
        // Subscribes before the observer is registered; a disposal in between would miss this
        // request.
        observedSource.subscribe(observer)
        DisposableUtils.add(disposables, observer)
    }

    override val data: MutableLiveData<InsuranceHomeResponse> get() {
        return state
    }
}
