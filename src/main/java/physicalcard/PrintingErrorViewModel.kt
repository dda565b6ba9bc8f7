package physicalcard

import androidx.lifecycle.MutableLiveData
import app.session.UserSession
import app.sphere.SphereApi
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.Card
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Activates the physical Sphere card with the code the user typed; the activated card is posted
 * to [refreshData] as [ViewState.ShowCard].
 */
class PrintingErrorViewModel(
    private val sphereApi: SphereApi,
    private val session: UserSession
) : BaseViewModel<PrintingErrorViewModel.ViewState>() {

    val refreshData = MutableLiveData<ViewState>()
    override val data: MutableLiveData<ViewState> get() = refreshData

    /** The activation code as typed, with the spaces between its blocks. */
    var physicalActivationCardNumber: String? = null

    override fun onRefreshData() {
        val code = physicalActivationCardNumber.orEmpty().replace(" ", "")
        disposables += sphereApi.activateCard(session.getUserId(), Card.Activate(code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDataLoaded(ViewState.ShowCard(it)) }, { onError(it) })
    }

    sealed class ViewState {
        class ShowCard(@JvmField val card: Card) : ViewState()
    }
}
