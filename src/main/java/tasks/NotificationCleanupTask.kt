package tasks

import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import java.util.concurrent.Callable

/**
 * Deletes the stored notifications, off the main thread. [kind] is the caller's variant; every
 * variant clears them all. Returns the variant.
 */
class NotificationCleanupTask(
    private val database: NotificationDatabase,
    private val kind: Int
) : Callable<Int> {

    override fun call(): Int {
        database.notificationDao().deleteAll()
        return kind
    }
}
