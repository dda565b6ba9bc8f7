package app.quilt

import com.alsabex.api.model.common.Action

/** An item of a quilt list; its tracking action is reported when the list scrolls to it. */
interface QuiltItem {
    fun trackingData(): Action?
}
