package app.dorlavia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.article.ui.BillRepository
import app.article.ui.DispatchingCallback
import app.billing.CvsResponse
import app.callbacks3.MultiCallback
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.account.PriceModel
import app.billing.BillPaymentResponse
import io.reactivex.subjects.PublishSubject
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

/**
 * Backs the bill payment screens: the selected outstanding bill and its payment, and the CVS
 * payment page, whose load errors it collects.
 */
class ErrorSinkViewModel(@JvmField val billRepository: BillRepository) : BaseViewModel<List<*>>() {

    override val data = MutableLiveData<List<*>>()

    @JvmField val selectedBill = MutableLiveData<BillHistoryModel>()

    /** The selected bill's payment answer. */
    @JvmField val paymentResult: PublishSubject<BillPaymentResponse> = PublishSubject.create()

    /** The CVS payment reply; its html is the page CvsWebViewFragment shows. */
    @JvmField val cvsLiveData = MutableLiveData<CvsResponse>()

    /** The error the backend sent with a failed CVS request. */
    @JvmField val errorData: LiveData<CvsResponse.Error?> = MutableLiveData()

    /** True once the CVS request has finished, failed or not. */
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()

    /** The unpaid remainder of the selected bill, formatted for the dialog's total. */
    @JvmField val unpaidPriceText = MutableLiveData<String>()

    val errorText: LiveData<String?> = errorData.map { it?.message }
    val isLoading: LiveData<Boolean> = loadingLiveData.map { !it }

    override fun onRefreshData() = loadCvsUrl()

    /** A missing price counts as 0. */
    fun parseAmount(price: PriceModel?): Double = price?.value ?: 0.0

    /** Asks for the CVS page of all unpaid bills. */
    fun loadCvsUrl() {
        loadingLiveData.postValue(false)
        disposables.add(
            billRepository.api.payAllBills()
                .doOnSuccess { loadingLiveData.postValue(true) }
                .subscribe(DispatchingCallback(this, 5), MultiCallback(this, 3))
        )
    }

    fun onLoadError(error: Throwable) {
        MultiCallback(this, 3).accept(error)
    }
}
