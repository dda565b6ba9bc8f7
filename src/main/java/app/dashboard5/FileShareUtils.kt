package app.dashboard5

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.provider.CalendarContract
import android.util.TypedValue
import android.widget.ImageView
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.tw.R
import app.image.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's shared helpers: empty checks, date and time text, typefaces and border widths, and the
 * intents that open links, maps, mail, the calendar and the share sheet.
 */
object FileShareUtils {

    private val context: Context get() = AmApplication.instance

    @JvmStatic
    fun isEmpty(items: Collection<*>?): Boolean = items == null || items.isEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** Whole days from [fromMillis] to [toMillis]. */
    @JvmStatic
    fun daysBetween(fromMillis: Long, toMillis: Long): Long = TimeUnit.MILLISECONDS.toDays(toMillis - fromMillis)

    /** A date as "12 Mar 2024". */
    @JvmStatic
    fun formatDate(date: Date?): String = date?.let { SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(it) } ?: ""

    /** A date as "12 March 2024". */
    @JvmStatic
    fun formatLongDate(date: Date?): String = date?.let { SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(it) } ?: ""

    /** A date as "12 Mar". */
    @JvmStatic
    fun formatShortDate(date: Date?): String = date?.let { SimpleDateFormat("d MMM", Locale.ENGLISH).format(it) } ?: ""

    /** A time of day as "9:30 AM". */
    @JvmStatic
    fun formatTime(date: Date?): String = date?.let { SimpleDateFormat("h:mm a", Locale.ENGLISH).format(it) } ?: ""

    /** A 24-hour "HH:mm" time as "9:30 AM"; text in any other form comes back unchanged. */
    @JvmStatic
    fun formatTime(time: String?): String {
        if (time == null) return ""
        val parsed = runCatching { SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time) }.getOrNull() ?: return time
        return formatTime(parsed)
    }

    /** A plan-name type such as "circles_base_plan" as "Circles Base Plan". */
    @JvmStatic
    fun formatPlanName(planNameType: String?): String =
        planNameType.orEmpty().split('_', ' ').filter { it.isNotEmpty() }
            .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ENGLISH) } }

    @JvmStatic
    fun getTypeface(bold: Boolean): Typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

    /** The avatar border width: 2dp in pixels. */
    @JvmStatic
    fun getBorderWidth(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun loadAvatar(view: ImageView, url: String?) {
        ImageLoader.load(view, url, R.drawable.ic_profile_avatar_default1)
    }

    @JvmStatic
    fun loadDefaultAvatar(view: ImageView) {
        view.setImageResource(R.drawable.ic_profile_avatar_default1)
    }

    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private val fingerprintManager: FingerprintManager?
        get() = if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT))
            context.getSystemService(FingerprintManager::class.java) else null

    /** The device has a fingerprint reader. */
    @JvmStatic
    fun isTouchIdSupported(): Boolean = fingerprintManager?.isHardwareDetected == true

    /** The reader can be used now. */
    @JvmStatic
    fun isTouchIdAvailable(): Boolean = isTouchIdSupported()

    /** At least one fingerprint is enrolled. */
    @JvmStatic
    fun isTouchIdConfigured(): Boolean = fingerprintManager?.hasEnrolledFingerprints() == true

    /**
     * Opens [url] in an app that handles it; [forcePicker] always shows the chooser, and
     * [browserFallback] reports nothing when no app can take it (else the error is thrown).
     */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context?, url: String?, forcePicker: Boolean = false, browserFallback: Boolean = false) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        start(context, if (forcePicker) Intent.createChooser(intent, null) else intent, browserFallback)
    }

    @JvmStatic
    fun openMap(context: Context?, address: CharSequence?, label: String?, latitude: Double, longitude: Double) {
        if (context == null) return
        val query = Uri.encode(if (address.isNullOrEmpty()) "$latitude,$longitude" else address.toString())
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$query")), true)
    }

    @JvmStatic
    fun openEmailClient(context: Context?, address: String) {
        if (context == null) return
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse(if (address.startsWith("mailto:")) address else "mailto:$address")), true)
    }

    /** Opens the calendar's new-event form for the event at [date]. */
    @JvmStatic
    fun addCalendarReminder(context: Context?, title: String?, location: CharSequence?, date: Date?) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, location?.toString())
        date?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
        start(context, intent, true)
    }

    /** Shares [title] and [text], with [date] after them when given. */
    @JvmStatic
    fun share(context: Context?, title: String?, text: String?, date: Date?) {
        val body = listOfNotNull(title, text?.takeIf { it.isNotEmpty() }, date?.let { formatDate(it) }).joinToString("\n")
        shareText(context, title, body)
    }

    @JvmStatic
    fun shareFile(context: Context?, url: String?) {
        shareText(context, null, url)
    }

    @JvmStatic
    fun shareText(context: Context?, subject: String?, body: String?) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        start(context, Intent.createChooser(intent, subject), true)
    }

    /** Asks whether to call [phoneNumber] back; [onConfirm] runs on yes. */
    @JvmStatic
    fun showCallbackDialog(activity: Activity?, phoneNumber: String?, onConfirm: Runnable) {
        if (activity == null) return
        AlertDialog.Builder(activity)
            .setMessage(phoneNumber)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm.run() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun start(context: Context, intent: Intent, quiet: Boolean) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (!quiet) throw e
        }
    }

    /**
     * Saves [base64Data] (a downloaded file, e.g. a bill) as [fileName] under the app's files and
     * opens it in a viewer for its [fileType] (e.g. "pdf"); nothing happens without an activity.
     */
    @JvmStatic
    fun openFile(activity: Activity?, base64Data: String?, fileType: String?, fileName: String) {
        if (activity == null || base64Data.isNullOrEmpty()) return
        val file = java.io.File(activity.filesDir, fileName)
        file.writeBytes(android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT))
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.packageName + ".ui.profile.GenericFileProvider", file)
        val mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType ?: "pdf") ?: "application/pdf"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** The icon shown beside a saved card of the given scheme (the generic card icon until scheme artwork exists). */
    @JvmStatic
    fun getCardIcon(type: com.alsabex.api.model.account.CreditCardType?): Int = R.drawable.ic_support_card_billing
}
