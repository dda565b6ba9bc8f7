package app.sphere.ui

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

class SphereDialogViewModel : BaseViewModel<Boolean>() {

    val dialogVisible: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Reports false as the first data on creation, before any refresh.
        onDataLoaded(false)
    }

    /** Id of the reason chosen in the radio group; null until one is chosen. */
    var selectedReasonId: Int? = null

    override val data get() = dialogVisible
    override fun onRefreshData() {}

    /** Asks for confirmation once a reason has been chosen. */
    fun onSubmit() {
        if (selectedReasonId != null) dialogVisible.value = true
    }
}
