/*
 * Validates the booking details phone field with libphonenumber after every edit. It shows an
 * error for any number it rejects, then asks the fragment to recompute its next button.
 */
package app.eventlisteners

import android.text.Editable
import com.google.android.material.internal.TextWatcherAdapter
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookUserDetailsFragment
import com.alsabex.selfcare.tw.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class PhoneWatcher(private val fragment: EventBookUserDetailsFragment) : TextWatcherAdapter() {
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    override fun afterTextChanged(s: Editable) {
        val valid = s.toString().isValidMobile()
        fragment.phoneInputLayout.error =
            if (!valid) fragment.getString(R.string.dialog_portin_error_phone_number_message) else null
        fragment.updateNextButtonState()
    }

    private fun String.isValidMobile(): Boolean {
        return try {
            val parsed =
                phoneNumberUtil.parse(this, "TW".uppercase(Locale.US))
            phoneNumberUtil.isValidNumber(parsed) && this.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }
}
