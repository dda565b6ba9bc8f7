package app.notification.storage

import android.content.Context
import events.InternalEventController

/** Profile data the notification component registers for internal events on the download handler. */
class ProfileDataSource(context: Context, val internalEvents: InternalEventController) {
    val appContext: Context = context.applicationContext
}
