/*
 * Loads unlimited-data rollover details through the repository's API and exposes the result, a
 * loading flag and any error message as LiveData. Each fetch's subscription goes into a
 * CompositeDisposable that is cleared in onCleared, so nothing is posted after the ViewModel is
 * cleared.
 */
package rollover2

import io.reactivex.rxkotlin.plusAssign
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rollover.UnlimitedDataRollOverRepository
import com.alsabex.api.model.account.PopupModel
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse
import featureflags.FeatureFlags.FeatureFlagsProvider

class UnlimitedDataRollOverViewModel(@JvmField val repository: UnlimitedDataRollOverRepository) :
    ViewModel() {

    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField val rolloverCount: MutableLiveData<Int> = MutableLiveData()
    var pendingRolloverCount: MutableLiveData<Int> = MutableLiveData()

    /** Set to 0 (View.VISIBLE: in progress) when an add-on purchase starts. */
    @JvmField val purchaseState: MutableLiveData<Int> = MutableLiveData()

    @JvmField val refreshTrigger: MutableLiveData<Any> = MutableLiveData()
    @JvmField val rolloverData: MutableLiveData<UnlimitedDataRollOverResponse> = MutableLiveData()
    val popup: MutableLiveData<PopupModel> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    fun fetchRollover() {
        // The flag is read again on every fetch and passed along with the fixed "rollover" type.
        val shouldIncludeState = FeatureFlagsProvider.create().isRollOverHeaderCarouselEnabled()
        val observable =
            repository.api.getRolloverDetails("rollover", shouldIncludeState)
        // Each call adds another subscription, so overlapping refreshes can both post results, and
        // the first to finish sets loading to false while the other is still running.
        disposables.plusAssign(
            androidx.lifecycle.e0_2.d(0L, observable)
                .doOnSubscribe {
                    loading.postValue(true)
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so loading is reset in
                    // every case; postValue allows the stream to finish off the main thread.
                    loading.postValue(false)
                }
                .subscribe({ response ->
                    rolloverData.postValue(response)
                }, {
                    errorMessage.postValue(it.message)
                })
        )
    }

    /** Pull-to-refresh: loads the rollover details again. */
    fun refresh() = fetchRollover()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
