package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A digit-only passcode entry. The listener hears of the complete passcode once [count] digits are
 * typed, and of the entry being emptied (by the user or [reset]).
 */
class PasscodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /** Told when the passcode is complete or cleared. */
    interface PasscodeInputListener {
        fun onPasscodeCleared()
        fun onPasscodeEntered(passcode: String?)
    }

    private var listener: PasscodeInputListener? = null
    private var count = DEFAULT_COUNT

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(count))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                if (length == 0) listener?.onPasscodeCleared()
                else if (length == count) listener?.onPasscodeEntered(s.toString())
            }
        })
    }

    /** Sets how many digits make a complete passcode. */
    fun setAppcompatViewCount(count: Int) {
        this.count = count
        filters = arrayOf(InputFilter.LengthFilter(count))
    }

    fun setPasscodeInputListener(listener: PasscodeInputListener?) {
        this.listener = listener
    }

    /** Empties the entry so the passcode can be typed again. */
    fun reset() {
        text?.clear()
    }

    companion object {
        const val DEFAULT_COUNT = 4
    }
}
