package dorlavia

import androidx.lifecycle.MutableLiveData
import app.article.ui.BillRepository
import app.bills.Bill
import app.insurance.data.CredentialsPreferences
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * View model of the outstanding-bill dialog: the user's bill, whether a bill request is running,
 * and its errors (through [BaseViewModel.errorSubject]).
 */
class DorlaViaViewModel(@JvmField val billRepository: BillRepository) : BaseViewModel<Bill>() {

    override val data = MutableLiveData<Bill>()

    /** Whether a bill request is running; it emits false once the request has answered. */
    @JvmField
    val busySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Loads the bill of the logged-in number. */
    override fun onRefreshData() {
        disposables.add(
            billRepository.getBill(CredentialsPreferences.getInstance().e164PhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataLoaded(it) }, { onError(it) })
        )
    }
}
