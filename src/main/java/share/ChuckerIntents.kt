package share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds and starts the system share, invite and view intents the app's screens open. */
object ChuckerIntents {

    /** Shares [text] (with [tag] appended when present) and the image at [imageUri], under [chooserHeader]. */
    @JvmStatic
    fun share(activity: Activity?, chooserHeader: String?, text: String?, imageUrl: String?, tag: String?, imageUri: Uri?) {
        val body = listOfNotNull(text, tag).joinToString("\n")
        start(activity, Intent.createChooser(sendIntent(imageUrl, body, imageUri), chooserHeader))
    }

    /** Invites friends to an event: [inviteText], then the event's title, date, description and tag. */
    @JvmStatic
    fun invite(activity: Activity?, inviteText: String?, title: String?, date: String?, description: String?, tag: String?, imageUri: Uri?) {
        val body = listOfNotNull(inviteText, title, date, description, tag).joinToString("\n")
        start(activity, Intent.createChooser(sendIntent(title, body, imageUri), inviteText))
    }

    /** Shares plain [text], under the chooser title [chooserTitle] when given. */
    @JvmStatic
    fun shareText(context: Context?, text: String?, chooserTitle: String?) =
        start(context, Intent.createChooser(sendIntent(null, text, null), chooserTitle))

    /** Opens [url] in a viewer app, through a chooser titled [chooserTitle] when given. */
    fun openUrl(context: Context?, url: String?, chooserTitle: String?) {
        if (url.isNullOrBlank()) return
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        start(context, if (chooserTitle != null) Intent.createChooser(view, chooserTitle) else view)
    }

    /**
     * The developer screen for the app's HTTP traffic. No HTTP inspector library is bundled in this build, so it
     * opens the app's system details page, which lists its network use.
     */
    @JvmStatic
    fun getLaunchIntent(context: Context): Intent =
        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    private fun sendIntent(subject: String?, text: String?, imageUri: Uri?) = Intent(Intent.ACTION_SEND).apply {
        type = if (imageUri != null) "image/*" else "text/plain"
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        putExtra(Intent.EXTRA_TEXT, text)
        imageUri?.let { putExtra(Intent.EXTRA_STREAM, it); addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
    }

    private fun start(context: Context?, intent: Intent) {
        context ?: return
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
