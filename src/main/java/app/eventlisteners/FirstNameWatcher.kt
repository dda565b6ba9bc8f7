/*
 * Treats the booking details first-name field as mandatory after every edit, then asks the
 * fragment to recompute its next button.
 */
package app.eventlisteners

import android.text.Editable
import com.google.android.material.internal.TextWatcherAdapter
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookUserDetailsFragment
import com.alsabex.selfcare.tw.R

class FirstNameWatcher(private val fragment: EventBookUserDetailsFragment) : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable) {
        // Only empty text fails, so whitespace alone passes.
        fragment.firstNameInputLayout.error =
            if (s.toString().isEmpty()) fragment.getString(R.string.event_book_mandatory_field) else null
        fragment.updateNextButtonState()
    }
}
