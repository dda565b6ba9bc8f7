package app.notification.storage

import android.content.Context
import com.alsabex.selfcare.data.model.notification.NotificationDao
import com.alsabex.selfcare.data.model.notification.NotificationDatabase

/** Gives the notification component's store access to the stored notifications. */
class NotificationRepository(context: Context, database: NotificationDatabase) {
    val appContext: Context = context.applicationContext
    val dao: NotificationDao = database.notificationDao()
}
