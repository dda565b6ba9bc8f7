package notification

import api.NotificationService
import com.alsabex.selfcare.data.model.notification.NotificationModel2

/**
 * Holds the service; the base class is typed to NotificationModel2.
 */
class NotificationPageSource(
    val service: NotificationService
) : androidx.paging.DataSource.a_2<NotificationModel2>()
