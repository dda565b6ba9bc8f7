package app.notification.storage

import android.os.Handler
import app.api3.Tracker

/** The component's tracker, bound to the download handler and the profile data it syncs. */
class TrackerImpl(val handler: Handler, val telcoDashboardSyncManager: ProfileDataSource) : Tracker
