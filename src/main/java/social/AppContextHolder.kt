package social

import android.content.Context
import android.view.View
import android.widget.TextView

/** Social texts of the discover screens. */
object AppContextHolder {

    /** Shows the names of the friends who liked an event, or hides [view] when there are none. */
    @JvmStatic
    fun setFriendLikes(context: Context?, view: TextView, friendLikes: List<String>?) {
        val names = friendLikes.orEmpty().filter { it.isNotBlank() }
        view.text = names.joinToString(", ")
        view.visibility = if (names.isEmpty() || context == null) View.GONE else View.VISIBLE
    }
}
