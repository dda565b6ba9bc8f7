/*
 * Supplies promo state to a screen: each refresh emits a fixed pair holding one default
 * available-promo entry and one default used-promo entry through an RxJava Single. Hooks passed
 * this view model run when the Single is subscribed, when it succeeds, and when it ends. data
 * exposes the private state holder.
 */
package app.rx

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.callbacks3.DelegatingCallback
import app.dispatch.CallbackDispatcher
import app.ui.listeners2.ActionRunnable
import com.alsabex.selfcare.model.promo.PromoAvailInfo
import com.alsabex.selfcare.model.promo.PromoUsedInfo
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.internal.operators.single.SingleJust
import promos.PromoRepository

class PromoViewModel(private val repository: PromoRepository) : BaseViewModel<PromoViewModel.State>() {
    sealed class State {
        class Loaded(pair: Pair<List<Any>, List<Any>>) : State()
    }

    /**
     * Starts hidden as View.GONE.
     */
    val visibility = ObservableField<Int>(View.GONE)
    val messageLiveData: MutableLiveData<String> = MutableLiveData()
    private val stateLiveData: MutableLiveData<State> = MutableLiveData()

    override fun onRefreshData() {
        // The subscription is kept in disposables with the others. doOnSubscribe fires when the
        // Single is subscribed, and doFinally fires after success, error or disposal.
        disposables.add(
            SingleJust(Pair(listOf(PromoAvailInfo()), listOf(PromoUsedInfo())))
                .doFinally(ActionRunnable(this, 2))
                .doOnSubscribe(CallbackDispatcher(this, 5))
                .subscribe(DelegatingCallback(this, 6), PromoErrorHandler)
        )
    }

    override val data: MutableLiveData<State>
        get() = stateLiveData
}
