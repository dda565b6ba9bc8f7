package offersviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.optin.OptInResponse
import app.raas.ClaimPromotionResponse
import app.sphere.api.ShopApiWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * The unlimited-data opt-in (#40000): claims the promotion that the remote opt-in popup names. The opt-in
 * dialog and its success dialog share it through their activity.
 */
class OffersViewModel(private val shopApi: ShopApiWrapper) : ViewModel() {

    val disposables = CompositeDisposable()

    /** [State.Success] once the promotion is claimed. */
    val productsLiveData = MutableLiveData<State>()

    /** True when a claim got no answer (the promotion may still be being set up): the opt-in dialog offers to try again. */
    val loading = MutableLiveData<Boolean>()

    /** True when the backend refused the claim (e.g. already claimed): the opt-in dialog says it did not go through. */
    val refused = MutableLiveData<Boolean>()

    /** What the success dialog shares: the claimed promotion's texts. */
    val shareContent = MutableLiveData<OptInResponse>()

    /** Claims the promotion [promoId]. */
    fun searchOffers(promoId: String?) {
        disposables += shopApi.api.claimPromotion(promoId.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                shareContent.value = it.result
                productsLiveData.value = State.Success(it)
            }, { if (it is java.io.IOException) loading.value = true else refused.value = true })
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    abstract class State {
        class Success(val response: ClaimPromotionResponse) : State()
    }
}
