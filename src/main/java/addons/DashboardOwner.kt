package addons

import android.view.ViewGroup

/**
 * A dashboard list part as [DashboardCallbacks] updates it when a profile item changes: the holder
 * of its card container, and the empty and content views, one shown at a time by [showEmpty].
 */
open class DashboardOwner(@JvmField val adapterHolder: Any?) {
    @JvmField var emptyView: ViewGroup? = null
    @JvmField var contentView: ViewGroup? = null
    @JvmField var showEmpty: Boolean = false
}
