/*
 * Keeps a queue of pending plan notifications, stored as a JSON array in shared preferences, and
 * decides how each incoming notification is shown. The queue is loaded once at construction and
 * rewritten through savePendingNotifications after each change this class makes to it. confirmItem
 * is the main path. While setVisible has marked the app as foreground, it only queues the item and
 * asks for a tooltip. While setLoading has muted notifications, it drops the item. Otherwise it
 * removes the item from the queue and opens a boost purchase dialog or a generic action dialog,
 * depending on the resolved notification type. openScreen posts a system notification that opens
 * the launch screen, and goBack cancels posted notifications.
 */
package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Vibrator

import androidx.core.app.NotificationCompat

import com.alsabex.api.model.account.NotificationType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog
import com.alsabex.selfcare.v2.splash.LaunchActivity
import com.google.gson.Gson

import app.api3.Dispatcher
import app.analytics.codec.XorByteCodec
import app.common.AppGlobals
import app.common.NotificationTypeResolver
import app.dashboard.callback2.ItemListener
import app.event.EventBus
import events.InternalEventController
import logging.AppLog
import app.model2.PlanInfo
import app.toggle.BooleanToggle
import app.tooltip.TooltipQueue
import app.tooltip.TooltipRequest

import java.security.SecureRandom
import java.util.ArrayList
import java.util.Locale

class CareNotificationController(
    context: Context,
    val eventBus: EventBus,
    val appComponent: InternalEventController,
    val toggle: BooleanToggle
) : Dispatcher {
    /**
     * The application context is kept, so the controller holds no reference to an activity.
     */
    val appContext: Context = context.applicationContext
    /**
     * Passed to notify as the notification tag. Together with the id, it identifies a posted
     * notification.
     */
    val channelId = "CirclesCareNotification"
    /**
     * Built once and given to every generic action dialog as its close callback.
     */
    val closeAction = TagFilterListener(this, 1)
    /**
     * Built once and given to every generic action dialog as its confirm callback.
     */
    val positiveAction = ConfirmRunnable(this, 1)
    /**
     * Written only by setVisible and read by confirmItem.
     */
    var appInForeground = false
    /**
     * Written only by setLoading and read by confirmItem.
     */
    var notificationsMuted = false
    /**
     * Set by confirmItem just before it opens a dialog for the item.
     */
    var currentNotification: PlanInfo? = null
    val eventController: ItemListener = appComponent.notificationDispatcher.proxy
    /**
     * Property initialisers run in declaration order, so appContext above is already set when this
     * reads preferences.
     */
    val pendingNotifications: ArrayList<PlanInfo> = getStoredNotifications()
    /**
     * Reads the stored JSON from "notification_preference". A null parse result falls back to an
     * empty list.
     */
    private fun getStoredNotifications(): ArrayList<PlanInfo> {
        val notificationsJson =
            appContext.applicationContext.getSharedPreferences("notification_preference", Context.MODE_PRIVATE)
                .getString("pending_notifications", "")
        val pendingNotifications: Array<PlanInfo>? =
            Gson().fromJson(notificationsJson, Array<PlanInfo>::class.java)
        // The array from Gson has a fixed size, so it is copied into an ArrayList that can grow
        // and shrink.
        return if (pendingNotifications != null) ArrayList<PlanInfo>(
            mutableListOf<PlanInfo>(*pendingNotifications)
        ) else ArrayList<PlanInfo>()
    }

    /**
     * Serialises the whole queue on every call. apply() writes asynchronously and is not awaited.
     * The log line records the full JSON.
     */
    fun savePendingNotifications() {
        val pendingNotificationsJson = Gson().toJson(this.pendingNotifications)
        val sharedPreferences =
            this.appContext.applicationContext.getSharedPreferences("notification_preference", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("pending_notifications", pendingNotificationsJson)
        editor.apply()
        AppLog.tag("LocalSharedPreferences")
            .log("saveString: mPrefName=" + "notification_preference" + ", key=" + "pending_notifications" + ", value=" + pendingNotificationsJson + ", sync=false")
    }

    /**
     * Posts a big-text notification whose tap opens LaunchActivity with action
     * "action_generic_text". With no bundle, title, msg and isSticky go in as "title", "text" and
     * "special". A given bundle is forwarded as is, without those keys. The device vibrates for
     * 200 ms on every post.
     */
    override fun openScreen(title: String, msg: String, isSticky: Boolean, bundle: Bundle?, i: Int) {
        val notificationBuilder = NotificationCompat.Builder(this.appContext)
        notificationBuilder.setSmallIcon(R.drawable.ic_app_notification)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setColor(this.appContext.getResources().getColor(R.color.colorPrimary))
        val style = NotificationCompat.BigTextStyle()
        style.bigText(msg)
        notificationBuilder.setStyle(style)
        notificationBuilder.setContentText(msg)
        val intent = Intent(this.appContext, LaunchActivity::class.java)
        intent.setAction("action_generic_text")
        var extras = bundle
        if (extras == null) {
            extras = Bundle()
            extras.putString("title", title)
            extras.putString("text", msg)
            extras.putBoolean("special", isSticky)
        }
        // Request code 0, the same action and the same target make every call reuse one
        // PendingIntent. FLAG_UPDATE_CURRENT swaps in the newest extras.
        intent.putExtras(extras)
        // FLAG_MUTABLE | FLAG_UPDATE_CURRENT on API 31+, FLAG_UPDATE_CURRENT below
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                this.appContext,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // Auto-cancel removes the notification once it is tapped.
        notificationBuilder.setAutoCancel(true)
        (AppGlobals.Holder.instance.context.getSystemService("vibrator") as Vibrator).vibrate(200)
        // nextInt(8999) gives 0..8998, so a random id lands in 1000..9998. Any other i is used as
        // given and replaces a notification already posted under the same tag and id.
        val notificationManager =
            this.appContext.getSystemService("notification") as NotificationManager
        // An id of -1 asks for a random notification id
        notificationManager.notify(
            channelId,
            if (i == -1) SecureRandom().nextInt(8999) + 1000 else i,
            notificationBuilder.build()
        )
    }

    /**
     * cancelAll removes every notification of the app, not only those tagged with channelId. An
     * exception is printed and swallowed.
     */
    override fun goBack() {
        val notificationManager =
            this.appContext.getSystemService("notification") as NotificationManager
        try {
            notificationManager.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The item is added, and the queue persisted, only if equals finds no match, so repeated calls
     * don't duplicate it. When isCurrent is true, a TooltipRequest is added to the bus player on
     * every call, even for an item already queued.
     */
    override fun showItem(notification: PlanInfo, isCurrent: Boolean) {
        if (!this.pendingNotifications.contains(notification)) {
            this.pendingNotifications.add(notification)

            savePendingNotifications()
        }

        if (isCurrent) {
            this.eventBus.getPlayer().addListener(
                TooltipRequest(
                    100,
                    notification,
                    TooltipQueue.CardTooltipPresenter(),
                    null
                )
            )
        }
    }

    /**
     * Hands over the live queue itself, not a copy.
     */
    override fun hideAll() {
        eventController.onItemsSelected(this.pendingNotifications)
    }

    override fun setLoading(mute: Boolean) {
        this.notificationsMuted = mute
    }

    /**
     * The foreground check comes before the mute check, so a visible app queues the item even when
     * muted. Muted in the background, the item is dropped: neither queued nor removed.
     */
    override fun confirmItem(notificationModel: PlanInfo, closeListener: Runnable) {
        // While the app is in the foreground the notification is only queued
        if (appInForeground) {
            showItem(notificationModel, true)
            return
        }
        if (notificationsMuted) {
            return
        }
        // The item is taken off the queue, and the change persisted, before it is displayed.
        if (this.pendingNotifications.contains(notificationModel)) {
            this.pendingNotifications.remove(notificationModel)
            savePendingNotifications()
        }
        currentNotification = notificationModel
        val notificationType =
            NotificationTypeResolver.resolve(notificationModel.description)
        // Yellow by default. Only roaming types keep it, and it becomes the dialog's tint; other
        // types reset it to 0.
        var color = R.color.yellow
        if (notificationType == NotificationType.data_warning) {
            // The dialog reads its state from the static current field, so the state must be set
            // before startActivity. NEW_TASK is needed to start an activity from an application
            // context.
            val state = BoostPurchaseDialog.BoostDialogState()
            state.id = notificationModel.id
            state.title = notificationModel.title
            state.description = notificationModel.subtitle
            state.onClose = closeListener
            state.enabled = true
            state.color = R.color.yellow
            BoostPurchaseDialog.BoostDialogState.current = state
            val intent = Intent(this.appContext, BoostPurchaseDialog::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.appContext.startActivity(intent)
        } else {
            val notificationType1 =
                NotificationTypeResolver.resolve(notificationModel.description)
            var colorId: Int
            var tint = 0
            // For example, roam_warning gives a yellow button selector, tintRes yellow and yellow
            // button text. Any other type gives 0 for all three.
            if (notificationType1 == NotificationType.roam_warning || notificationType1 == NotificationType.cap_roaming_data) {
                colorId = R.drawable.selector_button_yellow
                tint = R.color.yellow
            } else {
                colorId = 0
                color = 0
            }

            val btnColor = CommonActionDialog.ActionDialogBuilder()
            btnColor.id = notificationModel.id
            btnColor.title = notificationModel.title
            btnColor.subtitle = notificationModel.subtitle
            btnColor.footer = ""
            btnColor.action = XorByteCodec()
            btnColor.showClose = false
            btnColor.buttonBackground = colorId
            btnColor.tintRes = color
            // The label is uppercased with the device's default locale.
            btnColor.buttonText =
                this.appContext.getString(R.string.notification_view).uppercase(
                    Locale.getDefault()
                )
            btnColor.showButton = true
            btnColor.confirmAction = positiveAction
            btnColor.onClose = closeListener
            btnColor.closeAction = closeAction
            btnColor.showIcon = true
            btnColor.iconUrl = notificationModel.iconUrl
            btnColor.buttonTextColor = tint
            btnColor.show(this.appContext)
        }
    }

    override fun setVisible(isVisible: Boolean) {
        this.appInForeground = isVisible
    }

    /**
     * Returns the live list. Changes made through it skip savePendingNotifications.
     */
    override fun getItems(): MutableList<PlanInfo>? {
        return this.pendingNotifications
    }

    /**
     * Empties the queue and persists the empty list, then stops the bus player and seeks it to
     * 100.
     */
    override fun refresh() {
        this.pendingNotifications.clear()
        savePendingNotifications()
        val player = this.eventBus.getPlayer()
        player.stop()
        player.seekTo(100)
    }
}
