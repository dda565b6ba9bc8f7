/*
 * Keeps a Byte in LiveData, serving state as the base class's data. Refreshing does nothing, so
 * values come only from outside writes.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

class ByteStateViewModel : BaseViewModel<Byte>() {
    val state = MutableLiveData<Byte>()
    override val data: MutableLiveData<Byte> get() {
        return state
    }

    override fun onRefreshData() {
        //Do nothing
    }
}
