package formviewmodel

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

abstract class FormViewModel<T> : BaseViewModel<T>() {
    abstract val maxLength: MutableLiveData<Int>
    abstract val minLength: MutableLiveData<Int>
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    private val infoMessage = MutableLiveData<String>()
    /**
     * Both flags start as false until a subclass enables them.
     */
    private val buttonEnabledData = MutableLiveData(false)
    private val submitEnabledData = MutableLiveData(false)
    var searchQuery: String? = null

    /**
     * True when there is no existing value or the new one matches it, e.g. (null, "a") and ("a",
     * "a") give true, ("a", "b") gives false.
     */
    open fun isBlankOrEqual(existingField: String?, newField: String?) =
        (existingField.isNullOrEmpty()) || newField == existingField

    open val buttonEnabled: MutableLiveData<Boolean> get() {
        return buttonEnabledData
    }

    open val submitEnabled: MutableLiveData<Boolean> get() {
        return submitEnabledData
    }

    /**
     * A complete PIN was typed: it is checked against [searchQuery] ([isBlankOrEqual]), the result goes to [loading]
     * (the screen's valid or invalid PIN path) and the typed value is cleared (ResultConsumer2 kind 20).
     */
    fun onPinEntered(pin: String) {
        app.observer.ResultConsumer2(this, 20).accept(pin)
    }
}
