package helpers

import android.app.Activity
import android.view.View
import android.view.WindowManager

/** Screen helpers shared by several screens. */
object CallHelper {

    /**
     * Keeps the activity's window out of screenshots and the recent-apps preview while [view] is
     * attached, e.g. during PIN entry.
     */
    @JvmStatic
    fun setSecureScreenFlag(activity: Activity, view: View) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }

            override fun onViewDetachedFromWindow(v: View) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        })
    }

    /** Hides the soft keyboard that [view] (e.g. the PIN field) is typing into. */
    @JvmStatic
    fun hideSoftInput(activity: Activity, view: View) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
