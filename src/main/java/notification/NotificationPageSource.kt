package notification

import api.NotificationService
import com.alsabex.selfcare.data.model.notification.NotificationModel2

/**
 * Holds the service; the base class is typed to NotificationModel2.
 */
class NotificationPageSource(
    val service: NotificationService
) : androidx.paging.PageKeyedDataSource<Int, NotificationModel2>() {
    /** The service the notifications view model fetches from. */
    val notificationApi: NotificationService get() = service

    /** The service sends all notifications at once, so they come as one page. */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, NotificationModel2>) {
        callback.onResult(service.getNotifications().blockingFirst(emptyList()), null, null)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationModel2>) {
        callback.onResult(emptyList(), null)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationModel2>) {
        callback.onResult(emptyList(), null)
    }
}
