/*
 * Serves as a base for sphere screen view models. Subclasses supply the page count, the current
 * index and the primary and secondary texts. The Byte state lives in stateLiveData, and
 * onRefreshData does nothing.
 */
package app.sphere.base

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

abstract class SphereFragmentViewModel : BaseViewModel<Byte>() {
    val stateLiveData = MutableLiveData<Byte>()
    /**
     * Returns the same stateLiveData instance each time, so observers of data and of stateLiveData
     * see the same values.
     */
    override val data: MutableLiveData<Byte> get() {
        return stateLiveData
    }

    abstract fun getPageCount(): Int
    abstract fun getCurrentIndex(): ObservableInt
    abstract fun getPrimaryText(): ObservableField<String>
    abstract fun getSecondaryText(): ObservableField<String>
    override fun onRefreshData() {
    }
}
