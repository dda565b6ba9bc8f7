/*
 * Holds paged transactions and their paging status for a screen, plus a repository built from the
 * Sphere API and the user session. networkState is lateinit, so reading it before it is assigned
 * throws. onCleared disposes every subscription added to disposables.
 */
package app.transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.repository.TransactionRepository
import com.alsabex.selfcare.v2.sphere.service.model.Transaction
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.NetworkState
import io.reactivex.disposables.CompositeDisposable

class TransactionViewModel(sphereApi: SphereApi, userSession: UserSession) : ViewModel() {

    val transactions = MutableLiveData<PagedList<Transaction>>()

    lateinit var networkState : LiveData<NetworkState>

    @JvmField var repository = TransactionRepository(sphereApi, userSession)

    @JvmField val disposables = CompositeDisposable()

    public override fun onCleared() {
        disposables.dispose()
    }
}
