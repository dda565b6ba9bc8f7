/*
 * Unlocks a card once the entered PIN matches a stored hash. isBlankOrEqual checks the PIN with
 * SphereCrypt.matchesHash, keyed by the user id. onRefreshData sends the unlock request for mCard,
 * maps the answer with CARD_LOCK_MAPPER and delivers it on the main thread.
 */
package app.handlers

import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher
import app.callbacks3.DispatchingConsumer
import rx.DisposableUtils
import app.mapper.MappingFunction
import app.session.UserSession
import app.sphere.SphereApi
import account.SphereAccountRepository
import app.sphere.usecase.CardLockUseCase
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.crypto.SphereCrypt
import com.alsabex.selfcare.v2.sphere.service.model.Card
import formviewmodel.FormViewModel

class UnlockPinViewModel(val cardStatus: SphereAccountRepository,
                         val session: UserSession,
                         val repository: SphereApi) : FormViewModel<Card>() {

    private val titleResId: MutableLiveData<Int> = MutableLiveData(R.string.sphere_unlock_pin_card_title)
    private val labelResId: MutableLiveData<Int> = MutableLiveData(R.string.sphere_unlock_pin_card_label)
    /**
     * Computed once from status() when the view model is built, so the button does not follow
     * later status changes on its own.
     */
    private val unlockEnabled: MutableLiveData<Boolean> =
        MutableLiveData(cardStatus.status() == 1)
    private val cardLiveData = MutableLiveData<Card>()

    /**
     * Built from the repository and session passed in; onRefreshData reaches its sphereService and
     * session directly rather than through a use-case method.
     */
    var cardLockUseCase: CardLockUseCase = CardLockUseCase(repository, session)

    lateinit var mCard: Card

    override val maxLength: MutableLiveData<Int>
        get() = titleResId

    override val minLength: MutableLiveData<Int>
        get() = labelResId

    override val buttonEnabled: MutableLiveData<Boolean>
        get() = unlockEnabled

    override val data: MutableLiveData<Card>
        get() = cardLiveData

    /**
     * A null pin yields false without hashing, and a null reference is matched as an empty string.
     */
    override fun isBlankOrEqual(pin: String?, reference: String?): Boolean {
        val userId = session.getUserId()
        return pin?.let {
            SphereCrypt.matchesHash(userId, reference.orEmpty(), pin)
        } ?: false
    }

    /**
     * mCard must be assigned before this runs, because its id goes into the request.
     */
    override fun onRefreshData() {
        // the lock endpoint is called with the "unlock" action
        val unlockRequest = cardLockUseCase.sphereService
            .lockCard(cardLockUseCase.session.getUserId(), mCard.id, "unlock")
            .map(MappingFunction.CARD_LOCK_MAPPER)
        DisposableUtils.add(
            disposables,
            unlockRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    CallbackDispatcher(this, 19),
                    DispatchingConsumer(this, 22)
                )
        )
    }

}
