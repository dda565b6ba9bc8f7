package util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Calls [action] with (text, start, before, count) on every change of this view's text. */
fun TextView.onTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = action(s, start, before, count)
        override fun afterTextChanged(s: Editable?) {}
    })
}

/** The same text listener under the name the search screens use. */
fun TextView.afterTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) = onTextChanged(action)
