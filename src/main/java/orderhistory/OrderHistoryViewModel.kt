package orderhistory

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ordermodel.OrderHistory

/** Discover order history: a refresh loads the Discover orders (event tickets). */
class OrderHistoryViewModel(private val api: VelriVelApi) : BaseViewModel<OrderHistory>() {

    val orderHistory = MutableLiveData<OrderHistory>()

    override val data: MutableLiveData<OrderHistory> get() = orderHistory

    /** The order screens only observe [orderHistory] (each page with its own model), so it loads when made. */
    init {
        onRefreshData()
    }

    override fun onRefreshData() {
        disposables.add(
            api.fetchOrderHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataLoaded(it) }, this::onError)
        )
    }
}
