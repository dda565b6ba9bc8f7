package app.dashboard5

import android.text.Editable
import android.text.TextWatcher
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Tells [enabledListener] after each edit whether the field holds a valid phone number of the
 * country [countryCode] (ISO code, e.g. "TW").
 */
class PhoneTextWatcher(
    private val enabledListener: (Boolean) -> Unit,
    private val countryCode: String
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val util = PhoneNumberUtil.getInstance()
        val valid = try {
            !s.isNullOrBlank() && util.isValidNumberForRegion(util.parse(s.toString(), countryCode), countryCode)
        } catch (e: Exception) {
            false
        }
        enabledListener(valid)
    }
}
