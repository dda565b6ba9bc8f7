package common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.dashboard5.FileShareUtils
import appcontext.AppContextHolder
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.util.webview.WebViewActivity
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** Small helpers of the dashboard host: text checks, date formats and hand-offs to other apps. */
object AppHelper {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    @JvmStatic
    fun formatNumber(number: Long): String = String.format(Locale.getDefault(), "%d", number)

    /** The day a plan upgrade failed, in the device's medium date style; "" when unknown. */
    @JvmStatic
    fun formatUpgradeDate(date: Date?): String =
        if (date == null) "" else DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

    /** A date in the device's full date style, e.g. for a port-in activation day. */
    @JvmStatic
    fun getDateStringFull(date: Date?): String =
        if (date == null) "" else DateFormat.getDateInstance(DateFormat.FULL).format(date)

    @JvmStatic
    fun getSupportEmail(): String = AppContextHolder.context.getString(R.string.support_email_questions_link)

    @JvmStatic
    fun getEmailSubject(): String = AppContextHolder.context.getString(R.string.support_email_title)

    /** Opens the mail app with a new message to [address] under [subject]. */
    @JvmStatic
    fun sendEmail(activity: Activity, address: String, subject: String?) {
        val to = if (address.startsWith("mailto:")) address else "mailto:$address"
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(to)).putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    @JvmStatic
    fun composeEmail(activity: Activity, address: String?) {
        if (!address.isNullOrEmpty()) FileShareUtils.openEmailClient(activity, address)
    }

    /** Opens the dialer with [number] filled in. */
    @JvmStatic
    fun callNumber(activity: Activity, number: String?) {
        if (number.isNullOrEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Opens [url] in the browser; [newTask] starts it in a task of its own. */
    @JvmStatic
    fun openExternalUrl(activity: Activity, url: String, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Opens [url] in the app's web view screen. */
    @JvmStatic
    fun openInWebView(activity: Activity, url: String?, pullToRefresh: Boolean, useXAuth: Boolean) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("x-url", url)
                .putExtra("enablePullToReferesh", pullToRefresh)
                .putExtra("x-use-xauth", useXAuth)
        )
    }
}
