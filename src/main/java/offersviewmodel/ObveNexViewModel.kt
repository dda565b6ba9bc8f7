/*
 * Loads offer links, offer products and search results from the shop API with RxJava and publishes
 * them through LiveData. Every subscription goes into disposables, which onCleared disposes.
 * selectedCount starts at 8, drops to 0 while products load and goes back to 8 if that load fails.
 */
package offersviewmodel

import android.view.View
import io.reactivex.rxkotlin.plusAssign
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import app.mapper.SingleRequestHelper
import offermodels.OfferLinks
import offermodels.OfferProducts
import app.insurance.data.UserPreferences
import io.reactivex.disposables.CompositeDisposable
import app.shop.models.ShopCategory
import app.sphere.api.ShopApiWrapper
import app.dashboard5.ObserveOnTransformer

class ObveNexViewModel(
    val shopApi: ShopApiWrapper,
    requestHelper: SingleRequestHelper
) : ViewModel() {

    private val message = MutableLiveData<String>()
    val offers: MutableLiveData<ShopCategory> = MutableLiveData()
    private val networkError: MutableLiveData<String> = MutableLiveData()
    val disposables = CompositeDisposable()
    val selectedCount = MutableLiveData<Int>()
    /**
     * Raised when a search subscribes and lowered when it ends, and only searchOffers reads it.
     */
    @JvmField var isLoading = false
    val loading = MutableLiveData<Boolean>()
    private val emptyState = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<Boolean>()
    private val emptyViewVisibility = MutableLiveData(View.GONE)
    val preferences = org.koin.java.KoinJavaComponent.get(UserPreferences::class.java)
    @JvmField val productsLiveData = MutableLiveData<OfferProducts>()
    @JvmField val linkLiveData = MutableLiveData<OfferLinks>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    init {
        // Runs after the property initializers, so selectedCount already exists, and setting value
        // directly needs the main thread.
        selectedCount.value = 8
    }

    fun loadOffers() {
        // The old links are cleared before reloading, and on failure the links are set to null as
        // well.
        linkLiveData.postValue(null)
        disposables.plusAssign(
            e0_2.d(0L, shopApi.api.getOfferLinks())
                .subscribe(
                    { linkLiveData.value = it },
                    { linkLiveData.value = null }
                )
        )
    }


    fun loadProducts() {
        selectedCount.value = 0
        // Each item of the emitted list is set on productsLiveData in turn, so a list of three
        // gives three updates and leaves the third item as the value.
        disposables.plusAssign(
            shopApi.api.getOffersProduct().compose(ObserveOnTransformer(0L))
                .flatMapIterable { it }
                .subscribe({ productsLiveData.value = it }, { selectedCount.value = 8 })
        )
    }


    fun searchOffers(searchQuery: String?) {
        // While a search is in flight, further calls return without a request. On error only
        // loading is set to false, and offers keeps its last value.
        if (isLoading) {
            return
        }
        disposables.plusAssign(
            e0_2.d(0L, shopApi.api.searchOffers(searchQuery))
                .doOnSubscribe { isLoading = true }
                .doFinally { isLoading = false }
                .subscribe(
                    { offers.value = it },
                    { loading.value = false }
                )
        )
    }

    /** Pull-to-refresh on the shop screen: loads the products again. */
    fun refresh() = loadProducts()
}
