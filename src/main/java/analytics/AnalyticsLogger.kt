package analytics

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import app.util2.DashboardUtils
import timber.log.Timber

/**
 * Small text and log helpers the screens share: HTML texts as styled text, a text with a tappable
 * link part, e-mail checks and debug lines.
 */
object AnalyticsLogger {

    /** HTML text from the backend as styled text; line breaks and tags become spans. */
    @JvmStatic
    fun fromHtml(html: String?): Spanned = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY)

    /**
     * The text of [textRes] with the text of [linkRes] filled into it, the link part tappable;
     * a tap runs [onLinkClick]. The view needs a LinkMovementMethod.
     */
    @JvmStatic
    fun buildLinkText(context: Context, textRes: Int, linkRes: Int, onLinkClick: View.OnClickListener): CharSequence {
        val link = context.getString(linkRes)
        val text = SpannableString(context.getString(textRes, link))
        val start = text.indexOf(link)
        if (start >= 0) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick.onClick(widget)
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A debug line in the app's log. */
    @JvmStatic
    fun log(message: String?) {
        Timber.d(message)
    }

    /** The screen later analytics events are reported under. */
    private var screenName: String? = null

    @JvmStatic
    fun setCurrentScreen(name: String?) {
        screenName = name
    }

    /** Logs a view of the named screen. */
    @JvmStatic
    fun logScreenView(name: String?) {
        DashboardUtils.logEvent("screenView", screenName, "Screen View", name, null)
    }
}
