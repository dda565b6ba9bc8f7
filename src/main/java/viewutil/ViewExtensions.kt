package viewutil

import android.view.View
import app.dashboard5.ViewUtils

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)
