package links

import android.content.Context
import app.dashboard5.FileShareUtils

/** Opens web links from screens; with a [chooserTitle] the user always picks the app. */
object UrlOpener {
    @JvmStatic
    fun openUrl(context: Context?, url: String?, chooserTitle: String?) =
        FileShareUtils.openUrl(context, url, forcePicker = chooserTitle != null)
}
