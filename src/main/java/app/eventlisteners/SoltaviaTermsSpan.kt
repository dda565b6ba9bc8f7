/*
 * Clickable text span that, when tapped, opens the address in the soltavia_terms_condition_url
 * string through FileShareUtils.openUrl in the fragment's activity.
 */
package app.eventlisteners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.dashboard5.FileShareUtils
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment
import com.alsabex.selfcare.tw.R

class SoltaviaTermsSpan(private val fragment: EventBookConfirmationFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        FileShareUtils.openUrl(
            fragment.activity,
            fragment.getString(R.string.soltavia_terms_condition_url),
            false,
            true
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The underline is removed only after the base call, which sets the link color and enables
        // underlining.
        ds.isUnderlineText = false
    }
}
