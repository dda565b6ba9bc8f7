/*
 * Activates the passport held in passportId when a refresh runs and posts the outcome to result
 * through onDataLoaded. passportId has to be set before onRefreshData; otherwise null is posted
 * and no request is made. Errors become Result.Failure rather than going to onError.
 */
package passport

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.model.ActivatePassportRequest
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Passport activation: activates the chosen passport and reports the outcome as a [Result]. */
class SphereVoucherListViewModel(
    private val api: SphereApi,
    private val session: UserSession
) : BaseViewModel<SphereVoucherListViewModel.Result>() {

    val result = MutableLiveData<Result>()

    /** The passport to activate. */
    var passportId: String? = null

    override val data: MutableLiveData<Result> get() = result

    override fun onRefreshData() {
        // With no id the method returns right after posting null, skipping the API call.
        val id = passportId ?: return onDataLoaded(null)
        disposables.add(
            api.activatePassport(session.getUserId(), id, ActivatePassportRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDataLoaded(Result.Success(it as? Parcelable)) }, { onDataLoaded(Result.Failure(it)) })
        )
    }

    sealed class Result {
        /**
         * message is null whenever the reply is not a Parcelable, because of the safe cast on
         * success.
         */
        class Success(@JvmField val message: Parcelable?) : Result()
        class Failure(@JvmField val error: Throwable) : Result()
    }
}
