package spans

import android.content.Context
import android.text.style.ClickableSpan
import androidx.annotation.StringRes

/** Builds texts in which part of a string resource is a link. */
object SpanUtils {

    /** The text of [fullRes] with the text of [linkRes] inside it made clickable through [span]. */
    @JvmStatic
    fun makeClickableText(context: Context, @StringRes fullRes: Int, @StringRes linkRes: Int, span: ClickableSpan): CharSequence =
        context.linkSpannable(fullRes, linkRes, span)
}
