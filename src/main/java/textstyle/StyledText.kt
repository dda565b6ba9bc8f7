package textstyle

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Reads the string's HTML markup (bold, links, line breaks) into styled text. */
fun String.toStyledText(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
