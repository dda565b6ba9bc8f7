package text

import android.text.Spanned
import textstyle.toStyledText

/**
 * Turns the HTML-marked texts the server sends into styled text for a TextView.
 */
object ToStringBuilder {
    /** A null text gives empty styled text. */
    @JvmStatic
    fun toStyledText(text: String?): Spanned = text.orEmpty().toStyledText()
}
