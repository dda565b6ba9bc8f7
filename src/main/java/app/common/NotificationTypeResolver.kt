package app.common

import com.alsabex.api.model.account.NotificationType

/** Maps a notification's type name, as the backend sends it, to its [NotificationType]; null if unknown. */
object NotificationTypeResolver {
    fun resolve(name: String?): NotificationType? =
        NotificationType.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
}
