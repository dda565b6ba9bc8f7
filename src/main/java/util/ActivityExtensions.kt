package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util2.DashboardUtils

/** True when the app holds [permission]. */
fun Context.hasPermission(permission: String): Boolean = DashboardUtils.hasPermission(this, permission)

/** Hides the soft keyboard from the focused view of this activity, if any. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
