/*
 * Saves and clears are posted to the handler and run later on its thread. isRead and
 * getNotifications query the DAO at once on the caller's thread, so they can run before a queued
 * save has been written.
 */
package app.notification.storage

import android.os.Handler
import app.api3.NotificationStore
import com.alsabex.selfcare.data.model.notification.NotificationModel2

/** The component's notification store; writes are posted to [handler], reads go to the database. */
class NotificationStoreImpl(
    private val handler: Handler,
    private val notificationRepository: NotificationRepository
) : NotificationStore {
    override fun saveNotification(id: String, title: String?, body: String?) {
        val notification = NotificationModel2().also {
            it.id = id
            it.title = title
            it.message = body
        }
        // The call returns before the row is stored. The notification goes in a one-item list
        // because addAll takes a list.
        handler.post { notificationRepository.dao.addAll(listOf(notification)) }
    }

    /**
     * Loads every stored notification. The result is true only if one has this id and is marked
     * read, so an unknown id gives false.
     */
    override fun isRead(id: String): Boolean =
        notificationRepository.dao.getAllSynchronous().any { it.id == id && it.read }

    override fun getNotifications(): List<NotificationModel2> =
        notificationRepository.dao.getAllSynchronous()

    override fun clear() {
        handler.post { notificationRepository.dao.deleteAll() }
    }
}
