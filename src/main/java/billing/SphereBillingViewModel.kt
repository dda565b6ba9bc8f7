/*
 * Loads the user's countries off the main thread and publishes them as Loaded. Picking a country
 * then replaces that state with ForexSelected, which carries the rate looked up by the country's
 * currency code in the loaded rates.
 */
package billing

import androidx.lifecycle.MutableLiveData
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.model.MoneyAmount
import app.sphere.model.SphereBillingModel
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.SphereCountry

/** Country (currency) selection for a top-up: loads the user's countries and forex rates. */
class SphereBillingViewModel(
    private val api: SphereApi,
    private val session: UserSession
) : BaseViewModel<SphereBillingViewModel.ViewState>() {

    val viewState = MutableLiveData<ViewState>()

    @JvmField
    var selectedCountry: SphereCountry? = null

    override val data: MutableLiveData<ViewState> get() = viewState

    override fun onRefreshData() {
        // The subscription is added to disposables; errors go to a ConsumerDispatcher built with
        // this view model.
        disposables.add(
            api.getUserCountries(session.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataLoaded(ViewState.Loaded(it)) }, app.dispatch2.ConsumerDispatcher(this, 20))
        )
    }

    /** The user picked [country]; its rate is handed back with it. */
    fun selectCountry(country: SphereCountry) {
        selectedCountry = country
        // Only a Loaded state holds rates. After one pick the state is ForexSelected, so a second
        // pick before a refresh finds no rates and publishes a null forex.
        val loaded = viewState.value as? ViewState.Loaded
        viewState.value = ViewState.ForexSelected(loaded?.data?.currencyRates?.currencies?.get(country.currencyCode))
    }

    sealed class ViewState {
        class Loaded(@JvmField val data: SphereBillingModel) : ViewState()
        class ForexSelected(@JvmField val forex: MoneyAmount?) : ViewState()
    }
}
