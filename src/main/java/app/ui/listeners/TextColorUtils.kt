package app.ui.listeners

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets a TextView's text colour from a colour resource.
 */
object TextColorUtils {
    @JvmStatic
    fun setTextColor(context: Context, @ColorRes colorRes: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
