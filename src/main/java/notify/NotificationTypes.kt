package notify

import com.alsabex.api.model.account.NotificationType

/** Reads the kind of a pushed text notification from its mime type, which is the type's name. */
object NotificationTypes {
    /** Null for a missing or unknown mime type. */
    @JvmStatic
    fun fromMimeType(mimeType: String?): NotificationType? =
        NotificationType.values().firstOrNull { it.name.equals(mimeType, ignoreCase = true) }
}
