/*
 * Refreshing asks the repository to refresh the account with argument 1 and reports true right
 * away, without waiting for the refresh; data is the loading LiveData.
 */
package app.ekyc

import androidx.lifecycle.MutableLiveData
import account.SphereAccountRepository
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

class RefreshViewModel(val repository: SphereAccountRepository) : BaseViewModel<Boolean>() {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    override fun onRefreshData() {
        repository.refreshAccount(1)
        onDataLoaded(true)
    }
    override val data: MutableLiveData<Boolean> get() {
        return loading
    }
}
