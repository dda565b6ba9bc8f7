package app.sphere.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.insurance.InsuranceHomeResponse
import app.insurance.repo.InsuranceRepository
import io.reactivex.disposables.CompositeDisposable

class SphereStateStore(private val repository: InsuranceRepository) : ViewModel() {
    val orderState = MutableLiveData<InsuranceHomeResponse>()
    val onNoOrderListener = MutableLiveData<Any>()
    val onNoUserListener = MutableLiveData<Any>()
    val onActiveOrderListener = MutableLiveData<Any>()
    /**
     * Starts with 8 already set, so observers receive a value at once. The other fields start
     * empty.
     */
    val currentBadgeCounter = MutableLiveData(8)
    val pendingAction = MutableLiveData<Any>()
    val mentionCampaignLaunchListener = MutableLiveData<Any>()
    private val disposables = CompositeDisposable()
}
