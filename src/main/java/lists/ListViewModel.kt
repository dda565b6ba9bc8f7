package lists

import androidx.lifecycle.MutableLiveData
import app.callbacks3.MultiCallback
import app.ralnenor.RalneNorApi
import app.widget.LabelCardResponse
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

/** The secondary-SIM label card list: loads it from [api]; a first section without tiles is [UiState.Empty]. */
class ListViewModel(private val api: RalneNorApi) : BaseViewModel<ListViewModel.UiState>() {

    override val data = MutableLiveData<UiState>()

    override fun onRefreshData() {
        disposables.add(api.getRalneNorLabelCard().subscribe(MultiCallback(this, 12)) { onError(it) })
    }

    sealed class UiState {
        data class Content(val response: LabelCardResponse) : UiState()
        object Empty : UiState()
    }
}
