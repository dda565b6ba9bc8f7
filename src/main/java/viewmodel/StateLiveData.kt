package viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable

/**
 * A screen state that can be put back to where it started: [hardReset] disposes the pending
 * [call] and sets the first value again. Call it on the main thread.
 */
open class StateLiveData<T>(private val initial: T) : MutableLiveData<T>(initial) {
    /** The request or test that is filling this state, if one is running. */
    var call: Disposable? = null

    fun hardReset() {
        call?.dispose()
        call = null
        value = initial
    }
}

/** A page index that is never null: it starts at 0. */
class PageLiveData : MutableLiveData<Int>(0) {
    override fun getValue(): Int = super.getValue() ?: 0
}
