/*
 * Holds a CompositeDisposable for its subscriptions and disposes it when the view model is
 * cleared. A UserPreferences instance is fetched from Koin when the view model is built.
 */
package offersviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mapper.SingleRequestHelper
import app.insurance.data.UserPreferences
import io.reactivex.disposables.CompositeDisposable
import app.sphere.api.ShopApiWrapper

class DisposableViewModel(
    shopApiWrapper: ShopApiWrapper,
    requestHelper: SingleRequestHelper
) : ViewModel() {
    private val message = MutableLiveData<String>()
    val disposables = CompositeDisposable()
    private val productsCount = MutableLiveData(8)
    private val errorMessage = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    val api = org.koin.java.KoinJavaComponent.get(UserPreferences::class.java)

    override fun onCleared() {
        // Disposing cancels every subscription added so far, and anything added afterwards is
        // disposed at once.
        disposables.dispose()
        super.onCleared()
    }

}
