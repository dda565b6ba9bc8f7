package notification

import com.alsabex.selfcare.data.model.notification.NotificationDatabase

/**
 * Holds the notification database it is given and adds no behaviour.
 */
class NotificationRepository(val database: NotificationDatabase)
