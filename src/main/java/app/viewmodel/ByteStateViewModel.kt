package app.viewmodel

import androidx.lifecycle.q_2
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

class ByteStateViewModel : BaseViewModel<Byte>() {
    val state = q_2<Byte>()
    /**
     * Returns the same holder each time, so all observers see one state.
     */
    override fun getData2(): q_2<Byte> {
        return state
    }

    override fun onRefreshData() {
        //Do nothing
    }
}
