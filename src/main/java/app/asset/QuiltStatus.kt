package app.asset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import popup.PopupContent

/**
 * Neither value is set until first assigned, so reads return null before then.
 */
class QuiltStatus : ViewModel() {
    val ready: MutableLiveData<Boolean> = MutableLiveData()
    val count: MutableLiveData<PopupContent> = MutableLiveData()

    /** The pager position of the page that last reported its state. */
    @JvmField val position: MutableLiveData<Int> = MutableLiveData()

    /** The pager position the shown page was opened at. */
    @JvmField val positionLiveData: MutableLiveData<Int> = MutableLiveData()
}
