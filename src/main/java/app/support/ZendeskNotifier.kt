/*
 * Holds the process-wide Zendesk configs and helpers in one object and posts live-chat
 * notifications. The config and helper fields start null and are assigned from outside, and
 * openArticle does nothing until supportSettings is set. showPushNotification turns a push payload
 * into body text and passes it to showNotification. That method builds a notification whose tap
 * opens the launch activity with a fixed action, then posts it under one fixed tag and id.
 */
package app.support

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.support.config.IdentityConfig
import app.support.config.PushConfig
import app.support.config.SupportConfig
import app.support.config.ZendeskConfig
import app.support.model.PushData
import app.support.model.PushData.EndChat
import app.support.model.PushData.NewMessage
import com.alsabex.selfcare.tw.R

object ZendeskNotifier {

    private const val ACTION_LIVE_CHAT_NOTIFICATION = "action_live_chat_notification"
    private const val ZEN_NOTIFICATION_CHANNEL_ID = "ZDNotifChannelID"
    private const val ZEN_NOTIFICATION_TAG = "ZDNotificationTag"
    /**
     * Every post uses this id with the same tag, so a new notification replaces the previous one
     * and at most one is shown.
     */
    private const val ZEN_NOTIFICATION_ID = 54832428

    var zendeskConfig: ZendeskConfig? = null
    var supportConfig: SupportConfig? = null
    var identityConfig: IdentityConfig? = null
    var pushConfig: PushConfig? = null
    @JvmField var supportSettings: ZendeskSupportHelper? = null
    @JvmField var chatHelper: ZendeskChatHelper? = null

    /** This object, as Java callers reach it. */
    @JvmField val instance: ZendeskNotifier = this

    /**
     * Opens help article [articleId] through the support helper; [onShown] / [onError] run after
     * the load. Does nothing before support is set up.
     */
    fun openArticle(context: Context, articleId: Long, onShown: Runnable?, onError: Runnable?) {
        supportSettings?.showArticle(context, articleId, onShown, onError)
    }

    fun showPushNotification(context: Context, pushData: PushData) {
        // This when has no else branch, so NewMessage and EndChat must cover every PushData. Each
        // string gets the sender's display name filled in.
        val body = when (pushData) {
            is NewMessage -> context.getString(R.string.zendesk_new_chat_message_notification_text, pushData.displayName)
            is EndChat -> context.getString(R.string.zendesk_end_chat_notification_text, pushData.displayName)
        }
        showNotification(context, context.getString(R.string.app_name), body)
    }

    fun showNotification(context: Context, title: String?, body: String?) {
        // The activity is named by a class-name string inside this app's package, so renaming that
        // class breaks the tap target without any compile error.
        val intent = Intent(ACTION_LIVE_CHAT_NOTIFICATION).setComponent(
            ComponentName(context.packageName, "com.alsabex.selfcare.v2.splash.LaunchActivity"))
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationBuilder = NotificationCompat.Builder(
            context, ZEN_NOTIFICATION_CHANNEL_ID)
        notificationBuilder.setSmallIcon(R.drawable.ic_app_notification)
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.circlesPrimary))
        val bigTextStyle = NotificationCompat.BigTextStyle()
        // A null body shows as empty text, and a null title falls back to the app name.
        bigTextStyle.bigText(body ?: "")
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.setContentTitle(title ?: context.getString(R.string.app_name))
        // Request code 0 with FLAG_UPDATE_CURRENT makes every post reuse and update one pending
        // intent. From Android 12 (S) a mutability flag is required, and here it is set to
        // mutable.
        var intentFlags = PendingIntent.FLAG_UPDATE_CURRENT
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            intentFlags = intentFlags or PendingIntent.FLAG_MUTABLE
        }
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, intentFlags))
        notificationBuilder.setAutoCancel(true)
        // From Android 8 a notification needs a channel. Creating a channel whose id already
        // exists adds no second channel, so this step can run on every post.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.zendesk_chat_notification_channel)
            val notificationChannel = NotificationChannel(
                ZEN_NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(notificationChannel)
            }
            notificationBuilder.setChannelId(ZEN_NOTIFICATION_CHANNEL_ID)
        }
        val notification = notificationBuilder.build()
        notificationManager.notify(ZEN_NOTIFICATION_TAG, ZEN_NOTIFICATION_ID, notification)
    }
}
