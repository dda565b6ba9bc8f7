package failures

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's view model that only tells its screen whether loading [failed]. */
class FailureViewModel : ViewModel() {
    @JvmField val failed = MutableLiveData<Boolean>()
}
