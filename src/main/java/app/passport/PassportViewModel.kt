/*
 * Each refresh loads the latest passport from the mapper on an IO thread. It delivers the result
 * on the main thread as Event.Loaded through onDataLoaded. Errors go to ResultConsumer2 with kind
 * 17. passportData is the LiveData exposed as data.
 */
package app.passport

import androidx.lifecycle.MutableLiveData
import app.sphere.data.SphereCardOrderMapper
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.Passport
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Passport screen: a refresh loads the latest passport; [activated] is set once it was activated. */
class PassportViewModel(private val mapper: SphereCardOrderMapper) : BaseViewModel<PassportViewModel.Event>() {

    val passportData = MutableLiveData<Event>()

    var activated = false

    override val data: MutableLiveData<Event> get() = passportData

    override fun onRefreshData() {
        // Every refresh starts a new load, and its subscription is kept in disposables.
        disposables.add(
            mapper.latestPassport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataLoaded(Event.Loaded(it)) }, app.mapper.ResultConsumer2(this, 17))
        )
    }

    /**
     * Loaded is the only event and carries the loaded passport.
     */
    sealed class Event {
        class Loaded(@JvmField val passport: Passport) : Event()
    }
}
