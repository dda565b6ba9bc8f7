package notification

import com.alsabex.selfcare.data.model.notification.NotificationModel2

/**
 * Holds the service-backed page source alongside the database-backed data source.
 */
class NotificationPagingFactory(
    val pageSource: NotificationPageSource,
    val dataSource: NotificationDataSource
) : androidx.paging.DataSource.a_2<NotificationModel2>()
