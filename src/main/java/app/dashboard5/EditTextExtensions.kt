@file:JvmName("EditTextExtensions")

package app.dashboard5

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Gives each listed part of this view's text a typeface style (e.g. Typeface.BOLD = 1), at its
 * first occurrence; parts that are null, empty or not found are skipped.
 */
fun TextView.applyStyle(vararg parts: Pair<String?, Int>) {
    val styled = SpannableString(text)
    for ((part, style) in parts) {
        if (part.isNullOrEmpty()) continue
        val start = styled.indexOf(part)
        if (start >= 0) styled.setSpan(StyleSpan(style), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = styled
}
