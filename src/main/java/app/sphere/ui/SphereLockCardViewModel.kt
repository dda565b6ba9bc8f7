/*
 * Switches a card between locked and unlocked through the repository's service and publishes the
 * state through LiveData. mCard must be assigned before onRefreshData runs. The response is mapped
 * to a card and handed to the callback objects on the main thread.
 */
package app.sphere.ui

import androidx.lifecycle.MutableLiveData
import app.mapper.MappingFunction
import app.mapper.ResultHandler
import app.observer.CallbackDispatcher
import rx.DisposableUtils
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.repository.SphereRepository
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.model.Card

class SphereLockCardViewModel (sphereApi: SphereApi, userSession: UserSession) : BaseViewModel<SphereLockCardViewModel.LockCardState>() {

    val state = MutableLiveData<LockCardState>()
    var repository: SphereRepository

    init {
        state.value = LockCardState.Initial
        repository = SphereRepository(sphereApi, userSession)
    }

    // Extract either locking or unlocking action from card status
    override fun onRefreshData() {
        // Only a LOCKED card sends "unlock"; any other status sends "lock".
        val action = if (mCard.status == Card.Status.LOCKED) "unlock" else "lock"
        val lockCard = repository.sphereService.updateCardStatus(repository.userSession.getUserId(), mCard.id, action)
            .map(MappingFunction.cardMapper)

        // The request runs on the io scheduler and results arrive on the main thread. Adding the
        // subscription to disposables ties it to the view model's lifetime.
        DisposableUtils.add(
            disposables,
            lockCard
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this, 22), ResultHandler(this, 19))
        )
    }

    sealed class LockCardState {
        object Initial : LockCardState() //card status not received yet
        class CardLoaded(val card: Card) : LockCardState() //card loaded / updated
    }

    override val data get() = state

    /**
     * This is lateinit, so reading it in onRefreshData before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCard: Card
}
