package app.sphere.base

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.q_2
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

abstract class SphereFragmentViewModel : BaseViewModel<Byte>() {
    val stateLiveData = q_2<Byte>()
    /**
     * Always returns the same stateLiveData instance, so every caller shares one holder.
     */
    override fun getData2(): q_2<Byte> {
        return stateLiveData
    }

    abstract fun getPageCount(): Int
    abstract fun getCurrentIndex(): ObservableInt
    abstract fun getPrimaryText(): ObservableField<String>
    abstract fun getSecondaryText(): ObservableField<String>
    /**
     * Does nothing here; subclasses override it if they reload.
     */
    override fun onRefreshData() {
    }
}
