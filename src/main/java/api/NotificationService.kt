package api

import com.alsabex.selfcare.data.model.notification.NotificationModel2
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Retrofit interface behind the notification page source; the page source calls none of its
 * requests.
 */
interface NotificationService {
    /** The account's notifications, newest first. */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("account/notifications/list")
    fun getNotifications(): Flowable<List<NotificationModel2>>

    /** Marks all of the account's notifications as read. */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @retrofit2.http.POST("account/notifications/read")
    fun markAllRead(): io.reactivex.Completable
}
