package notification

import androidx.paging.PageKeyedDataSource
import com.alsabex.selfcare.data.model.notification.NotificationDao
import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import app.payment.prefs.TokenProvider

class NotificationDataSource(
    val database: NotificationDatabase,
    val config: TokenProvider
) : PageKeyedDataSource() {

    /**
     * The DAO is fetched once at construction and reused for this object's lifetime.
     */
    val dao: NotificationDao = database.notificationDao()
}
