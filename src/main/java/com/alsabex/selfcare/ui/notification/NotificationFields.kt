package com.alsabex.selfcare.ui.notification

import android.view.ViewGroup
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import views.BaseLayoutHolder

/** The names the notification screen uses for a stored notification's fields. */
internal val NotificationModel2.text: String? get() = message
internal val NotificationModel2.notificationId: String get() = id
internal val NotificationModel2.deeplink: String? get() = link

/** The base layout's content area, which also holds the empty-list view. */
internal val BaseLayoutHolder.emptyContainer: ViewGroup get() = contentContainer
