package spans

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes

/** The text of [fullRes] with the text of [linkRes] inside it made clickable through [span]. */
fun Context?.linkSpannable(@StringRes fullRes: Int, @StringRes linkRes: Int, span: ClickableSpan): CharSequence =
    requireNotNull(this).boldLinkSpannable(fullRes, emptyList(), linkRes, span)

/** Like [linkSpannable], and the texts of [boldRes] inside it are set in bold. */
fun Context.boldLinkSpannable(@StringRes fullRes: Int, boldRes: List<Int>, @StringRes linkRes: Int, span: ClickableSpan): CharSequence {
    val text = SpannableString(getString(fullRes))
    boldRes.forEach { text.spanPart(getString(it), StyleSpan(Typeface.BOLD)) }
    text.spanPart(getString(linkRes), span)
    return text
}

/** Spans the first occurrence of [part]; a part not in the text is left unspanned. */
private fun SpannableString.spanPart(part: String, span: Any) {
    val start = indexOf(part)
    if (start >= 0) setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
