package notification

import com.alsabex.selfcare.data.model.notification.NotificationModel2

/**
 * Holds the service-backed page source alongside the database-backed data source.
 */
class NotificationPagingFactory(
    val pageSource: NotificationPageSource,
    val dataSource: NotificationDataSource
) : androidx.paging.DataSource.Factory<Int, NotificationModel2>() {
    /** Local side: the stored notifications. */
    val db = NotificationLocalStore(dataSource.dao)

    /** Remote side: the notification service. */
    val network: NotificationPageSource get() = pageSource

    /** A fresh source on the same database each time, as paging asks again once a source is invalidated. */
    override fun create(): androidx.paging.DataSource<Int, NotificationModel2> =
        NotificationDataSource(dataSource.database, dataSource.config)
}
