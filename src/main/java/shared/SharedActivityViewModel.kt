package shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-wide events between the family plan screens; a screen that observes [events] refreshes
 * on each one.
 */
class SharedActivityViewModel : ViewModel() {
    val events = MutableLiveData<Pair<String, Any?>>()
}
