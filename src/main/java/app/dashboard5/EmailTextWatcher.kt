package app.dashboard5

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns

/** Tells [enabledListener] after each edit whether the field holds a well-formed email address. */
class EmailTextWatcher(private val enabledListener: (Boolean) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        enabledListener(!s.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches())
    }
}
