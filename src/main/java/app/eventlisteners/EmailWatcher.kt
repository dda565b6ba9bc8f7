/*
 * Validates the booking details email field after every edit, then asks the fragment to recompute
 * its next button's state.
 */
package app.eventlisteners

import android.text.Editable
import com.google.android.material.internal.TextWatcherAdapter
import analytics.AnalyticsLogger as ValidationUtils
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookUserDetailsFragment
import com.alsabex.selfcare.tw.R

class EmailWatcher(private val fragment: EventBookUserDetailsFragment) : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable) {
        // Empty input gets the same invalid-email message as a malformed address, and setting null
        // removes the error.
        fragment.emailInputLayout.error =
            if (s.toString().isEmpty() || !ValidationUtils.isValidEmail(s.toString())) fragment.getString(R.string.event_book_invalid_email) else null
        fragment.updateNextButtonState()
    }
}
