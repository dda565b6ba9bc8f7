package app.ui.common

import android.view.View

/** View helpers for Java callers. */
object ViewExtensions {

    /** Shows [view] when [visible], else hides it (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisibleOrGone(visible)
}
