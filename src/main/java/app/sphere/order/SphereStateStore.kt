package app.sphere.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.insurance.InsuranceHomeResponse
import app.insurance.SecureToken
import app.insurance.repo.InsuranceRepository
import io.reactivex.disposables.CompositeDisposable

class SphereStateStore(val repository: InsuranceRepository) : ViewModel() {
    val orderState = MutableLiveData<InsuranceHomeResponse>()
    val onNoOrderListener = MutableLiveData<Any>()
    val onNoUserListener = MutableLiveData<Any>()
    val onActiveOrderListener = MutableLiveData<Any>()
    /**
     * Starts with 8 already set, so observers receive a value at once. The other fields start
     * empty.
     */
    val currentBadgeCounter = MutableLiveData(8)
    @JvmField val pendingAction = MutableLiveData<Any>()
    val mentionCampaignLaunchListener = MutableLiveData<Any>()
    val disposables = CompositeDisposable()

    /** The payment gateway token for the order being paid, once fetched. */
    val secureToken = MutableLiveData<String>()

    fun onSecureTokenLoaded(token: SecureToken) {
        secureToken.value = token.token
    }

    /** A failed token fetch is handed on as the pending action, as other failed loads are. */
    fun onSecureTokenError(error: Throwable) {
        pendingAction.value = error
    }
}
