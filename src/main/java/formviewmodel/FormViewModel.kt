package formviewmodel

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

abstract class FormViewModel<T> : BaseViewModel<T>() {
    abstract fun getMaxLength(): MutableLiveData<Int>
    abstract fun getMinLength(): MutableLiveData<Int>
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    private val infoMessage = MutableLiveData<String>()
    /**
     * Both flags start as false until a subclass enables them.
     */
    private val buttonEnabled = MutableLiveData(false)
    private val submitEnabled = MutableLiveData(false)
    var searchQuery: String? = null

    /**
     * True when there is no existing value or the new one matches it, e.g. (null, "a") and ("a",
     * "a") give true, ("a", "b") gives false.
     */
    open fun isBlankOrEqual(existingField: String?, newField: String?) =
        (existingField.isNullOrEmpty()) || newField == existingField

    open fun getButtonEnabled(): MutableLiveData<Boolean> {
        return buttonEnabled
    }

    open fun getSubmitEnabled(): MutableLiveData<Boolean> {
        return submitEnabled
    }
}
