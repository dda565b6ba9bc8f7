package app.asset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Neither value is set until first assigned, so reads return null before then.
 */
class QuiltStatus : ViewModel() {
    val ready: MutableLiveData<Boolean> = MutableLiveData()
    val count: MutableLiveData<Int> = MutableLiveData()

    /** The pager position the shown page was opened at. */
    @JvmField val positionLiveData: MutableLiveData<Int> = MutableLiveData()
}
