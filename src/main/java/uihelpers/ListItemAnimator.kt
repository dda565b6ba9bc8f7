package uihelpers

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator

/** A list's item animator: the default animations, run at the platform's short duration. */
class ListItemAnimator(context: Context) : DefaultItemAnimator() {
    init {
        val duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        addDuration = duration
        removeDuration = duration
        moveDuration = duration
        changeDuration = duration
    }
}
