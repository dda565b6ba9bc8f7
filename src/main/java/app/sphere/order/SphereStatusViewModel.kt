package app.sphere.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.e0_2
import app.callbacks3.DelegatingCallback
import app.dispatch.CallbackDispatcher
import app.insurance.CancelOrderDetailsResponse
import app.insurance.repo.InsuranceRepository
import rx.DisposableUtils
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class SphereStatusViewModel(private val repository: InsuranceRepository) :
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

    val data2 = MutableLiveData<SphereStatus>()

    override val data: MutableLiveData<SphereStatus> get() {
        return data2
    }
}
