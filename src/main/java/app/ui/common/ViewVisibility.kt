package app.ui.common

import android.view.View

/** Shows the view when [visible], otherwise hides it without keeping its space. */
fun View.setVisibleOrGone(visible: Boolean) = AppUtils.setVisibleOrGone(this, visible)
