/*
 * Feeds the notifications stored in the local database to the paging library as one page, read
 * synchronously through the DAO.
 */
package notification

import androidx.paging.PageKeyedDataSource
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import com.alsabex.selfcare.data.model.notification.NotificationDao
import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import app.payment.prefs.TokenProvider

class NotificationDataSource(
    val database: NotificationDatabase,
    @JvmField val config: TokenProvider
) : PageKeyedDataSource<Int, NotificationModel2>() {

    /**
     * Taken from the database once, when the source is built, and used by every later load.
     */
    @JvmField val dao: NotificationDao = database.notificationDao()

    /** The stored notifications, newest first, come as one page. */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, NotificationModel2>) {
        // Null keys on both sides tell paging that nothing comes before or after this page.
        callback.onResult(dao.getAllSynchronous(), null, null)
    }

    /**
     * An empty page with a null key ends paging in this direction.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationModel2>) {
        callback.onResult(emptyList(), null)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationModel2>) {
        callback.onResult(emptyList(), null)
    }
}
