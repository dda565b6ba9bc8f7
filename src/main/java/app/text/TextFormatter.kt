package app.text

import android.text.Spanned
import textstyle.toStyledText

/** Turns a message's HTML markup into the styled text a dialog shows. */
object TextFormatter {
    fun format(text: String): Spanned = text.toStyledText()
}
