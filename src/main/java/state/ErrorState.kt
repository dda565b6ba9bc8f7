package state

import androidx.lifecycle.MutableLiveData

/** A holder of the last error its screen was told about, for the screen to observe. */
interface ErrorState {
    val lastError: MutableLiveData<Throwable>
}
