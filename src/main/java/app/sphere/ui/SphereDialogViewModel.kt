package app.sphere.ui

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

class SphereDialogViewModel : BaseViewModel<Boolean>() {

    val dialogVisible: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Reports false as the first data on creation, before any refresh.
        onDataLoaded(false)
    }

    override val data get() = dialogVisible
    override fun onRefreshData() {}
}
